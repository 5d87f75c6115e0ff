/*
 * Shows one after-sales list, filtered by the status string passed in the fragment arguments. The
 * presenter owns the list data and supplies the scroll listener, and the adapter displays the
 * items. Adapter callbacks open either the apply screen or the detail screen. loadData fills the
 * adapter with three locally built beans. Pull-to-refresh asks the presenter for data, and the
 * answer comes back through success (flag 100 triggers saleList) or onError. Both paths close the
 * refresh header and the loading dialog.
 */
package com.galberio.android.activity.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galberio.android.R;
import com.galberio.android.activity.mine.adapter.AfterSaleAdapter;
import com.galberio.android.activity.mine.bean.AfterSaleBean;
import com.galberio.android.activity.mine.presenter.AfterSalePresenter;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.BaseFragment;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.decoration.SpacesItemDecoration;
import com.galberio.android.view.ptrframe.PtrFrameALayout;
import com.galberio.android.view.ptrframe.PtrHandlerManager;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * <dl>
 * <dt>描           述：售后服务</dt>
 * </dl>
 */
public class AfterSalesFragment extends BaseFragment implements AllListView {

    @BindView(R.id.my_sale_ptr)
    protected PtrFrameALayout ptrFrameLayout;//刷新
    @BindView(R.id.my_sale_recycler)
    protected RecyclerView mRecyclerView;//我的售后列表
    @BindView(R.id.my_sale_no_data)
    protected View viewNoData;//暂无数据布局
    @BindView(R.id.item_notify_img)
    protected ImageView imgNoData;//暂无数据的图片
    @BindView(R.id.item_notify_txt)
    protected TextView txtNoData;//暂无数据的文字
    private LinearLayoutManager linearLayoutManager;
    private AfterSalePresenter salePresenter;//我的售后presenter
    private AfterSaleAdapter saleAdapter;//我的售后适配器
    /**
     * Set in init from the arguments; test() parses it with Integer.parseInt, so a missing or
     * non-numeric value throws there.
     */
    private String status;

    /**
     * Stores status under the "status" key, which init reads back.
     */
    public static AfterSalesFragment newInstance(String status) {
        AfterSalesFragment fragment = new AfterSalesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.fragment_after_sales;
    }

    @Override
    protected void findViews(View v) {
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        // With no arguments, status stays null.
        if (null != bundle) {
            status = bundle.getString("status");
        }
        ptrFrameLayout.setBackground(null);//背景透明
        // The empty-state view starts hidden; saleList shows it only when the result list is
        // empty.
        viewNoData.setVisibility(View.GONE);
        imgNoData.setImageResource(R.mipmap.order_default_img);//默认图片
        txtNoData.setText("暂无数据");//默认文字
    }

    @Override
    protected void initEvent() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        salePresenter = new AfterSalePresenter(getContext(), this);
        // The adapter first receives the presenter's own list; saleList later replaces it with a
        // copy.
        saleAdapter = new AfterSaleAdapter(getContext(), salePresenter.getArrayList(), new AfterSaleAdapterCallbackMonitor());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addOnScrollListener(salePresenter.getScrollListenerMonitor());
        mRecyclerView.setAdapter(saleAdapter);
        // The same spacing, from the space_size_10 dimension, is passed as both arguments of the
        // decoration.
        int itemSpace = (int) BApplication.getInstance().getResources().getDimension(R.dimen.space_size_10);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(itemSpace, itemSpace);
        mRecyclerView.addItemDecoration(itemDecoration);
        ptrFrameLayout.setPtrHandler(new PtrHandlerManager(mRecyclerView) {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh asks the presenter to reload; the header stays open until success with
                // flag 100 or onError closes it.
                salePresenter.requestSaleList();
            }
        });
        ptrFrameLayout.setMoveConflict(PtrFrameALayout.MoveConflict.HORIZONTAL);
    }

    @Override
    protected void loadData() {
        test();
    }

    private void test() {
        ArrayList<AfterSaleBean> saleBeans = new ArrayList<>();
        // Builds three beans: index 0 gets type 0 and indices 1 and 2 get type 1. For status "3"
        // this gives three sale items, each with status 3 and with types 0, 1, 1.
        for (int i = 0; i < 3; i++) {
            AfterSaleBean bean = new AfterSaleBean();
            bean.setType(i == 0 ? 0 : 1);
            bean.setStatus(Integer.parseInt(status));
            bean.setItemViewType(AfterSaleAdapter.NB_ITEM_VIEW_TYPE_SALE);
            saleBeans.add(bean);
        }
        saleAdapter.setAppList(saleBeans);
        saleAdapter.notifyDataSetChanged();
    }

    @Override
    protected FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public void success(String jsonString, int flag) {
        // Only flag 100 is handled; any other flag leaves the list and the refresh header as they
        // are.
        if (flag == 100) {
            saleList();
        }
    }

    public void saleList() {
        // Copies the presenter's list, so the adapter holds its own list and later changes to the
        // presenter's list show only after the next saleList.
        ArrayList<AfterSaleBean> arrayList = new ArrayList<>();
        arrayList.addAll(salePresenter.getArrayList());
        saleAdapter.setAppList(arrayList);
        saleAdapter.notifyDataSetChanged();
        if (arrayList.size() == 0) {
            // The null checks cover callbacks that arrive after the view binding has nulled these
            // fields.
            if (null != viewNoData) {
                viewNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != viewNoData) {
                viewNoData.setVisibility(View.GONE);
            }
        }
        // The loading dialog and the refresh header close whether or not the list is empty.
        LoadingProcessUtil.getInstance().closeProcess();
        if (null != ptrFrameLayout) {
            ptrFrameLayout.closePtr();
        }
    }

    @Override
    public void onError(String errorString, int flag) {
        // On failure the refresh ends, the message is shown, and the loading dialog closes; the
        // list keeps its previous contents.
        if (null != ptrFrameLayout) {
            ptrFrameLayout.closePtr();
        }
        ToastUtil.showToastShort(errorString);
        LoadingProcessUtil.getInstance().closeProcess();
    }

    /**
     * An inner class, so the callbacks can reach getActivity() of the enclosing fragment.
     */
    private class AfterSaleAdapterCallbackMonitor implements AfterSaleAdapter.Callback {

        @Override
        public void applyAfterSale() {
            IntentUtil.gotoActivity(getActivity(), ApplyAfterSaleActivity.class);
        }

        @Override
        public void cancelAfterSale() {

        }

        @Override
        public void selectorItemInfo(String id, int status, int type) {
            // status == 1 opens the apply screen. Any other value opens the detail screen, passing
            // type and status under lsg_type_key and lsg_status_key.
            if (status == 1) {
                IntentUtil.gotoActivity(getActivity(), ApplyAfterSaleActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("lsg_type_key", type);
                bundle.putInt("lsg_status_key", status);
                IntentUtil.gotoActivity(getActivity(), AfterSaleDetailActivity.class, bundle);
            }
        }
    }
}
