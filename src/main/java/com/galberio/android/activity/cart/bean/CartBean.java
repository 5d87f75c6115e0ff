/*
 * Groups the cart items of one shop, with a check flag for the whole group.
 */
package com.galberio.android.activity.cart.bean;

import java.util.List;

import lombok.Data;

/**
 * 购物车中的一个店铺分组
 */
@Data
public class CartBean {
    private String name;
    private boolean check;
    private List<ItemCart> list;
}
