/*
 * Attaches LsgHotelActivity's banner, tab strip and pager fields to views found by id under a root
 * view, and routes back-view clicks to onClickEvent. unbind reverses this by nulling the fields
 * and the listener. A second unbind throws IllegalStateException because target is already null.
 */
package com.galberio.android.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galberio.android.R;
import com.youth.banner.Banner;

public class LsgHotelActivity_ViewBinding implements Unbinder {
  private LsgHotelActivity target;

  private View backView;

  @UiThread
  public LsgHotelActivity_ViewBinding(LsgHotelActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LsgHotelActivity_ViewBinding(final LsgHotelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.lsg_hotel_banner, "field 'banner'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.lsg_hotel_sb_stl, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.lsg_hotel_sb_vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.lsg_hotel_back, "method 'onClickEvent'");
    backView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // calls onClickEvent once.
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
    LsgHotelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tabLayout = null;
    target.vp = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
