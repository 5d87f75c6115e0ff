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

/**
 * Binds the activity's views and routes clicks on five views to onClickEvent. unbind may run only
 * once; a second call throws.
 */
public class LsgClassifyActivity_ViewBinding implements Unbinder {
  private LsgClassifyActivity target;

  private View view2131296338;

  private View view2131296332;

  private View view2131296336;

  private View view2131296335;

  private View view2131296340;

  @UiThread
  public LsgClassifyActivity_ViewBinding(LsgClassifyActivity target) {
    // Looks ids up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LsgClassifyActivity_ViewBinding(final LsgClassifyActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is kept in a field so unbind can remove its listener. A missing id fails
    // the binding at once.
    view = Utils.findRequiredView(source, R.id.activity_classify_synthesize, "field 'tv_title1' and method 'onClickEvent'");
    target.tv_title1 = Utils.castView(view, R.id.activity_classify_synthesize, "field 'tv_title1'", TextView.class);
    view2131296340 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onClickEvent
    // only once.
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
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_classify_new, "field 'tv_title4' and method 'onClickEvent'");
    target.tv_title4 = Utils.castView(view, R.id.activity_classify_new, "field 'tv_title4'", TextView.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // These two layouts get only a click handler and no field on the target.
    view = Utils.findRequiredView(source, R.id.activity_classify_sale_layout, "method 'onClickEvent'");
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_classify_filtrate_layout, "method 'onClickEvent'");
    view2131296332 = view;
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
    // A cleared target means unbind already ran, so a repeat call throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title1 = null;
    target.tv_title2 = null;
    target.img = null;
    target.tv_title3 = null;
    target.tv_title4 = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
  }
}
