/*
 * ButterKnife binding for TravelAttrDialogFragment, created by ButterKnife.bind in onCreateDialog.
 * The constructor assigns the ten view fields from the inflated dialog layout, and unbind sets
 * them all back to null. No listeners are attached here; the fragment sets its own click handlers
 * after binding.
 */
package com.galberio.android.activity.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TravelAttrDialogFragment_ViewBinding implements Unbinder {
    private TravelAttrDialogFragment target;

    @UiThread public TravelAttrDialogFragment_ViewBinding(TravelAttrDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested type, so the layout must contain all ten views.
        target.img = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_img, "field 'img'", ImageView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_price, "field 'txtPrice'", TextView.class);
        // This is the price view that setShow strikes through.
        target.txtPrice2 = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_price1, "field 'txtPrice2'", TextView.class);
        target.txtExplain = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_explain, "field 'txtExplain'", TextView.class);
        target.mTagFlowLayoutA = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_flow1, "field 'mTagFlowLayoutA'", TagFlowLayout.class);
        target.txtBuyNum = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_buy_num, "field 'txtBuyNum'", TextView.class);
        target.imgBtnPlus = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_buy_plus, "field 'imgBtnPlus'", ImageView.class);
        target.imgBtnMinus = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_minus, "field 'imgBtnMinus'", ImageView.class);
        target.txtBtnSubmit = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_btn, "field 'txtBtnSubmit'", TextView.class);
        target.txtTitle3 = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_title3, "field 'txtTitle3'", TextView.class);
    }

    @CallSuper @Override public void unbind() {
        TravelAttrDialogFragment target = this.target;
        // A second unbind throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the fragment no longer holds any dialog views after unbinding.
        target.img = null;
        target.txtPrice = null;
        target.txtPrice2 = null;
        target.txtExplain = null;
        target.mTagFlowLayoutA = null;
        target.txtBuyNum = null;
        target.imgBtnPlus = null;
        target.imgBtnMinus = null;
        target.txtBtnSubmit = null;
        target.txtTitle3 = null;
    }
}
