/*
 * Connects LookLargeImageActivity's pager and label fields to views from a root view and sends
 * clicks on the close button to target.onClickEvent through a debouncing listener. The
 * one-argument constructor uses the window's decor view as the root, so the activity's content
 * view must already be set. unbind clears both fields and the close listener and throws
 * IllegalStateException if it is called a second time.
 */
package com.galberio.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class LookLargeImageActivity_ViewBinding implements Unbinder {
    private LookLargeImageActivity target;

    private View viewClose;

    @UiThread
    public LookLargeImageActivity_ViewBinding(LookLargeImageActivity target) {
        // Searches the whole window, so the views must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookLargeImageActivity_ViewBinding(final LookLargeImageActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field, if the view is missing or has another type.
        target.imgsViewPager = Utils.findRequiredViewAsType(source, R.id.look_large_viewpager, "field 'imgsViewPager'", ViewPager.class);
        target.tv_show = Utils.findRequiredViewAsType(source, R.id.look_large_show, "field 'tv_show'", TextView.class);
        view = Utils.findRequiredView(source, R.id.look_large_close, "method 'onClickEvent'");
        viewClose = view;
        // A quick double tap on close reaches onClickEvent only once.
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
        LookLargeImageActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Marks the binding as released before the fields are cleared.
        this.target = null;

        target.imgsViewPager = null;
        target.tv_show = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
