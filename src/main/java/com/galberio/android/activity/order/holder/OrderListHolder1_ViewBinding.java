/*
 * Connects an OrderListHolder1 to the views of its inflated row and later releases them. The
 * constructor finds each view by id and stores it in the holder's matching field, and unbind sets
 * those fields back to null. ButterKnife.bind in the holder's constructor reaches this class by
 * the holder's name, so the ids here must match the holder's annotations.
 */
package com.galberio.android.activity.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class OrderListHolder1_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, which marks the binding as cleared.
     */
    private OrderListHolder1 target;

    @UiThread
    public OrderListHolder1_ViewBinding(OrderListHolder1 target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the row or the view is
        // of another type, so a layout change shows up as soon as a row is bound.
        target.item = Utils.findRequiredViewAsType(source, R.id.item_order_list1, "field 'item'", RelativeLayout.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.item_order_status, "field 'tv_status'", TextView.class);

        target.img = Utils.findRequiredViewAsType(source, R.id.item_order_img, "field 'img'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.item_order_name, "field 'title'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.item_order_price, "field 'price'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.item_order_sub_title, "field 'subTitle'", TextView.class);
        target.quantity = Utils.findRequiredViewAsType(source, R.id.item_order_quantity, "field 'quantity'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'time'", TextView.class);

        target.totalNum = Utils.findRequiredViewAsType(source, R.id.item_order_total_number, "field 'totalNum'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.item_order_total_price, "field 'totalPrice'", TextView.class);

        target.btn_lay = Utils.findRequiredViewAsType(source, R.id.item_order_btn_layout, "field 'btn_lay'", LinearLayout.class);
        target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.item_order_cancel, "field 'btn_cancel'", TextView.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.item_order_submit, "field 'btn_submit'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderListHolder1 target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected if the holder outlives its row.
        target.item = null;
        target.tv_status = null;
        target.img = null;
        target.title = null;
        target.price = null;
        target.subTitle = null;
        target.quantity = null;
        target.time = null;

        target.totalNum = null;
        target.totalPrice = null;

        target.btn_lay = null;
        target.btn_cancel = null;
        target.btn_submit = null;
    }
}
