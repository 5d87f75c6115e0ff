/*
 * Binds TravelConfirmOrderActivity to its layout in the style of Butter Knife. The constructor
 * looks up each annotated view under a root view and assigns it to the matching activity field. It
 * then gives the confirm button a debounced listener that forwards to the activity's onClickEvent.
 * unbind reverses every assignment and detaches the listener, and it may be called only once.
 */
package com.galberio.android.activity.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class TravelConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null here marks the bindings as already cleared.
   */
  private TravelConfirmOrderActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set on this view.
   */
  private View viewConfirm;

  @UiThread
  public TravelConfirmOrderActivity_ViewBinding(TravelConfirmOrderActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelConfirmOrderActivity_ViewBinding(final TravelConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // string names the field in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.travel_confirm_order_img, "field 'img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.travel_confirm_order_title, "field 'tv_title'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.travel_confirm_order_model, "field 'tv_model'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.travel_confirm_order_price, "field 'tv_price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.travel_confirm_order_time, "field 'tv_time'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.travel_confirm_order_num, "field 'tv_num'", TextView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.travel_confirm_order_person, "field 'tv_person'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.travel_confirm_order_phone, "field 'tv_phone'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.travel_confirm_order_message, "field 'tv_message'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.travel_confirm_order_total, "field 'tv_total'", TextView.class);
    // This lookup needs no cast because only setOnClickListener is called on the result.
    view = Utils.findRequiredView(source, R.id.travel_confirm_order_confirm, "method 'onClickEvent'");
    viewConfirm = view;
    // The debouncing listener drops a second tap that arrives before the first one has finished
    // dispatching. This keeps a quick double tap from calling onClickEvent twice.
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
    TravelConfirmOrderActivity target = this.target;
    // A second call to unbind fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the activity is released even though the local
    // copy is still used below.
    this.target = null;

    target.img = null;
    target.tv_title = null;
    target.tv_model = null;
    target.tv_price = null;
    target.tv_time = null;
    target.tv_num = null;
    target.tv_person = null;
    target.tv_phone = null;
    target.tv_message = null;
    target.tv_total = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
