package com.galberio.android.location;

import java.io.Serializable;

import lombok.Data;

/**
 * 定位信息，默认空字符串以便直接拼接显示
 */
@Data
public class LocationBean implements Serializable {
    private String province = "";
    private String city = "";
    private String district = "";
}
