// Stand-in for com.zhy.view.flowlayout.TagFlowLayout (flowlayout library, not served here): single-choice tags from a TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        fill();
    }

    /** One view per item; selected tags get View.setSelected(true) (also passed to their children). */
    void fill() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View v = adapter.getView(this, i);
            v.setSelected(adapter.selected.contains(i));
            v.setOnClickListener(view -> click(position));
            addView(v);
        }
    }

    /** A tap on a selected tag clears it; a tap on another tag moves the selection there. */
    private void click(int position) {
        TagAdapter<?> a = adapter;
        boolean was = a.selected.contains(position);
        for (int old : new ArrayList<>(a.selected)) {
            a.selected.remove(old);
            getChildAt(old).setSelected(false);
            a.unSelected(old, getChildAt(old));
        }
        if (!was) {
            a.selected.add(position);
            getChildAt(position).setSelected(true);
            a.onSelected(position, getChildAt(position));
        }
    }
}
