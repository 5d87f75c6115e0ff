/*
 * Wires SelectAddressActivity's views to its fields by looking each one up by id under a root
 * view, and routes taps on the add control to the activity's onClickEvent. It must be constructed
 * after the activity's layout is set. unbind later reverses every assignment, so the activity no
 * longer holds the views.
 */
package com.galberio.android.activity.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.ptrframe.PtrFrameALayout;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SelectAddressActivity target;

  private View selectAddressAddView;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Searches the whole window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.select_address_ptr, "field 'ptrFrameLayout'", PtrFrameALayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.select_address_recycler, "field 'recycler'", RecyclerView.class);
    target.viewNoData = Utils.findRequiredView(source, R.id.select_address_no_data, "field 'viewNoData'");
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_img, "field 'imgNoData'", ImageView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_txt, "field 'txtNoData'", TextView.class);
    // Kept in a field only so that unbind can detach the listener again.
    view = Utils.findRequiredView(source, R.id.select_address_add, "method 'onClickEvent'");
    selectAddressAddView = view;
    // The debouncing listener drops a tap that comes too soon after an earlier one, so a quick
    // double tap reaches onClickEvent once.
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
    SelectAddressActivity target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrFrameLayout = null;
    target.recycler = null;
    target.viewNoData = null;
    target.imgNoData = null;
    target.txtNoData = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    selectAddressAddView.setOnClickListener(null);
    selectAddressAddView = null;
  }
}
