/*
 * Container of order and payment strings, with accessors and equality generated by Lombok's @Data.
 */
package com.galberio.android.bean;

import lombok.Data;

@Data
public class ZZBPayBean {
    private String orderInfo;
    private String amountPaid;
    private String orderId;
    private String body;
    private String subject;
}
