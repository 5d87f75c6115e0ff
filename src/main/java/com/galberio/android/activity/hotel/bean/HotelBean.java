/*
 * Lombok @Data supplies accessors for one hotel row's id and its adapter view type.
 */
package com.galberio.android.activity.hotel.bean;

import lombok.Data;

/**
 * 酒店信息
 */
@Data
public class HotelBean {
    private String id;

    private byte itemViewType;
}
