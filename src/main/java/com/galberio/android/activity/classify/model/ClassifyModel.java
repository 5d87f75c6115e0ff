/*
 * Sends the two classify requests through BaseModel's getRequestLogin and passes every reply to a
 * Callback. Category replies are tagged 100 and goods-by-category replies 101.
 */
package com.galberio.android.activity.classify.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galberio.android.biz.BaseModel;

import java.util.Map;

public class ClassifyModel extends BaseModel {

    public interface Callback {
        void onSuccess(String data, int what);

        void onError(String msg, int what);
    }

    private Callback callback;

    public ClassifyModel(@NonNull Context context,Callback callback) {
        super(context);
        this.callback = callback;
    }

    public void getHomeCategory(Map<String, String> mapParams) {
        // The code passed to BaseModelCallback comes back as what in success or failed, which is
        // how the presenter tells the two replies apart.
        getRequestLogin(true, "https://api.shop.example/homepage/getCategory", new BaseModelCallback(100, null), mapParams);
    }

    public void getClassifyGoods(Map<String, String> mapParams) {
        getRequestLogin(true, "https://api.shop.example/product/getByCategory", new BaseModelCallback(101, null), mapParams);
    }

    @Override
    protected void success(@NonNull int what, @NonNull String data, @NonNull String extra, Bundle bundle) {
        // With no callback set, results are dropped silently.
        if (callback == null) {
            return;
        }
        callback.onSuccess(data, what);
    }

    @Override
    protected void failed(@NonNull int what, @NonNull int errorCode, @NonNull String errMsg, Bundle bundle) {
        if (callback == null) {
            return;
        }
        // Only the message and code go on; errorCode and bundle are not forwarded.
        callback.onError(errMsg, what);
    }
}
