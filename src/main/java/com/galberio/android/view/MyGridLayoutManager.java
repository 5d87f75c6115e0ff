/*
 * A GridLayoutManager with no added behaviour; its one constructor passes span count, orientation
 * and reverse flag straight to the superclass.
 */
package com.galberio.android.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 列表页使用的网格布局管理器
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
