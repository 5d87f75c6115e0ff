/*
 * Shows a two-column grid of travel items inside a tab of LsgTravelActivity, with pull-to-refresh
 * and an empty-state view. init builds the presenter and an adapter around the presenter's list. A
 * pull starts requestTravelList, and the presenter reports back through success or onError; both
 * close the loading and refresh indicators, and success also redraws the list. loadData fills the
 * grid directly with six goods-type items.
 */
package com.galberio.android.activity.travel;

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
import com.galberio.android.activity.travel.adapter.TravelAdapter;
import com.galberio.android.activity.travel.bean.TravelBean;
import com.galberio.android.activity.travel.presenter.TravelPresenter;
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

public class LsgTravelFragment extends BaseFragment implements AllListView {

    /**
     * Also returned from getLinearLayoutManager, which works because GridLayoutManager extends
     * LinearLayoutManager.
     */
    private GridLayoutManager gridLayoutManager;

    private TravelPresenter travelPresenter;

    private TravelAdapter travelAdapter;

    @BindView(R.id.lsg_travel_recycler) protected RecyclerView mRecyclerView;

    @BindView(R.id.lsg_travel_ptr) protected PtrFrameALayout ptrFrameLayout;

    @BindView(R.id.lsg_travel_no_data) protected View viewNoData;

    @BindView(R.id.item_notify_img) protected ImageView imgNoData;

    @BindView(R.id.item_notify_txt) protected TextView txtNoData;

    /**
     * The title goes into the arguments under "title", so it stays with the fragment when the
     * fragment is recreated.
     */
    public static LsgTravelFragment newInstance(String title) {
        LsgTravelFragment fragment = new LsgTravelFragment();

        Bundle b = new Bundle();
        b.putString("title", title);

        fragment.setArguments(b);

        return fragment;
    }

    @Override public int setView() {
        return R.layout.fragment_lsg_travel;
    }

    @Override protected void findViews(View view) {
        ptrFrameLayout.setBackground(null);

        // Stays hidden until a load returns an empty list.
        viewNoData.setVisibility(View.GONE);

        imgNoData.setImageResource(R.mipmap.msg_notice1);
        txtNoData.setText("暂无相关商品");
    }

    @Override protected void init() {
        // Two spans, vertical scrolling, not reversed.
        gridLayoutManager = new MyGridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        travelPresenter = new TravelPresenter(getActivity(), this);
        // The adapter starts with the presenter's own list; later updates replace it through
        // setAppList.
        travelAdapter = new TravelAdapter(getActivity(), travelPresenter.getArrayList(), null);

        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Scroll events on this list go to a listener supplied by the presenter.
        mRecyclerView.addOnScrollListener(travelPresenter.getScrollListenerMonitor());
        mRecyclerView.setAdapter(travelAdapter);

        ptrFrameLayout.setPtrHandler(new PtrHandlerManager(mRecyclerView) {
            @Override public void onRefreshBegin(PtrFrameLayout frame) {
                travelPresenter.requestTravelList();
            }
        });
        // Sets the horizontal move-conflict mode; this page sits inside a ViewPager that swipes
        // horizontally.
        ptrFrameLayout.setMoveConflict(PtrFrameALayout.MoveConflict.HORIZONTAL);

        int space = (int) BApplication.getInstance().getResources().getDimension(R.dimen.space_size_10);
        // The same space_size_10 gap is passed for both decoration arguments.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(space, space));
    }

    @Override protected void initEvent() {

    }

    @Override protected void loadData() {
        test();
    }

    /**
     * Builds six TravelBean items, all marked NB_ITEM_VIEW_TYPE_GOODS, and hands them to the
     * adapter, which then draws each one with the goods view type.
     */
    private void test() {
        ArrayList<TravelBean> list = new ArrayList<>();
        for (int i=0;i<6;i++) {
            TravelBean bean = new TravelBean();
            bean.setItemViewType(TravelAdapter.NB_ITEM_VIEW_TYPE_GOODS);
            list.add(bean);
        }

        travelAdapter.setAppList(list);
        travelAdapter.notifyDataSetChanged();
    }

    @Override protected FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override public LinearLayoutManager getLinearLayoutManager() {
        return gridLayoutManager;
    }

    /**
     * Only flag 100 is handled. Any other flag leaves the list and the indicators untouched, and
     * data is never read.
     */
    @Override public void success(String data, int flag) {
        switch (flag) {
            case 100:
                travelList();
                break;
        }
    }

    private void travelList() {
        ArrayList<TravelBean> list = new ArrayList<>();
        // Copied into a new list so the adapter does not hold the presenter's list itself.
        list.addAll(travelPresenter.getArrayList());

        travelAdapter.setAppList(list);
        travelAdapter.notifyDataSetChanged();

        // The null checks cover a callback that arrives after unbind has cleared the bound views.
        if (list.size() == 0) {
            if (viewNoData != null) viewNoData.setVisibility(View.VISIBLE);
        } else {
            if (viewNoData != null) viewNoData.setVisibility(View.GONE);
        }

        LoadingProcessUtil.getInstance().closeProcess();
        if (ptrFrameLayout != null) ptrFrameLayout.closePtr();
    }

    /**
     * Both the loading indicator and the pull-to-refresh header are closed, so neither stays open
     * after a failure.
     */
    @Override public void onError(String msg, int flag) {
        LoadingProcessUtil.getInstance().closeProcess();
        ToastUtil.showToastShort(msg);

        if (ptrFrameLayout != null) ptrFrameLayout.closePtr();
    }
}
