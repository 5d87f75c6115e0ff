/*
 * Fills the five view fields of SearchResultFragment from an inflated layout and clears them
 * again. The constructor looks up each view by id and fails if a view is missing or has the wrong
 * type. unbind sets the same fields back to null, which is why the fragment checks them before
 * use, and a binding can be unbound only once.
 */
package com.galberio.android.activity.home;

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

public class SearchResultFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets this to null, so the binding cannot be
     * used again.
     */
    private SearchResultFragment target;

    @UiThread
    public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the view is missing or has
        // the wrong type.
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.item_classify_ptr, "field 'ptrFrameLayout'", PtrFrameALayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_classify_recycler, "field 'mRecyclerView'", RecyclerView.class);
        // Looked up without a type check because the field is a plain View.
        target.viewNoData = Utils.findRequiredView(source, R.id.item_classify_no_data, "field 'viewNoData'");
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_img, "field 'imgNoData'", ImageView.class);
        target.txtNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_txt, "field 'txtNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultFragment target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrFrameLayout = null;
        target.mRecyclerView = null;
        target.viewNoData = null;
        target.imgNoData = null;
        target.txtNoData = null;
    }
}
