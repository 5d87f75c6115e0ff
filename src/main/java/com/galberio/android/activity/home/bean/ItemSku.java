/*
 * Leaf of the option tree under GoodsSku; soldOut stays false unless set.
 */
package com.galberio.android.activity.home.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class ItemSku implements Serializable {
    private String itemId;
    private String label;
    private boolean soldOut;
}
