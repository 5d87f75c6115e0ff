/*
 * Finds each view that SearchGoodsActivity binds in a source view tree and assigns it to the
 * activity's fields. Clicks on the delete icon, the back button and the search button are routed
 * to onClickEvent. The one-argument constructor uses the window's decor view as the source. unbind
 * clears the fields and the three listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.galberio.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.zhy.view.flowlayout.FlowLayout;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
    private SearchGoodsActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View viewDelete;
    private View viewBack;
    private View viewButton;

    @UiThread
    public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
        // The decor view holds the activity's layout, so the content must already be set before
        // this runs, because each lookup below is a required one.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.et_input = Utils.findRequiredViewAsType(source, R.id.lsg_goods_search_input, "field 'et_input'", TextView.class);
        target.historyFlow = Utils.findRequiredViewAsType(source, R.id.lsg_search_history_flow, "field 'historyFlow'", FlowLayout.class);
        target.hotFlow = Utils.findRequiredViewAsType(source, R.id.lsg_search_hot_flow, "field 'hotFlow'", FlowLayout.class);
        // The delete icon is both a field and a click target, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.lsg_goods_search_delete, "field 'img_delete' and method 'onClickEvent'");
        target.img_delete = Utils.castView(view, R.id.lsg_goods_search_delete, "field 'img_delete'", ImageView.class);
        viewDelete = view;
        // Taps are debounced before they reach onClickEvent, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.tv_none = Utils.findRequiredViewAsType(source, R.id.lsg_search_history_none, "field 'tv_none'", TextView.class);
        // The back button is a click target only; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.lsg_goods_search_back, "method 'onClickEvent'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lsg_goods_search_button, "method 'onClickEvent'");
        viewButton = view;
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
        SearchGoodsActivity target = this.target;
        // target is nulled right after this check, so any later call fails here instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_input = null;
        target.historyFlow = null;
        target.hotFlow = null;
        target.img_delete = null;
        target.tv_none = null;

        // Detaching the listeners drops the views' references to the activity through the
        // anonymous listeners.
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewButton.setOnClickListener(null);
        viewButton = null;
    }
}
