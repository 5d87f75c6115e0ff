/*
 * Data for one promo card: title, description, image, two prices, and a link with its type.
 */
package com.galberio.android.activity.home.bean;

import lombok.Data;

@Data
public class PromoRight {
    private String title;
    private String description;
    private String imageSource;
    private String price;
    private String promoPrice;
    private String link;
    private String linkType;
}
