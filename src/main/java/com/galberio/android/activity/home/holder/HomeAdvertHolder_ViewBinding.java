/*
 * Binds HomeAdvertHolder's img field to its ImageView in source, and unbind clears it again.
 */
package com.galberio.android.activity.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class HomeAdvertHolder_ViewBinding implements Unbinder {
  private HomeAdvertHolder target;

  @UiThread
  public HomeAdvertHolder_ViewBinding(HomeAdvertHolder target, View source) {
    this.target = target;

    // Fails if the view is missing or is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_home_advert_img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdvertHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
