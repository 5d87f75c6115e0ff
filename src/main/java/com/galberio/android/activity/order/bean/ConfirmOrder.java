/*
 * Holds a pending order's totals as strings, item count, cart items and creation time; Lombok's
 * @Data generates accessors, equals, hashCode and toString.
 */
package com.galberio.android.activity.order.bean;

import com.galberio.android.activity.cart.bean.ItemCart;

import java.util.List;

import lombok.Data;

@Data
public class ConfirmOrder {
    private String price;
    private int totalNum;
    private String cacheId;
    private long timeCreated;
    private String taxFee;
    private String shippingFee;
    private String totalPrice;
    private String uid;
    private List<ItemCart> itemList;

}
