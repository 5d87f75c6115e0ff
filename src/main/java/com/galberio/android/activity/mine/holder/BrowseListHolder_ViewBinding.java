/*
 * Connects BrowseListHolder's annotated fields to views in the row and detaches them again. Each
 * id is looked up inside source and cast to the field's type. A missing or mistyped view throws
 * with the quoted field name. unbind() can be called only once.
 */
package com.galberio.android.activity.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class BrowseListHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind(); a null value here marks the binding as already released.
   */
  private BrowseListHolder target;

  @UiThread
  public BrowseListHolder_ViewBinding(BrowseListHolder target, View source) {
    this.target = target;

    // The quoted text is used only in the error message if the view cannot be found or cast.
    target.item = Utils.findRequiredViewAsType(source, R.id.item_brows_list, "field 'item'", RelativeLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.item_brows_check, "field 'check'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.item_brows_img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_brows_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_brows_time, "field 'time'", TextView.class);
    target.sale = Utils.findRequiredViewAsType(source, R.id.item_brows_sale, "field 'sale'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_brows_price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseListHolder target = this.target;
    // Calling unbind() twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped first, then each field below is nulled so the old row's
    // views are no longer held.
    this.target = null;

    target.item = null;
    target.check = null;
    target.img = null;
    target.title = null;
    target.time = null;
    target.sale = null;
    target.price = null;
  }
}
