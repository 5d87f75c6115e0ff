/*
 * Binds the classify activity's views from a root view and sends clicks on five of them to the
 * activity's onClickEvent, then undoes all of that in unbind. The constructor looks up each
 * required view by id. It assigns four TextViews and one ImageView to the activity's fields, and
 * keeps the five clickable views in its own fields so unbind can later detach their listeners.
 * unbind may run only once: a second call throws.
 */
package com.galberio.android.activity.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class LsgClassifyActivity_ViewBinding implements Unbinder {
  private LsgClassifyActivity target;

  private View viewSaleLayout;

  private View viewFiltrateLayout;

  private View viewPrice;

  private View viewNew;

  private View viewSynthesize;

  @UiThread
  public LsgClassifyActivity_ViewBinding(LsgClassifyActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be in the
    // window, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LsgClassifyActivity_ViewBinding(final LsgClassifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.activity_classify_synthesize, "field 'tv_title1' and method 'onClickEvent'");
    target.tv_title1 = Utils.castView(view, R.id.activity_classify_synthesize, "field 'tv_title1'", TextView.class);
    viewSynthesize = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so onClickEvent
    // does not fire twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.activity_classify_sale_show, "field 'tv_title2'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.activity_classify_sale_img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_classify_price, "field 'tv_title3' and method 'onClickEvent'");
    target.tv_title3 = Utils.castView(view, R.id.activity_classify_price, "field 'tv_title3'", TextView.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_classify_new, "field 'tv_title4' and method 'onClickEvent'");
    target.tv_title4 = Utils.castView(view, R.id.activity_classify_new, "field 'tv_title4'", TextView.class);
    viewNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // This layout and the filtrate layout are click targets only; no activity field receives them,
    // so only this binding holds them.
    view = Utils.findRequiredView(source, R.id.activity_classify_sale_layout, "method 'onClickEvent'");
    viewSaleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_classify_filtrate_layout, "method 'onClickEvent'");
    viewFiltrateLayout = view;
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
    LsgClassifyActivity target = this.target;
    // A null target serves as the "already unbound" marker, which is why it is cleared before any
    // other step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title1 = null;
    target.tv_title2 = null;
    target.img = null;
    target.tv_title3 = null;
    target.tv_title4 = null;

    // Each anonymous listener captures target, so clearing the listeners stops the views from
    // keeping the activity reachable.
    viewSynthesize.setOnClickListener(null);
    viewSynthesize = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewNew.setOnClickListener(null);
    viewNew = null;
    viewSaleLayout.setOnClickListener(null);
    viewSaleLayout = null;
    viewFiltrateLayout.setOnClickListener(null);
    viewFiltrateLayout = null;
  }
}
