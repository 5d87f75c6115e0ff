/*
 * Top level of a three-level option tree: GoodsSku children each holding ItemSku leaves, all three
 * Serializable.
 */
package com.galberio.android.activity.home.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class GoodsDetailSku implements Serializable {
    private String label;
    private String childrenLabel;
    private List<GoodsSku> children;
    private String price;
}
