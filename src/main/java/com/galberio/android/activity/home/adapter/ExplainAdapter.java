/*
 * Turns a list of IntroduceBean entries into rows, each with the name in one text view and the
 * value in another.
 */
package com.galberio.android.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galberio.android.R;
import com.galberio.android.activity.home.bean.IntroduceBean;

import java.util.List;

/**
 * 服务说明adapter: each row shows a name above its explanation.
 */
public class ExplainAdapter extends BaseAdapter {
    private Context mContext;
    private List<IntroduceBean> mList;

    public ExplainAdapter(Context context, List<IntroduceBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The list is read live, so after changing it the caller must notify the adapter.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, and both texts are reset on each call, so a reused row shows only its
        // new entry.
        if (convertView == null) {
            // Passing parent with false gives the row its layout parameters while leaving
            // attachment to the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_explain_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_explain_name)).setText(mList.get(position).getName());
        ((TextView) convertView.findViewById(R.id.item_explain_value)).setText(mList.get(position).getValue());
        return convertView;
    }
}
