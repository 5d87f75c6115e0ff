/*
 * Fills each HotelListHolder view field with the view of the matching id found under source, and
 * unbind clears them again. findRequiredViewAsType throws if an id is missing from the layout or
 * its view has another type. The description string names the affected field in that error. unbind
 * may run only once, because target is nulled on the first call.
 */
package com.galberio.android.activity.hotel.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class HotelListHolder_ViewBinding implements Unbinder {
    private HotelListHolder target;

    @UiThread
    public HotelListHolder_ViewBinding(HotelListHolder target, View source) {
        this.target = target;

        target.item = Utils.findRequiredViewAsType(source, R.id.item_hotel_list, "field 'item'", LinearLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.item_hotel_img, "field 'img'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.item_hotel_title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.item_hotel_subTitle, "field 'subTitle'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.item_hotel_price, "field 'price'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.item_hotel_address, "field 'address'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a repeat call fails on the check above.
        this.target = null;

        target.item = null;
        target.img = null;
        target.title = null;
        target.subTitle = null;
        target.price = null;
        target.address = null;
    }
}
