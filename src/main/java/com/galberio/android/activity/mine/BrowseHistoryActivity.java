/*
 * Shows the browsing history, opens an item's goods detail on tap, and in edit mode lets items be
 * selected and deleted. BrowsePresenter loads the data, supplies the scroll listener and reports
 * back through success: flag 100 for a loaded list and 101 for a deletion, after which the list is
 * requested again. browseList copies the presenter's beans into browsList, reapplies the
 * select-all state, marks the rows that start a new day, and hands the adapter its own copy. Check
 * marks live on the shared bean objects, so changing them through browsList changes what the
 * adapter draws.
 */
package com.galberio.android.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.home.GoodsDetailActivity;
import com.galberio.android.activity.mine.adapter.BrowseAdapter;
import com.galberio.android.activity.mine.bean.BrowseBean;
import com.galberio.android.activity.mine.presenter.BrowsePresenter;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.TimeUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.decoration.SpacesItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 浏览历史记录界面
 */
public class BrowseHistoryActivity extends BaseActivity implements AllListView {

    @BindView(R.id.lsg_history_bottom_layout)
    protected RelativeLayout bottom_layout;
    @BindView(R.id.lsg_history_check)
    protected ImageView check_img;
    @BindView(R.id.lsg_history_recycler)
    protected RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.lsg_history_no_data)
    protected View viewNoData;
    @BindView(R.id.item_notify_img)
    protected ImageView imgNoData;
    @BindView(R.id.item_notify_txt)
    protected TextView txtNoData;

    private BrowseAdapter browsAdapter;
    private BrowsePresenter browsPresenter;

    /**
     * Edit mode decides whether tapping a row toggles its check mark or opens the goods detail.
     */
    private boolean isEdit = false;//是否编辑
    /**
     * Holds the same bean objects the adapter shows, in the same order, so adapter positions index
     * into it directly.
     */
    private ArrayList<BrowseBean> browsList;
    /**
     * Select-all state; reapplied to every bean whenever the list reloads.
     */
    private boolean allCheck = false;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_brows_history;
    }

    @Override
    protected void initView() {
        txtTitle.setText("浏览记录");

        txtBtnRight.setText("编辑");
        txtBtnRight.setVisibility(View.GONE);

        viewNoData.setVisibility(View.GONE);
        bottom_layout.setVisibility(View.GONE);
        imgNoData.setImageResource(R.mipmap.none_browse_default);
        txtNoData.setText("还没有浏览记录哦");
    }

    @Override
    protected void initEvent() {
        linearLayoutManager = new LinearLayoutManager(this);
        browsPresenter = new BrowsePresenter(this, this);
        // The adapter starts on the presenter's list and is switched to a copy each time
        // browseList runs.
        browsAdapter = new BrowseAdapter(this, browsPresenter.getArrayList(), new BrowsAdapterCallbackMonitor());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addOnScrollListener(browsPresenter.getScrollListenerMonitor());
        mRecyclerView.setAdapter(browsAdapter);

        // The space_size_10 dimension, truncated to whole pixels, is passed as both spacing
        // values.
        int space = (int) (BApplication.getInstance().getResources().getDimension
                (R.dimen.space_size_10));
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(space, space);
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    protected void initData() {
        // The loading dialog is closed by browseList on a flag-100 success or by onError.
        LoadingProcessUtil.getInstance().showProcess(BrowseHistoryActivity.this);
        browsPresenter.requestBrowseList();//请求浏览记录列表
    }

    @OnClick({R.id.lsg_history_check_layout, R.id.lsg_history_delete})
    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            // The title-bar right button's id switches edit mode.
            case R.id.actionbar_title_btn_right://编辑
                showEdit();
                break;
            case R.id.lsg_history_delete://删除
                deleteBrowse();
                break;
            case R.id.lsg_history_check_layout://全选
                showCheckAll();
                break;
        }
    }

    //删除浏览记录
    private void deleteBrowse() {
        if (browsList == null || browsList.size() == 0) {
            return;
        }
        JSONArray array = new JSONArray();
        for (int i = 0; i < browsList.size(); i++) {
            if (browsList.get(i).isCheck()) {
                array.put(browsList.get(i).getProductId());
            }
        }
        // With no item checked, nothing is requested and no loading dialog is shown.
        if (array.length() > 0) {
            browsPresenter.delAllBrowse(array);
            LoadingProcessUtil.getInstance().showProcess(BrowseHistoryActivity.this, "删除中...");
        }
    }

    //全选
    private void showCheckAll() {
        if (allCheck) {
            allCheck = false;
            // Select-all changes every bean's check mark and the bottom check icon together; the
            // adapter is then refreshed with the current edit mode.
            setBrowseList(false);
            check_img.setImageResource(R.mipmap.lsg_selector_uncheck);
        } else {
            allCheck = true;
            setBrowseList(true);
            check_img.setImageResource(R.mipmap.lsg_selector_check);
        }
        if (browsAdapter != null) {
            browsAdapter.setEdit(isEdit);
            browsAdapter.notifyDataSetChanged();
        }
    }

    //设置是否可以编辑
    private void showEdit() {
        // Edit mode cannot be entered while the list is empty.
        if (browsList == null || browsList.size() == 0) {
            return;
        }
        if (isEdit) {
            isEdit = false;
            txtBtnRight.setText("编辑");
            bottom_layout.setVisibility(View.GONE);
        } else {
            isEdit = true;
            txtBtnRight.setText("完成");
            bottom_layout.setVisibility(View.VISIBLE);
        }
        if (browsAdapter != null) {
            browsAdapter.setEdit(isEdit);
            browsAdapter.notifyDataSetChanged();
        }
        // Entering or leaving edit mode always starts with nothing checked and select-all off.
        setBrowseList(false);//将选中状态重置
        allCheck = false;
        check_img.setImageResource(R.mipmap.lsg_selector_uncheck);
    }

    //设置选中和非选状态
    private void setBrowseList(boolean isCheck) {
        if (browsList == null || browsList.size() == 0) {
            return;
        }
        for (BrowseBean browseBean : browsList) {
            browseBean.setCheck(isCheck);
        }
    }

    /**
     * Row taps from the adapter arrive here with the row's product id and position.
     */
    private class BrowsAdapterCallbackMonitor implements BrowseAdapter.Callback {
        @Override
        public void selectorItemGoods(String productId, int position) {
            // In edit mode the tap flips that bean's check mark and redraws just that row;
            // otherwise the product id goes to GoodsDetailActivity under the lsg_detail_key extra.
            if(isEdit){
                boolean isCheck = browsList.get(position).isCheck();
                browsList.get(position).setCheck(!isCheck);
                if(browsAdapter != null)
                    browsAdapter.notifyItemChanged(position);
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("lsg_detail_key",productId);
                IntentUtil.gotoActivity(BrowseHistoryActivity.this,GoodsDetailActivity.class,bundle);
            }

        }
    }

    private void browseList() {
        if (browsList == null) {
            browsList = new ArrayList<>();
        } else {
            browsList.clear();
        }
        // The adapter gets this separate list, while browsList stays in use for checks and
        // deletion; both hold the same bean references.
        ArrayList<BrowseBean> browseBeanArrayList = new ArrayList<>();
        browsList.addAll(browsPresenter.getArrayList());
        // Reapplying allCheck keeps select-all consistent after a reload: if it was on, newly
        // loaded items come in checked too.
        setBrowseList(allCheck);//确保适配器数据发生变化，选中状态也发生变化
        setTimeShow();
        browseBeanArrayList.addAll(browsList);
        browsAdapter.setAppList(browseBeanArrayList);
        browsAdapter.notifyDataSetChanged();

        // An empty result shows the no-data view and hides the edit button; otherwise the edit
        // button becomes available.
        if (browseBeanArrayList.size() == 0) {
            if (viewNoData != null) {
                viewNoData.setVisibility(View.VISIBLE);
                txtBtnRight.setVisibility(View.GONE);
            }
        } else {
            if (viewNoData != null) {
                viewNoData.setVisibility(View.GONE);
                txtBtnRight.setVisibility(View.VISIBLE);
            }
        }
        LoadingProcessUtil.getInstance().closeProcess();
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    //设置显示时间
    private void setTimeShow() {
        if (browsList == null || browsList.size() == 0) {
            return;
        }
        // The first row always shows its date, and each later row shows one only when its day
        // differs from the row before. For days A, A, B, B, C, rows 0, 2 and 4 are marked.
        browsList.get(0).setShowTime(true);
        for (int i = 0; i < browsList.size(); i++) {
            if (i + 1 < browsList.size()) {
                if (!isSameTime(i)) {
                    browsList.get(i + 1).setShowTime(true);
                }
            }
        }
    }

    //判断两个时间是否相同，（相同不显示）
    private boolean isSameTime(int position) {
        // Both times are formatted by TimeUtil.getDateToYMD and compared as strings;
        // TextUtils.equals also treats two nulls as equal.
        String timeOne = TimeUtil.getDateToYMD(browsList.get(position).getBrowseTime());
        String timeTwo = TimeUtil.getDateToYMD(browsList.get(position + 1).getBrowseTime());
        if (TextUtils.equals(timeOne, timeTwo)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void success(String result, int flag) {
        if (flag == 100) {//浏览记录列表
            browseList();
        } else if (flag == 101) {//删除浏览记录
            ToastUtil.showToastShort("删除成功");
            LoadingProcessUtil.getInstance().closeProcess();
            // Reloading after a delete runs browseList again through flag 100, which rebuilds the
            // list and its date markers.
            browsPresenter.requestBrowseList();
        }
    }

    @Override
    public void onError(String error, int flag) {
        // Any failure, whether a load or a delete, closes the dialog and shows the message; the
        // list is left as it was.
        LoadingProcessUtil.getInstance().closeProcess();
        ToastUtil.showToastShort(error);
    }
}
