/*
 * Binds the views of AfterSaleDetailActivity's layout to the activity's fields, and sends clicks
 * on the submit view to the activity's onClickEvent. The one-argument constructor searches the
 * window's decor view. The two-argument constructor looks up every view by id under a given root
 * and casts it to the field's type. unbind reverses this: it nulls every field, removes the submit
 * listener and marks the binding as spent, so it must run at most once per binding.
 */
package com.galberio.android.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.MyGridView;

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, and a null value is what makes a second
   * unbind throw.
   */
  private AfterSaleDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener it attached.
   */
  private View submitView;

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
    // The decor view is the search root, so the activity's content view must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with that id exists under source or it is not of the given
    // class; the quoted text names the field in that error.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_status, "field 'tv_status'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_title, "field 'tv_title'", TextView.class);
    target.sub_title = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_subtitle, "field 'sub_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_price, "field 'tv_price'", TextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_quantity, "field 'tv_quantity'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_number, "field 'tv_number'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_time, "field 'tv_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_type, "field 'tv_type'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_total, "field 'tv_total'", TextView.class);
    target.hint_layout = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_hint_layout, "field 'hint_layout'", LinearLayout.class);
    target.address_layout = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_address_layout, "field 'address_layout'", LinearLayout.class);
    target.address_hint = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_address_hint, "field 'address_hint'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_address_name, "field 'address_name'", TextView.class);
    target.address_phone = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_address_phone, "field 'address_phone'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_address_info, "field 'address_info'", TextView.class);
    target.logistics_layout = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_logistics_layout, "field 'logistics_layout'", LinearLayout.class);
    target.logistics_way = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_logistics_way, "field 'logistics_way'", TextView.class);
    target.logistics_sn = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_logistics_sn, "field 'logistics_sn'", TextView.class);
    target.explain_show = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_explain_show, "field 'explain_show'", TextView.class);
    target.explain_grid = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_explain_grid, "field 'explain_grid'", MyGridView.class);
    target.result_layout = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_result_layout, "field 'result_layout'", LinearLayout.class);
    target.result_hint1 = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_result_hint1, "field 'result_hint1'", TextView.class);
    target.result_show1 = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_result_show1, "field 'result_show1'", TextView.class);
    target.result_hint2 = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_result_hint2, "field 'result_hint2'", TextView.class);
    target.result_show2 = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_result_show2, "field 'result_show2'", TextView.class);
    // The submit view is found once and serves both the tv_submit field and the click listener,
    // which is why the description names both.
    View view = Utils.findRequiredView(source, R.id.after_sale_detail_submit, "field 'tv_submit' and method 'onClickEvent'");
    target.tv_submit = Utils.castView(view, R.id.after_sale_detail_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can tell its source apart by id.
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before the views are released, so a repeated call
    // finds null and throws instead of clearing twice.
    AfterSaleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views after unbinding; code that
    // touches them later must handle null.
    target.tv_status = null;
    target.tv_title = null;
    target.sub_title = null;
    target.tv_price = null;
    target.tv_quantity = null;
    target.tv_number = null;
    target.tv_time = null;
    target.tv_type = null;
    target.tv_total = null;
    target.hint_layout = null;
    target.address_layout = null;
    target.address_hint = null;
    target.address_name = null;
    target.address_phone = null;
    target.address_info = null;
    target.logistics_layout = null;
    target.logistics_way = null;
    target.logistics_sn = null;
    target.explain_show = null;
    target.explain_grid = null;
    target.result_layout = null;
    target.result_hint1 = null;
    target.result_show1 = null;
    target.result_hint2 = null;
    target.result_show2 = null;
    target.tv_submit = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which holds
    // the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
