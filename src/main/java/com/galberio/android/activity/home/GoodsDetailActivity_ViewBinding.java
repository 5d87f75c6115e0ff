/*
 * Connects an activity to the views of its goods detail screen. The constructor finds each view by
 * resource id, stores it in a field of the activity and, for fourteen views, installs a click
 * listener that forwards to the activity's onClickEvent. The uncast listener views are kept in
 * this object so unbind() can later null every activity field and detach every listener. Binding
 * happens once in the constructor; unbind() undoes it and may run only once.
 */
package com.galberio.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.MyGridView;
import com.galberio.android.view.MyListView;
import com.galberio.android.view.ObservableScrollView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set in the constructor and nulled by unbind(), whose null check
   * relies on this to reject a second call.
   */
  private GoodsDetailActivity target;

  // Views with click listeners, kept so unbind() can detach them
  private View viewLookAll;
  private View viewCollect;
  private View viewBtnBack;
  private View viewCallLayout;
  private View viewModelLayout;
  private View viewDispatchLayout;
  private View viewExplainLayout;
  private View viewTitleLayout1;
  private View viewTitleLayout2;
  private View viewTitleLayout3;
  private View viewAdd;
  private View viewBuy;
  private View viewAppraiseLayout;
  private View viewShare;

  /**
   * Binds against the window's decor view, the root of the whole activity window, so every lookup
   * below searches the full view tree. The content must already be set, or the required lookups
   * fail.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it, and that capture is
   * why unbind() has to remove the listeners as well as the fields.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that gets a listener; it carries the found view from
    // the lookup to the cast, the saved field and setOnClickListener.
    View view;
    // findRequiredView raises an error naming the quoted field when the id is not in source, and
    // findRequiredViewAsType also checks the view's class. A layout lacking any of these ids
    // therefore stops binding at that point.
    target.statusBar = Utils.findRequiredView(source, R.id.ac_goods_detail_status_bar, "field 'statusBar'");
    target.rlTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.action_title_layout, "field 'rlTitleBarLayout'", RelativeLayout.class);
    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title_title, "field 'actionTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ac_goods_detail_scrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.imgsViewPager = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_viewpager, "field 'imgsViewPager'", ViewPager.class);
    target.numImg = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_page_sign, "field 'numImg'", TextView.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.ac_goods_detail_title_layout, "field 'title_layout'", LinearLayout.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.ac_goods_detail_title1, "field 'tv_title1'", TextView.class);
    target.tv_line1 = Utils.findRequiredView(source, R.id.ac_goods_detail_line1, "field 'tv_line1'");
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.ac_goods_detail_title2, "field 'tv_title2'", TextView.class);
    target.tv_line2 = Utils.findRequiredView(source, R.id.ac_goods_detail_line2, "field 'tv_line2'");
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.ac_goods_detail_title3, "field 'tv_title3'", TextView.class);
    target.tv_line3 = Utils.findRequiredView(source, R.id.ac_goods_detail_line3, "field 'tv_line3'");
    target.tv_repertory = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_repertory, "field 'tv_repertory'", TextView.class);
    target.tv_sale = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_sale, "field 'tv_sale'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_name, "field 'tv_name'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_price1, "field 'tv_price1'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_tag, "field 'tv_tag'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_price2, "field 'tv_price2'", TextView.class);
    target.txtModel = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_model, "field 'txtModel'", TextView.class);
    target.txtDispatch = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_dispatch, "field 'txtDispatch'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_code, "field 'txtCode'", TextView.class);
    target.txtFreight = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_freight, "field 'txtFreight'", TextView.class);
    target.txtExplain = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_explain, "field 'txtExplain'", TextView.class);
    target.total_layout = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_appraise_total_layout, "field 'total_layout'", RelativeLayout.class);
    target.appraise_number = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_appraise_number, "field 'appraise_number'", TextView.class);
    target.appraise_rate = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_appraise_rate, "field 'appraise_rate'", TextView.class);
    // These ids carry a common_appraise prefix, unlike the rest, yet they are looked up in the
    // same source tree, so they must be present in this screen's hierarchy too.
    target.appraise_icon = Utils.findRequiredViewAsType(source, R.id.common_appraise_icon, "field 'appraise_icon'", ImageView.class);
    target.appraise_model = Utils.findRequiredViewAsType(source, R.id.common_appraise_models, "field 'appraise_model'", TextView.class);
    target.appraise_name = Utils.findRequiredViewAsType(source, R.id.common_appraise_name, "field 'appraise_name'", TextView.class);
    target.appraise_rating = Utils.findRequiredViewAsType(source, R.id.common_appraise_rating, "field 'appraise_rating'", RatingBar.class);
    target.appraise_time = Utils.findRequiredViewAsType(source, R.id.common_appraise_time, "field 'appraise_time'", TextView.class);
    target.appraise_content = Utils.findRequiredViewAsType(source, R.id.common_appraise_content, "field 'appraise_content'", TextView.class);
    target.appraise_grid = Utils.findRequiredViewAsType(source, R.id.common_appraise_grid, "field 'appraise_grid'", MyGridView.class);
    target.recommend_grid = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_recommend_grid, "field 'recommend_grid'", MyGridView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_parent_layout, "field 'parentLayout'", LinearLayout.class);
    // For a view that is both a field and a click target, the view is found once as a plain View.
    // castView then checks and converts it for the field, and the uncast reference is saved for
    // unbind().
    view = Utils.findRequiredView(source, R.id.activity_goods_detail_look_all, "field 'lookAll' and method 'onClickEvent'");
    target.lookAll = Utils.castView(view, R.id.activity_goods_detail_look_all, "field 'lookAll'", TextView.class);
    viewLookAll = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has run the re-enable step queued by the first, so a quick double tap calls onClickEvent
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls this same onClickEvent, so the view passed as p0 is what
        // tells, for example, a tap on the buy view from a tap on share.
        target.onClickEvent(p0);
      }
    });
    target.show_line4 = Utils.findRequiredView(source, R.id.activity_goods_detail_line4, "field 'show_line4'");
    target.show_line6 = Utils.findRequiredView(source, R.id.activity_goods_detail_line6, "field 'show_line6'");
    target.show_line9 = Utils.findRequiredView(source, R.id.activity_goods_detail_line9, "field 'show_line9'");
    target.video_layout = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_video_layout, "field 'video_layout'", RelativeLayout.class);
    target.video_img = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_video, "field 'video_img'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_list, "field 'listView'", MyListView.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_gallery, "field 'gallery'", LinearLayout.class);
    // The attention image in the title bar is handled like lookAll: one lookup feeds both the
    // collect_img field and a listener.
    view = Utils.findRequiredView(source, R.id.ac_goods_detail_title_attention, "field 'collect_img' and method 'onClickEvent'");
    target.collect_img = Utils.castView(view, R.id.ac_goods_detail_title_attention, "field 'collect_img'", ImageView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.info_layout = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_info_layout, "field 'info_layout'", LinearLayout.class);
    // From here on, views are bound only for clicks. The description names just the method, no
    // activity field receives them, and only the saved reference lets unbind() reach them again.
    view = Utils.findRequiredView(source, R.id.activity_goods_detail_title_btnback, "method 'onClickEvent'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_goods_detail_call_layout, "method 'onClickEvent'");
    viewCallLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_goods_detail_model_layout, "method 'onClickEvent'");
    viewModelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_goods_detail_dispatch_layout, "method 'onClickEvent'");
    viewDispatchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_goods_detail_explain_layout, "method 'onClickEvent'");
    viewExplainLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // Each of the three title layouts gets its own listener and saved reference; the matching
    // tv_title and tv_line fields were bound earlier as separate views.
    view = Utils.findRequiredView(source, R.id.ac_goods_detail_title_layout1, "method 'onClickEvent'");
    viewTitleLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_goods_detail_title_layout2, "method 'onClickEvent'");
    viewTitleLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_goods_detail_title_layout3, "method 'onClickEvent'");
    viewTitleLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_goods_detail_add, "method 'onClickEvent'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_goods_detail_buy, "method 'onClickEvent'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_goods_detail_appraise_layout, "method 'onClickEvent'");
    viewAppraiseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_goods_detail_title_share, "method 'onClickEvent'");
    viewShare = view;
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
    GoodsDetailActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the work. The
    // listener views below were nulled on the first pass and would otherwise raise a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so the binding stops referring to the activity, even though
    // the local copy is still used below.
    this.target = null;

    // Drops the activity's references to these views; reading any of these fields afterwards gives
    // null.
    target.statusBar = null;
    target.rlTitleBarLayout = null;
    target.actionTitle = null;
    target.mScrollView = null;
    target.imgsViewPager = null;
    target.numImg = null;
    target.title_layout = null;
    target.tv_title1 = null;
    target.tv_line1 = null;
    target.tv_title2 = null;
    target.tv_line2 = null;
    target.tv_title3 = null;
    target.tv_line3 = null;
    target.tv_repertory = null;
    target.tv_sale = null;
    target.tv_name = null;
    target.tv_price1 = null;
    target.tv_tag = null;
    target.tv_price2 = null;
    target.txtModel = null;
    target.txtDispatch = null;
    target.txtCode = null;
    target.txtFreight = null;
    target.txtExplain = null;
    target.total_layout = null;
    target.appraise_number = null;
    target.appraise_rate = null;
    target.appraise_icon = null;
    target.appraise_model = null;
    target.appraise_name = null;
    target.appraise_rating = null;
    target.appraise_time = null;
    target.appraise_content = null;
    target.appraise_grid = null;
    target.recommend_grid = null;
    target.parentLayout = null;
    target.lookAll = null;
    target.show_line4 = null;
    target.show_line6 = null;
    target.show_line9 = null;
    target.video_layout = null;
    target.video_img = null;
    target.listView = null;
    target.gallery = null;
    target.collect_img = null;
    target.info_layout = null;

    // Each listener holds the captured target, so detaching it removes the path from these views
    // back to the activity; the saved reference is then nulled too. Views that only had fields
    // need no such step.
    viewLookAll.setOnClickListener(null);
    viewLookAll = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewCallLayout.setOnClickListener(null);
    viewCallLayout = null;
    viewModelLayout.setOnClickListener(null);
    viewModelLayout = null;
    viewDispatchLayout.setOnClickListener(null);
    viewDispatchLayout = null;
    viewExplainLayout.setOnClickListener(null);
    viewExplainLayout = null;
    viewTitleLayout1.setOnClickListener(null);
    viewTitleLayout1 = null;
    viewTitleLayout2.setOnClickListener(null);
    viewTitleLayout2 = null;
    viewTitleLayout3.setOnClickListener(null);
    viewTitleLayout3 = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewAppraiseLayout.setOnClickListener(null);
    viewAppraiseLayout = null;
    // Share is the last of the fourteen listener views. Any view given a listener in the
    // constructor needs a matching pair of lines here.
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
