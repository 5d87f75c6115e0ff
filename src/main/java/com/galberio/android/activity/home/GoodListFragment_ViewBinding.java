/*
 * Finds four views of a fragment's layout by resource id and stores them in the fragment's fields,
 * and unbind() nulls those fields again. No click listeners are installed, so clearing the fields
 * is all unbind() has to do.
 */
package com.galberio.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class GoodListFragment_ViewBinding implements Unbinder {
  private GoodListFragment target;

  @UiThread
  public GoodListFragment_ViewBinding(GoodListFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field
    // description, so binding stops at that point.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.good_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.viewNoData = Utils.findRequiredView(source, R.id.good_list_nodata, "field 'viewNoData'");
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_img, "field 'imgNoData'", ImageView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_txt, "field 'txtNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodListFragment target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.viewNoData = null;
    target.imgNoData = null;
    target.txtNoData = null;
  }
}
