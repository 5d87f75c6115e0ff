/*
 * Shows the user's saved goods in a pull-to-refresh list, with an edit mode in which rows can be
 * ticked and the ticked ones deleted. CollectPresenter fetches and deletes, then reports back
 * through success or onError with a numeric tag. Tag 201 makes collectList() rebuild the local
 * copy and the adapter's list from the presenter's list, and tag 204 fetches the list again. The
 * flags isEdit and allCheck are read by the click handlers, the row callback and the rebuild, so
 * the mode and the select-all choice carry across reloads.
 */
package com.galberio.android.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.home.GoodsDetailActivity;
import com.galberio.android.activity.mine.adapter.CollectAdapter;
import com.galberio.android.activity.mine.bean.CollectBean;
import com.galberio.android.activity.mine.presenter.CollectPresenter;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.decoration.SpacesItemDecoration;
import com.galberio.android.view.ptrframe.PtrFrameALayout;
import com.galberio.android.view.ptrframe.PtrHandlerManager;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.json.JSONArray;

public class MyCollectActivity extends BaseActivity implements AllListView {
    @BindView(R.id.lsg_collect_top_layout)
    protected RelativeLayout top_layout;
    @BindView(R.id.lsg_collect_edit)
    protected TextView tv_edit;
    @BindView(R.id.lsg_collect_bottom_layout)
    protected RelativeLayout bottom_layout;
    @BindView(R.id.lsg_collect_ptr)
    protected PtrFrameALayout ptrFrameLayout;
    @BindView(R.id.lsg_collect_recycler)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.lsg_collect_no_data)
    protected View viewNoData;
    @BindView(R.id.item_notify_img)
    protected ImageView imgNoData;
    @BindView(R.id.item_notify_txt)
    protected TextView txtNoData;
    @BindView(R.id.lsg_collect_check)
    protected ImageView check_img;
    @BindView(R.id.lsg_collect_num)
    protected TextView tv_num;

    /**
     * Built in initEvent and also handed out through getLinearLayoutManager, so it is null before
     * initEvent runs.
     */
    private LinearLayoutManager linearLayoutManager;
    private CollectPresenter collectPresenter;
    private CollectAdapter collectAdapter;
    /**
     * While true, the bottom bar is shown and a row tap toggles that row's tick instead of opening
     * the goods detail screen.
     */
    private boolean isEdit = false;
    /**
     * The select-all state, reapplied to every item each time collectList() rebuilds, so a reload
     * keeps all rows ticked when it is set.
     */
    private boolean allCheck = false;
    /**
     * Holds the same bean objects as the adapter's list, because ArrayList.addAll copies
     * references, so ticking a bean here also changes the row the adapter draws.
     */
    private ArrayList<CollectBean> collectList;//保存所有收藏商品

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initView() {
        txtTitle.setText("我的收藏");

        // The placeholder and both bars stay hidden until the first result arrives; collectList()
        // then decides which of them to show.
        ptrFrameLayout.setBackground(null);
        viewNoData.setVisibility(View.GONE);
        top_layout.setVisibility(View.GONE);
        bottom_layout.setVisibility(View.GONE);
        imgNoData.setImageResource(R.mipmap.none_collect_default);
        txtNoData.setText("还没有收藏商品哦");
    }

    @Override
    protected void initEvent() {
        linearLayoutManager = new LinearLayoutManager(this);
        collectPresenter = new CollectPresenter(this, this);
        // The adapter starts with the presenter's own list, and collectList() later replaces it
        // through setAppList.
        collectAdapter = new CollectAdapter(this, collectPresenter.getArrayList(), new CollectAdapterCallbackMonitor());

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addOnScrollListener(collectPresenter.getScrollListenerMonitor());
        mRecyclerView.setAdapter(collectAdapter);

        // The dimension resource is already in pixels; the cast truncates it, and the same value
        // is used for both spacing arguments.
        int space = (int) BApplication.getInstance().getResources().getDimension(R.dimen.space_size_10);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(space, space);
        mRecyclerView.addItemDecoration(itemDecoration);

        ptrFrameLayout.setPtrHandler(new PtrHandlerManager(mRecyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                collectPresenter.requestCollectList();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        // Reloading here refetches the list every time the screen comes back to the front, for
        // example after returning from the goods detail screen.
        super.onResume();
        LoadingProcessUtil.getInstance().showProcess(this);
        collectPresenter.requestCollectList();
    }

    @Override
    @OnClick({R.id.lsg_collect_check_layout, R.id.lsg_collect_edit, R.id.lsg_collect_cancel})
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.lsg_collect_check_layout:
                showCheckAll();//全选
                break;
            case R.id.lsg_collect_edit:
                showEdit();//编辑和完成
                break;
            case R.id.lsg_collect_cancel:
                cancelCollect();//删除
                break;
        }
    }

    /**
     * Sends the product ids of every ticked item to the presenter. With items A, B and C where A
     * and C are ticked, the array holds A's and C's ids. If nothing is ticked, an empty array is
     * still sent. The method returns early only when no list has been loaded or the list is empty.
     */
    private void cancelCollect() {
        if (collectList == null || collectList.size() == 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < collectList.size(); i++) {
            if (collectList.get(i).isCheck()) {
                jsonArray.put(collectList.get(i).getProductId());
            }
        }
        collectPresenter.delAllCollect(jsonArray);
        LoadingProcessUtil.getInstance().showProcess(this);
    }

    /**
     * 全选
     */
    private void showCheckAll() {
        if (allCheck) {
            allCheck = false;
            setCollectList(false);
            check_img.setImageResource(R.mipmap.lsg_selector_uncheck);
        } else {
            allCheck = true;
            setCollectList(true);
            check_img.setImageResource(R.mipmap.lsg_selector_check);
        }
        if (collectAdapter != null)
            collectAdapter.notifyDataSetChanged();
    }

    /**
     * 编辑和完成
     */
    private void showEdit() {
        if (isEdit) {
            isEdit = false;
            tv_edit.setText("编辑");
            bottom_layout.setVisibility(View.GONE);
        } else {
            isEdit = true;
            tv_edit.setText("完成");
            bottom_layout.setVisibility(View.VISIBLE);
        }
        if (collectAdapter != null) {
            collectAdapter.setEdit(isEdit);
            collectAdapter.notifyDataSetChanged();
        }
        setCollectList(false);
        allCheck = false;
        check_img.setImageResource(R.mipmap.lsg_selector_uncheck);
    }

    /**
     * Sets the same flag on every bean. The adapter's rows change too, because they share these
     * beans.
     */
    private void setCollectList(boolean isCheck) {
        for (CollectBean collectBean : collectList) {
            collectBean.setCheck(isCheck);
        }
    }

    /**
     * Runs after tag 201. It refills collectList from the presenter, applies allCheck, and gives
     * the adapter a second list that holds the same beans. For example, if allCheck is true and
     * five items return, all five are drawn ticked.
     */
    private void collectList() {
        if (collectList == null) {
            collectList = new ArrayList<>();
        } else {
            collectList.clear();
        }
        // A separate list object is used so that clearing collectList on the next reload does not
        // also empty the adapter's list.
        ArrayList<CollectBean> lsgCollectBeans = new ArrayList<>();
        collectList.addAll(collectPresenter.getArrayList());
        setCollectList(allCheck);
        lsgCollectBeans.addAll(collectList);
        collectAdapter.setAppList(lsgCollectBeans);
        collectAdapter.notifyDataSetChanged();
        // An empty result shows the placeholder and hides both bars. Any other result shows the
        // top bar, and the bottom bar in edit mode only.
        if (lsgCollectBeans.size() == 0) {
            if (viewNoData != null) {
                viewNoData.setVisibility(View.VISIBLE);
                top_layout.setVisibility(View.GONE);
                bottom_layout.setVisibility(View.GONE);
            }
        } else {
            if (viewNoData != null) {
                viewNoData.setVisibility(View.GONE);
                top_layout.setVisibility(View.VISIBLE);
                bottom_layout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            }
        }
        // Both the loading dialog and the refresh header are closed whether the result is empty or
        // not.
        LoadingProcessUtil.getInstance().closeProcess();
        if (ptrFrameLayout != null)
            ptrFrameLayout.closePtr();
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    /**
     * Handles row taps from the adapter. In edit mode, position indexes collectList, whose order
     * matches the adapter's list because both are filled from the same presenter list.
     */
    private class CollectAdapterCallbackMonitor implements CollectAdapter.Callback {

        @Override
        public void selectorItemGoods(String itemId, int position) {
            if (isEdit) {
                boolean check = collectList.get(position).isCheck();
                collectList.get(position).setCheck(!check);
                // Only the tapped row is redrawn, since only its tick changed.
                if (collectAdapter != null)
                    collectAdapter.notifyItemChanged(position);
            } else {
                Bundle bundle = new Bundle();
                // The detail screen reads the goods id under this key.
                bundle.putString("lsg_detail_key", itemId);
                IntentUtil.gotoActivity(MyCollectActivity.this, GoodsDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void success(String message, int tag) {
        switch (tag) {
            case 201:
                collectList();
                break;
            case 204:
                LoadingProcessUtil.getInstance().closeProcess();
                collectPresenter.requestCollectList();
                break;
        }
    }

    @Override
    public void onError(String message, int tag) {
        if (ptrFrameLayout != null)
            ptrFrameLayout.closePtr();
        LoadingProcessUtil.getInstance().closeProcess();
        ToastUtil.showToastShort(message);
    }
}
