/*
 * ButterKnife binding for LsgTravelFragment. The constructor assigns the five view fields from the
 * fragment's inflated view, and unbind sets them back to null. That is why the fragment checks
 * ptrFrameLayout and viewNoData for null in its callbacks.
 */
package com.galberio.android.activity.travel;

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

public class LsgTravelFragment_ViewBinding implements Unbinder {
    private LsgTravelFragment target;

    @UiThread public LsgTravelFragment_ViewBinding(LsgTravelFragment target, View source) {
        this.target = target;

        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.lsg_travel_ptr, "field 'ptrFrameLayout'", PtrFrameALayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lsg_travel_recycler, "field 'mRecyclerView'", RecyclerView.class);
        // Looked up as a plain View with no type check, because the field is declared as View.
        target.viewNoData = Utils.findRequiredView(source, R.id.lsg_travel_no_data, "field 'viewNoData'");
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_img, "field 'imgNoData'", ImageView.class);
        target.txtNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_txt, "field 'txtNoData'", TextView.class);
    }

    @CallSuper @Override public void unbind() {
        LsgTravelFragment target = this.target;
        // Calling unbind twice throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrFrameLayout = null;
        target.mRecyclerView = null;
        target.viewNoData = null;
        target.imgNoData = null;
        target.txtNoData = null;
    }
}
