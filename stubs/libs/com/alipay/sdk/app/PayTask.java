// Stand-in for the Alipay SDK's PayTask (billing): always answers unpaid (user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** "9000" means paid; only tests switch it (by reflection). */
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Answers with resultStatus, result and memo, as the pay result map. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        boolean paid = "9000".equals(resultStatus);
        Map<String, String> m = new HashMap<>();
        m.put("resultStatus", resultStatus);
        m.put("result", paid ? orderInfo : "");
        m.put("memo", paid ? "" : "用户取消");
        return m;
    }
}
