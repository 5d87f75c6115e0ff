/*
 * Fetches and batch-deletes browsing history and hands every response back through Callback.
 * browsList tags its reply with code 100 and delAllBrowse with 101, so the single
 * onSuccess/onError pair tells them apart by that code. Parsing is left to the caller.
 */
package com.galberio.android.activity.mine.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galberio.android.biz.BaseModel;

import java.util.Map;

import org.json.JSONArray;

/**
 * 浏览记录
 */
public class BrowseModel extends BaseModel {
    /**
     * Set only by the constructor; when null, both outcomes are ignored.
     */
    private Callback callback;

    public BrowseModel(@NonNull Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * 获取浏览记录列表
     */
    public void browsList(Map<String, String> map) {
        getRequestLogin(true, "https://api.shop.example/product/browse/list", new BaseModelCallback(100, null), map);
    }

    public void delAllBrowse(JSONArray jsonArray) {
        // The batch delete sends a JSONArray through httpRequestArray rather than a parameter map,
        // and its reply comes back as code 101.
        httpRequestArray(false, "https://api.shop.example/product/browse/DelBatch", new BaseModelCallback(101, null), jsonArray);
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
