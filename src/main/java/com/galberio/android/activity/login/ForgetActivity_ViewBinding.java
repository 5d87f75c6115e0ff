/*
 * Finds the phone and email choice views of a ForgetActivity layout and sends their debounced
 * clicks to the activity's onClickEvent. Both views are kept so that unbind can remove the
 * listeners. No activity fields are assigned here, and a second call to unbind throws.
 */
package com.galberio.android.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View viewPhone;

  private View viewEmail;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the method, so a missing view fails with an error that says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.lsg_forget_phone, "method 'onClickEvent'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lsg_forget_email, "method 'onClickEvent'");
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
  }
}
