/*
 * Binds ApplyAfterSaleActivity's four display views to its fields. It also attaches debouncing
 * click listeners to the two refund option views, and both listeners call the activity's
 * onClickEvent. The refund views have no fields in the activity, so this class keeps its own
 * references to them, and unbind uses those references to detach the listeners after nulling the
 * activity's fields. A second unbind throws.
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

public class ApplyAfterSaleActivity_ViewBinding implements Unbinder {
  private ApplyAfterSaleActivity target;

  /**
   * Kept only so unbind can remove the listener from the first refund view.
   */
  private View refund1View;

  /**
   * Kept only so unbind can remove the listener from the second refund view.
   */
  private View refund2View;

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(final ApplyAfterSaleActivity target, View source) {
    this.target = target;

    // Reused for both refund views; each one's reference is saved right after lookup, before the
    // variable is overwritten.
    View view;
    target.apply_img = Utils.findRequiredViewAsType(source, R.id.apply_sale_img, "field 'apply_img'", ImageView.class);
    target.apply_title = Utils.findRequiredViewAsType(source, R.id.apply_sale_title, "field 'apply_title'", TextView.class);
    target.sub_title = Utils.findRequiredViewAsType(source, R.id.apply_sale_subtitle, "field 'sub_title'", TextView.class);
    target.apply_num = Utils.findRequiredViewAsType(source, R.id.apply_sale_num, "field 'apply_num'", TextView.class);
    // The description names only the method, because this view is not assigned to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.apply_sale_refund1, "method 'onClickEvent'");
    refund1View = view;
    // Rapid repeated clicks are filtered, so a double tap opens WriteAfterSaleActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_sale_refund2, "method 'onClickEvent'");
    refund2View = view;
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
    ApplyAfterSaleActivity target = this.target;
    // A null target means bindings were already cleared; repeating the call is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply_img = null;
    target.apply_title = null;
    target.sub_title = null;
    target.apply_num = null;

    // Detaching the listeners releases their hold on the activity, which each anonymous listener
    // captures.
    refund1View.setOnClickListener(null);
    refund1View = null;
    refund2View.setOnClickListener(null);
    refund2View = null;
  }
}
