/*
 * Binds AfterSalesActivity's tab strip and view pager fields to the views in its layout, and
 * unbind sets those fields back to null.
 */
package com.galberio.android.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galberio.android.R;

public class AfterSalesActivity_ViewBinding implements Unbinder {
  /**
   * A null value means unbind has already run; a further call throws.
   */
  private AfterSalesActivity target;

  @UiThread
  public AfterSalesActivity_ViewBinding(AfterSalesActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSalesActivity_ViewBinding(AfterSalesActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_after_sale_stl, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.activity_after_sale_vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesActivity target = this.target;
    // Clearing the reference first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
  }
}
