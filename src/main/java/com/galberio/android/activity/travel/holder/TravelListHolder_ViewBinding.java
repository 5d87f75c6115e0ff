/*
 * Connects TravelListHolder's view fields to the views of its row and clears them again. The
 * constructor looks each field up by id in the source view, and ButterKnife's
 * findRequiredViewAsType throws when a view is missing or of another type, naming the field in its
 * message. unbind nulls the fields together with the stored target.
 */
package com.galberio.android.activity.travel.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class TravelListHolder_ViewBinding implements Unbinder {
  private TravelListHolder target;

  @UiThread
  public TravelListHolder_ViewBinding(TravelListHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item_travel_list, "field 'item'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.item_travel_img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_travel_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.item_travel_subTitle, "field 'subTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_travel_price, "field 'price'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.item_travel_address, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.img = null;
    target.title = null;
    target.subTitle = null;
    target.price = null;
    target.address = null;
  }
}
