/*
 * Connects UserCenterActivity to its layout by looking up two views and storing them in the
 * activity's icon and name fields. The icon row and the name row each get a debouncing click
 * listener that forwards to the activity's onClickEvent. These references are kept in this binder
 * so that unbind can later detach the listeners and null the activity's fields. The binder can be
 * unbound only once, because a second unbind finds no target and throws.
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

public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  private View viewIconLayout;

  private View viewNameLayout;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Searches the window's decor view, so the activity's content must already be inflated or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.user_center_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_center_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_center_icon_layout, "method 'onClickEvent'");
    viewIconLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_name_layout, "method 'onClickEvent'");
    viewNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;

    viewIconLayout.setOnClickListener(null);
    viewIconLayout = null;
    viewNameLayout.setOnClickListener(null);
    viewNameLayout = null;
  }
}
