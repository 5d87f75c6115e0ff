package com.galberio.android.activity.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class NoneDialogFragment_ViewBinding implements Unbinder {
  private NoneDialogFragment target;

  private View viewClose;

  @UiThread
  public NoneDialogFragment_ViewBinding(final NoneDialogFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.dialog_none_list, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.dialog_none_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoneDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
