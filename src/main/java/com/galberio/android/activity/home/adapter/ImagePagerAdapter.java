/*
 * Pages through a fixed list of ready-made ImageViews. A view is added to the pager when its page
 * is created and removed when the page is destroyed, and the views themselves serve as page keys.
 */
package com.galberio.android.activity.home.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 图片轮播adapter, one prepared ImageView per page.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private List<ImageView> mList;

    public ImagePagerAdapter(List<ImageView> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself, so identity decides whether a child belongs to
        // a page.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so each ImageView must be removed by destroyItem before
        // its page is created again.
        container.addView(mList.get(position));
        return mList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
