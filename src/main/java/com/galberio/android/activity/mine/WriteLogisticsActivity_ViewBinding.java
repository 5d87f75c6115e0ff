/*
 * Binds WriteLogisticsActivity's views and forwards clicks on the company field and the submit
 * button to onClickEvent through debouncing listeners. The company view is both a bound field and
 * a click target, so it is found once, cast to TextView and then given its listener. unbind
 * removes both listeners and nulls the five fields, and it throws if called a second time.
 */
package com.galberio.android.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class WriteLogisticsActivity_ViewBinding implements Unbinder {
  private WriteLogisticsActivity target;

  private View viewCompany;

  private View viewSubmit;

  @UiThread
  public WriteLogisticsActivity_ViewBinding(WriteLogisticsActivity target) {
    // The decor view is only a valid search root once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteLogisticsActivity_ViewBinding(final WriteLogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.write_logistics_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.write_logistics_phone, "field 'tv_phone'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.write_logistics_info, "field 'tv_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.write_logistics_company, "field 'tv_company' and method 'onClickEvent'");
    // castView fails with an exception naming the field if the view under this id is not a
    // TextView.
    target.tv_company = Utils.castView(view, R.id.write_logistics_company, "field 'tv_company'", TextView.class);
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.et_number = Utils.findRequiredViewAsType(source, R.id.write_logistics_number, "field 'et_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.write_logistics_submit, "method 'onClickEvent'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WriteLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_phone = null;
    target.tv_info = null;
    target.tv_company = null;
    target.et_number = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
