/*
 * ButterKnife binding for SelectorAttrDialogFragment. The constructor runs when the fragment calls
 * ButterKnife.bind with its inflated dialog view, and assigns each annotated field from a view
 * found by id. unbind sets them all back to null.
 */
package com.galberio.android.activity.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectorAttrDialogFragment_ViewBinding implements Unbinder {
    private SelectorAttrDialogFragment target;

    @UiThread
    public SelectorAttrDialogFragment_ViewBinding(SelectorAttrDialogFragment target, View source) {
        this.target = target;

        // The fields are protected rather than private because this class, in the same package,
        // assigns them directly.
        target.txtAttrTitle1 = Utils.findRequiredViewAsType(source, R.id.dialog_goods_attr_title1, "field 'txtAttrTitle1'", TextView.class);
        target.mTagFlowLayoutA = Utils.findRequiredViewAsType(source, R.id.dialog_goods_attr_flow1, "field 'mTagFlowLayoutA'", TagFlowLayout.class);
        target.txtAttrTitle2 = Utils.findRequiredViewAsType(source, R.id.dialog_goods_attr_title2, "field 'txtAttrTitle2'", TextView.class);
        target.mTagFlowLayoutB = Utils.findRequiredViewAsType(source, R.id.dialog_goods_attr_flow2, "field 'mTagFlowLayoutB'", TagFlowLayout.class);
        target.txtBuyNum = Utils.findRequiredViewAsType(source, R.id.dialog_goods_attr_buy_num, "field 'txtBuyNum'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.dialog_goods_attr_price, "field 'txtPrice'", TextView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.dialog_goods_attr_icon, "field 'imgIcon'", ImageView.class);
        target.txtSku = Utils.findRequiredViewAsType(source, R.id.dialog_goods_attr_sku, "field 'txtSku'", TextView.class);
        target.txtStock = Utils.findRequiredViewAsType(source, R.id.dialog_goods_attr_stock, "field 'txtStock'", TextView.class);
        target.txtBtnSubmit = Utils.findRequiredViewAsType(source, R.id.dialog_goods_attr_btn, "field 'txtBtnSubmit'", TextView.class);
        target.imgBtnPlus = Utils.findRequiredViewAsType(source, R.id.dialog_goods_attr_buy_plus, "field 'imgBtnPlus'", ImageView.class);
        target.imgBtnMinus = Utils.findRequiredViewAsType(source, R.id.dialog_goods_attr_minus, "field 'imgBtnMinus'", ImageView.class);
        target.txtTitle3 = Utils.findRequiredViewAsType(source, R.id.dialog_goods_attr_title3, "field 'txtTitle3'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectorAttrDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtAttrTitle1 = null;
        target.mTagFlowLayoutA = null;
        target.txtAttrTitle2 = null;
        target.mTagFlowLayoutB = null;
        target.txtBuyNum = null;
        target.txtPrice = null;
        target.imgIcon = null;
        target.txtSku = null;
        target.txtStock = null;
        target.txtBtnSubmit = null;
        target.imgBtnPlus = null;
        target.imgBtnMinus = null;
        target.txtTitle3 = null;
    }
}
