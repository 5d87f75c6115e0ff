/*
 * Shows one tab's hotel list as a two-column grid with pull-to-refresh and an empty-state view.
 * The presenter owns the list and the scroll listener. A pull calls requestHotelList, and the
 * presenter replies through success or onError. On flag 100, success copies the presenter's list
 * into the adapter and toggles the empty view. On first load, loadData fills the grid with six
 * goods-type beans without a request.
 */
package com.galberio.android.activity.hotel;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galberio.android.R;
import com.galberio.android.activity.hotel.adapter.HotelAdapter;
import com.galberio.android.activity.hotel.bean.HotelBean;
import com.galberio.android.activity.hotel.presenter.HotelPresenter;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.BaseFragment;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.MyGridLayoutManager;
import com.galberio.android.view.decoration.SpacesItemDecoration;
import com.galberio.android.view.ptrframe.PtrFrameALayout;
import com.galberio.android.view.ptrframe.PtrHandlerManager;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * 酒店Fragment
 */

public class LsgHotelFragment extends BaseFragment implements AllListView {
    @BindView(R.id.lsg_hotel_ptr)
    protected PtrFrameALayout ptrFrameLayout;

    @BindView(R.id.lsg_hotel_recycler)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.lsg_hotel_no_data)
    protected View viewNoData;
    @BindView(R.id.item_notify_img)
    protected ImageView imgNoData;
    @BindView(R.id.item_notify_txt)
    protected TextView txtNoData;

    private GridLayoutManager gridLayoutManager;
    private HotelPresenter hotelPresenter;
    private HotelAdapter hotelAdapter;

    /**
     * Stores the tab title in the fragment's arguments under the key param.
     */
    public static LsgHotelFragment newInstance(String param) {
        LsgHotelFragment fragment = new LsgHotelFragment();
        Bundle args = new Bundle();
        args.putString("param", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.fragment_lsg_hotel;
    }

    @Override
    protected void findViews(View view) {
        // The empty-state view starts hidden. Only hotelList shows it, and only when a reply has
        // no items.
        ptrFrameLayout.setBackground(null);
        viewNoData.setVisibility(View.GONE);
        imgNoData.setImageResource(R.mipmap.msg_notice1);
        txtNoData.setText("暂无相关商品");
    }

    @Override
    protected void init() {
        gridLayoutManager = new MyGridLayoutManager(getContext(),2,GridLayoutManager.VERTICAL,false);

        hotelPresenter = new HotelPresenter(getActivity(),this);

        // The adapter starts out with the presenter's list, and later data reaches it through
        // setAppList.
        hotelAdapter = new HotelAdapter(getActivity(),hotelPresenter.getArrayList(),null);

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addOnScrollListener(hotelPresenter.getScrollListenerMonitor());
        mRecyclerView.setAdapter(hotelAdapter);

        ptrFrameLayout.setPtrHandler(new PtrHandlerManager(mRecyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //请求网络加载数据
                hotelPresenter.requestHotelList();
            }
        });
        // HORIZONTAL is the direction in which the enclosing ViewPager swipes.
        ptrFrameLayout.setMoveConflict(PtrFrameALayout.MoveConflict.HORIZONTAL);

        int px = (int) BApplication.getInstance().getResources().getDimension(R.dimen.space_size_10);
        // Uses the same gap, space_size_10, on both axes between grid cells.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(px,px));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void loadData() {
        test();
    }

    private void test(){
        ArrayList<HotelBean> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            HotelBean bean = new HotelBean();
            // Only the item type is set, so every other field of the six beans keeps its default.
            bean.setItemViewType(HotelAdapter.NB_ITEM_VIEW_TYPE_GOODS);
            list.add(bean);
        }
        hotelAdapter.setAppList(list);
        hotelAdapter.notifyDataSetChanged();
    }

    @Override
    protected FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        // A GridLayoutManager is a LinearLayoutManager, so the two-column grid manager fits this
        // return type.
        return gridLayoutManager;
    }

    @Override
    public void success(String data, int flag) {
        // Any other flag is ignored, which leaves the list, the loading indicator and the refresh
        // header as they were.
        if (flag == 100){
            hotelList();
        }
    }

    private void hotelList(){
        ArrayList<HotelBean> list = new ArrayList<>();
        // Copies into a fresh list, so the adapter is handed a different list object from the
        // presenter's.
        list.addAll(hotelPresenter.getArrayList());
        hotelAdapter.setAppList(list);
        hotelAdapter.notifyDataSetChanged();

        if (list.size() == 0){
            // viewNoData and ptrFrameLayout are set to null when the bindings are cleared. These
            // checks keep a reply that arrives after the view is gone from throwing
            // NullPointerException.
            if (viewNoData != null)viewNoData.setVisibility(View.VISIBLE);
        }else {
            if (viewNoData != null)viewNoData.setVisibility(View.GONE);
        }

        LoadingProcessUtil.getInstance().closeProcess();
        if (ptrFrameLayout != null)ptrFrameLayout.closePtr();
    }

    @Override
    public void onError(String msg, int flag) {
        // Closes both the loading indicator and the pull-to-refresh header, so nothing is left
        // spinning after a failure.
        LoadingProcessUtil.getInstance().closeProcess();
        ToastUtil.showToastShort(msg);
        if (ptrFrameLayout != null)ptrFrameLayout.closePtr();
    }
}
