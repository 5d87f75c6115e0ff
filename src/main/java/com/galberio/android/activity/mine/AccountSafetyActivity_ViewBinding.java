package com.galberio.android.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class AccountSafetyActivity_ViewBinding implements Unbinder {
  private AccountSafetyActivity target;

  private View viewPassword;

  private View viewEmail;

  private View viewBind;

  @UiThread
  public AccountSafetyActivity_ViewBinding(AccountSafetyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafetyActivity_ViewBinding(final AccountSafetyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.account_safety_password, "method 'onClickEvent'");
    viewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safety_email, "method 'onClickEvent'");
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safety_bind, "method 'onClickEvent'");
    viewBind = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewPassword.setOnClickListener(null);
    viewPassword = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
  }
}
