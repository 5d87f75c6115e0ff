/*
 * Attaches debounced click listeners to PayStateActivity's two buttons, and both call onClickEvent
 * with the clicked view. No view fields are assigned because the activity binds only clicks.
 * unbind() may run once and throws on a repeat; it detaches both listeners through the views kept
 * here.
 */
package com.galberio.android.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class PayStateActivity_ViewBinding implements Unbinder {
  private PayStateActivity target;

  /**
   * Kept only so unbind() can remove the listener.
   */
  private View viewLook;

  private View viewHome;

  @UiThread
  public PayStateActivity_ViewBinding(PayStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStateActivity_ViewBinding(final PayStateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay_state_look, "method 'onClickEvent'");
    viewLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_state_home, "method 'onClickEvent'");
    viewHome = view;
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
    // Clearing target first marks the binding as released, so a repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLook.setOnClickListener(null);
    viewLook = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}
