/*
 * Builds the hotel home screen: a rounded image banner above a sliding tab strip whose seven city
 * tabs each page to a LsgHotelFragment. initView sizes the status bar spacer and the banner and
 * fills arrImgs. initData then hands arrImgs to the banner and builds the pager, so initView has
 * to run first. Banner clicks show a toast, and the back view leaves through onBackPressed.
 */
package com.galberio.android.activity.hotel;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.galberio.android.R;
import com.galberio.android.activity.home.adapter.ViewPagerAdapter;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.BannerUtil;
import com.galberio.android.utils.ImmersionBars;
import com.galberio.android.utils.ToastUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店主页面
 */

public class LsgHotelActivity extends BaseActivity {
    @BindView(R.id.lsg_hotel_banner)
    protected Banner banner;

    /**
     * Banner image URLs. They are filled in initView and read by test(), so this is null until
     * initView has run.
     */
    List<String> arrImgs;

    @BindView(R.id.lsg_hotel_sb_stl)
    protected SlidingTabLayout tabLayout;

    @BindView(R.id.lsg_hotel_sb_vp)
    protected ViewPager vp;
    private ArrayList<LsgHotelFragment> mArrFragments;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_lsg_hotel;
    }

    @Override
    protected boolean isLoadDefaultBaseBar() {
        return false;
    }

    @Override
    protected void initView() {
        ImmersionBars.getInstance().setStatusBarHeight(this,findViewById(R.id.lsg_hotel_bar));
        initBanner();
        arrImgs = new ArrayList<>();
        arrImgs.add("https://s1.ax1x.com/2020/10/30/BtyvdK.png");
    }

    /**
     * 初始化banner
     */
    private void initBanner(){
        int padd = (int)BApplication.getInstance().getResources().getDimension(R.dimen.space_size_10);

        // The banner's height keeps a 32:65 ratio to the first value of getWindowsPixSize() less
        // twice space_size_15. For example, 1080 and 45 give (1080 - 90) * 32 / 65 = 487.38, which
        // the cast truncates to 487.
        ImmersionBars.getInstance().setViewSize(banner,RelativeLayout.LayoutParams.MATCH_PARENT,
                (int)((BApplication.getInstance().getWindowsPixSize()[0] -
                BApplication.getInstance().getResources().getDimension(R.dimen.space_size_15)*2)*32f/65f));

        BannerUtil.setPagerMargin(banner,padd,padd);
        // The cast assumes the banner's parent is a RelativeLayout. Any other parent makes this
        // throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.bottomMargin = (int)BApplication.getInstance().getResources().getDimension(R.dimen.space_size_10);
        banner.setLayoutParams(layoutParams);
    }

    @Override
    protected void initEvent() {
        // position is zero-based, so the first image toasts 点击：1.
        banner.setOnBannerListener(position -> ToastUtil.showToastShort("点击：" + (position + 1)));
    }

    @Override
    protected void initData() {
        ImmersionBars.getInstance().initTop(this,false);
        test();
        showData();
    }

    /**
     * 显示数据
     */
    private void showData(){
        mArrFragments = new ArrayList<>();
        String[] mTitles = {"全部", "上海", "深圳", "武汉", "杭州", "广州", "新疆"};

        tabLayout.setTabSpaceEqual(true);

        for (int i = 0; i < mTitles.length; i++) {
            mArrFragments.add(LsgHotelFragment.newInstance(mTitles[i]));
        }

        ViewPagerAdapter<LsgHotelFragment> pagerAdapter = new ViewPagerAdapter<>(getSupportFragmentManager(),
                mArrFragments,mTitles);
        vp.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current tab alive. With seven tabs, pages farther
        // away may have their views destroyed and recreated when revisited.
        vp.setOffscreenPageLimit(1);
        // This runs after setAdapter because the tab strip builds its tabs from the pager's
        // adapter and titles.
        tabLayout.setViewPager(vp);
    }

    private void test(){
        BannerUtil.initRoundedBanner(banner, arrImgs, 5, true);
    }

    @OnClick({R.id.lsg_hotel_back})
    @Override
    protected void onClickEvent(View v) {
        if (v.getId() == R.id.lsg_hotel_back){
            onBackPressed();
        }
    }

    @Override
    protected boolean isLoadDefaultTitle() {
        return false;
    }

    @Override
    protected boolean isClearStatusBar() {
        return true;
    }
}
