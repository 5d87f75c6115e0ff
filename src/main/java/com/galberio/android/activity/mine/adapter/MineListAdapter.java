/*
 * Shows a list of menu entries in an AdapterView, one row per MyMineBean with its name as text and
 * its icon as the background image. A null list counts as empty. setMineList swaps the list
 * without notifying, so the caller must refresh the view afterwards.
 */
package com.galberio.android.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galberio.android.R;
import com.galberio.android.activity.mine.bean.MyMineBean;

import java.util.List;

public class MineListAdapter extends BaseAdapter {
    Context context;
    private List<MyMineBean> datas;
    private int curIndex=-1;
    public MineListAdapter(Context context, List<MyMineBean> list){
        this.context=context;
        this.datas=list;
    }
    public void setMineList(List<MyMineBean> list){
        this.datas = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a row in that case.
        return datas==null?0:datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Every row returns null here and id 0 below, so click handlers must read the bean from
        // their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_show,null);
        final ImageView imageView = view.findViewById(R.id.item_mine_icon);
        TextView textView = view.findViewById(R.id.item_mine_title);
        textView.setText(datas.get(position).getName());
        // The bean's icon value is used as a drawable resource id.
        imageView.setBackgroundResource(datas.get(position).getIcon());
        return view;
    }
}
