/*
 * Shows a row of recommended products as swipeable pages, with one indicator dot per page beneath
 * them. The constructor inflates item_home_team and binds the pager and dot container through
 * ButterKnife. setTeam inflates one page view for each content entry and hands the views and data
 * to HomeTeamAdapter. It then rebuilds the dots through initDots. A page-change listener keeps
 * only the dot whose index equals the selected page selected, so dotViews must hold exactly one
 * dot per page.
 */
package com.galberio.android.activity.home.holder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galberio.android.R;
import com.galberio.android.activity.home.adapter.HomeAdapter;
import com.galberio.android.activity.home.adapter.HomeTeamAdapter;
import com.galberio.android.activity.home.bean.HomeListBean;
import com.galberio.android.activity.home.bean.TeamList;

import java.util.ArrayList;
import java.util.List;

public class HomeTeamHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_home_pager)
    protected ViewPager viewPager;
    @BindView(R.id.item_dot_layout)
    protected LinearLayout dot_layout;

    private Context mContext;
    /**
     * Reused across binds of a recycled holder: it is cleared rather than reallocated.
     */
    private List<View> viewList;
    /**
     * Indexed the same way as the pages; the page listener reads it on every page change.
     */
    private ImageView[] dotViews;
    private HomeAdapter.HomeCallBack callback;

    public HomeTeamHolder(Context context, LayoutInflater layoutInflater, ViewGroup parent, View.OnClickListener onClickListener, HomeAdapter.HomeCallBack callback) {
        super(layoutInflater.inflate(R.layout.item_home_team, parent, false));
        ButterKnife.bind(this, itemView);

        this.mContext = context;
        this.callback = callback;
    }

    /**
     * When content is null or empty, only viewList is emptied, and the pager and dots keep
     * whatever the previous bind set up.
     */
    public void setTeam(HomeListBean homeListBean, int position) {
        List<TeamList.ItemTeam> content = homeListBean.getProductRecommend().getContent();
        if (viewList == null) {
            viewList = new ArrayList<>();
        } else {
            // A recycled holder still has the previous item's pages, so they are dropped before
            // new ones are added.
            viewList.clear();
        }

        if (content != null && content.size() != 0) {
            for (int i = 0; i < content.size(); i++) {
                // Inflated without a parent, so the view is not attached anywhere here; the
                // adapter receives it through viewList.
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_team_show, null);
                viewList.add(v);
            }

            HomeTeamAdapter homeTeamAdapter = new HomeTeamAdapter(mContext, viewList, content);

            viewPager.setAdapter(homeTeamAdapter);
            viewPager.setCurrentItem(0);

            // Removes the listener from an earlier bind first; otherwise listeners would pile up
            // on a recycled pager and all of them would fire.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new MyPageChangerListener(content.size()));

            initDots(content);
        }
    }

    //根据数据源添加圆点
    private void initDots(List<TeamList.ItemTeam> content){
        // 动态添加底部的小圆点
        if(dot_layout != null){
            // Without this, a rebind would append new dots after the old ones, e.g. 3 old plus 3
            // new shown as 6.
            dot_layout.removeAllViews();//每次重绘都先清空原来的圆点
        }

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Margins are raw pixels, 10 on each side, so two neighbouring dots sit 20 px apart.
        mParams.setMargins(10, 0, 10, 0);

        // For 3 entries this creates dots 0 to 2, with only dot 0 selected to match
        // setCurrentItem(0).
        dotViews =new ImageView[content.size()];
        for (int i = 0; i < content.size(); i++) {
            ImageView dot   = new ImageView(mContext);
            dot.setLayoutParams(mParams);
            dot.setImageResource(R.drawable.dot_selector);
            if(i == 0) {
                dot.setSelected(true);
            }else {
                dot.setSelected(false);
            }
            dotViews[i] = dot;
            dot_layout.addView(dotViews[i]);

        }
    }

    private class MyPageChangerListener implements ViewPager.OnPageChangeListener {
        private int length;
        private MyPageChangerListener(int length) {
            this.length = length;
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Selecting page 2 of 3 marks dot 2 selected and dots 0 and 1 unselected.
            for (int j = 0; j < dotViews.length; j++) {
                if (i == j) {
                    dotViews[j].setSelected(true);
                } else {
                    dotViews[j].setSelected(false);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

}
