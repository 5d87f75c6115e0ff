/*
 * Holds one item's listing, stock and chosen-quantity data, with quantity defaulting to 1; Lombok
 * @Data generates the accessors.
 */
package com.galberio.android.activity.home.bean;

import lombok.Data;

@Data
public class SkuInfo {
    private String itemId;
    private String itemName;
    private String itemStatus;
    private String thumbUrl;
    private String price;
    private int stockAmount;
    private String checkText;
    public int buyNum=1;
    public int minBuyNumber=1;
    public int maxBuyNumber=9999;


}
