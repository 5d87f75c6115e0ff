/*
 * Connects the dialog fragment's annotated view fields to views in an inflated layout, and clears
 * them again on unbind. The constructor looks up each id in source and assigns the view to the
 * matching field of target. unbind nulls those same fields and drops target, so a later unbind
 * call throws.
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
import com.othershe.calendarview.weiget.CalendarView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TravelReserveDialogFragment_ViewBinding implements Unbinder {
  private TravelReserveDialogFragment target;

  @UiThread
  public TravelReserveDialogFragment_ViewBinding(TravelReserveDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.mTagFlowLayoutA = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_flow1, "field 'mTagFlowLayoutA'", TagFlowLayout.class);
    target.txtBuyNum = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_buy_num, "field 'txtBuyNum'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_price, "field 'txtPrice'", TextView.class);
    target.txtPrice2 = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_price1, "field 'txtPrice2'", TextView.class);
    target.txtBtnSubmit = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_btn, "field 'txtBtnSubmit'", TextView.class);
    target.imgBtnPlus = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_buy_plus, "field 'imgBtnPlus'", ImageView.class);
    target.imgBtnMinus = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_minus, "field 'imgBtnMinus'", ImageView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.dialog_travel_attr_calendarView, "field 'calendarView'", CalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelReserveDialogFragment target = this.target;
    // A second unbind finds target already null and fails rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagFlowLayoutA = null;
    target.txtBuyNum = null;
    target.txtPrice = null;
    target.txtPrice2 = null;
    target.txtBtnSubmit = null;
    target.imgBtnPlus = null;
    target.imgBtnMinus = null;
    target.calendarView = null;
  }
}
