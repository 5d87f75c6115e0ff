/*
 * Shows a travel screen with a rounded image banner at the top and a tab strip that drives a
 * ViewPager of LsgTravelFragment pages, one page per city title. initView sizes the banner and
 * fills the image list. initData then sets up the top bar, loads that list into the banner and
 * builds the pages, so initView has to run before initData. The only event handlers are the back
 * button and banner clicks.
 */
package com.galberio.android.activity.travel;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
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

public class LsgTravelActivity extends BaseActivity {

    @BindView(R.id.lsg_travel_banner) protected Banner banner;

    @BindView(R.id.lsg_travel_sb_stl) protected SlidingTabLayout tabLayout;

    @BindView(R.id.lsg_travel_sb_vp) protected ViewPager vp;

    /**
     * Fragments handed to the pager adapter, kept in the same order as the tab titles.
     */
    private ArrayList<LsgTravelFragment> mArrFragments;

    List<String> arrImgs;

    @Override protected int getContentFragmentView() {
        return R.layout.activity_lsg_travel;
    }

    @Override protected void initView() {
        ImmersionBars.getInstance().setStatusBarHeight(this, findViewById(R.id.lsg_travel_bar));

        initBanner();

        arrImgs = new ArrayList<>();

        arrImgs.add("https://s1.ax1x.com/2020/10/19/0vGGE6.png");
    }

    private void initBanner() {
        final int padd = (int) BApplication.getInstance()
                .getResources()
                .getDimension(R.dimen.space_size_10);

        // The banner height keeps a 32:65 ratio to the first getWindowsPixSize() value minus
        // space_size_15 on each side. For example, 1080 with a 45px space gives (1080 − 90) × 32 /
        // 65 ≈ 487.4, which the int cast turns into 487.
        ImmersionBars.getInstance()
                .setViewSize(banner, ViewGroup.LayoutParams.MATCH_PARENT, (int) ((BApplication
                        .getInstance()
                        .getWindowsPixSize()[0] - BApplication.getInstance()
                        .getResources()
                        .getDimension(R.dimen.space_size_15) * 2) * 32 / 65));
        // Passes space_size_10 for both margin arguments.
        BannerUtil.setPagerMargin(banner, padd, padd);

        // The cast assumes the banner sits in a RelativeLayout; any other parent makes it throw
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        params.bottomMargin = (int) BApplication.getInstance()
                .getResources()
                .getDimension(R.dimen.space_size_10);
        banner.setLayoutParams(params);
    }

    @Override protected void initEvent() {
        // Banner positions start at zero, so the toast shows position + 1.
        banner.setOnBannerListener(position -> ToastUtil.showToastShort("点击：" + (position + 1)));
    }

    @Override protected void initData() {
        ImmersionBars.getInstance().initTop(this, false);

        // test() reads arrImgs, which initView fills; if initView has not run, the banner receives
        // null.
        test();

        showData();
    }

    private void showData() {
        mArrFragments = new ArrayList<>();

        String[] mTitles = {
                "全部", "上海", "深圳", "武汉", "杭州", "广州", "新疆"
        };

        tabLayout.setTabSpaceEqual(true);

        // Creates one fragment per title, and each fragment gets its title in its arguments.
        for (int i = 0, len = mTitles.length; i < len; i++) {
            mArrFragments.add(LsgTravelFragment.newInstance(mTitles[i]));
        }

        vp.setAdapter(new ViewPagerAdapter<>(getSupportFragmentManager(), mArrFragments, mTitles));
        // Keeps one page on each side of the current page alive.
        vp.setOffscreenPageLimit(1);
        // Attached after the adapter is set, so the tab strip can read the page titles from it.
        tabLayout.setViewPager(vp);
    }

    private void test() {
        BannerUtil.initRoundedBanner(banner, arrImgs, 5, true);
    }

    @Override @OnClick({
            R.id.lsg_travel_back
    }) protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.lsg_travel_back:
                onBackPressed();
                break;
        }
    }

    @Override protected boolean isLoadDefaultTitle() {
        return false;
    }

    @Override protected boolean isClearStatusBar() {
        return true;
    }

    @Override protected boolean isLoadDefaultBaseBar() {
        return false;
    }
}
