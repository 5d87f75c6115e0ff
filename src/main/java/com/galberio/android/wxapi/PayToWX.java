/*
 * Starts WeChat payment through the IWXAPI instance held by BApplication: one check for a usable
 * WeChat app, and one call that turns a WXPayBean into a PayReq and sends it.
 */
package com.galberio.android.wxapi;

import android.content.Context;

import com.galberio.android.application.BApplication;
import com.galberio.android.bean.WXPayBean;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信支付：通过 BApplication 中注册的 mWxApi 调起微信
 */
public class PayToWX {

    public static boolean isWxAppInstalledAndSupported(Context context) {
        IWXAPI api = BApplication.getInstance().mWxApi;
        // Requires both an installed app and a supported API level of at least
        // PAY_SUPPORTED_SDK_INT.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    public static void payToWeiXin(WXPayBean wxPayBean) {
        // Each request field is copied one to one from the bean, and nothing is checked here
        // before sending.
        PayReq req = new PayReq();
        req.appId = wxPayBean.getAppid();
        req.partnerId = wxPayBean.getPartnerid();
        req.prepayId = wxPayBean.getPrepayid();
        req.packageValue = wxPayBean.getPackageValue();
        req.nonceStr = wxPayBean.getNoncestr();
        req.timeStamp = wxPayBean.getTimestamp();
        req.sign = wxPayBean.getSign();
        BApplication.getInstance().mWxApi.sendReq(req);
    }
}
