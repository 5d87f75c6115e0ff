/*
 * Holds one AdvertBean under promoAd; Lombok @Data adds the accessors.
 */
package com.galberio.android.activity.home.bean;

import lombok.Data;

@Data
public class PromoWide {
    private AdvertBean promoAd;
}
