package com.galberio.android.activity.order.bean;

import lombok.Data;

@Data
public class ItemOrder {
    private String name;
    private String itemName;
    private String thumbUrl;
    private String price;
    private int num;
    private String amountDue;
}
