/*
 * Connects CommentListActivity's annotated fields and click handler to views found under a root
 * view, and undoes the connection on unbind. The constructor resolves each id and fails if a
 * required view is missing or has the wrong type. It attaches debouncing listeners to the three
 * tab views that forward clicks to onClickEvent, and keeps those views so unbind can detach the
 * listeners. unbind nulls every bound field and may run only once.
 */
package com.galberio.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.ptrframe.PtrFrameALayout;

public class CommentListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private CommentListActivity target;

  private View viewShowAll;

  private View viewShowPic;

  private View viewShowChase;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.comment_list_title_number, "field 'txtNum'", TextView.class);
    target.txtRate = Utils.findRequiredViewAsType(source, R.id.comment_list_title_rate, "field 'txtRate'", TextView.class);
    // The description string appears in the error thrown when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.comment_list_show_all, "field 'show_all' and method 'onClickEvent'");
    // The field receives the same view object that gets the click listener below.
    target.show_all = Utils.castView(view, R.id.comment_list_show_all, "field 'show_all'", TextView.class);
    viewShowAll = view;
    // The debouncing listener drops clicks that arrive before the previous one has finished
    // dispatching, so a quick double tap does not run onClickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_list_show_pic, "field 'show_pic' and method 'onClickEvent'");
    target.show_pic = Utils.castView(view, R.id.comment_list_show_pic, "field 'show_pic'", TextView.class);
    viewShowPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_list_show_chase, "field 'show_chase' and method 'onClickEvent'");
    target.show_chase = Utils.castView(view, R.id.comment_list_show_chase, "field 'show_chase'", TextView.class);
    viewShowChase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.comment_list_ptr, "field 'ptrFrameLayout'", PtrFrameALayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.comment_list_recycler, "field 'recycler'", RecyclerView.class);
    // Bound as a plain View because the activity only toggles its visibility.
    target.viewNoData = Utils.findRequiredView(source, R.id.comment_list_no_data, "field 'viewNoData'");
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_img, "field 'imgNoData'", ImageView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.item_notify_txt, "field 'txtNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNum = null;
    target.txtRate = null;
    target.show_all = null;
    target.show_pic = null;
    target.show_chase = null;
    target.ptrFrameLayout = null;
    target.recycler = null;
    target.viewNoData = null;
    target.imgNoData = null;
    target.txtNoData = null;

    // Listeners are removed so the kept tab views no longer reach the activity through their click
    // handlers.
    viewShowAll.setOnClickListener(null);
    viewShowAll = null;
    viewShowPic.setOnClickListener(null);
    viewShowPic = null;
    viewShowChase.setOnClickListener(null);
    viewShowChase = null;
  }
}
