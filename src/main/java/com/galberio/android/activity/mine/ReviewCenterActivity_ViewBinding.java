/*
 * Wires ReviewCenterActivity's two labels and two underlines to views found under a root view, and
 * sends clicks on both tab areas to onClickEvent. The one-argument constructor uses the window
 * decor view as the root. Missing or mistyped ids fail at bind time. unbind clears the fields and
 * listeners, and throws if it is called again.
 */
package com.galberio.android.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class ReviewCenterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private ReviewCenterActivity target;

  /**
   * The tab areas have no fields in the activity; they are kept here only so their listeners can
   * be removed later.
   */
  private View layout1View;
  private View layout2View;

  @UiThread
  public ReviewCenterActivity_ViewBinding(ReviewCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewCenterActivity_ViewBinding(ReviewCenterActivity target, View source) {
    this.target = target;

    target.txtToReview = Utils.findRequiredViewAsType(source, R.id.lsg_review_show1, "field 'txtToReview'", TextView.class);
    target.txtReviewed = Utils.findRequiredViewAsType(source, R.id.lsg_review_show2, "field 'txtReviewed'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.lsg_review_line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.lsg_review_line2, "field 'line2'");
    View view;
    view = Utils.findRequiredView(source, R.id.lsg_review_layout1, "method 'onClickEvent'");
    layout1View = view;
    // Debouncing drops rapid repeat taps, so one tap replaces the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lsg_review_layout2, "method 'onClickEvent'");
    layout2View = view;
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
    ReviewCenterActivity target = this.target;
    // A second unbind fails here instead of nulling already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToReview = null;
    target.txtReviewed = null;
    target.line1 = null;
    target.line2 = null;

    // Removing the listeners releases the anonymous classes that capture the target.
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
  }
}
