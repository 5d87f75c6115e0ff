/*
 * Requests the Alipay and WeChat payment signatures as calls 111 and 112. Each outcome goes,
 * tagged with that id, to the IBaseModelCallBack given at construction, which OrderPayPresenter
 * supplies as its view. With a null callback both results vanish.
 */
package com.galberio.android.activity.order.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galberio.android.base.IBaseModelCallBack;
import com.galberio.android.biz.BaseModel;

import java.util.Map;

/**
 * 订单支付相关的业务代码
 */
public class OrderPayModel extends BaseModel {

  private IBaseModelCallBack callback;

  public OrderPayModel(@NonNull Context mContext,IBaseModelCallBack callback) {
    super(mContext);
    this.callback = callback;
  }

  public void orderPaySignAli(Map<String, String> map){
    // The map carries orderId and, when a token exists, token and sessionId, as built in
    // OrderPayPresenter.
    getRequestLogin(true, "https://api.shop.example/pay/alipayEncodedOrderInfo",
        new BaseModel.BaseModelCallback(111, null), map);
  }

  public void orderPaySignWx(Map<String, String> map){
    getRequestLogin(true, "https://api.shop.example/pay/wechatAP",
        new BaseModel.BaseModelCallback(112, null), map);
  }

  @Override
  protected void success(@NonNull int callBackId, @NonNull final String data, @NonNull String msg, Bundle args) {
    // 如果callback为null直接不响应了。
    if (callback == null) {
      return;
    }

    // Success goes to callback.success, while failure goes to onError, so the two paths use
    // differently named methods.
    callback.success(data, callBackId);
  }

  @Override
  protected void failed(@NonNull int callBackId, @NonNull int code, @NonNull final String msg, Bundle args) {
    // 如果callback为null直接不响应了。
    if (callback == null) {
      return;
    }

    // The error code is dropped, and only msg and the id are forwarded.
    callback.onError(msg, callBackId);
  }
}
