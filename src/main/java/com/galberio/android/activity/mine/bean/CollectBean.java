/*
 * Plain data holder; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.galberio.android.activity.mine.bean;

import lombok.Data;

@Data
public class CollectBean {
    private String productId;
    private String productName;
    private String thumbImage;
    private String soldAmount;
    private String price;
    private String priceCurrent;
    private byte itemViewType;
    /**
     * Lombok exposes this as isCheck() and setCheck(); the constructor starts it false.
     */
    private boolean isCheck;

    public CollectBean() {
        isCheck = false;
    }
}
