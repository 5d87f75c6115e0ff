/*
 * Binds ReviewListFragment's five view fields by looking up each id in the given root view, and
 * sets them back to null on unbind. Each lookup is a required one, so a missing id or a wrong view
 * type fails during binding rather than later in use.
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

public class ReviewListFragment_ViewBinding implements Unbinder {
  private ReviewListFragment target;

  @UiThread
  public ReviewListFragment_ViewBinding(ReviewListFragment target, View source) {
    this.target = target;

    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.lsg_review_ptr, "field 'ptrFrameLayout'", PtrFrameALayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lsg_review_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.viewNoData = Utils.findRequiredView(source, R.id.lsg_review_no_data, "field 'viewNoData'");
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_img, "field 'imgNoData'", ImageView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_txt, "field 'txtNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewListFragment target = this.target;
    // A second unbind throws, because target is nulled just below. Clearing the fragment's fields
    // is what its null checks on ptrFrameLayout and viewNoData guard against.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrFrameLayout = null;
    target.mRecyclerView = null;
    target.viewNoData = null;
    target.imgNoData = null;
    target.txtNoData = null;
  }
}
