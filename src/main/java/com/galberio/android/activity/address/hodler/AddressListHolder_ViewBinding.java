/*
 * Assigns each @BindView field of AddressListHolder by looking up its id in the inflated row, and
 * clears them again on unbind. Each lookup throws if the id is missing or the view has another
 * type, and names the field in the message.
 */
package com.galberio.android.activity.address.hodler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class AddressListHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a non-null value means the bindings are still live.
   */
  private AddressListHolder target;

  @UiThread
  public AddressListHolder_ViewBinding(AddressListHolder target, View source) {
    this.target = target;

    // The source is the holder's itemView, passed in by ButterKnife.bind in the holder's
    // constructor.
    target.item = Utils.findRequiredViewAsType(source, R.id.item_address_list, "field 'item'", LinearLayout.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.item_address_default, "field 'tv_show'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.item_address_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.item_address_phone, "field 'tv_phone'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.item_address_detail, "field 'tv_detail'", TextView.class);
    target.img_edit = Utils.findRequiredViewAsType(source, R.id.item_address_edit, "field 'img_edit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be collected while the holder object itself is still
    // referenced.
    target.item = null;
    target.tv_show = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_detail = null;
    target.img_edit = null;
  }
}
