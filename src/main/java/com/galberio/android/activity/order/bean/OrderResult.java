/*
 * Serializable Lombok data holder for an order's ids, paid amount and two timestamps, sent between
 * screens.
 */
package com.galberio.android.activity.order.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderResult implements Serializable {

    private String orderId;
    private String transactionId;
    private String amountPaid;
    private long timeCreated;
    private long timeUpdated;
}
