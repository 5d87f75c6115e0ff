/*
 * Binds the views of the review-writing screen to fields of WriteReviewActivity and sends clicks
 * on the five rating images, the video image and the delete image to the activity's single
 * onClickEvent method. The constructor finds each view by id under a root view and casts it where
 * the field needs a subtype. It also keeps each clickable view in a field of its own, so that
 * unbind can detach its listener. A binding can be unbound only once, and a second unbind throws.
 * Butter Knife's required lookups fail while binding if an id is missing from the layout.
 */
package com.galberio.android.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.MyGridView;

public class WriteReviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private WriteReviewActivity target;

  /**
   * Each clickable view is held here because unbind nulls the activity's fields first and still
   * needs these references to remove the listeners.
   */
  private View rating1View;
  private View rating2View;
  private View rating3View;
  private View rating4View;
  private View rating5View;

  /**
   * Same role as the rating views, for the video and delete images.
   */
  private View videoView;
  private View delView;

  @UiThread
  public WriteReviewActivity_ViewBinding(WriteReviewActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteReviewActivity_ViewBinding(final WriteReviewActivity target, View source) {
    this.target = target;

    target.good_img = Utils.findRequiredViewAsType(source, R.id.review_write_img, "field 'good_img'", ImageView.class);
    target.good_title = Utils.findRequiredViewAsType(source, R.id.review_write_title, "field 'good_title'", TextView.class);
    target.sub_title = Utils.findRequiredViewAsType(source, R.id.review_write_subtitle, "field 'sub_title'", TextView.class);
    target.good_price = Utils.findRequiredViewAsType(source, R.id.review_write_price, "field 'good_price'", TextView.class);
    View view;
    // The view is fetched as a plain View so the listener can be attached to it, and castView then
    // checks that it is an ImageView before assigning the field.
    view = Utils.findRequiredView(source, R.id.review_write_rating1, "field 'rating1' and method 'onClickEvent'");
    target.rating1 = Utils.castView(view, R.id.review_write_rating1, "field 'rating1'", ImageView.class);
    rating1View = view;
    // All seven clickable views share the activity's onClickEvent, so that method must tell them
    // apart by the clicked view's id; the debouncing listener guards against rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.review_write_rating2, "field 'rating2' and method 'onClickEvent'");
    target.rating2 = Utils.castView(view, R.id.review_write_rating2, "field 'rating2'", ImageView.class);
    rating2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.review_write_rating3, "field 'rating3' and method 'onClickEvent'");
    target.rating3 = Utils.castView(view, R.id.review_write_rating3, "field 'rating3'", ImageView.class);
    rating3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.review_write_rating4, "field 'rating4' and method 'onClickEvent'");
    target.rating4 = Utils.castView(view, R.id.review_write_rating4, "field 'rating4'", ImageView.class);
    rating4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.review_write_rating5, "field 'rating5' and method 'onClickEvent'");
    target.rating5 = Utils.castView(view, R.id.review_write_rating5, "field 'rating5'", ImageView.class);
    rating5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });

    // The content box and the grid get no listener, so no View reference is kept for them.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.review_write_content, "field 'et_content'", EditText.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.review_write_grid, "field 'mGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.review_write_video, "field 'img_video' and method 'onClickEvent'");
    target.img_video = Utils.castView(view, R.id.review_write_video, "field 'img_video'", ImageView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_write_del, "field 'img_del' and method 'onClickEvent'");
    target.img_del = Utils.castView(view, R.id.review_write_del, "field 'img_del'", ImageView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteReviewActivity target = this.target;
    // Guards against a second unbind, because the saved views below would already be null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so a later call fails at the check above.
    this.target = null;

    target.good_img = null;
    target.good_title = null;
    target.sub_title = null;
    target.good_price = null;
    target.rating1 = null;
    target.rating2 = null;
    target.rating3 = null;
    target.rating4 = null;
    target.rating5 = null;

    target.et_content = null;
    target.mGridView = null;
    target.img_video = null;
    target.img_del = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    rating1View.setOnClickListener(null);
    rating1View = null;
    rating2View.setOnClickListener(null);
    rating2View = null;
    rating3View.setOnClickListener(null);
    rating3View = null;
    rating4View.setOnClickListener(null);
    rating4View = null;
    rating5View.setOnClickListener(null);
    rating5View = null;

    videoView.setOnClickListener(null);
    videoView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
