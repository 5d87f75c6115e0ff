/*
 * Binds the views of OrderDetailActivity's layout to its fields with ButterKnife and sends clicks
 * on four views to its onClickEvent. The constructor looks up each view under the given root by id
 * and casts it to the field's type. For each clickable view it also keeps the plain View here and
 * attaches a debouncing listener. unbind() may be called once after construction: it nulls every
 * assigned field on the activity and detaches the four listeners through the kept references.
 */
package com.galberio.android.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.MyListView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a second unbind() is detected.
   */
  private OrderDetailActivity target;

  /**
   * Clickable views are held here so unbind() can remove their listeners; viewBack has no matching
   * activity field, so this is its only reference.
   */
  private View viewLogisticsLayout;

  private View viewBtnCancel;

  private View viewBtnSubmit;

  private View viewBack;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's whole view tree.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException, quoting the field text, if the id is
    // missing or the view is not the given class. A layout change that drops or retypes one of
    // these views therefore fails here at startup.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.order_detail_title, "field 'tv_title'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.order_detail_address_name, "field 'address_name'", TextView.class);
    target.address_phone = Utils.findRequiredViewAsType(source, R.id.order_detail_address_phone, "field 'address_phone'", TextView.class);
    target.address_detail = Utils.findRequiredViewAsType(source, R.id.order_detail_address_detail, "field 'address_detail'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.order_detail_list, "field 'listView'", MyListView.class);
    // For a view that is both a field and a click target, the view is looked up once as a plain
    // View and then cast for the field; the uncast reference gets the listener and is saved for
    // unbind().
    view = Utils.findRequiredView(source, R.id.order_detail_logistics_layout, "field 'logistics_layout' and method 'onClickEvent'");
    target.logistics_layout = Utils.castView(view, R.id.order_detail_logistics_layout, "field 'logistics_layout'", RelativeLayout.class);
    viewLogisticsLayout = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicks, so
    // a fast double tap reaches onClickEvent once; the clicked view is passed on so one handler
    // can serve all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.none_layout = Utils.findRequiredViewAsType(source, R.id.order_detail_logistics_layout1, "field 'none_layout'", LinearLayout.class);
    target.show_layout = Utils.findRequiredViewAsType(source, R.id.order_detail_logistics_layout2, "field 'show_layout'", RelativeLayout.class);
    target.logistics_show = Utils.findRequiredViewAsType(source, R.id.order_detail_logistics_show, "field 'logistics_show'", TextView.class);
    target.logistics_time = Utils.findRequiredViewAsType(source, R.id.order_detail_logistics_time, "field 'logistics_time'", TextView.class);
    target.orderSn = Utils.findRequiredViewAsType(source, R.id.order_detail_order_number, "field 'orderSn'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_time, "field 'payTime'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_way, "field 'payWay'", TextView.class);
    target.leaveWord = Utils.findRequiredViewAsType(source, R.id.order_detail_leave_word, "field 'leaveWord'", TextView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.order_detail_total_money, "field 'total_money'", TextView.class);
    target.discount_money = Utils.findRequiredViewAsType(source, R.id.order_detail_discount_money, "field 'discount_money'", TextView.class);
    target.freight_money = Utils.findRequiredViewAsType(source, R.id.order_detail_freight_money, "field 'freight_money'", TextView.class);
    target.tallage_money = Utils.findRequiredViewAsType(source, R.id.order_detail_tallage_money, "field 'tallage_money'", TextView.class);
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_money, "field 'pay_money'", TextView.class);
    target.button_layout = Utils.findRequiredViewAsType(source, R.id.order_detail_button_layout, "field 'button_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_detail_btn_cancel, "field 'btn_cancel' and method 'onClickEvent'");
    target.btn_cancel = Utils.castView(view, R.id.order_detail_btn_cancel, "field 'btn_cancel'", TextView.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_btn_submit, "field 'btn_submit' and method 'onClickEvent'");
    target.btn_submit = Utils.castView(view, R.id.order_detail_btn_submit, "field 'btn_submit'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.show_time = Utils.findRequiredViewAsType(source, R.id.order_detail_show_time, "field 'show_time'", TextView.class);
    // The back view is only a click target, so no activity field is assigned and the description
    // text names only the method.
    view = Utils.findRequiredView(source, R.id.order_detail_back, "method 'onClickEvent'");
    viewBack = view;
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
    OrderDetailActivity target = this.target;
    // Guards against a second unbind(), since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the old view tree.
    target.tv_title = null;
    target.address_name = null;
    target.address_phone = null;
    target.address_detail = null;
    target.listView = null;
    target.logistics_layout = null;
    target.none_layout = null;
    target.show_layout = null;
    target.logistics_show = null;
    target.logistics_time = null;
    target.orderSn = null;
    target.payTime = null;
    target.payWay = null;
    target.leaveWord = null;
    target.total_money = null;
    target.discount_money = null;
    target.freight_money = null;
    target.tallage_money = null;
    target.pay_money = null;
    target.button_layout = null;
    target.btn_cancel = null;
    target.btn_submit = null;
    target.show_time = null;

    // The anonymous listeners capture the final target, so removing them breaks the link from
    // these views back to the activity.
    viewLogisticsLayout.setOnClickListener(null);
    viewLogisticsLayout = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
