/*
 * Shows one row per RightBean, each with a title and a grid of that bean's children. Tapping a
 * grid cell reports that child's id and name through CallBack. Rows are recycled through a Holder
 * kept as the view's tag, and each bind gives the grid a new adapter and click listener for the
 * bean at that position.
 */
package com.galberio.android.activity.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galberio.android.R;
import com.galberio.android.activity.classify.bean.RightBean;
import com.galberio.android.view.MyGridView;

import java.util.List;

public class RightListAdapter extends BaseAdapter {
    private List<RightBean> mList;
    private Context mContext;
    private CallBack callBack;

    public RightListAdapter(Context context, List<RightBean> list, CallBack callBack) {
        mList = list;
        mContext = context;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        // mList must be non-null; unlike the left adapter, there is no guard for null here.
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

        // A Holder is made only when a row is inflated; recycled rows reuse the one already stored
        // in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_classify_right, null);
            Holder holder = new Holder();
            findViewsFromXML(convertView, holder);
            convertView.setTag(holder);
        }
        Holder holder = (Holder) convertView.getTag();
        final RightBean bean = mList.get(position);
        setViews(convertView, bean, holder, position);
        return convertView;
    }


    private void setViews(View convertView, final RightBean bean, Holder holder, int position) {
        holder.title.setText(bean.getName());
        // A new grid adapter is built on every bind, so a recycled row never shows the children of
        // the bean it displayed before.
        RightItemAdapter itemAdapter = new RightItemAdapter(mContext,bean.getChildren());
        holder.grid.setAdapter(itemAdapter);
        // The listener is reset on every bind because it captures bean. Its position is the grid
        // cell index into bean's children, not the row position.
        holder.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no callback, grid taps do nothing.
                if (callBack == null) {
                    return;
                }
                callBack.checkItem(bean.getChildren().get(position).getId(),
                        bean.getChildren().get(position).getName());
            }
        });
    }

    private void findViewsFromXML(View convertView, Holder holder) {
        holder.title = convertView.findViewById(R.id.item_classify_title);
        holder.grid = convertView.findViewById(R.id.item_classify_grid);
    }

    class Holder {
        TextView title; //标题
        MyGridView grid;
    }

    /**
     * 回调接口
     */
    public interface CallBack {
        /**
         * Receives the id and name of the child cell that was tapped.
         */
        void checkItem(String id, String name);
    }
}
