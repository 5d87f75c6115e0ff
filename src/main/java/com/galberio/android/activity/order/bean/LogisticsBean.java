/*
 * Carries a shipment's carrier, status, courier phone and trace entries; being Serializable, it
 * also needs each ResultBean in traces to be serializable.
 */
package com.galberio.android.activity.order.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class LogisticsBean implements Serializable {

    private String code;
    private long updateTime;
    private String companyCode;
    private String status;
    private String courierPhone;
    private String companyName;
    private List<ResultBean> traces;
}
