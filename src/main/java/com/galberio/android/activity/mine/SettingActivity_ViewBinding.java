/*
 * Connects SettingActivity to its layout. Three display fields are looked up and assigned, and six
 * row views get click listeners that all forward to the same onClickEvent, which tells them apart
 * by view id. Each clickable view is kept in its own field so that unbind can detach its listener
 * later. The one-argument constructor binds against the activity window's decor view, and the
 * two-argument one binds against any given root.
 */
package com.galberio.android.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Row views are held here for unbind, because the activity keeps no fields for them.
   */
  private View viewUserLayout;

  private View viewAccountLayout;

  private View viewAuthLayout;

  private View viewAboutLayout;

  private View viewQuestionLayout;

  private View viewExit;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.user_icon = Utils.findRequiredViewAsType(source, R.id.setting_user_icon, "field 'user_icon'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.setting_user_name, "field 'user_name'", TextView.class);
    target.auth_show = Utils.findRequiredViewAsType(source, R.id.setting_auth_show, "field 'auth_show'", TextView.class);
    // The description names the method rather than a field, so a missing id is reported as a
    // missing click target for onClickEvent.
    view = Utils.findRequiredView(source, R.id.setting_user_layout, "method 'onClickEvent'");
    viewUserLayout = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runnable, posted to
    // the main thread, has run, so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_account_layout, "method 'onClickEvent'");
    viewAccountLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_auth_layout, "method 'onClickEvent'");
    viewAuthLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_layout, "method 'onClickEvent'");
    viewAboutLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_question_layout, "method 'onClickEvent'");
    viewQuestionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lsg_setting_exit, "method 'onClickEvent'");
    viewExit = view;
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
    SettingActivity target = this.target;
    // Unbinding twice throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_icon = null;
    target.user_name = null;
    target.auth_show = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // anonymous listeners that capture the activity.
    viewUserLayout.setOnClickListener(null);
    viewUserLayout = null;
    viewAccountLayout.setOnClickListener(null);
    viewAccountLayout = null;
    viewAuthLayout.setOnClickListener(null);
    viewAuthLayout = null;
    viewAboutLayout.setOnClickListener(null);
    viewAboutLayout = null;
    viewQuestionLayout.setOnClickListener(null);
    viewQuestionLayout = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}
