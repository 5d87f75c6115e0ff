/*
 * Copies the ten views of a two-sided sale row into the matching HomeSaleHolder fields, and clears
 * them again on unbind. Each half has a layout, a show text, two price texts and an image. The
 * constructor does every lookup at once, so the holder's fields are usable right after binding.
 * unbind may run only once for each binding.
 */
package com.galberio.android.activity.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class HomeSaleHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null means the bindings were already cleared.
   */
  private HomeSaleHolder target;

  @UiThread
  public HomeSaleHolder_ViewBinding(HomeSaleHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted field name appears in that error message.
    target.left_layout = Utils.findRequiredViewAsType(source, R.id.item_sale_left_layout, "field 'left_layout'", RelativeLayout.class);
    target.right_layout = Utils.findRequiredViewAsType(source, R.id.item_sale_right_layout, "field 'right_layout'", RelativeLayout.class);
    target.left_show = Utils.findRequiredViewAsType(source, R.id.item_sale_left_show, "field 'left_show'", TextView.class);
    target.left_price1 = Utils.findRequiredViewAsType(source, R.id.item_sale_left_price1, "field 'left_price1'", TextView.class);
    target.left_price2 = Utils.findRequiredViewAsType(source, R.id.item_sale_left_price2, "field 'left_price2'", TextView.class);
    target.left_img = Utils.findRequiredViewAsType(source, R.id.item_sale_left_img, "field 'left_img'", ImageView.class);
    target.right_show = Utils.findRequiredViewAsType(source, R.id.item_sale_right_show, "field 'right_show'", TextView.class);
    target.right_price1 = Utils.findRequiredViewAsType(source, R.id.item_sale_right_price1, "field 'right_price1'", TextView.class);
    target.right_price2 = Utils.findRequiredViewAsType(source, R.id.item_sale_right_price2, "field 'right_price2'", TextView.class);
    target.right_img = Utils.findRequiredViewAsType(source, R.id.item_sale_right_img, "field 'right_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSaleHolder target = this.target;
    // A second unbind reaches this check with a null target and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // holder reachable even if a later step fails.
    this.target = null;

    target.left_layout = null;
    target.right_layout = null;
    target.left_show = null;
    target.left_price1 = null;
    target.left_price2 = null;
    target.left_img = null;
    target.right_show = null;
    target.right_price1 = null;
    target.right_price2 = null;
    target.right_img = null;
  }
}
