package com.galberio.android.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * 微信支付参数（服务端预下单返回）
 */
@Data
public class WXPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;
}
