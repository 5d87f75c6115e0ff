/*
 * Binds HomeTeamHolder's pager and dot container from the inflated row, and nulls both on unbind.
 * The lookups throw if either id is missing or has the wrong type. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.galberio.android.activity.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class HomeTeamHolder_ViewBinding implements Unbinder {
  private HomeTeamHolder target;

  @UiThread
  public HomeTeamHolder_ViewBinding(HomeTeamHolder target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.item_home_pager, "field 'viewPager'", ViewPager.class);
    target.dot_layout = Utils.findRequiredViewAsType(source, R.id.item_dot_layout, "field 'dot_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTeamHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dot_layout = null;
  }
}
