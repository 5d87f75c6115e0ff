/*
 * Binds WriteAfterSaleActivity's eight view fields from the layout and routes the minus, plus and
 * submit buttons to onClickEvent through debouncing listeners. Each required lookup fails with an
 * exception naming the field or method if its id is missing or has the wrong type. The three
 * clickable views are held here so that unbind can remove their listeners, which capture the
 * activity, and then clear the activity's fields.
 */
package com.galberio.android.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.MyGridView;

public class WriteAfterSaleActivity_ViewBinding implements Unbinder {
  private WriteAfterSaleActivity target;

  private View viewMinus;

  private View viewPlus;

  private View viewSubmit;

  @UiThread
  public WriteAfterSaleActivity_ViewBinding(WriteAfterSaleActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteAfterSaleActivity_ViewBinding(final WriteAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.write_sale_img, "field 'img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.write_sale_title, "field 'tv_title'", TextView.class);
    target.sub_title = Utils.findRequiredViewAsType(source, R.id.write_sale_subtitle, "field 'sub_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.write_sale_num, "field 'tv_num'", TextView.class);
    target.apply_num = Utils.findRequiredViewAsType(source, R.id.write_sale_apply_num, "field 'apply_num'", TextView.class);
    target.apply_price = Utils.findRequiredViewAsType(source, R.id.write_sale_apply_price, "field 'apply_price'", TextView.class);
    // The grid is cast to MyGridView, so the layout must declare that class under this id.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.write_sale_apply_grid, "field 'mGridView'", MyGridView.class);
    target.apply_layout = Utils.findRequiredViewAsType(source, R.id.write_sale_apply_layout, "field 'apply_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.write_sale_apply_minus, "method 'onClickEvent'");
    viewMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_sale_apply_plus, "method 'onClickEvent'");
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_sale_apply_submit, "method 'onClickEvent'");
    viewSubmit = view;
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
    WriteAfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the check above and
    // throw, instead of nulling the fields twice.
    this.target = null;

    target.img = null;
    target.tv_title = null;
    target.sub_title = null;
    target.tv_num = null;
    target.apply_num = null;
    target.apply_price = null;
    target.mGridView = null;
    target.apply_layout = null;

    // Each listener is an anonymous class holding the activity, so removing it stops the views
    // from keeping the activity reachable.
    viewMinus.setOnClickListener(null);
    viewMinus = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
