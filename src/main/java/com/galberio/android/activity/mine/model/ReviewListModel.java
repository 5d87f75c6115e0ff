/*
 * Requests a list for the logged-in user with code 100 and relays the raw JSON or error message,
 * with that code, to its Callback. No parsing happens here.
 */
package com.galberio.android.activity.mine.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galberio.android.biz.BaseModel;

import java.util.Map;

public class ReviewListModel extends BaseModel {

    /**
     * Assigned only in the constructor; when null, responses are ignored.
     */
    private Callback callback;

    /**
     * 获取收藏列表
     */
    public void reviewList(Map<String, String> map) {
        // Code 100 is the only request code this model sends, so both callback methods receive 100
        // for this request.
        getRequestLogin(true, "https://api.shop.example/product/fav/listByUser", new BaseModelCallback(100, null), map);
    }

    public interface Callback {
        void onSuccess(String jsonResult, int what);

        void onError(String errMsg, int what);
    }

    public ReviewListModel(@NonNull Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void success(@NonNull int what, @NonNull String jsonResult, @NonNull String cmdName, Bundle data) {
        if (callback == null) {
            return;
        }

        callback.onSuccess(jsonResult, what);
    }

    @Override
    protected void failed(@NonNull int what, @NonNull int statusCode, @NonNull String errMsg, Bundle data) {
        if (callback == null) {
            return;
        }

        callback.onError(errMsg, what);
    }
}
