/*
 * Binds ConfirmOrderActivity's annotated fields and click handlers to views in a layout tree. The
 * constructor looks up each required id, stores the view in the activity's field and gives four
 * clickable views a listener that calls onClickEvent. unbind clears those fields and listeners and
 * may run only once. The ids here must stay the same as in the activity's BindView and OnClick
 * annotations.
 */
package com.galberio.android.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.MyListView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * These four views are kept only so that unbind can remove their listeners.
   */
  private View viewAddressLayout;

  private View viewTicketLayout;

  private View viewPacketLayout;

  private View viewBtnSubmit;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.addr_default = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_addr_default, "field 'addr_default'", TextView.class);
    target.addr_area = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_addr_area, "field 'addr_area'", TextView.class);
    target.addr_detail = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_addr_detail, "field 'addr_detail'", TextView.class);
    target.addr_name = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_addr_name, "field 'addr_name'", TextView.class);
    target.addr_phone = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_addr_phone, "field 'addr_phone'", TextView.class);
    target.addr_none = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_addr_none, "field 'addr_none'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_list, "field 'listView'", MyListView.class);
    target.tv_ticket = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_ticket, "field 'tv_ticket'", TextView.class);
    target.tv_packet = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_packet, "field 'tv_packet'", TextView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_message, "field 'et_message'", EditText.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_goods_money, "field 'tv_money'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_goods_freight, "field 'tv_freight'", TextView.class);
    target.tv_tallage = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_goods_tallage, "field 'tv_tallage'", TextView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_goods_total, "field 'txtTotalPrice'", TextView.class);
    // The four click views all call the same onClickEvent, which tells them apart by getId.
    view = Utils.findRequiredView(source, R.id.activity_confirm_order_address_rl, "method 'onClickEvent'");
    viewAddressLayout = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, which keeps a quick double tap from calling onClickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_confirm_order_ticket_layout, "method 'onClickEvent'");
    viewTicketLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_confirm_order_packet_layout, "method 'onClickEvent'");
    viewPacketLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_confirm_order_btn_submit, "method 'onClickEvent'");
    viewBtnSubmit = view;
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
    // target is cleared first, so a second unbind throws IllegalStateException instead of clearing
    // fields twice.
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields become null, so any activity code that reads them after unbind will fail on
    // null.
    target.addr_default = null;
    target.addr_area = null;
    target.addr_detail = null;
    target.addr_name = null;
    target.addr_phone = null;
    target.addr_none = null;
    target.listView = null;
    target.tv_ticket = null;
    target.tv_packet = null;
    target.et_message = null;
    target.tv_money = null;
    target.tv_freight = null;
    target.tv_tallage = null;
    target.txtTotalPrice = null;

    // Removing the listeners keeps the views from holding a reference to the unbound activity.
    viewAddressLayout.setOnClickListener(null);
    viewAddressLayout = null;
    viewTicketLayout.setOnClickListener(null);
    viewTicketLayout = null;
    viewPacketLayout.setOnClickListener(null);
    viewPacketLayout = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
