/*
 * Fills HomeClassifyHolder's four layout fields from the inflated row when the holder calls
 * ButterKnife.bind, and nulls them on unbind.
 */
package com.galberio.android.activity.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;

/**
 * 首页快捷分类
 */
public class HomeClassifyHolder_ViewBinding implements Unbinder {
    private HomeClassifyHolder target;

    @UiThread
    public HomeClassifyHolder_ViewBinding(HomeClassifyHolder target, View source) {
        this.target = target;
        // Required lookups: if the layout lacks any of the four ids, or one is not a LinearLayout,
        // binding fails before the holder sets its listeners.
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.item_home_classify_lay1, "field 'layout1'", LinearLayout.class);
        target.layout2 = Utils.findRequiredViewAsType(source, R.id.item_home_classify_lay2, "field 'layout2'", LinearLayout.class);
        target.layout3 = Utils.findRequiredViewAsType(source, R.id.item_home_classify_lay3, "field 'layout3'", LinearLayout.class);
        target.layout4 = Utils.findRequiredViewAsType(source, R.id.item_home_classify_lay4, "field 'layout4'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HomeClassifyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind throws at the check above instead of nulling the
        // fields again.
        this.target = null;
        target.layout1 = null;
        target.layout2 = null;
        target.layout3 = null;
        target.layout4 = null;
    }
}
