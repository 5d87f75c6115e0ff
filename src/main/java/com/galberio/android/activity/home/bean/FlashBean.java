/*
 * Holds a product summary with name, thumbnail, two prices, type and sold count, and declares no
 * methods.
 */
package com.galberio.android.activity.home.bean;

public class FlashBean {
    private String productId;
    private String productName;
    private String thumbImage;
    private String priceCurrent;
    private String price;
    private String type;
    private int soldAmount;

}
