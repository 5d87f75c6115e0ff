/*
 * Sends user-profile requests tagged with codes 100 to 104: fetch info, fetch email, change email,
 * change info and send feedback. It reports each result to an IBaseModelCallBack. A successful
 * code-100 reply is also parsed into UserInfo and stored through BApplication before the callback
 * sees it; the other codes are only forwarded.
 */
package com.galberio.android.activity.mine.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galberio.android.activity.login.bean.UserInfo;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.IBaseModelCallBack;
import com.galberio.android.biz.BaseModel;
import com.galberio.android.utils.JsonUtil;

import java.util.Map;

public class UserModel extends BaseModel {
    /**
     * If null, success returns before saving, so even a code-100 reply is not stored.
     */
    private IBaseModelCallBack callback;

    public UserModel(@NonNull Context context, IBaseModelCallBack callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(Map<String, String> map) {
        getRequestLogin(false, "https://api.shop.example/user/getInfo", new BaseModelCallback(100, null), map);
    }

    /**
     * 获取邮箱
     */
    public void getSmsEmail(Map<String, String> map) {
        getRequestLogin(true, "https://api.shop.example/user/getEmail", new BaseModelCallback(101, null), map);
    }

    /**
     * 修改邮箱
     */
    public void modifyEmail(Map<String, String> map) {
        getRequestLogin(false, "https://api.shop.example/user/modify/email", new BaseModelCallback(102, null), map);
    }

    /**
     * 修改用户信息
     */
    public void modifyUserInfo(Map<String, String> map) {
        getRequestLogin(false, "https://api.shop.example/user/modify/info", new BaseModelCallback(103, null), map);
    }

    /**
     * 发送反馈
     */
    public void feedbackSend(Map<String, String> map) {
        getRequestLogin(false, "https://api.shop.example/feedback/send", new BaseModelCallback(104, null), map);
    }

    @Override
    protected void success(@NonNull int what, @NonNull String jsonResult, @NonNull String cmdName, Bundle data) {
        if (callback == null) { return; }

        // Only the info fetch updates the stored user, and it does so before the callback runs, so
        // the callback already sees the new UserInfo in BApplication.
        if (what == 100) {
            // 保存用户信息
            saveUser(jsonResult);
        }
        callback.success(jsonResult, what);
    }

    @Override
    protected void failed(@NonNull int what, @NonNull int statusCode, @NonNull String errMsg, Bundle data) {
        if (callback == null) { return; }

        callback.onError(errMsg, what);
    }

    /**
     * Parses the JSON with JsonUtil into UserInfo and replaces the instance held by BApplication.
     * Because it is public, a caller can store a user from JSON it already holds.
     */
    public void saveUser(String jsonResult) {
        UserInfo userInfo = JsonUtil.parseJsonToBean(jsonResult, UserInfo.class);
        BApplication.getInstance().setUserInfo(userInfo);
    }
}
