/*
 * Shows search results as a two-column grid of goods, with a HomePresenter holding the data and
 * making the requests. init reads the type and keyword that newInstance packed into the arguments.
 * initEvent builds the presenter, the adapter and the pull-to-refresh handler. loadData gives the
 * search parameters to the presenter and asks for the first page. Results come back through the
 * AllListView callbacks: success with flag 101 copies the presenter's list into the adapter, while
 * onError shows the message. Both paths close the loading dialog, close the refresh header and set
 * whether the empty-data panel is visible.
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
import com.galberio.android.view.ptrframe.PtrFrameALayout;
import com.galberio.android.view.ptrframe.PtrHandlerManager;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * description :搜索结果列表
 */

public class SearchResultFragment extends BaseFragment implements AllListView {
    /**
     * Search type and query text, read from the arguments in init and handed to the presenter in
     * loadData; they stay 0 and null if no arguments were set.
     */
    private int type;
    private String keyword;
    private HomeGoodsAdapter homeGoodsAdapter;
    /**
     * Holds the result list and issues the requests; it is created in initEvent, so loadData and
     * the refresh handler depend on initEvent having run first.
     */
    private HomePresenter homePresenter;
    /**
     * A vertical grid with two columns; getLinearLayoutManager can return it because
     * GridLayoutManager extends LinearLayoutManager.
     */
    private GridLayoutManager gridLayoutManager;

    @BindView(R.id.item_classify_ptr)
    protected PtrFrameALayout ptrFrameLayout;
    @BindView(R.id.item_classify_recycler)
    protected RecyclerView mRecyclerView;
    /**
     * Empty-state panel: hidden in findViews, then shown when a result list is empty or a request
     * fails.
     */
    @BindView(R.id.item_classify_no_data)
    protected View viewNoData;
    @BindView(R.id.item_notify_img)
    protected ImageView imgNoData;
    @BindView(R.id.item_notify_txt)
    protected TextView txtNoData;

    /**
     * Stores type and keyword in the argument bundle under the same keys init reads back, so the
     * values are restored when the fragment is rebuilt from its arguments.
     */
    public static SearchResultFragment newInstance(int type, String keyword) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putString("keyword", keyword);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.fragment_item_classify;
    }

    @Override
    protected void findViews(View view) {
        // Starts hidden so the panel only appears once success or onError decides the list is
        // empty.
        viewNoData.setVisibility(View.GONE);
        imgNoData.setImageResource(R.mipmap.order_default_img);
        txtNoData.setText("暂无数据");
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            keyword = bundle.getString("keyword");
        }
    }

    @Override
    protected void initEvent() {
        gridLayoutManager = new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false);
        homePresenter = new HomePresenter(getActivity(), this);
        // The adapter starts with the presenter's own list; searchGoodsList later gives it a fresh
        // copy of that list.
        homeGoodsAdapter = new HomeGoodsAdapter(getContext(), homePresenter.getArrayList(), null);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addOnScrollListener(homePresenter.getScrollListenerMonitor());
        mRecyclerView.setAdapter(homeGoodsAdapter);
        // The gap is read from dimens, truncated to whole pixels and used for both spacing
        // arguments of the decoration.
        int space = (int) (BApplication.getInstance().getResources().getDimension(R.dimen.space_size_1));
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(space, space);
        mRecyclerView.addItemDecoration(itemDecoration);
        ptrFrameLayout.setPtrHandler(new PtrHandlerManager(mRecyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pulling down asks for the first page again; the header is closed in
                // searchGoodsList or onError.
                homePresenter.requestFirstData();
            }
        });
        ptrFrameLayout.setMoveConflict(PtrFrameALayout.MoveConflict.HORIZONTAL);
    }

    @Override
    protected void loadData() {
        // All three setters must run before requestFirstData so the first request carries this
        // search's type and keyword.
        homePresenter.setCurType(2);
        homePresenter.setType(type);
        homePresenter.setKeyword(keyword);
        homePresenter.requestFirstData();
        // The loading dialog opened here is closed only in searchGoodsList or onError.
        LoadingProcessUtil.getInstance().showProcess(getActivity());
    }

    @Override
    protected FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public void success(String data, int flag) {
        // 101: search goods list request
        if (flag == 101) {
            // Responses with any other flag leave the list, the dialog and the header untouched.
            searchGoodsList();
        }
    }

    /**
     * Copies the presenter's list into a new ArrayList before passing it to the adapter; for
     * example, 0 items shows the empty panel and 5 items hides it.
     */
    private void searchGoodsList() {
        ArrayList<HomeGoods> list = new ArrayList<>();
        list.addAll(homePresenter.getArrayList());
        homeGoodsAdapter.setAppList(list);
        homeGoodsAdapter.notifyDataSetChanged();
        if (list.size() == 0) {
            // The null checks cover callbacks that arrive after unbind has set the view fields to
            // null.
            if (viewNoData != null) {
                viewNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewNoData != null) {
                viewNoData.setVisibility(View.GONE);
            }
        }
        if (ptrFrameLayout != null) {
            ptrFrameLayout.closePtr();
        }
        LoadingProcessUtil.getInstance().closeProcess();
    }

    @Override
    public void onError(String msg, int what) {
        // Shows the message and the empty panel but leaves the adapter's current items in place.
        ToastUtil.showToastShort(msg);
        LoadingProcessUtil.getInstance().closeProcess();
        if (viewNoData != null) {
            viewNoData.setVisibility(View.VISIBLE);
        }
        if (ptrFrameLayout != null) {
            ptrFrameLayout.closePtr();
        }
    }
}
