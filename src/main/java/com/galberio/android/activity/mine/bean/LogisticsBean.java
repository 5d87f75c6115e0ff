package com.galberio.android.activity.mine.bean;

import lombok.Data;

/**
 * 物流公司，OneItemDialog 显示其 name
 */
@Data
public class LogisticsBean {
    private String name;
}
