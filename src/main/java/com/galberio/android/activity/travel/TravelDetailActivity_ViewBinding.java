/*
 * Binds TravelDetailActivity to its layout in the style of Butter Knife. The constructor assigns
 * each annotated view to its activity field and attaches debounced click listeners to four
 * buttons. Every one of those listeners forwards to the same onClickEvent, which tells the buttons
 * apart by view id. unbind clears all the fields, removes the four listeners, and throws if it is
 * called a second time.
 */
package com.galberio.android.activity.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.MyListView;

public class TravelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null here marks the bindings as already cleared.
   */
  private TravelDetailActivity target;

  /**
   * This field and the three below keep the clickable views so that unbind can detach their
   * listeners.
   */
  private View viewBtnBack;

  private View viewAdd;

  private View viewBuy;

  private View viewModelLayout;

  @UiThread
  public TravelDetailActivity_ViewBinding(TravelDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelDetailActivity_ViewBinding(final TravelDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type. The quoted field name
    // appears in that error.
    target.imgsViewPager = Utils.findRequiredViewAsType(source, R.id.activity_travel_detail_viewpager, "field 'imgsViewPager'", ViewPager.class);
    target.numImg = Utils.findRequiredViewAsType(source, R.id.activity_travel_detail_page_sign, "field 'numImg'", TextView.class);
    target.pageBg = Utils.findRequiredViewAsType(source, R.id.activity_travel_detail_page_bg, "field 'pageBg'", TextView.class);
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.activity_travel_detail_title, "field 'tv_Title'", TextView.class);
    target.sub_title = Utils.findRequiredViewAsType(source, R.id.activity_travel_detail_subTitle, "field 'sub_title'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.activity_travel_detail_price1, "field 'tv_price1'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.activity_travel_detail_price2, "field 'tv_price2'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.activity_travel_detail_model, "field 'tv_model'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.activity_travel_detail_address, "field 'tv_address'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.activity_travel_detail_phone, "field 'tv_phone'", TextView.class);
    target.appraise_rate = Utils.findRequiredViewAsType(source, R.id.activity_travel_detail_appraise_rate, "field 'appraise_rate'", TextView.class);
    target.appraise_num = Utils.findRequiredViewAsType(source, R.id.activity_travel_detail_appraise_num, "field 'appraise_num'", TextView.class);
    // The list is cast to the app's MyListView class, so the layout must declare that exact view
    // type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.activity_travel_detail_list, "field 'listView'", MyListView.class);
    // Click-only views are looked up without a cast, and the local variable view is reused for
    // each of them.
    view = Utils.findRequiredView(source, R.id.activity_travel_detail_title_btnback, "method 'onClickEvent'");
    viewBtnBack = view;
    // The debouncing listener drops a second tap that comes before the first has finished
    // dispatching. This stops a quick double tap from opening a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // The add button is routed to the same onClickEvent. The activity's switch on the view id
    // decides what happens.
    view = Utils.findRequiredView(source, R.id.ac_travel_detail_add, "method 'onClickEvent'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_travel_detail_buy, "method 'onClickEvent'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_travel_detail_model_layout, "method 'onClickEvent'");
    viewModelLayout = view;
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
    TravelDetailActivity target = this.target;
    // A second call to unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding releases the activity even though the local copy
    // is still used below.
    this.target = null;

    target.imgsViewPager = null;
    target.numImg = null;
    target.pageBg = null;
    target.tv_Title = null;
    target.sub_title = null;
    target.tv_price1 = null;
    target.tv_price2 = null;
    target.tv_model = null;
    target.tv_address = null;
    target.tv_phone = null;
    target.appraise_rate = null;
    target.appraise_num = null;
    target.listView = null;

    // Detaching each listener drops the anonymous class, which holds a reference to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewModelLayout.setOnClickListener(null);
    viewModelLayout = null;
  }
}
