// Stand-in for com.zhy.view.flowlayout.TagAdapter (flowlayout library, not served here): tag views and selection for TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    final Set<Integer> selected = new LinkedHashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    View getView(FlowLayout parent, int position) {
        return getView(parent, position, getItem(position));
    }

    /** Rebuilds the tag views of the layout showing this adapter. */
    public void notifyDataChanged() {
        if (layout != null) layout.fill();
    }

    /** Replaces the selection; no onSelected/unSelected calls. */
    public void setSelectedList(int... positions) {
        selected.clear();
        for (int p : positions) selected.add(p);
        notifyDataChanged();
    }

    public void setSelected(int position, T t) {
        setSelectedList(position);
    }

    /** Called when the user selects the tag at position. */
    public void onSelected(int position, View view) {
    }

    /** Called when the user clears the tag at position. */
    public void unSelected(int position, View view) {
    }
}
