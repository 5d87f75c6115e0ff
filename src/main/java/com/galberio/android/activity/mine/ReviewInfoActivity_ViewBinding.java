/*
 * Wires ReviewInfoActivity's eight annotated fields to views found under a root view, with no
 * click listeners. The one-argument constructor uses the window decor view as the root. Any lookup
 * throws if its id is missing or the view has the wrong type, so layout and field types must
 * agree. unbind only nulls the fields, and it throws if it is called a second time.
 */
package com.galberio.android.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.MyGridView;

public class ReviewInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and used to detect a repeat call.
   */
  private ReviewInfoActivity target;

  @UiThread
  public ReviewInfoActivity_ViewBinding(ReviewInfoActivity target) {
    // getWindow() gives the activity's window, whose decor view contains the content layout set
    // from getContentFragmentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewInfoActivity_ViewBinding(ReviewInfoActivity target, View source) {
    this.target = target;

    target.good_img = Utils.findRequiredViewAsType(source, R.id.review_info_img, "field 'good_img'", ImageView.class);
    target.good_title = Utils.findRequiredViewAsType(source, R.id.review_info_title, "field 'good_title'", TextView.class);
    target.sub_title = Utils.findRequiredViewAsType(source, R.id.review_info_subtitle, "field 'sub_title'", TextView.class);
    target.good_price = Utils.findRequiredViewAsType(source, R.id.review_info_price, "field 'good_price'", TextView.class);
    target.review_rating = Utils.findRequiredViewAsType(source, R.id.review_info_rating, "field 'review_rating'", RatingBar.class);
    target.review_content = Utils.findRequiredViewAsType(source, R.id.review_info_content, "field 'review_content'", TextView.class);
    // The grid is cast to the app's own MyGridView, so the layout must declare that class and not
    // a plain GridView.
    target.review_grid = Utils.findRequiredViewAsType(source, R.id.review_info_grid, "field 'review_grid'", MyGridView.class);
    target.review_time = Utils.findRequiredViewAsType(source, R.id.review_info_time, "field 'review_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewInfoActivity target = this.target;
    // Fails fast on a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With no listeners bound, clearing the fields is all that is needed to let go of the views.
    target.good_img = null;
    target.good_title = null;
    target.sub_title = null;
    target.good_price = null;
    target.review_rating = null;
    target.review_content = null;
    target.review_grid = null;
    target.review_time = null;
  }
}
