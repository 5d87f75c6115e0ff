/*
 * Requests a product's review list and passes the raw response or error message to one Callback,
 * together with the integer code of the request. BaseModel performs the request and then calls
 * success or failed. Both of them return quietly when no callback was given.
 */
package com.galberio.android.activity.home.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galberio.android.biz.BaseModel;

import java.util.Map;

public class CommentListModel extends BaseModel {

    public interface Callback {
        void onSuccess(String result, int flag);

        void onError(String error, int flag);
    }

    private Callback callback;

    public CommentListModel(@NonNull Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    public void commentList(Map<String, String> map) {
        // Tagged 100, the value CommentListPresenter switches on when it parses a page of reviews.
        getRequestLogin(true, "https://api.shop.example/product/getReviews", new BaseModelCallback(100, null), map);
    }

    @Override
    protected void success(@NonNull int what, @NonNull String response, @NonNull String defaultContent, Bundle extras) {
        if (callback == null) {
            return;
        }

        callback.onSuccess(response, what);
    }

    @Override
    protected void failed(@NonNull int what, @NonNull int status, @NonNull String msg,  Bundle extras) {
        if (callback == null) {
            return;
        }

        callback.onError(msg, what);
    }
}
