/*
 * Hosts the four main tabs (home, categories, cart, mine) in a ViewPager, keeping pages and tab
 * labels in step both ways: a tab click moves the pager, and a page change reselects the tab.
 * initView builds the pages and tabs, initEvent wires their listeners, and initData registers with
 * EventBus. From then until onDestroy, LoginMessage events arrive on the main thread. The "exit"
 * message rebuilds every page by calling initView again, so initView must stay safe to run more
 * than once.
 */
package com.galberio.android.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galberio.android.R;
import com.galberio.android.activity.cart.CartFragment;
import com.galberio.android.activity.classify.ClassifyFragment;
import com.galberio.android.activity.home.HomeFragment;
import com.galberio.android.activity.home.adapter.ViewPagerAdapter;
import com.galberio.android.activity.mine.MineFragment;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.bean.LoginMessage;
import com.galberio.android.utils.ConstantsUtil;
import com.galberio.android.utils.LoginIntentFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：首页、分类、购物车、我的四个标签页
 */
public class MainActivity extends BaseActivity {
    private ViewPager viewPager;
    /**
     * Page fragments in tab order; index i here is pager position i and tabs[i].
     */
    private List<Fragment> fragments;
    private TextView[] tabs;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(new ClassifyFragment());
        fragments.add(CartFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        // Tab views in the same order as fragments, because onClickEvent and showTab map a tab to
        // a page only by array index.
        tabs = new TextView[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_classify),
                findViewById(R.id.main_tab_cart), findViewById(R.id.main_tab_mine)};
        viewPager = findViewById(R.id.main_viewpager);
        // 保留全部页面，切换时由 setUserVisibleHint 触发刷新
        viewPager.setOffscreenPageLimit(fragments.size());
        // The titles array needs an entry for every fragment, since the adapter reads
        // titles[position].
        viewPager.setAdapter(new ViewPagerAdapter<>(getSupportFragmentManager(), fragments, new String[]{"首页", "分类", "购物车", "我的"}));
    }

    @Override
    protected void initEvent() {
        // Listeners sit on the views themselves, so they keep working after the exit handler
        // reruns initView and refills tabs with the same views.
        for (TextView tab : tabs) {
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickEvent(view);
                }
            });
        }
        // Fires for swipes and for setCurrentItem calls alike, so the tab highlight follows every
        // page change.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Highlights the home tab at start, because onPageSelected is not called for the first
        // page shown.
        showTab(0);
    }

    @Override
    protected void onClickEvent(View view) {
        // Matches by identity; setCurrentItem without smooth scrolling then fires onPageSelected,
        // which moves the highlight, while clicking the tab already shown changes nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                viewPager.setCurrentItem(i, false);
            }
        }
    }

    /**
     * Selects exactly the tab at position and clears the rest, e.g. position 2 selects only the
     * cart tab.
     */
    private void showTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    /**
     * "首页"回到首页；"exit"（退出登录）按未登录状态重建各页并回到首页；"2222"（登录失效）打开登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginMessage(LoginMessage message) {
        // The login-expired code is checked first; a message matching none of the three texts is
        // ignored.
        if (ConstantsUtil.U_2222.equals(message.getMsg())) {
            LoginIntentFactory.getInstance().gotoLoginActivity(this, (byte) 102);
        } else if ("首页".equals(message.getMsg())) {
            viewPager.setCurrentItem(0, false);
        } else if ("exit".equals(message.getMsg())) {
            // Removes every fragment the manager holds, so the new adapter from initView adds the
            // fresh instances instead of finding and reusing the old ones.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                transaction.remove(fragment);
            }
            // Runs the removal synchronously, before initView sets the new adapter, and does not
            // throw if state was already saved.
            transaction.commitNowAllowingStateLoss();
            initView();
            showTab(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before destruction so EventBus stops holding and calling this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected boolean isLoadDefaultBaseBar() {
        return false;
    }
}
