/*
 * Holds a product's full detail: images, description, counts, prices, SKU categories and property
 * list.
 */
package com.galberio.android.activity.home.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GoodsDetail implements Serializable {
    private String productId;
    private String productName;
    private String productDescription;
    private List<String > previewImages;
    private String saleService;
    private List<String> introduction;
    private String soldAmount;
    private String reviewAmount;
    private String likesNums;
    private String price;
    private String priceCurrent;
    private String promoTag;
    private GoodsDetailSku itemCategories;
    private List<IntroduceBean> propertyList;
    private int isFav;
}
