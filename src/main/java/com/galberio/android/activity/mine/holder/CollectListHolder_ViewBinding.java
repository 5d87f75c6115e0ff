/*
 * Connects CollectListHolder's annotated fields to the row's views and releases them. Each id is
 * found inside source and cast to its field type. A missing view or wrong type throws an exception
 * naming the field. unbind() nulls the fields and throws on a second call.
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

public class CollectListHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind(); a null value tells unbind() that it has already run.
   */
  private CollectListHolder target;

  @UiThread
  public CollectListHolder_ViewBinding(CollectListHolder target, View source) {
    this.target = target;

    // The quoted field name is only used to build the error message on failure.
    target.item = Utils.findRequiredViewAsType(source, R.id.item_collect_list, "field 'item'", RelativeLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.item_collect_check, "field 'check'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.item_collect_img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_collect_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.item_collect_subtitle, "field 'subtitle'", TextView.class);
    target.sale = Utils.findRequiredViewAsType(source, R.id.item_collect_sale, "field 'sale'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_collect_price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectListHolder target = this.target;
    // A repeated unbind() throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, after which the views are released one by one below.
    this.target = null;

    target.item = null;
    target.check = null;
    target.img = null;
    target.title = null;
    target.subtitle = null;
    target.sale = null;
    target.price = null;
  }
}
