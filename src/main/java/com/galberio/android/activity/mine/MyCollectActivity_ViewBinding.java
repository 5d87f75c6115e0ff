/*
 * Wires MyCollectActivity's annotated fields to views found under a root view, and routes clicks
 * on the edit label, the select-all area and the delete button to onClickEvent. The one-argument
 * constructor uses the activity's window decor view as the root. Each lookup fails at once if its
 * id is missing or has the wrong type. unbind nulls the fields and detaches the three listeners,
 * and a second call throws.
 */
package com.galberio.android.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.ptrframe.PtrFrameALayout;

public class MyCollectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat unbind is detected.
   */
  private MyCollectActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View editView;
  private View checkLayoutView;
  private View cancelView;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    target.top_layout = Utils.findRequiredViewAsType(source, R.id.lsg_collect_top_layout, "field 'top_layout'", RelativeLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.lsg_collect_num, "field 'tv_num'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is found once and then cast, instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.lsg_collect_edit, "field 'tv_edit' and method 'onClickEvent'");
    target.tv_edit = Utils.castView(view, R.id.lsg_collect_edit, "field 'tv_edit'", TextView.class);
    editView = view;
    // A debouncing listener drops rapid repeat clicks, so one tap cannot run onClickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.lsg_collect_bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
    target.check_img = Utils.findRequiredViewAsType(source, R.id.lsg_collect_check, "field 'check_img'", ImageView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.lsg_collect_ptr, "field 'ptrFrameLayout'", PtrFrameALayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lsg_collect_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.viewNoData = Utils.findRequiredView(source, R.id.lsg_collect_no_data, "field 'viewNoData'");
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_img, "field 'imgNoData'", ImageView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_txt, "field 'txtNoData'", TextView.class);
    // The select-all area has no field; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.lsg_collect_check_layout, "method 'onClickEvent'");
    checkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lsg_collect_cancel, "method 'onClickEvent'");
    cancelView = view;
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
    MyCollectActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_layout = null;
    target.tv_num = null;
    target.tv_edit = null;
    target.bottom_layout = null;
    target.check_img = null;
    target.ptrFrameLayout = null;
    target.mRecyclerView = null;
    target.viewNoData = null;
    target.imgNoData = null;
    target.txtNoData = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    editView.setOnClickListener(null);
    editView = null;
    checkLayoutView.setOnClickListener(null);
    checkLayoutView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
