/*
 * Wraps each order endpoint in one request method and tags the call with a fixed id from 100 to
 * 109. The request goes to the BaseModel request helpers, and its outcome comes back through the
 * success and failed overrides to the single Callback given at construction. Callers can tell
 * which request finished only by that id, so OrderListPresenter switches on the same numbers.
 * List, confirm, cancel, delete, detail, finish, logistics and alert use getRequestLogin with a
 * key-value map, while the two preview calls send a JSONArray through httpRequestArray.
 */
package com.galberio.android.activity.order.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galberio.android.biz.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class OrderListModel extends BaseModel {

    /**
     * Receives the raw response string or the error message, together with the id of the request
     * that produced it.
     */
    public interface Callback {
        void onSuccess(String data, int callId);
        void onError(String errMsg, int callId);
    }

    /**
     * May be null, in which case every result is dropped silently.
     */
    private Callback callback;

    public OrderListModel(@NonNull Context mContext, Callback callback) {
        super(mContext);
        this.callback = callback;
    }
    /**
     * 分页查询我的订单
     */
    public void orderList(Map<String, String> map){
        // Id 100 marks the paged list, and the caller's map must already hold type, page and size.
        getRequestLogin(true, "https://api.shop.example/order/getUserOrders",
                new BaseModel.BaseModelCallback(100,null),map);
    }

    /**
     * 商品预览单
     */
    public void showGoods(JSONArray jsonArray){
        // Unlike the map-based calls, the previews pass false as the first argument and send the
        // goods array unchanged.
        httpRequestArray(false,"https://api.shop.example/order/preview",
                new BaseModel.BaseModelCallback(101,null), jsonArray);
    }

    /**
     * 购物车预览单
     */
    public void showCarts(JSONArray jsonArray){
        httpRequestArray(false,"https://api.shop.example/order/previewCart",
                new BaseModel.BaseModelCallback(102,null), jsonArray);
    }

    /**
     * 确认并生成订单
     */
    public void createOrder( String cacheId, String addressId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("addressId",addressId);

        // The cache id is part of the path, while the address id travels in the map.
        getRequestLogin(true,"https://api.shop.example/order/confirm/"+cacheId,
                new BaseModel.BaseModelCallback(103,null), map);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId",orderId);

        getRequestLogin(true,"https://api.shop.example/order/cancelOrder",
                new BaseModel.BaseModelCallback(104,null), map);
    }

    /**
     * 删除订单
     */
    public void deleteOrder(String orderId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId",orderId);

        getRequestLogin(true,"https://api.shop.example/order/deleteOrder",
                new BaseModel.BaseModelCallback(105,null), map);
    }

    /**
     * 查询订单详情
     */
    public void orderDetail(String orderId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId",orderId);

        // The order id goes both into the path and into the map under orderId.
        getRequestLogin(true,"https://api.shop.example/order/getOrder/"+orderId,
                new BaseModel.BaseModelCallback(106,null), map);
    }

    /**
     * 确认收货
     */
    public void finishOrder(Map<String, String> map){
        getRequestLogin(true,"https://api.shop.example/order/finish",
                new BaseModel.BaseModelCallback(107,null), map);
    }

    /**
     * 查询物流
     */
    public void lookLogistics(Map<String, String> map){
        getRequestLogin(true,"https://api.shop.example/order/getShipmentInfo",
                new BaseModel.BaseModelCallback(108,null), map);
    }

    /**
     * 订单提醒
     */
    public void orderAlert(Map<String, String> map){
        getRequestLogin(true,"https://api.shop.example/order/alert",
                new BaseModel.BaseModelCallback(109,null), map);
    }

    @Override
    protected void success(@NonNull int callBackId, @NonNull String data, @NonNull String msg, Bundle args) {
        // 如果callback为null直接不响应了。
        if (callback == null) {
            return;
        }

        // callBackId is the number set on the request's BaseModelCallback, for example 103 after
        // createOrder.
        callback.onSuccess(data, callBackId);
    }

    @Override
    protected void failed(@NonNull int callBackId, @NonNull int code, @NonNull String msg, Bundle args) {
        // 如果callback为null直接不响应了。
        if (callback == null) {
            return;
        }

        // Only the message and the id are passed on, and the numeric code is dropped.
        callback.onError(msg, callBackId);
    }
}
