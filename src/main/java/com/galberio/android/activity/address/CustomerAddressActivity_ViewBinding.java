/*
 * Butter Knife binding for CustomerAddressActivity: the constructor looks up each annotated view
 * by id, stores it into the activity's fields and attaches click listeners that forward to
 * onClickEvent, and unbind undoes all of this. The one-argument constructor uses the window's
 * decor view as the search root. Click listeners are attached only to the province row, the save
 * button and the address-book view.
 */
package com.galberio.android.activity.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.SwitchButton;

public class CustomerAddressActivity_ViewBinding implements Unbinder {
  private CustomerAddressActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View lyProvinceView;

  private View saveView;

  private View bookView;

  @UiThread
  public CustomerAddressActivity_ViewBinding(CustomerAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerAddressActivity_ViewBinding(CustomerAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch shows up at binding time.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.lsg_address_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.lsg_address_phone, "field 'et_phone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lsg_province_layout, "field 'lyProvince' and method 'onClickEvent'");
    target.lyProvince = Utils.castView(view, R.id.lsg_province_layout, "field 'lyProvince'", LinearLayout.class);
    lyProvinceView = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding to onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.lsg_address_province, "field 'tvProvince'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.lsg_address_code, "field 'tvCode'", TextView.class);
    target.et_detail = Utils.findRequiredViewAsType(source, R.id.lsg_address_detail, "field 'et_detail'", EditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.lsg_address_switch, "field 'switchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.lsg_address_save, "field 'txtBtnSave' and method 'onClickEvent'");
    target.txtBtnSave = Utils.castView(view, R.id.lsg_address_save, "field 'txtBtnSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // The address-book view has no field in the activity, only the click binding.
    view = Utils.findRequiredView(source, R.id.lsg_address_book, "method 'onClickEvent'");
    bookView = view;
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
    CustomerAddressActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone = null;
    target.lyProvince = null;
    target.tvProvince = null;
    target.tvCode = null;
    target.et_detail = null;
    target.switchButton = null;
    target.txtBtnSave = null;

    // Detaching the listeners drops their references back to the activity.
    lyProvinceView.setOnClickListener(null);
    lyProvinceView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    bookView.setOnClickListener(null);
    bookView = null;
  }
}
