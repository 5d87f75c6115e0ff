/*
 * Shows a pull-to-refresh list of review items in a RecyclerView, set up by a "type" argument
 * passed through newInstance. Setup is spread over the base fragment's overridable hooks.
 * findViews resets the empty-state view and reads the argument, initEvent wires the layout
 * manager, presenter, adapter and spacing, and loadData fills the adapter. The presenter reports
 * back through success and onError, and a flag of 100 makes reviewList copy the presenter's list
 * into the adapter and toggle the empty-state view. Adapter callbacks open the write-review or
 * review-detail screens.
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
import com.galberio.android.activity.mine.adapter.ReviewListAdapter;
import com.galberio.android.activity.mine.bean.ReviewBean;
import com.galberio.android.activity.mine.presenter.ReviewListPresenter;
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

public class ReviewListFragment extends BaseFragment implements AllListView  {

    @BindView(R.id.lsg_review_ptr)
    protected PtrFrameALayout ptrFrameLayout;
    @BindView(R.id.lsg_review_recycler)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.lsg_review_no_data)
    protected View viewNoData;
    @BindView(R.id.item_notify_img)
    protected ImageView imgNoData;
    @BindView(R.id.item_notify_txt)
    protected TextView txtNoData;

    private LinearLayoutManager linearLayoutManager;// RecyclerView布局管理器
    private ReviewListPresenter reviewPresenter;// 待评价列表管理
    private ReviewListAdapter reviewAdapter;// 列表适配器
    /**
     * Read in findViews; "1" makes loadData fill status-0 items, and any other value fills
     * status-1 items.
     */
    private String type;

    /**
     * Stores type in the arguments Bundle rather than a constructor argument, so the value
     * survives when the system re-creates the fragment.
     */
    public static ReviewListFragment newInstance(String type) {
        ReviewListFragment reviewFragment = new ReviewListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        reviewFragment.setArguments(bundle);
        return reviewFragment;
    }

    @Override
    public int setView() {
        return R.layout.fragment_review_list;
    }

    @Override
    protected void findViews(View view) {
        // The empty-state view starts hidden; reviewList shows it only when the copied list has no
        // items.
        ptrFrameLayout.setBackground(null);
        viewNoData.setVisibility(View.GONE);
        imgNoData.setImageResource(R.mipmap.none_collect_default);
        txtNoData.setText("还没有待评价商品哦");

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to "1" when the key is absent from the arguments.
            type = bundle.getString("type", "1");
        }
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initEvent() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // The fragment is both context owner and AllListView callback for the presenter; the
        // adapter then receives the presenter's list and a callback that routes item taps to other
        // screens.
        reviewPresenter = new ReviewListPresenter(getActivity(), this);
        reviewAdapter = new ReviewListAdapter(getActivity(), reviewPresenter.getArrayList(), new ReviewListAdapterCallbackMonitor());

        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Attaches the presenter's scroll listener; getLinearLayoutManager hands this same layout
        // manager out through the AllListView interface.
        mRecyclerView.addOnScrollListener(reviewPresenter.getScrollListenerMonitor());
        mRecyclerView.setAdapter(reviewAdapter);

        // The dimension is read as a float pixel value and truncated to int, and the same spacing
        // is passed for both decoration arguments.
        int spaceInPx = (int) BApplication.getInstance().getResources().getDimension(R.dimen.space_size_10);
        SpacesItemDecoration decoration = new SpacesItemDecoration(spaceInPx, spaceInPx);
        mRecyclerView.addItemDecoration(decoration);

        // 下拉监听
        ptrFrameLayout.setPtrHandler(new PtrHandlerManager(mRecyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }
        });
    }

    @Override
    protected void loadData() {
        // Example: newInstance("1") gives five status-0 rows, while newInstance("2") or any other
        // value gives five status-1 rows.
        if (type.equals("1")) {
            test1();
        } else {
            test2();
        }
    }

    /**
     * Builds five beans with status 0 and the review view type, then swaps them into the adapter
     * and redraws the whole list.
     */
    private void test1() {
        ArrayList<ReviewBean> list= new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ReviewBean bean = new ReviewBean();
            bean.setStatus(0);
            bean.setItemViewType(ReviewListAdapter.NB_ITEM_VIEW_TYPE_REVIEW);
            list.add(bean);
        }

        reviewAdapter.setAppList(list);
        reviewAdapter.notifyDataSetChanged();
    }

    /**
     * The same five-row build as test1, but every bean gets status 1.
     */
    private void test2() {
        ArrayList<ReviewBean> list= new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ReviewBean bean = new ReviewBean();
            bean.setStatus(1);
            bean.setItemViewType(ReviewListAdapter.NB_ITEM_VIEW_TYPE_REVIEW);
            list.add(bean);
        }

        reviewAdapter.setAppList(list);
        reviewAdapter.notifyDataSetChanged();
    }

    @Override
    protected FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    /**
     * Copies the presenter's list into a new ArrayList before handing it over, so the adapter
     * never holds the presenter's instance. The null checks cover views that unbinding has already
     * set to null when a response arrives late.
     */
    private void reviewList() {
        ArrayList<ReviewBean> list = new ArrayList<>();
        list.addAll(reviewPresenter.getArrayList());
        reviewAdapter.setAppList(list);
        reviewAdapter.notifyDataSetChanged();
        if (list.size() == 0) {
            if (null != viewNoData)
                viewNoData.setVisibility(View.VISIBLE);
        } else {
            if (null != viewNoData)
                viewNoData.setVisibility(View.GONE);
        }
        // Closes the loading dialog and ends the pull-to-refresh animation whether or not the list
        // was empty.
        LoadingProcessUtil.getInstance().closeProcess();
        if (null != ptrFrameLayout)
            ptrFrameLayout.closePtr();
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public void success(String data, int flag) {
        // Only flag 100 refreshes the list; any other flag is ignored here.
        if (flag == 100) {
            reviewList();
        }
    }

    @Override
    public void onError(String msg, int flag) {
        if (null != ptrFrameLayout)
            ptrFrameLayout.closePtr();
        LoadingProcessUtil.getInstance().closeProcess();
        ToastUtil.showToastShort(msg);
    }


    // 商品列表适配事件监听
    private class ReviewListAdapterCallbackMonitor implements ReviewListAdapter.Callback {

        @Override
        public void selectorItemReview(String appId) {

        }

        /**
         * Both navigations start their screen with no extras, so the target screen is not told
         * which item was tapped.
         */
        @Override
        public void gotoReview() {
            IntentUtil.gotoActivity(getActivity(), WriteReviewActivity.class);
        }

        @Override
        public void lookReview() {
            IntentUtil.gotoActivity(getActivity(), ReviewInfoActivity.class);
        }
    }
}
