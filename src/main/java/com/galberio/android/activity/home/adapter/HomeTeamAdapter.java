/*
 * Pages ready-made views for team products in a ViewPager, with one page for each entry of mList.
 * Each page is filled from the entry of mData at the same position. instantiateItem finds the
 * title, price and image views inside the page and fills them through setData. It then adds the
 * page to the container and makes a tap open GoodsDetailActivity with that product's id, and
 * destroyItem removes the same view again. The page count comes from mList but each page reads
 * mData by the same index, so mData needs an entry for every page.
 */
package com.galberio.android.activity.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galberio.android.R;
import com.galberio.android.activity.home.GoodsDetailActivity;
import com.galberio.android.activity.home.bean.TeamList;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.StringUtil;

import java.util.List;

/**
 * description :组团商品adapter
 */

public class HomeTeamAdapter extends PagerAdapter {
    private List<View> mList;//页卡视图列表
    private Context context;
    private List<TeamList.ItemTeam> mData;

    /**
     * Views of the page now being built; each instantiateItem call overwrites them, so they refer
     * to the right page only while its setData runs.
     */
    TextView title;
    TextView price1;
    TextView price2;
    ImageView img;

    /**
     * Leaves both lists unset; the three-argument constructor is the one that supplies pages and
     * data.
     */
    public HomeTeamAdapter() {
    }

    public HomeTeamAdapter(Context context, List<View> mList, List<TeamList.ItemTeam> mData) {
        this.mList = mList;
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {//获得View数
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page is its own key, because instantiateItem returns the view itself, so a plain
        // identity check matches them.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the stored view for this position, which is the same object instantiateItem
        // returned.
        container.removeView(mList.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final View view = mList.get(position);
        // The shared fields must point into this page before setData runs, because setData writes
        // through them.
        title = view.findViewById(R.id.item_team_title);
        price1 = view.findViewById(R.id.item_team_price1);
        price2 = view.findViewById(R.id.item_team_price2);
        img = view.findViewById(R.id.item_team_img);

        setData(position);

        // The view comes from mList and is not inflated here; destroyItem's removeView clears its
        // parent so it can be added again when the page returns.
        container.addView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The position is captured when the page is built, so a tap opens the product at
                // that index of mData.
                bundle.putString("lsg_detail_key", mData.get(position).getProductId());
                IntentUtil.gotoActivity(context, GoodsDetailActivity.class, bundle);
            }
        });
        return mList.get(position);
    }

    private void setData(int position) {
        GlideImageUtil.loadImage(img, mData.get(position).getThumbImage());
        title.setText(mData.get(position).getProductName());
        price1.setText(StringUtil.getSmallSize("\uffe5" + mData.get(position).getPriceCurrent()));
        price2.setText(StringUtil.getPrice(mData.get(position).getPrice()));
        // ORs the strike-through flag into the existing paint flags, so the other flags already
        // set on the paint are kept.
        price2.getPaint().setFlags(price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //给 textView 设置删除线
    }
}
