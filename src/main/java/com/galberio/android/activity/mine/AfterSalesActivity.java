/*
 * Shows the after-sales lists as swipeable tabs, with one AfterSalesFragment per status code and a
 * title for each tab. initEvent fills two parallel arrays, and initData builds one fragment per
 * entry and wires the pager to the tab strip. initData therefore depends on initEvent having run
 * first.
 */
package com.galberio.android.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.galberio.android.R;
import com.galberio.android.activity.home.adapter.ViewPagerAdapter;
import com.galberio.android.base.BaseActivity;

import java.util.ArrayList;

/**
 * <dl>
 * <dt>描           述：售后服务</dt>
 * </dl>
 */
public class AfterSalesActivity extends BaseActivity{

    /**
     * One fragment per tab, in the same order as mTitles and mStatus.
     */
    private ArrayList<AfterSalesFragment> mArrFragments;
    @BindView(R.id.activity_after_sale_stl)
    protected SlidingTabLayout tabLayout;
    @BindView(R.id.activity_after_sale_vp)
    protected ViewPager vp;
    /**
     * mTitles[i] labels the tab whose fragment was created with mStatus[i]; the loop follows
     * mTitles.length, so mStatus must be at least as long.
     */
    private String[] mTitles;
    private String[] mStatus;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_after_sales;
    }

    @Override
    protected void initView() {
        txtTitle.setText("售后服务");

    }

    @Override
    protected void initEvent() {
        mStatus = new String[]{"1", "2", "3", "4","5"};
        mTitles = new String[]{"可申请", "处理中","待退款","已退款","已取消"};
    }

    @Override
    protected void initData() {
        mArrFragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mArrFragments.add(AfterSalesFragment.newInstance(mStatus[i]));
        }
        vp.setAdapter(new ViewPagerAdapter<>(getSupportFragmentManager(), mArrFragments, mTitles));
        // Keeps one page on each side of the current page alive; pages further away may be
        // destroyed and rebuilt.
        vp.setOffscreenPageLimit(1);
        tabLayout.setViewPager(vp);
        vp.setCurrentItem(0);
    }

    @Override
    protected void onClickEvent(View v) {

    }

}
