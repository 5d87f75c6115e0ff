/*
 * Holds one order's identifiers, amounts as strings, timestamps as longs, status strings, receiver
 * details and ordered items; Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package com.galberio.android.activity.order.bean;

import java.util.List;

import lombok.Data;

@Data
public class OrderDetail {

    private String orderId;
    private String transactionId;
    private String totalAmount;
    private String discountedAmount;
    private String shippingFee;
    private String taxFee;
    private String amountPaid;
    private long timeCreated;
    private long timeUpdated;
    private String orderStatus;
    private String paymentStatus;
    private String deliveryStatus;
    private String orderNote;
    private String receiverContact;
    private String receiverMobile;
    private String receiverAddress;
    private List<ItemOrder> itemList;
    /**
     * A primitive byte, so it reads as 0 until set.
     */
    private byte itemViewType;

}
