/*
 * A RecyclerView subclass with no added behaviour; its constructor only forwards the context and
 * attributes.
 */
package com.galberio.android.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 列表控件
 */
public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
