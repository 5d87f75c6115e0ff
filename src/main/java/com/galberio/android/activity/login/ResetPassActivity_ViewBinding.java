/*
 * Connects ResetPassActivity to its layout. It finds the two password fields and the two eye icons
 * by id, stores them in the activity's fields, and routes taps on both icons and on the submit
 * button to onClickEvent. The three clicked views are also kept here, so unbind can detach their
 * listeners and clear every reference it set.
 */
package com.galberio.android.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class ResetPassActivity_ViewBinding implements Unbinder {
  private ResetPassActivity target;

  private View viewLook1;

  private View viewLook2;

  private View viewSubmit;

  @UiThread
  public ResetPassActivity_ViewBinding(ResetPassActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassActivity_ViewBinding(final ResetPassActivity target, View source) {
    this.target = target;

    View view;
    // When an id is missing from the layout or has the wrong type, this throws an exception naming
    // the field instead of leaving the field null.
    target.one_pass = Utils.findRequiredViewAsType(source, R.id.lsg_reset_pass_one, "field 'one_pass'", EditText.class);
    target.two_pass = Utils.findRequiredViewAsType(source, R.id.lsg_reset_pass_two, "field 'two_pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lsg_reset_look1, "field 'one_look' and method 'onClickEvent'");
    target.one_look = Utils.castView(view, R.id.lsg_reset_look1, "field 'one_look'", ImageView.class);
    viewLook1 = view;
    // DebouncingOnClickListener drops a tap that arrives before it re-enables itself on the main
    // thread, so a quick double tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lsg_reset_look2, "field 'two_look' and method 'onClickEvent'");
    target.two_look = Utils.castView(view, R.id.lsg_reset_look2, "field 'two_look'", ImageView.class);
    viewLook2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lsg_reset_submit, "method 'onClickEvent'");
    viewSubmit = view;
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
    ResetPassActivity target = this.target;
    // The bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one_pass = null;
    target.two_pass = null;
    target.one_look = null;
    target.two_look = null;

    viewLook1.setOnClickListener(null);
    viewLook1 = null;
    viewLook2.setOnClickListener(null);
    viewLook2 = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
