/*
 * Connects HomeFragment's layout to its fields and click handler: the constructor looks up five
 * required views by id in the given root and assigns them, cast to each field's type, to the
 * fragment. It also sends clicks on the scan, message and search views to target.onClickEvent
 * through debouncing listeners. Those three views are kept so that unbind can detach their
 * listeners. unbind nulls the fragment's fields and may run only once, because a second call
 * throws IllegalStateException.
 */
package com.galberio.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.ptrframe.PtrFrameALayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private HomeFragment target;

    /**
     * Held only so unbind can remove the click listener.
     */
    private View viewTitleScan;
    private View viewTitleMsg;
    private View viewSearchItem;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view has a different type, and the
        // message names the field.
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.jsg_home_fresh, "field 'ptrLayout'", PtrFrameALayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.lsg_home_recycler, "field 'recycler'", RecyclerView.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.lsg_home_barlayout, "field 'barLayout'", AppBarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.lsg_home_tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.jsg_home_viewpager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.lsg_home_title_scan, "method 'onClickEvent'");
        viewTitleScan = view;
        // The debouncing listener drops a click that follows another before the first has been
        // handled, so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClickEvent(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.lsg_home_title_msg, "method 'onClickEvent'");
        viewTitleMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClickEvent(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.lsg_home_search_item, "method 'onClickEvent'");
        viewSearchItem = view;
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
        HomeFragment target = this.target;
        // Calling unbind twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // The fragment's null checks on ptrLayout depend on this clearing.
        target.ptrLayout = null;
        target.recycler = null;
        target.barLayout = null;
        target.tabLayout = null;
        target.viewPager = null;

        viewTitleScan.setOnClickListener(null);
        viewTitleScan = null;

        viewTitleMsg.setOnClickListener(null);
        viewTitleMsg = null;

        viewSearchItem.setOnClickListener(null);
        viewSearchItem = null;
    }
}
