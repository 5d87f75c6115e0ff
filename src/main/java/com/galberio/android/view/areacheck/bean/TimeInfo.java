/*
 * One entry of a time wheel, holding its type, id, numeric value and the label that toString
 * returns for display.
 */
package com.galberio.android.view.areacheck.bean;

import lombok.Data;

/**
 * 时间滚轮的一项
 */
@Data
public class TimeInfo {
    /** 1 年，2 月 */
    private int timeType;
    private int id;
    private int timeValue;
    private String timeStr;

    /** 滚轮显示的文字 */
    @Override
    public String toString() {
        return timeStr;
    }
}
