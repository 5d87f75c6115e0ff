/*
 * Connects AfterSaleHolder's annotated view fields to views in the inflated row, and later
 * detaches them. The constructor looks up each id inside source and casts the result to the
 * field's type. Utils.findRequiredViewAsType throws, naming the field, when an id is missing or
 * has the wrong type. unbind() nulls every field and may run only once per binding.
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

public class AfterSaleHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); this is how a repeated unbind is
   * detected.
   */
  private AfterSaleHolder target;

  @UiThread
  public AfterSaleHolder_ViewBinding(AfterSaleHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when the lookup fails.
    target.item = Utils.findRequiredViewAsType(source, R.id.item_sale_list, "field 'item'", RelativeLayout.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.item_sale_store, "field 'store'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.item_sale_type, "field 'type'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.item_sale_status, "field 'status'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.item_sale_img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_sale_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.item_sale_subtitle, "field 'subtitle'", TextView.class);
    target.sale = Utils.findRequiredViewAsType(source, R.id.item_sale_sale, "field 'sale'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_sale_time, "field 'time'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.item_sale_submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleHolder target = this.target;
    // A second unbind() reaches this line with target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the holder.
    this.target = null;

    // Nulling the fields lets the holder stop referencing views of the old row.
    target.item = null;
    target.store = null;
    target.type = null;
    target.status = null;
    target.img = null;
    target.title = null;
    target.subtitle = null;
    target.sale = null;
    target.time = null;
    target.submit = null;
  }
}
