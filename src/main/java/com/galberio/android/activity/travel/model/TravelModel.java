/*
 * Issues the travel list request and relays each response to a Callback, passing the request flag
 * along so one callback can tell replies apart.
 */
package com.galberio.android.activity.travel.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galberio.android.biz.BaseModel;

import java.util.Map;

public class TravelModel extends BaseModel {

    private Callback callback;

    public TravelModel(@NonNull Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }


    public interface Callback {
        void onSuccess(String data, int flag);

        void onError(String msg, int flag);
    }


    public void travelList(Map<String, String> mapParams) {

        String url = "https://api.mall.example/product/fav/listByUser";

        //多个接口的话用flag区分
        getRequestLogin(true, url, new BaseModelCallback(100, null), mapParams);
    }

    @Override
    protected void success(@NonNull int what, @NonNull String data, @NonNull String extra, Bundle headers) {
        // With no callback registered, results are dropped silently.
        if (callback == null) return;
        callback.onSuccess(data, what);
    }


    @Override
    protected void failed(@NonNull int what, @NonNull int errorCode, @NonNull String errMsg, Bundle headers) {
        if (callback == null) return;
        callback.onError(errMsg, what);
    }


}
