/*
 * One goods line in the cart or order confirmation: ids, names, thumbnail, price as text,
 * quantity, stock, purchase limit, and availability and selection flags.
 */
package com.galberio.android.activity.cart.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 购物车 / 确认订单中的一件商品；have 为是否有货
 */
@Data
public class ItemCart implements Serializable {
    private String itemId;
    private String productId;
    private String name;
    private String itemName;
    private String thumbUrl;
    private String price;
    private int num;
    private int stockAmount;
    private int maxBuyNumber;
    private boolean have;
    private boolean check;
}
