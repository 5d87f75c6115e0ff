/*
 * Adapts a fixed array to the wheel adapter interface and shows each element's toString() in a
 * centred single-line TextView. getItem takes a TextView from getEmptyItem, which reuses the
 * passed view when it is a TextView, and fills it with the text from getitem.
 */
package com.galberio.android.view.areacheck.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 数组滚轮适配器，每项显示 toString() 的文字
 */
public class ArrayWheelAdapter<T> implements IWheelViewAdapter {
    private final Context context;
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = getEmptyItem(convertView, parent);
        view.setText(getitem(index));
        return view;
    }

    @Override
    public TextView getEmptyItem(View convertView, ViewGroup parent) {
        // Only a TextView is reused, and its text is cleared so a recycled row never keeps an
        // earlier label.
        if (convertView instanceof TextView) {
            ((TextView) convertView).setText(null);
            return (TextView) convertView;
        }
        // New rows match the parent's width, are centred, use 15 sp text and show a single line.
        TextView view = new TextView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(15);
        view.setTextColor(0xFF333333);
        view.setMaxLines(1);
        return view;
    }

    /**
     * 数组在构造时确定，不会变化，无需通知观察者
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public String getitem(int index) {
        // Returns null instead of throwing for an index outside the array or a null element, so
        // such a row shows no text.
        return index >= 0 && index < items.length && items[index] != null ? items[index].toString() : null;
    }
}
