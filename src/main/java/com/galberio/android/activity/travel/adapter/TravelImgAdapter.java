package com.galberio.android.activity.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galberio.android.R;
import com.galberio.android.utils.GlideImageUtil;

import java.util.List;

/**
 * 图文详情adapter: the description images, one full-width row each. A null list shows no rows.
 */
public class TravelImgAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> mList;

	public TravelImgAdapter(Context context, List<String> list) {
		this.mContext = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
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
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_travel_img, parent, false);
		}
		GlideImageUtil.loadImage(convertView.findViewById(R.id.item_travel_img), mList.get(position));
		return convertView;
	}
}
