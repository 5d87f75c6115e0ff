/*
 * Binds the cart fragment's views from an inflated layout into the fragment's fields and sends
 * clicks from four views to the fragment's single onClickEvent handler. The constructor looks up
 * each view by id, assigns the fields and attaches listeners. unbind reverses this: it nulls the
 * fields, detaches the listeners and clears the target. The four clickable views are kept in
 * fields of their own so that unbind can still reach them after the fragment's fields are cleared.
 */
package com.galberio.android.activity.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings were already cleared.
   */
  private CartFragment target;

  /**
   * Kept only so unbind can detach the listener. The two "none" views have no fragment field, so
   * these are their only references.
   */
  private View tvRightView;
  private View tvConfirmView;
  private View noneLeftView;
  private View noneRightView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception when the id is missing or the view has the wrong
    // type, rather than leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lsg_cart_recycler, "field 'recyclerView'", RecyclerView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.lsg_cart_checkbox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lsg_cart_title_right, "field 'tv_right' and method 'onClickEvent'");
    target.tv_right = Utils.castView(view, R.id.lsg_cart_title_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // Each listener debounces repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same handler, so onClickEvent must tell them apart by the
        // clicked view's id.
        target.onClickEvent(p0);
      }
    });
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.lsg_cart_total, "field 'tv_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lsg_cart_confirm, "field 'tv_confirm' and method 'onClickEvent'");
    target.tv_confirm = Utils.castView(view, R.id.lsg_cart_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.none_layout = Utils.findRequiredViewAsType(source, R.id.lsg_cart_none_layout, "field 'none_layout'", LinearLayout.class);
    target.total_layout = Utils.findRequiredViewAsType(source, R.id.lsg_cart_total_layout, "field 'total_layout'", LinearLayout.class);
    // This view is only wired for clicks and is never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.lsg_cart_none_left, "method 'onClickEvent'");
    noneLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lsg_cart_none_right, "method 'onClickEvent'");
    noneRightView = view;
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
    CartFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.checkBox = null;
    target.tv_right = null;
    target.tv_total = null;
    target.tv_confirm = null;
    target.none_layout = null;
    target.total_layout = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    noneLeftView.setOnClickListener(null);
    noneLeftView = null;
    noneRightView.setOnClickListener(null);
    noneRightView = null;
  }
}
