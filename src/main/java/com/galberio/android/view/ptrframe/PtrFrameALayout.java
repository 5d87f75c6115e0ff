/*
 * A PtrClassicFrameLayout with two convenience calls: one to ignore pulls during horizontal moves
 * and one to end a refresh.
 */
package com.galberio.android.view.ptrframe;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 下拉刷新布局，带 ultra-ptr 的经典头部。布局里只放一个内容子 view
 */
public class PtrFrameALayout extends PtrClassicFrameLayout {

    /**
     * 与外层滑动方向的冲突处理
     */
    public enum MoveConflict {
        /** 外层横向滑动（如 ViewPager），横向滑动时不触发下拉 */
        HORIZONTAL
    }

    public PtrFrameALayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMoveConflict(MoveConflict moveConflict) {
        // Any value other than HORIZONTAL, including null, turns that horizontal-move handling
        // off.
        disableWhenHorizontalMove(moveConflict == MoveConflict.HORIZONTAL);
    }

    /**
     * 刷新结束，收起头部
     */
    public void closePtr() {
        // Delegates to refreshComplete, which ends the refresh and hides the header.
        refreshComplete();
    }
}
