/*
 * Binds AfterSalesFragment's refresh layout, list, empty-state view, and the image and text of
 * that empty-state view, to views under a root view the caller supplies. There is no window-based
 * constructor. unbind nulls the fields, which is why the fragment checks ptrFrameLayout and
 * viewNoData for null in callbacks that may arrive after unbinding.
 */
package com.galberio.android.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.ptrframe.PtrFrameALayout;

public class AfterSalesFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks the binding as cleared; calling unbind again throws.
   */
  private AfterSalesFragment target;

  @UiThread
  public AfterSalesFragment_ViewBinding(AfterSalesFragment target, View source) {
    this.target = target;

    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.my_sale_ptr, "field 'ptrFrameLayout'", PtrFrameALayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_sale_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // Only the presence of the view is required here, with no cast, because the field is a plain
    // View.
    target.viewNoData = Utils.findRequiredView(source, R.id.my_sale_no_data, "field 'viewNoData'");
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_img, "field 'imgNoData'", ImageView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_txt, "field 'txtNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesFragment target = this.target;
    // The reference is cleared before the fields, so a repeated call throws rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrFrameLayout = null;
    target.mRecyclerView = null;
    target.viewNoData = null;
    target.imgNoData = null;
    target.txtNoData = null;
  }
}
