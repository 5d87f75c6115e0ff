/*
 * Holds one banner's image, label, link and link type, with Lombok-generated accessors.
 */
package com.galberio.android.activity.home.bean;

import lombok.Data;

@Data
public class BannerList {
    private String imageSource;
    private String imageLabel;
    private String link;
    private String linkType;

}
