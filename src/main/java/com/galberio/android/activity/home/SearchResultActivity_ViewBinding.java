/*
 * Finds the views that SearchResultActivity binds in a source tree and sends clicks from eight
 * views to onClickEvent. Four of those views (input, synthesize, sale and new) are also stored in
 * fields. Back, item, price layout and filtrate layout are click-only, while the price label and
 * arrow image are fields with no listener. unbind clears the six fields and all eight listeners
 * once and throws IllegalStateException if it is called again.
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

public class SearchResultActivity_ViewBinding implements Unbinder {
    private SearchResultActivity target;

    /**
     * One field per clicked view, kept only so unbind can detach each listener.
     */
    private View viewInput;
    private View viewSynthesize;
    private View viewSale;
    private View viewNew;
    private View viewBack;
    private View viewItem;
    private View viewPriceLayout;
    private View viewFiltrateLayout;

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        // The decor view is used as the source, so the activity's content has to be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        // The input is both the et_input field and a click target, so one lookup serves both.
        View view = Utils.findRequiredView(source, R.id.lsg_search_result_input, "field 'et_input' and method 'onClickEvent'");
        target.et_input = Utils.castView(view, R.id.lsg_search_result_input, "field 'et_input'", TextView.class);
        viewInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // The synthesize, sale and new tabs follow the same pattern: one lookup, a cast into the
        // field, and a listener that forwards the clicked view.
        view = Utils.findRequiredView(source, R.id.activity_search_synthesize, "field 'tv_title1' and method 'onClickEvent'");
        target.tv_title1 = Utils.castView(view, R.id.activity_search_synthesize, "field 'tv_title1'", TextView.class);
        viewSynthesize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_search_sale, "field 'tv_title2' and method 'onClickEvent'");
        target.tv_title2 = Utils.castView(view, R.id.activity_search_sale, "field 'tv_title2'", TextView.class);
        viewSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // Price taps come from activity_search_price_layout below, not from these two views, so
        // they get fields but no listener.
        target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.activity_search_price_show, "field 'tv_title3'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.activity_search_price_img, "field 'img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.activity_search_new, "field 'tv_title4' and method 'onClickEvent'");
        target.tv_title4 = Utils.castView(view, R.id.activity_search_new, "field 'tv_title4'", TextView.class);
        viewNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // Back and item are click-only; onClickEvent sends both to onBackPressed.
        view = Utils.findRequiredView(source, R.id.lsg_search_result_back, "method 'onClickEvent'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lsg_search_result_item, "method 'onClickEvent'");
        viewItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // Clicks here reach the case that flips isPriceUp before the price tab is shown.
        view = Utils.findRequiredView(source, R.id.activity_search_price_layout, "method 'onClickEvent'");
        viewPriceLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // This listener forwards to onClickEvent like the others, and that method has no case for
        // this id.
        view = Utils.findRequiredView(source, R.id.activity_search_filtrate_layout, "method 'onClickEvent'");
        viewFiltrateLayout = view;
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
        SearchResultActivity target = this.target;
        // target is cleared right after this check, so a second unbind fails here before touching
        // any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_input = null;
        target.tv_title1 = null;
        target.tv_title2 = null;
        target.tv_title3 = null;
        target.img = null;
        target.tv_title4 = null;

        // Each listener is detached and its view reference dropped, so the views no longer reach
        // the activity through these listeners.
        viewInput.setOnClickListener(null);
        viewInput = null;
        viewSynthesize.setOnClickListener(null);
        viewSynthesize = null;
        viewSale.setOnClickListener(null);
        viewSale = null;
        viewNew.setOnClickListener(null);
        viewNew = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewItem.setOnClickListener(null);
        viewItem = null;
        viewPriceLayout.setOnClickListener(null);
        viewPriceLayout = null;
        viewFiltrateLayout.setOnClickListener(null);
        viewFiltrateLayout = null;
    }
}
