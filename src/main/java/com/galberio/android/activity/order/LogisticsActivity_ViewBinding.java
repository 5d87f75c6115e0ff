/*
 * Butter Knife binding for LogisticsActivity. It finds each bound view by id in a view tree and
 * assigns it to the matching activity field. unbind later sets those fields back to null.
 */
package com.galberio.android.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.XRecyclerView;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // Without an explicit source view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another type; the quoted field
    // name is used in that error message.
    target.logisticsName = Utils.findRequiredViewAsType(source, R.id.lsg_logistics_name, "field 'logisticsName'", TextView.class);
    target.logisticsNum = Utils.findRequiredViewAsType(source, R.id.lsg_logistics_num, "field 'logisticsNum'", TextView.class);
    target.logisticsXrv = Utils.findRequiredViewAsType(source, R.id.lsg_logistics_xrv, "field 'logisticsXrv'", XRecyclerView.class);
    target.viewNoData = Utils.findRequiredView(source, R.id.lsg_logistics_no_data, "field 'viewNoData'");
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_img, "field 'imgNoData'", ImageView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_txt, "field 'txtNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // A second unbind call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logisticsName = null;
    target.logisticsNum = null;
    target.logisticsXrv = null;
    target.viewNoData = null;
    target.imgNoData = null;
    target.txtNoData = null;
  }
}
