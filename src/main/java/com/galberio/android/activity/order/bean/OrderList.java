/*
 * Lombok data holder for one order row: ids, paid amount, timestamps, status, its item list and a
 * byte view type.
 */
package com.galberio.android.activity.order.bean;

import java.util.List;

import lombok.Data;

@Data
public class OrderList {
    private String orderId;
    private String transactionId;
    private String amountPaid;
    private long timeCreated;
    private long timeUpdated;
    private String orderStatus;
    private List<ItemOrder> itemList;
    private byte itemViewType;
}
