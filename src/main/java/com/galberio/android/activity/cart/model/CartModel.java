/*
 * Sends the three cart requests (add, list and remove) through BaseModel's getRequestLogin, each
 * tagged with its own request code: 106, 107 or 108. That code comes back as what in success or
 * failed. Both pass the reply and the code to the single callback, so the listener can tell the
 * replies apart.
 */
package com.galberio.android.activity.cart.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galberio.android.base.IBaseModelCallBack;
import com.galberio.android.biz.BaseModel;

import java.util.Map;

/**
 * 购物车
 */
public class CartModel extends BaseModel {
    private IBaseModelCallBack callback;

    public CartModel(@NonNull Context context, IBaseModelCallBack callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * 加入购物车，服务端在该商品已有数量上加 num（可为负）
     */
    public void addCart(Map<String, String> map) {
        getRequestLogin(false, "https://api.shop.example/cart/add", new BaseModelCallback(106, null), map);
    }

    /**
     * 购物车列表
     */
    public void cartList(Map<String, String> map) {
        // Of the three requests, only the list request passes true as the first argument.
        getRequestLogin(true, "https://api.shop.example/cart/list", new BaseModelCallback(107, null), map);
    }

    /**
     * 移除商品，itemIds 为 JSON 数组字符串
     */
    public void cartRemove(Map<String, String> map) {
        getRequestLogin(false, "https://api.shop.example/cart/remove", new BaseModelCallback(108, null), map);
    }

    @Override
    protected void success(@NonNull int what, @NonNull String jsonResult, @NonNull String cmdName, Bundle data) {
        // With a null callback, replies are dropped silently.
        if (callback == null) { return; }

        callback.success(jsonResult, what);
    }

    @Override
    protected void failed(@NonNull int what, @NonNull int statusCode, @NonNull String errMsg, Bundle data) {
        if (callback == null) { return; }

        // Only the message and the code reach the listener; statusCode and data are not passed on.
        callback.onError(errMsg, what);
    }
}
