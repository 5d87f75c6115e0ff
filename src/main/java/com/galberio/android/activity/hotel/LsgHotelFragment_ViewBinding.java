/*
 * Looks up the fragment's refresh layout, recycler view and empty-state views by id under the
 * given root and stores them in its fields. unbind nulls every one of them and rejects a second
 * call with IllegalStateException.
 */
package com.galberio.android.activity.hotel;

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

public class LsgHotelFragment_ViewBinding implements Unbinder {
  private LsgHotelFragment target;

  @UiThread
  public LsgHotelFragment_ViewBinding(LsgHotelFragment target, View source) {
    this.target = target;

    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.lsg_hotel_ptr, "field 'ptrFrameLayout'", PtrFrameALayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lsg_hotel_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // viewNoData is bound as a plain View, so any view type at that id is accepted. The other four
    // must match their declared types, or the lookup throws.
    target.viewNoData = Utils.findRequiredView(source, R.id.lsg_hotel_no_data, "field 'viewNoData'");
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_img, "field 'imgNoData'", ImageView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_txt, "field 'txtNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LsgHotelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above instead of
    // nulling the fields again.
    this.target = null;

    target.ptrFrameLayout = null;
    target.mRecyclerView = null;
    target.viewNoData = null;
    target.imgNoData = null;
    target.txtNoData = null;
  }
}
