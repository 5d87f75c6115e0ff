/*
 * Requests a user's list over the network through BaseModel and reports the outcome to one
 * Callback. hotelList sends the caller's page parameters with request code 100. success forwards
 * the content string with that code, and failed forwards the message with that code. Both return
 * silently when no callback was given.
 */
package com.galberio.android.activity.hotel.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galberio.android.biz.BaseModel;

import java.util.Map;

public class HotelModel extends BaseModel {

    private Callback callback;

    public interface Callback {
        void onSuccess(String content, int what);

        void onError(String message, int what);
    }
    public HotelModel(@NonNull Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    public void hotelList(Map<String, String> mapParams) {
        String url = "https://api.shop.example/product/fav/listByUser";
        // 100 is the request code that HotelPresenter checks before it accepts a reply.
        getRequestLogin(true, url, new BaseModelCallback(100, null), mapParams);
    }


    @Override
    protected void success(@NonNull int what, @NonNull String content, @NonNull String data, Bundle payload) {
        if (callback == null) return;
        // content, not data, is forwarded; HotelPresenter parses it and looks for a "list" array.
        callback.onSuccess(content, what);
    }

    @Override
    protected void failed(@NonNull int what, @NonNull int code, @NonNull String message, Bundle payload) {
        if(callback == null) return;
        callback.onError(message, what);
    }
}
