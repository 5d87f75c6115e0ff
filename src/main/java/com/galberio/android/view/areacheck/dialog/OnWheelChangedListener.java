package com.galberio.android.view.areacheck.dialog;

/**
 * 当轮当前项目变化时被调用的接口
 */
public interface OnWheelChangedListener {
    /**
     * 当当前项目变化时由WheelView调用
     * @param wheel the wheel view whose state has changed
     * @param oldValue WheelView的先前选定索引
     * @param newValue WheeView的当前选定索引
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
