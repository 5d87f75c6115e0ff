/*
 * Lists, adds, removes and batch-removes favourites, each request tagged with its own code: 201
 * list, 202 add, 203 remove, 204 batch remove. Every reply, success or failure, reaches the one
 * Callback with that code, and CollectPresenter switches on it. The model keeps no state beyond
 * the callback.
 */
package com.galberio.android.activity.mine.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galberio.android.biz.BaseModel;

import java.util.Map;

import org.json.JSONArray;

/**
 * 收藏
 */
public class CollectModel extends BaseModel {
    /**
     * Null here makes success and failed return without notifying anyone.
     */
    private Callback callback;

    public CollectModel(@NonNull Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * 获取收藏列表
     */
    public void collectList(Map<String, String> map) {
        getRequestLogin(true, "https://api.shop.example/product/fav/listByUser", new BaseModelCallback(201, null), map);
    }

    /**
     * 收藏
     */
    public void addCollect(Map<String, String> map) {
        // Takes the map CollectPresenter builds with a single productId entry; code 202 marks the
        // reply.
        getRequestLogin(true, "https://api.shop.example/product/fav/update", new BaseModelCallback(202, null), map);
    }

    /**
     * 取消收藏
     */
    public void delCollect(Map<String, String> map) {
        getRequestLogin(true, "https://api.shop.example/product/fav/del", new BaseModelCallback(203, null), map);
    }

    public void delAllCollect(JSONArray jsonArray) {
        // Unlike the map-based calls, the batch remove sends a JSONArray via httpRequestArray and
        // replies as code 204.
        httpRequestArray(false, "https://api.shop.example/product/fav/DelBatch", new BaseModelCallback(204, null), jsonArray);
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
