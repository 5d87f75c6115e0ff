/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these fields.
 */
package com.galberio.android.activity.mine.bean;

import lombok.Data;

@Data
public class AfterSaleBean {
    private String id;
    private int type;
    private int status;
    private byte itemViewType;
}
