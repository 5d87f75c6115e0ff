/*
 * Attaches an OrderListHolder2 to the views of its row and detaches them again. The constructor
 * looks up each annotated id and assigns the holder's field, and unbind sets the same fields to
 * null. The holder's constructor reaches this class through ButterKnife.bind, so the ids here must
 * track the holder's annotations.
 */
package com.galberio.android.activity.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class OrderListHolder2_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    private OrderListHolder2 target;

    @UiThread
    public OrderListHolder2_ViewBinding(OrderListHolder2 target, View source) {
        this.target = target;

        // A missing id, or a view of another type, makes the lookup throw with the quoted field
        // name in the message.
        target.item = Utils.findRequiredViewAsType(source, R.id.item_order_list2, "field 'item'", RelativeLayout.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.item_order_status, "field 'tv_status'", TextView.class);
        target.gallery = Utils.findRequiredViewAsType(source, R.id.item_order_gallery, "field 'gallery'", LinearLayout.class);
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
        OrderListHolder2 target = this.target;
        // Because target is cleared first, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the views lets them be collected along with their row.
        target.item = null;
        target.tv_status = null;
        target.gallery = null;
        target.time = null;

        target.totalNum = null;
        target.totalPrice = null;

        target.btn_lay = null;
        target.btn_cancel = null;
        target.btn_submit = null;
    }
}
