/*
 * Looks up HomeBannerHolder's single Banner by id when the holder is bound and clears it on
 * unbind. The lookup fails if the view is missing or not a Banner, and a second unbind throws
 * IllegalStateException.
 */
package com.galberio.android.activity.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.youth.banner.Banner;

public class HomeBannerHolder_ViewBinding implements Unbinder {
    private HomeBannerHolder target;

    @UiThread
    public HomeBannerHolder_ViewBinding(HomeBannerHolder target, View source) {
        this.target = target;
        target.banner = Utils.findRequiredViewAsType(source, R.id.item_mall_home_banner_b, "field 'banner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBannerHolder holder = this.target;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        holder.banner = null;
    }
}
