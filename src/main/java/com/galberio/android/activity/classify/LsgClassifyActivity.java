/*
 * Shows the goods of one category in a two-column grid that loads page by page. The category id
 * and name come from the intent extras. ClassifyPresenter owns the goods list and supplies the
 * scroll listener attached to the RecyclerView. When the presenter reports code 100, the adapter
 * gets a fresh copy of that list and the loading dialog closes. A header of four sort labels
 * highlights the clicked one, and the sales label also flips an arrow between up and down.
 */
package com.galberio.android.activity.classify;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.classify.presenter.ClassifyPresenter;
import com.galberio.android.activity.home.adapter.HomeGoodsAdapter;
import com.galberio.android.activity.home.bean.HomeGoods;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.decoration.SpacesItemDecoration;

import java.util.ArrayList;

/**
 * 某个分类下的商品，分页加载
 */
public class LsgClassifyActivity extends BaseActivity implements AllListView {
    public static final String CLASSIFY_ID = "classify_id";
    public static final String CLASSIFY_NAME = "classify_name";

    @BindView(R.id.activity_classify_synthesize)
    protected TextView tv_title1;
    @BindView(R.id.activity_classify_sale_show)
    protected TextView tv_title2;
    @BindView(R.id.activity_classify_sale_img)
    protected ImageView img;
    @BindView(R.id.activity_classify_price)
    protected TextView tv_title3;
    @BindView(R.id.activity_classify_new)
    protected TextView tv_title4;

    /**
     * Direction of the sales arrow; it starts true and is flipped before each sales-label redraw.
     */
    private boolean isSaleUp = true;
    private String categoryId;
    private GridLayoutManager gridLayoutManager;
    private HomeGoodsAdapter homeGoodsAdapter;
    private ClassifyPresenter classifyPresenter;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_lsg_classify;
    }

    @Override
    protected void initView() {
        // Without extras, categoryId stays null and no title is set.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            categoryId = bundle.getString(CLASSIFY_ID);
            txtTitle.setText(bundle.getString(CLASSIFY_NAME));
        }
        RecyclerView mRecyclerView = findViewById(R.id.activity_classify_recycler);
        // Two columns, scrolling vertically, not reversed.
        gridLayoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        classifyPresenter = new ClassifyPresenter(this, this);
        // The adapter starts on the presenter's list object; success later hands it copies
        // instead.
        homeGoodsAdapter = new HomeGoodsAdapter(this, classifyPresenter.getArrayList(), null);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addOnScrollListener(classifyPresenter.getScrollListenerMonitor());
        mRecyclerView.setAdapter(homeGoodsAdapter);
        // getDimension gives pixels as a float; the cast drops the fraction, and the same value is
        // used for both spacing arguments.
        int space = (int) getResources().getDimension(R.dimen.space_size_1);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(space, space));
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        // The category id has to be set before the request, because requestClassifyList takes no
        // arguments.
        classifyPresenter.setCategoryId(categoryId);
        classifyPresenter.requestClassifyList();
        // The dialog shown here is closed by success on code 100 or by onError.
        LoadingProcessUtil.getInstance().showProcess(this);
    }

    @Override
    @OnClick({R.id.activity_classify_synthesize, R.id.activity_classify_sale_layout, R.id.activity_classify_price,
            R.id.activity_classify_new, R.id.activity_classify_filtrate_layout})
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_classify_synthesize:
                showView(1);
                break;
            case R.id.activity_classify_sale_layout:
                // Flipped before showView so the icon shows the new direction; starting from true,
                // the first click shows the down arrow.
                isSaleUp = !isSaleUp;
                showView(2);
                break;
            case R.id.activity_classify_price:
                showView(3);
                break;
            case R.id.activity_classify_new:
                showView(4);
                break;
        }
    }

    private void showView(int num) {
        // Order matters: index i stands for sort number i+1, so 1 is synthesize, 2 sales, 3 price
        // and 4 new.
        TextView[] titles = {tv_title1, tv_title2, tv_title3, tv_title4};
        for (int i = 0; i < titles.length; i++) {
            // Example: num 3 colours only tv_title3 blue and leaves the other three black.
            titles[i].setTextColor(getResources().getColor(i + 1 == num ? R.color.lsg_blue : R.color.black_333));
        }
        // The arrow points up or down only while sales is the active sort; any other choice resets
        // it to the default icon.
        img.setImageResource(num != 2 ? R.mipmap.lsg_sale_default : isSaleUp ? R.mipmap.lsg_sale_up : R.mipmap.lsg_sale_down);
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, so the grid manager fits this return
        // type.
        return gridLayoutManager;
    }

    @Override
    public void success(String data, int code) {
        // Only code 100 refreshes the grid and closes the loading dialog.
        if (code == 100) {
            // The adapter gets a new ArrayList holding the presenter's current items, not the
            // presenter's list object itself.
            homeGoodsAdapter.setAppList(new ArrayList<HomeGoods>(classifyPresenter.getArrayList()));
            homeGoodsAdapter.notifyDataSetChanged();
            LoadingProcessUtil.getInstance().closeProcess();
        }
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtil.showToastShort(msg);
        LoadingProcessUtil.getInstance().closeProcess();
    }
}
