/*
 * Wraps one after-sale list request over BaseModel and relays its outcome to a Callback. saleList
 * sends the caller's parameters tagged with request code 100. BaseModel later calls success or
 * failed, which pass the raw JSON or error message and that same code to the callback unchanged.
 */
package com.galberio.android.activity.mine.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galberio.android.biz.BaseModel;

import java.util.Map;

/**
 * 售后
 */
public class AfterSaleModel extends BaseModel {
    /**
     * When null, success and failed return early and the reply is dropped.
     */
    private Callback callback;

    public AfterSaleModel(@NonNull Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * 获取收藏列表
     */
    public void saleList(Map<String, String> map) {
        // Code 100 is the value AfterSalePresenter's onSuccess switch matches to treat the reply
        // as a list page.
        getRequestLogin(true, "https://api.shop.example/product/fav/listByUser", new BaseModelCallback(100, null), map);
    }

    @Override
    protected void success(@NonNull int what, @NonNull String jsonResult, @NonNull String cmdName, Bundle data) {
        if (callback == null) { return; }

        callback.onSuccess(jsonResult, what);
    }

    @Override
    protected void failed(@NonNull int what, @NonNull int statusCode, @NonNull String errMsg, Bundle data) {
        if (callback == null) { return; }

        callback.onError(errMsg, what);
    }

    public interface Callback {
        void onSuccess(String jsonResult, int what);
        void onError(String errMsg, int what);
    }
}
