/*
 * Middle tree level: sits in GoodsDetailSku.children and holds its own ItemSku leaves plus a
 * preview image.
 */
package com.galberio.android.activity.home.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class GoodsSku implements Serializable {
    private String label;
    private String previewImage;
    private List<ItemSku> children;
}
