/*
 * Sends the four account requests through BaseModel's getRequestLogin, each tagged with a request
 * code: 100 SMS code, 101 password login, 102 code login, 103 password reset. That code comes back
 * as what in success or failed, which pass the reply and the code to the single callback. A
 * successful login of either kind first stores the parsed AppToken in BApplication.
 */
package com.galberio.android.activity.login.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galberio.android.application.BApplication;
import com.galberio.android.base.IBaseModelCallBack;
import com.galberio.android.bean.AppToken;
import com.galberio.android.biz.BaseModel;
import com.galberio.android.utils.JsonUtil;

import java.util.Map;

public class LoginModel extends BaseModel {
    private IBaseModelCallBack callback;

    public LoginModel(@NonNull Context context, IBaseModelCallBack callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * 获取短信验证码
     */
    public void getSms(Map<String, String> map) {
        getRequestLogin(false, "https://api.shop.example/user/getSMS", new BaseModelCallback(100, null), map);
    }

    /**
     * 密码登录
     */
    public void loginByPass(Map<String, String> map) {
        getRequestLogin(false, "https://api.shop.example/user/loginByPass", new BaseModelCallback(101, null), map);
    }

    /**
     * 验证码登录
     */
    public void loginByCode(Map<String, String> map) {
        getRequestLogin(false, "https://api.shop.example/user/loginByCode", new BaseModelCallback(102, null), map);
    }

    /**
     * 重置密码
     */
    public void resetPass(Map<String, String> map) {
        getRequestLogin(false, "https://api.shop.example/user/resetPass", new BaseModelCallback(103, null), map);
    }

    @Override
    protected void success(@NonNull int what, @NonNull String jsonResult, @NonNull String cmdName, Bundle data) {
        // With no callback the method returns at once, so a login reply is not stored as the token
        // either.
        if (callback == null) { return; }

        // Only the two login codes carry a token; replies to 100 and 103 pass through unchanged.
        if (what == 101 || what == 102) {
            // 保存登录会话，之后的请求带上 token
            BApplication.getInstance().setAppToken(JsonUtil.parseJsonToBean(jsonResult, AppToken.class));
        }
        // The token is set before this call, so a listener reacting to the login already sees it.
        callback.success(jsonResult, what);
    }

    @Override
    protected void failed(@NonNull int what, @NonNull int statusCode, @NonNull String errMsg, Bundle data) {
        if (callback == null) { return; }

        // statusCode and data are not passed on; the listener gets only the message and the code.
        callback.onError(errMsg, what);
    }
}
