package com.galberio.android.view.ptrframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新布局，自带文字头部。布局里只放一个内容子 view
 */
public class PtrFrameALayout extends PtrFrameLayout {

    /**
     * 与外层滑动方向的冲突处理
     */
    public enum MoveConflict {
        /** 外层横向滑动（如 ViewPager），横向滑动时不触发下拉 */
        HORIZONTAL
    }

    public PtrFrameALayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Header header = new Header(context);
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    public void setMoveConflict(MoveConflict moveConflict) {
        disableWhenHorizontalMove(moveConflict == MoveConflict.HORIZONTAL);
    }

    /**
     * 刷新结束，收起头部
     */
    public void closePtr() {
        refreshComplete();
    }

    private static class Header extends TextView implements PtrUIHandler {

        Header(Context context) {
            super(context);
            int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            setGravity(Gravity.CENTER);
            setTextSize(14);
            setTextColor(0xFF999999);
            setText("下拉刷新");
        }

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            setText("下拉刷新");
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            setText("下拉刷新");
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            setText("正在刷新…");
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
            setText("刷新完成");
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
            if (isUnderTouch && status == PTR_STATUS_PREPARE) {
                setText(indicator.isOverOffsetToRefresh() ? "释放立即刷新" : "下拉刷新");
            }
        }
    }
}
