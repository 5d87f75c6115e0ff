/*
 * Adds equal space around every RecyclerView item by giving each side half of the requested gap.
 */
package com.galberio.android.view.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间距：每项左右各留横向间距的一半，上下各留纵向间距的一半
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public SpacesItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Two neighbours' halves add up to the full gap, while the outer edges get only half. With
        // 20 px that is 10 per side; an odd 15 gives 7 per side because of integer division.
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2);
    }
}
