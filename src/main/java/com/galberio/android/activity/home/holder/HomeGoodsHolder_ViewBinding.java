/*
 * Fills HomeGoodsHolder's eight view fields from the inflated card and clears them again.
 * ButterKnife.bind in the holder's constructor creates this object, before the click listener is
 * attached. unbind nulls the holder reference and then each field.
 */
package com.galberio.android.activity.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class HomeGoodsHolder_ViewBinding implements Unbinder {
    private HomeGoodsHolder target;

    @UiThread
    public HomeGoodsHolder_ViewBinding(HomeGoodsHolder target, View source) {
        this.target = target;
        // Each lookup is required and typed: an id missing from item_home_goods, or a view whose
        // class differs from the one passed, makes binding fail.
        target.item = Utils.findRequiredViewAsType(source, R.id.item_home_goods, "field 'item'", RelativeLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.item_goods_img, "field 'img'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.item_goods_title, "field 'title'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.item_goods_icon, "field 'icon'", ImageView.class);
        target.country = Utils.findRequiredViewAsType(source, R.id.item_goods_country, "field 'country'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.item_goods_price, "field 'price'", TextView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.item_goods_tag, "field 'tag'", TextView.class);
        target.sale = Utils.findRequiredViewAsType(source, R.id.item_goods_sale, "field 'sale'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGoodsHolder holder = this.target;
        // After the first unbind target is null, so any later call throws here before touching the
        // fields.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.target= null;
        holder.item = null;
        holder.img =null;
        holder.title=null;
        holder.icon=null;
        holder.country=null;
        holder.price=null;
        holder.tag=null;
        holder.sale=null;
    }
}
