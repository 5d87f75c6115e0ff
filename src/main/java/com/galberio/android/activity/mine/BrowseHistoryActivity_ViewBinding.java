/*
 * Binds a BrowseHistoryActivity to its layout. Six required views are looked up into the
 * activity's fields, and the check-all row and the delete button get debouncing listeners that
 * forward to onClickEvent. The two clickable views are kept only in this binding, so unbind can
 * detach their listeners. unbind clears all six fields and both listeners, and throws if called a
 * second time.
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

public class BrowseHistoryActivity_ViewBinding implements Unbinder {
    private BrowseHistoryActivity target;

    private View viewCheckLayout;
    private View viewDelete;

    @UiThread
    public BrowseHistoryActivity_ViewBinding(BrowseHistoryActivity target) {
        // Defaults the search root to the decor view, covering the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrowseHistoryActivity_ViewBinding(final BrowseHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.lsg_history_bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
        target.check_img = Utils.findRequiredViewAsType(source, R.id.lsg_history_check, "field 'check_img'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lsg_history_recycler, "field 'mRecyclerView'", RecyclerView.class);
        // viewNoData is taken as a plain View, so no type check is made for it.
        target.viewNoData = Utils.findRequiredView(source, R.id.lsg_history_no_data, "field 'viewNoData'");
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_img, "field 'imgNoData'", ImageView.class);
        target.txtNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_txt, "field 'txtNoData'", TextView.class);
        // Neither clickable view is stored on the activity; the message names only the method
        // because no field receives it.
        view = Utils.findRequiredView(source, R.id.lsg_history_check_layout, "method 'onClickEvent'");
        viewCheckLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lsg_history_delete, "method 'onClickEvent'");
        viewDelete = view;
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
        BrowseHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so the null check above catches a second unbind.
        this.target = null;

        target.bottom_layout = null;
        target.check_img = null;
        target.mRecyclerView = null;
        target.viewNoData = null;
        target.imgNoData = null;
        target.txtNoData = null;

        viewCheckLayout.setOnClickListener(null);
        viewCheckLayout = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
