/*
 * Sends the address-book requests (list, add, edit, delete, set default) through BaseModel's
 * getRequestLogin and hands every result back to one Callback. Each request passes its own code,
 * 100 to 104, to BaseModelCallback. The success and failed methods relay the what they receive,
 * and AddressPresenter's callback switches on exactly those five codes.
 */
package com.galberio.android.activity.address.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galberio.android.biz.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class AddressModel extends BaseModel {


    /**
     * Receives every result. When it is null, results are dropped without error.
     */
    private Callback callback;


    public AddressModel(@NonNull Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }


    /**
     * The map is sent unchanged. AddressPresenter fills it with pageNum and pageSize.
     */
    public void addressList(Map<String, String> mapParams) {
        getRequestLogin(true, "https://api.shop.example/user/address/list", new BaseModelCallback(100, null), mapParams);

    }

    public void addAddress(Map<String, String> mapParams) {
        getRequestLogin(false, "https://api.shop.example/user/address/add", new BaseModelCallback(101, null), mapParams);
    }

    public void editAddress(Map<String, String> mapParams) {
        getRequestLogin(false, "https://api.shop.example/user/address/modify", new BaseModelCallback(102, null), mapParams);
    }


    public void deleteAddress(String id) {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("id", id);
        // The id goes both into the URL path and into the parameter map.
        getRequestLogin(true, "https://api.shop.example/user/address/del/" + id, new BaseModelCallback(103, null), mapParams);
    }

    public void defaultAddress(String id, int index) {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("id", id);
        // isDefault is sent as the decimal text of index, so 1 becomes "1".
        mapParams.put("isDefault", index+"");
        getRequestLogin(true, "https://api.shop.example/user/address/modifyAddress/" + id, new BaseModelCallback(104, null), mapParams);

    }


    @Override
    protected void success(@NonNull int what, @NonNull String data, @NonNull String msg, Bundle bundle) {
        if (callback == null) {
            return;
        }
        callback.onSuccess(data, what);
    }


    @Override
    protected void failed(@NonNull int what, @NonNull int error, @NonNull String msg, Bundle bundle) {
        if (callback == null) {
            return;
        }
        callback.onError(msg, what);

    }

    /**
     * onSuccess gets the response data and onError the message, each with the code of the request
     * that produced it.
     */
    public interface Callback {
        void onSuccess(String data, int what);

        void onError(String msg, int what);
    }
}
