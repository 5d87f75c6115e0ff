/*
 * Serializable Lombok data holder pairing a long time with a location string.
 */
package com.galberio.android.activity.order.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ResultBean implements Serializable {
    private long time;
    private String location;
}
