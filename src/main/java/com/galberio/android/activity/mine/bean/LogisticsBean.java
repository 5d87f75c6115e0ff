package com.galberio.android.activity.mine.bean;

import lombok.Data;

/**
 * 物流公司
 */
@Data
public class LogisticsBean {
    private String name;

    /** OneItemDialog 每行显示的文字 */
    @Override
    public String toString() {
        return name;
    }
}
