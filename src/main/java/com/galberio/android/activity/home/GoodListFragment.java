/*
 * Shows one category of goods in a two-column grid; the category id comes from the fragment's
 * status argument. init builds the grid, the presenter and an adapter around the presenter's list.
 * loadData sets the request mode and category and fetches the first page, and the presenter then
 * calls success or onError. success copies the presenter's list into the adapter. A no-data view
 * appears when the result is empty or the request fails.
 */
package com.galberio.android.activity.home;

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
import com.galberio.android.activity.home.adapter.HomeGoodsAdapter;
import com.galberio.android.activity.home.bean.HomeGoods;
import com.galberio.android.activity.home.presenter.HomePresenter;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.BaseFragment;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.decoration.SpacesItemDecoration;

import java.util.ArrayList;

public class GoodListFragment extends BaseFragment implements AllListView {
    @BindView(R.id.good_list_recycler)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.good_list_nodata)
    protected View viewNoData;
    @BindView(R.id.item_notify_img)
    protected ImageView imgNoData;
    @BindView(R.id.item_notify_txt)
    protected TextView txtNoData;

    private GridLayoutManager gridLayoutManager;
    private HomeGoodsAdapter homeGoodsAdapter;
    private HomePresenter homePresenter;
    private String typeId;

    /**
     * The status string is stored under the key "status", and findViews reads it back as the
     * category id for the presenter.
     */
    public static GoodListFragment newInstance(String status) {
        GoodListFragment fragment = new GoodListFragment();
        Bundle b = new Bundle();
        b.putString("status", status);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.fragment_good_list;
    }

    @Override
    protected void findViews(View view) {
        // Arguments are read here so typeId is set before loadData uses it; without arguments it
        // stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            typeId = bundle.getString("status");
        }
        viewNoData.setVisibility(View.GONE);
        imgNoData.setImageResource(R.mipmap.order_default_img);
        txtNoData.setText("暂无数据");
    }

    @Override
    protected void init() {
        // Two columns, laid out vertically and not reversed.
        gridLayoutManager = new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false);
        homePresenter = new HomePresenter(getActivity(), this);
        // The adapter receives the presenter's list at construction, so the presenter must be
        // created first.
        homeGoodsAdapter = new HomeGoodsAdapter(getContext(), homePresenter.getArrayList(), null);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addOnScrollListener(homePresenter.getScrollListenerMonitor());
        mRecyclerView.setAdapter(homeGoodsAdapter);
        // The spacing is read from the application's resources and used for both spacing arguments
        // between cells.
        int space = (int) BApplication.getInstance().getResources().getDimension(R.dimen.space_size_1);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(space, space);
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void loadData() {
        // Every load from this fragment passes the fixed value 1 as the current type.
        homePresenter.setCurType(1);
        homePresenter.setTypeId(typeId);
        homePresenter.requestFirstData();
        LoadingProcessUtil.getInstance().showProcess(getActivity());
    }

    @Override
    protected FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, so the grid manager satisfies this return
        // type.
        return gridLayoutManager;
    }

    @Override
    public void success(String success, int code) {
        // Only code 100 refreshes the grid; any other code changes nothing here.
        if (code == 100) {
            homeGoodsList();
        }
    }

    private void homeGoodsList() {
        ArrayList<HomeGoods> list = new ArrayList<>();
        // The adapter receives a copy, so its list is a separate object from the presenter's.
        list.addAll(homePresenter.getArrayList());
        homeGoodsAdapter.setAppList(list);
        homeGoodsAdapter.notifyDataSetChanged();
        // An empty first page, for example, shows the no-data image and text, and any item hides
        // them.
        if (list.size() == 0) {
            if (viewNoData != null) {
                viewNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewNoData != null) {
                viewNoData.setVisibility(View.GONE);
            }
        }
        LoadingProcessUtil.getInstance().closeProcess();
    }

    @Override
    public void onError(String msg, int code) {
        // A failure shows the message and the no-data view even when earlier items are still
        // listed.
        ToastUtil.showToastShort(msg);
        LoadingProcessUtil.getInstance().closeProcess();
        if (viewNoData != null) {
            viewNoData.setVisibility(View.VISIBLE);
        }
    }
}
