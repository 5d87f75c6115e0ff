/*
 * Runs the payment step for an order, first asking OrderPayModel for the Alipay or WeChat
 * signature. Once the caller has the payment parameters, payMoney starts the matching client SDK.
 * Alipay runs on a worker thread and reports back through mHandlerAlipay, while WeChat reports
 * through a broadcast with action "WXPay" caught by BroadcastReceiverMonitor. Both paths end in
 * the Callback, with payType 1 for Alipay and 2 for WeChat, and the receiver stays registered
 * until closeBroadcastReceiver runs.
 */
package com.galberio.android.activity.order.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.galberio.android.activity.order.model.OrderPayModel;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.AllView;
import com.galberio.android.base.BasePresenter;
import com.galberio.android.bean.AppToken;
import com.galberio.android.bean.PayResult;
import com.galberio.android.bean.WXPayBean;
import com.galberio.android.bean.ZZBPayBean;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.wxapi.PayToWX;

import java.util.HashMap;
import java.util.Map;

/**
 * 描  述：订单支付逻辑
 */
public class OrderPayPresenter implements BasePresenter<AllView> {
  /**
   * The Message.what value that lets the handler recognise Alipay results.
   */
  private static final int SDK_PAY_FLAG = 1001;

  /**
   * Used to register the receiver and as the Activity for PayTask, so it must be an Activity
   * whenever Alipay is used.
   */
  private Context context;
  private Callback callback;
  private AllView orderPayView;

  private OrderPayModel orderPayModel;
  private BroadcastReceiverMonitor broadcastReceiverMonitor;

  /** payType：1 为支付宝，2 为微信 */
  public  interface Callback {
    void onPaySuccess(int payType);
    void onPayError(int payType);
  }

  @SuppressLint("HandlerLeak")
  private Handler mHandlerAlipay = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case SDK_PAY_FLAG: {
          // msg.obj holds the Map returned by payV2, which matches what payToZhiFuBao puts in the
          // Message.
          @SuppressWarnings("unchecked")
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          /**
           * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
           */
          payResult.getResult();
          // Any status other than "9000", including null, ends in onPayError(1).
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
            if (callback != null) callback.onPaySuccess(1);
          } else {
            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
            if (callback != null) callback.onPayError(1);

          }
          break;
        }
        default:
          break;
      }
    }
  };

  public OrderPayPresenter(Context context, AllView view, Callback callback){
    this.context = context;
    this.callback = callback;
    this.orderPayView = view;
    // The view also serves as the model's IBaseModelCallBack, so signature results reach the view
    // directly rather than this presenter.
    orderPayModel = new OrderPayModel(context, view);
  }

  /**
   * 支付宝预付订单-签约服务
   */
  public void orderPaySignAli(String orderId){
    Map<String, String> map = new HashMap<String, String>();
    // Token fields are added only while the application holds a token, and otherwise only orderId
    // is sent.
    AppToken token = BApplication.getInstance().getAppToken();
    map.put("orderId",orderId);
    if(token != null) {
      map.put("token", token.getToken());
      map.put("sessionId", token.getSessionId());
    }

    orderPayModel.orderPaySignAli(map);
  }

  /**
   * 微信预付订单-签约服务
   * @param orderId
   */
  public void orderPaySignWx(String orderId){
    Map<String, String> map = new HashMap<String, String>();
    AppToken token = BApplication.getInstance().getAppToken();
    map.put("orderId",orderId);
    if(token != null) {
      map.put("token", token.getToken());
      map.put("sessionId", token.getSessionId());
    }

    orderPayModel.orderPaySignWx(map);
  }

  @Override
  public void onAttachView(AllView view) {
    this.orderPayView = view;
  }

  @Override
  public void onDetachView() {
    this.orderPayView = null;
  }

  @Override
  public boolean isViewAttached() {
    return orderPayView != null;
  }


  /**
   * @param type 1 为支付宝，其他为微信
   * @param wxPayBean 微信支付参数，为空时不发起微信支付
   * @param zzbPayBean 支付宝支付参数，为空时不发起支付宝支付
   * @describe 支付
   */
  public void payMoney(byte type, WXPayBean wxPayBean, ZZBPayBean zzbPayBean) {
    // With no view attached nothing happens, not even receiver registration.
    if (!isViewAttached()) return;
    // Any type other than 1, such as 2 or 0, takes the WeChat branch. A null bean skips only the
    // SDK call, so in that branch the receiver is still registered.
    if (type == 1) {
      if (zzbPayBean != null) payToZhiFuBao(zzbPayBean);
    } else {
      // Registered once until closeBroadcastReceiver, so each result reaches the callback once.
      if (broadcastReceiverMonitor == null) {
        broadcastReceiverMonitor = new BroadcastReceiverMonitor();
        context.registerReceiver(broadcastReceiverMonitor, new IntentFilter("WXPay"));
      }
      if (wxPayBean != null) payToWeiXin(wxPayBean);
    }
  }

  /**
   * 调用微信支付
   * @param wxPayBean 微信支付需要的参数对象
   */
  private void payToWeiXin(WXPayBean wxPayBean) {
    // The toast also appears when the view is detached, not only when WeChat is missing or
    // unsupported.
    if (!isViewAttached() || !PayToWX.isWxAppInstalledAndSupported(context)) {
      ToastUtil.showToastShort("请安装最新版微信");
      return;
    }
    if (wxPayBean == null)return ;
    PayToWX.payToWeiXin(wxPayBean);
  }

  private class BroadcastReceiverMonitor extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (callback != null)
        // 微信支付结果广播，WXPay_Type 为 0 表示成功
        if (intent.getIntExtra("WXPay_Type", -1) == 0) {
          callback.onPaySuccess(2);
        } else {
          callback.onPayError(2);
        }
    }
  }

  /**
   * 调用支付宝支付
   *
   * @param zzbPayBean 支付宝请求时，后台给的参数对象
   */
  private void payToZhiFuBao(ZZBPayBean zzbPayBean) {
    // payV2 blocks until the Alipay flow finishes, so it runs on its own thread and hands the
    // result map back as a Message.
    Runnable payRunnable = () -> {
      PayTask alipay = new PayTask((Activity) context);
      Map<String, String>  result = alipay.payV2(zzbPayBean.getOrderInfo(), true);
      Message msg = new Message();
      msg.what = SDK_PAY_FLAG;
      msg.obj = result;
      mHandlerAlipay.sendMessage(msg);
    };
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  /**
   * 发起过微信支付后，需在相应生命周期（比如 Activity 的 onDestroy）中调用
   *
   * 把 broadcastReceiverMonitor 注销
   */
  public void closeBroadcastReceiver() {
    try {
      // Setting the field back to null lets a later payMoney register a fresh receiver, and any
      // exception from unregistering is ignored.
      if (broadcastReceiverMonitor != null) {
        context.unregisterReceiver(broadcastReceiverMonitor);
        broadcastReceiverMonitor = null;
      }
    } catch (Exception e) {

    }
  }

}
