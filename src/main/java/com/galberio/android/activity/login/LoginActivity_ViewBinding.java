/*
 * Connects the login layout to LoginActivity: ten views are assigned to the activity's fields, and
 * six views get debounced click listeners that all forward to onClickEvent, which tells them apart
 * by id. Three of the clickable views, the SMS button, the mode switch and the eye icon, are also
 * fields, so one lookup serves both roles. The six clickable views are kept here so that unbind
 * can remove their listeners after nulling the fields. A second unbind throws.
 */
package com.galberio.android.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.SmsDownButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewSms;

  private View viewWay;

  private View viewLook;

  private View viewClose;

  private View viewForget;

  private View viewSubmit;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With the decor view as the root, every bound id must be present in the activity's window
    // once the content view is set, or the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Field bindings run in order, and any missing or wrongly typed view throws at once, leaving
    // the later fields unassigned.
    target.name_layout = Utils.findRequiredViewAsType(source, R.id.lsg_login_name_layout, "field 'name_layout'", LinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.lsg_login_name, "field 'et_name'", EditText.class);
    target.phone_layout = Utils.findRequiredViewAsType(source, R.id.lsg_login_phone_layout, "field 'phone_layout'", LinearLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.lsg_login_phone, "field 'et_phone'", EditText.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.lsg_login_pass, "field 'et_pass'", EditText.class);
    target.hint_layout = Utils.findRequiredViewAsType(source, R.id.lsg_login_hint_layout, "field 'hint_layout'", LinearLayout.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.lsg_login_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lsg_login_sms, "field 'sms_show' and method 'onClickEvent'");
    // castView checks the found view against SmsDownButton, and the listener below is attached to
    // the same view object.
    target.sms_show = Utils.castView(view, R.id.lsg_login_sms, "field 'sms_show'", SmsDownButton.class);
    viewSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lsg_login_way, "field 'tv_way' and method 'onClickEvent'");
    target.tv_way = Utils.castView(view, R.id.lsg_login_way, "field 'tv_way'", TextView.class);
    viewWay = view;
    // Debouncing drops a second click that arrives before the main thread has finished handling
    // the first. A fast double tap therefore does not flip isPhone twice and land back in the
    // starting mode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lsg_login_look, "field 'img_look' and method 'onClickEvent'");
    target.img_look = Utils.castView(view, R.id.lsg_login_look, "field 'img_look'", ImageView.class);
    viewLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    // Close, forget and submit have no fields in the activity, so these views are held only here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.lsg_login_close, "method 'onClickEvent'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lsg_login_forget, "method 'onClickEvent'");
    viewForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lsg_login_submit, "method 'onClickEvent'");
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
    LoginActivity target = this.target;
    // target is the only marker of a live binding. It is cleared first, so a repeated call fails
    // here rather than reaching the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_layout = null;
    target.et_name = null;
    target.phone_layout = null;
    target.et_phone = null;
    target.et_pass = null;
    target.hint_layout = null;
    target.tv_hint = null;
    target.sms_show = null;
    target.tv_way = null;
    target.img_look = null;

    viewSms.setOnClickListener(null);
    viewSms = null;
    viewWay.setOnClickListener(null);
    viewWay = null;
    viewLook.setOnClickListener(null);
    viewLook = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewForget.setOnClickListener(null);
    viewForget = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
