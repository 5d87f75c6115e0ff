/*
 * Forwards cart calls to a CartModel built with the view as its callback, so replies reach that
 * view directly rather than through this presenter.
 */
package com.galberio.android.activity.cart.presenter;

import android.content.Context;

import com.galberio.android.activity.cart.model.CartModel;
import com.galberio.android.base.AllView;
import com.galberio.android.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 购物车：106 加入，107 列表，108 移除
 */
public class CartPresenter implements BasePresenter<AllView> {
    private CartModel cartModel;
    private AllView cartView;

    public CartPresenter(Context context, AllView view) {
        this.cartView = view;
        // The view given here stays the model's callback; onAttachView and onDetachView change
        // only cartView, not where replies go.
        cartModel = new CartModel(context, view);
    }

    public void addCart(Map<String, String> map) {
        cartModel.addCart(map);
    }

    public void cartList() {
        // The list request sends no parameters, only an empty map.
        cartModel.cartList(new HashMap<String, String>());
    }

    public void cartRemove(Map<String, String> map) {
        cartModel.cartRemove(map);
    }

    @Override
    public void onAttachView(AllView view) {
        this.cartView = view;
    }

    @Override
    public void onDetachView() {
        this.cartView = null;
    }

    @Override
    public boolean isViewAttached() {
        return cartView != null;
    }
}
