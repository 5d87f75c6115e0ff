/*
 * Feeds a grid of review pictures from a list of image addresses, inflating or reusing a cell and
 * loading its picture through GlideImageUtil.
 */
package com.galberio.android.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galberio.android.R;
import com.galberio.android.utils.GlideImageUtil;

import java.util.List;

/**
 * 评价图片adapter: one picture per grid cell.
 */
public class AppraisePicAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public AppraisePicAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with false applies the cell's layout parameters without attaching it,
            // leaving attachment to the grid.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_appraise_pic, parent, false);
        }
        // The image is loaded on every call, so a reused cell shows the picture for its new
        // position.
        GlideImageUtil.loadImage(convertView.findViewById(R.id.item_appraise_pic), mList.get(position));
        return convertView;
    }
}
