/*
 * Adapts a list of third-level categories to a grid, one cell per RightItem showing its name.
 */
package com.galberio.android.activity.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galberio.android.R;
import com.galberio.android.activity.classify.bean.RightItem;

import java.util.List;

/*
 * 商品分类右边每组的格子
 */
public class RightItemAdapter extends BaseAdapter {

    /**
     * Held by reference, so the caller's later changes show once the adapter is notified.
     */
    private List<RightItem> datas;

    Context context;

    public RightItemAdapter(Context context, List<RightItem> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused with only its text reset; otherwise a new cell is inflated.
        if (convertView == null) {
            // Inflated with a null parent; the grid attaches the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classify_right_item, null);
        }
        TextView name = convertView.findViewById(R.id.item_classify_item_name);
        name.setText(datas.get(position).getName());
        return convertView;
    }
}
