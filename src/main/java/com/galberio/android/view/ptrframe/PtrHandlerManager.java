/*
 * Leaves the refresh action itself to subclasses, while this class decides when a pull may start.
 */
package com.galberio.android.view.ptrframe;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新处理：传入实际滚动的列表，列表滚到顶部时才能下拉
 */
public abstract class PtrHandlerManager implements PtrHandler {
    private final View scrollView;

    public PtrHandlerManager(View scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests the stored scrollView instead of the frame's content view, so the view that really
        // scrolls decides whether the pull can begin.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
    }
}
