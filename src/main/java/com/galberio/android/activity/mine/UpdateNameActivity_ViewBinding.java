/*
 * Looks up the nickname EditText and the submit view in the activity's layout, forwards debounced
 * submit clicks to onClickEvent, and undoes both on unbind. The decor-view constructor needs the
 * content view to be set before it runs.
 */
package com.galberio.android.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class UpdateNameActivity_ViewBinding implements Unbinder {
  private UpdateNameActivity target;

  private View viewSubmit;

  @UiThread
  public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNameActivity_ViewBinding(final UpdateNameActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.lsg_update_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lsg_update_submit, "method 'onClickEvent'");
    viewSubmit = view;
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
    UpdateNameActivity target = this.target;
    // A second unbind throws. The listener is then cleared so the submit view no longer references
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
