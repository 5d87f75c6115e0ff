/*
 * Shows each LeftBean as a text row. The checked row gets a white background and lsg_blue text,
 * and the other rows get a black_eee background and black text.
 */
package com.galberio.android.activity.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galberio.android.R;
import com.galberio.android.activity.classify.bean.LeftBean;

import java.util.List;

/*
 * 商品分类左边列表
 */
public class LeftListAdapter extends BaseAdapter {

    private List<LeftBean> datas;

    Context context;


    public LeftListAdapter(Context context, List<LeftBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Together with getItemId returning 0, callers must read rows from their own datas list,
        // not through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored. The highlight is
        // re-read from isCheck each time, so toggling a bean and refreshing the adapter repaints
        // it.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_classify_left, null);
        TextView name = convertView.findViewById(R.id.item_classify_name);
        name.setText(datas.get(position).getName());
        if (datas.get(position).isCheck()) {
            name.setBackgroundResource(R.color.white);
            name.setTextColor(context.getResources().getColor(R.color.lsg_blue));
        } else {
            name.setBackgroundResource(R.color.black_eee);
            name.setTextColor(context.getResources().getColor(R.color.black));
        }
        return convertView;
    }
}
