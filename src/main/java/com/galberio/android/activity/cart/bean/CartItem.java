/*
 * Serializable pair of item id and quantity, sent in an Intent to order confirmation.
 */
package com.galberio.android.activity.cart.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 下单的商品与数量，随 Intent 传给确认订单
 */
@Data
public class CartItem implements Serializable {
    private int num;
    private String itemId;
}
