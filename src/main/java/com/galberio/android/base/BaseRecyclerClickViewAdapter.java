/*
 * List adapter whose item views can share clickListenerMonitor, a debounced listener that ignores
 * repeat clicks within a short time and forwards the rest to the subclass's onClickEvent.
 */
package com.galberio.android.base;

import android.content.Context;
import android.view.View;

import com.galberio.android.utils.NoDoubleClickListener;

import java.util.ArrayList;

/**
 * 支持点击事件监听的基类
 *
 * @param <T> 当前数据的类型
 */
public abstract class BaseRecyclerClickViewAdapter<T> extends BaseRecyclerViewAdapter<T> {
    // 点击监听事件
    protected BaseRecyclerClickViewAdapter<T>.ClickListenerMonitor clickListenerMonitor = new ClickListenerMonitor();

    public BaseRecyclerClickViewAdapter(Context c, ArrayList<T> appList) {
        super(c, appList);
    }

    /**
     * 短时间内重复点击无效的点击事件监听
     */
    private class ClickListenerMonitor
            extends NoDoubleClickListener {

        @Override
        protected void onNoDoubleClick(View v) {
            // Called only for clicks that NoDoubleClickListener lets through.
            onClickEvent(v);
        }

    }

    /**
     * 点击事件的实现
     */
    protected abstract void onClickEvent(View v);
}
