/*
 * Plain data holder whose accessors, equals, hashCode and toString come from Lombok @Data.
 */
package com.galberio.android.activity.mine.bean;

import lombok.Data;

@Data
public class BrowseBean {
    private String productId;
    private String productName;
    private String price;
    private String priceCurrent;
    private String thumbImage;
    private String soldAmount;
    private long browseTime;
    private byte itemViewType;
    /**
     * Lombok names this boolean's accessors isCheck() and setCheck(), dropping the is prefix.
     */
    private boolean isCheck;
    private boolean showTime;

    public BrowseBean() {
        isCheck = false;
        showTime = false;
    }
}
