/*
 * ButterKnife binding for LsgTravelActivity. The constructor looks up the banner, tab strip and
 * pager in the given view and wires the back button to onClickEvent. unbind reverses both steps,
 * clearing the fields and removing the listener.
 */
package com.galberio.android.activity.travel;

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

public class LsgTravelActivity_ViewBinding implements Unbinder {
    private LsgTravelActivity target;

    private View viewBack;

    /**
     * This form searches the window's decor view, so it only finds the views once the content view
     * has been set.
     */
    @UiThread public LsgTravelActivity_ViewBinding(LsgTravelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public LsgTravelActivity_ViewBinding(final LsgTravelActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is of another type.
        target.banner = Utils.findRequiredViewAsType(source, R.id.lsg_travel_banner, "field 'banner'", Banner.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.lsg_travel_sb_stl, "field 'tabLayout'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.lsg_travel_sb_vp, "field 'vp'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.lsg_travel_back, "method 'onClickEvent'");
        viewBack = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap on back calls onClickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @CallSuper @Override public void unbind() {
        LsgTravelActivity target = this.target;
        // A second unbind call fails here instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tabLayout = null;
        target.vp = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
