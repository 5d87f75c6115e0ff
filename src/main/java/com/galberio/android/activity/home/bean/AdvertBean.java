/*
 * Holds one advert's title, image source, link and link type.
 */
package com.galberio.android.activity.home.bean;

import lombok.Data;

@Data
public class AdvertBean {
    private String title;
    private String imageSource;
    private String link;
    private String linkType;

}
