/*
 * Links ResetSuccessActivity to its layout. The lsg_reset_success view is stored as tv_submit, and
 * taps on it and on lsg_reset_close are routed to onClickEvent. unbind detaches both listeners and
 * clears the field, so the views stop referring to the activity.
 */
package com.galberio.android.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class ResetSuccessActivity_ViewBinding implements Unbinder {
  private ResetSuccessActivity target;

  private View viewSuccess;

  private View viewClose;

  @UiThread
  public ResetSuccessActivity_ViewBinding(ResetSuccessActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetSuccessActivity_ViewBinding(final ResetSuccessActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves as both the field and the click target. A missing view, or one that is not
    // a TextView, throws.
    view = Utils.findRequiredView(source, R.id.lsg_reset_success, "field 'tv_submit' and method 'onClickEvent'");
    target.tv_submit = Utils.castView(view, R.id.lsg_reset_success, "field 'tv_submit'", TextView.class);
    viewSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lsg_reset_close, "method 'onClickEvent'");
    viewClose = view;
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
    ResetSuccessActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_submit = null;

    viewSuccess.setOnClickListener(null);
    viewSuccess = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
