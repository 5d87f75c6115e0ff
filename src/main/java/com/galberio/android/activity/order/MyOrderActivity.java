/*
 * Shows the user's orders in seven tabs, one MyOrderFragment per order status. initEvent fills the
 * parallel status and title arrays, and initData builds one fragment per index. initData then
 * wires the pager to the tab strip and opens the tab whose index came in the extras.
 */
package com.galberio.android.activity.order;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.galberio.android.R;
import com.galberio.android.activity.home.adapter.ViewPagerAdapter;
import com.galberio.android.activity.order.fragment.MyOrderFragment;
import com.galberio.android.base.BaseActivity;

import java.util.ArrayList;

/**
 * 我的订单
 */

public class MyOrderActivity extends BaseActivity {

    public static final String CHECK_PAGE_KEY = "check_page_key";

    @BindView(R.id.activity_my_order_stl)
    protected SlidingTabLayout tabLayout;
    @BindView(R.id.activity_my_order_vp)
    protected ViewPager vp;

    private String[] mTitles;
    private String[] mStatus;
    private int checkPage = 0;//页签下标：0全部，1待付款，2待发货，3待收货，4已完成，5已退款，6已取消
    private ArrayList<MyOrderFragment> mArrFragments;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        txtTitle.setText("我的订单");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so the first tab, 全部, opens by default.
            checkPage = bundle.getInt(CHECK_PAGE_KEY);
        }
    }

    @Override
    protected void initEvent() {
        // Index i of mStatus pairs with index i of mTitles. 全部 passes an empty status, and 已取消
        // uses "7", the same code OrderDetailActivity maps to 已取消.
        mStatus = new String[]{"", "0", "1", "2", "3", "4", "7"};
        mTitles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成", "已退款", "已取消"};
    }

    @Override
    protected void initData() {
        mArrFragments = new ArrayList<>();
        // The loop runs over mTitles.length and indexes mStatus, so both arrays must keep the same
        // length.
        for (int i = 0; i < mTitles.length; i++) {
            mArrFragments.add(MyOrderFragment.newInstance(mStatus[i]));
        }
        vp.setAdapter(new ViewPagerAdapter<>(getSupportFragmentManager(), mArrFragments, mTitles));
        // Keeps one page on each side of the current one alive besides the visible page.
        vp.setOffscreenPageLimit(1);
        tabLayout.setViewPager(vp);
        // checkPage is the index into the tab arrays.
        vp.setCurrentItem(checkPage);
    }

    @Override
    protected void onClickEvent(View v) {
    }

}
