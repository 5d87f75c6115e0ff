/*
 * Wires the views of an AuthPhoneActivity layout into the activity's fields and routes clicks on
 * the SMS button and the submit button to its onClickEvent. The constructor looks up each required
 * view under the given root and keeps the two clickable views, so that unbind can later detach
 * their listeners and null every bound field. Unbind may run only once per instance.
 */
package com.galberio.android.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.SmsDownButton;

public class AuthPhoneActivity_ViewBinding implements Unbinder {
  private AuthPhoneActivity target;

  private View viewSms;

  private View viewSubmit;

  @UiThread
  public AuthPhoneActivity_ViewBinding(AuthPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthPhoneActivity_ViewBinding(final AuthPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.lsg_auth_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.lsg_auth_code, "field 'et_code'", EditText.class);
    // One lookup serves both the sms_show field and the click listener; the cast to SmsDownButton
    // is a separate step, so a wrong widget type fails at the cast rather than here.
    view = Utils.findRequiredView(source, R.id.lsg_auth_sms, "field 'sms_show' and method 'onClickEvent'");
    target.sms_show = Utils.castView(view, R.id.lsg_auth_sms, "field 'sms_show'", SmsDownButton.class);
    viewSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.hint_layout = Utils.findRequiredViewAsType(source, R.id.lsg_auth_hint_layout, "field 'hint_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lsg_auth_submit, "method 'onClickEvent'");
    viewSubmit = view;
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
    AuthPhoneActivity target = this.target;
    // Because target is cleared first, a second call fails here instead of reaching the
    // already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.sms_show = null;
    target.hint_layout = null;

    viewSms.setOnClickListener(null);
    viewSms = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
