package com.galberio.android.bean;

import java.util.Map;

import lombok.Getter;

/**
 * 支付宝 payV2 返回结果
 */
@Getter
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }
}
