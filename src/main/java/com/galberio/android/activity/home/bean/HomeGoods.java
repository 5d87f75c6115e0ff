/*
 * Plain value holder for one product entry; Lombok generates accessors plus equals and hashCode
 * over every field, itemViewType included.
 */
package com.galberio.android.activity.home.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class HomeGoods {
    private String type;
    private String productId;
    private String productName;
    private String price;
    private String priceCurrent;
    private String thumbImage;
    private String soldAmount;
    private String promoTag;
    private byte itemViewType;
}
