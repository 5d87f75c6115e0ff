/*
 * Binds OrderPayActivity's price text, countdown text, the two payment-channel rows with their
 * check images, and the submit button, and forwards clicks on the two rows and the button to
 * onClickEvent. The constructor looks up each id under the given root and throws if one is missing
 * or has the wrong type. The three clickable views are also kept here, so unbind(), which may be
 * called once, can detach their listeners after nulling the activity's fields.
 */
package com.galberio.android.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Same objects as target.viewAlipay, viewWxpay and btnSubmit, held separately because unbind()
   * nulls the activity's fields before removing the listeners.
   */
  private View viewAlipayLayout;

  private View viewWxpayLayout;

  private View viewSubmit;

  /**
   * Searches the window's whole decor view.
   */
  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.activity_pay_order_price, "field 'payMoney'", TextView.class);
    target.txtPayOrderTime = Utils.findRequiredViewAsType(source, R.id.activity_pay_order_time, "field 'txtPayOrderTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_pay_order_alipay_layout, "field 'viewAlipay' and method 'onClickEvent'");
    target.viewAlipay = Utils.castView(view, R.id.activity_pay_order_alipay_layout, "field 'viewAlipay'", RelativeLayout.class);
    viewAlipayLayout = view;
    // Debounced: taps made before the main thread re-enables clicks are dropped, so a double tap
    // on submit does not request two signs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.activity_pay_order_alipay_select, "field 'imgAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_pay_order_wxpay_layout, "field 'viewWxpay' and method 'onClickEvent'");
    target.viewWxpay = Utils.castView(view, R.id.activity_pay_order_wxpay_layout, "field 'viewWxpay'", RelativeLayout.class);
    viewWxpayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.imgWxpay = Utils.findRequiredViewAsType(source, R.id.activity_pay_order_wxpay_select, "field 'imgWxpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_pay_order_submit, "field 'btnSubmit' and method 'onClickEvent'");
    target.btnSubmit = Utils.castView(view, R.id.activity_pay_order_submit, "field 'btnSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payMoney = null;
    target.txtPayOrderTime = null;
    target.viewAlipay = null;
    target.imgAlipay = null;
    target.viewWxpay = null;
    target.imgWxpay = null;
    target.btnSubmit = null;

    viewAlipayLayout.setOnClickListener(null);
    viewAlipayLayout = null;
    viewWxpayLayout.setOnClickListener(null);
    viewWxpayLayout = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
