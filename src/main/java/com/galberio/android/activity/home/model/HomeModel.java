/*
 * Sends the home screen's network requests, each tagged with its own integer code. Every result
 * goes to one Callback as the raw response string plus that code, with no parsing here. BaseModel
 * runs the request and calls success or failed. HomePresenter uses the code to decide whether a
 * response is a page of goods or something passed straight to the view.
 */
package com.galberio.android.activity.home.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galberio.android.biz.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class HomeModel extends BaseModel {

    public interface Callback {
        void onSuccess(String result, int flag);

        void onError(String error, int flag);
    }

    private Callback callback;

    public HomeModel(@NonNull Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Code 100, one of the three codes (100, 101, 102) that HomePresenter parses as a page of
     * goods.
     */
    public void requestGoodsList(Map<String, String> map) {
        getRequestLogin(true, "https://api.shop.example/homepage/getRecommend", new BaseModelCallback(100, null), map);
    }

    /**
     * Code 101; HomePresenter fills this map with page, size, type and keyword.
     */
    public void requestSearchList(Map<String, String> map) {
        getRequestLogin(true, "https://api.shop.example/product/searchFilter", new BaseModelCallback(101, null), map);
    }

    /**
     * Code 102; also parsed by HomePresenter as a goods page.
     */
    public void requestClassifyList(Map<String, String> map) {
        getRequestLogin(true, "https://api.shop.example/product/getByCategory", new BaseModelCallback(102, null), map);
    }

    /**
     * Code 103; its response reaches the view unparsed.
     */
    public void getHomePage(Map<String, String> map) {
        getRequestLogin(true, "https://api.shop.example/homepage/mobile", new BaseModelCallback(103, null), map);
    }

    /**
     * Code 201, forwarded to the view as a raw string.
     */
    public void getHotSearch(Map<String, String> map) {
        getRequestLogin(true, "https://api.shop.example/homepage/getSearchConf", new BaseModelCallback(201, null), map);
    }

    public void getGoodsDetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", id);

        // The id goes both into the path and into the productId parameter, and it is appended to
        // the path as given.
        getRequestLogin(true, "https://api.shop.example/product/get/" + id, new BaseModelCallback(104, null), map);
    }

    public void getItemSkuInfo(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        // Same pattern as getGoodsDetail, with the parameter named id and code 105.
        getRequestLogin(true, "https://api.shop.example/item/get/" + id, new BaseModelCallback(105, null), map);
    }

    public void getReviewLatest(Map<String, String> map) {
        // Code 107; the map carries productId, filled in by HomePresenter.
        getRequestLogin(true, "https://api.shop.example/product/getReviewsLatest", new BaseModelCallback(107, null), map);
    }


    @Override
    protected void success(@NonNull int what, @NonNull String response, @NonNull String defaultContent, Bundle extras) {
        // With no callback the response is dropped.
        if (callback == null) {
            return;
        }

        callback.onSuccess(response, what);
    }

    @Override
    protected void failed(@NonNull int what, @NonNull int status, @NonNull String msg,  Bundle extras) {
        // Failures are dropped the same way when there is no callback; otherwise only the message
        // and code are passed on, not the status.
        if (callback == null) {
            return;
        }

        callback.onError(msg, what);
    }
}
