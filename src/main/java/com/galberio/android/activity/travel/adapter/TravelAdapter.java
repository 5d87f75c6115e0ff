/*
 * A RecyclerView adapter for the travel list, in which each TravelBean chooses its own view type.
 * Items of the goods type get a TravelListHolder, which is filled with the bean and its position.
 * Other types fall through to the base adapter. A click on a list item opens the travel detail
 * screen.
 */
package com.galberio.android.activity.travel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.android.R;
import com.galberio.android.activity.travel.TravelDetailActivity;
import com.galberio.android.activity.travel.bean.TravelBean;
import com.galberio.android.activity.travel.holder.TravelListHolder;
import com.galberio.android.base.BaseRecyclerClickViewAdapter;
import com.galberio.android.utils.IntentUtil;

import java.util.ArrayList;

public class TravelAdapter extends BaseRecyclerClickViewAdapter<TravelBean> {
	/**
	 * A bean must return this value from getItemViewType to be shown in a TravelListHolder.
	 */
	public static final byte NB_ITEM_VIEW_TYPE_GOODS=0x10;
	public TravelAdapter(Context c, ArrayList<TravelBean> appList, Callback callback) {
		super(c,appList);
		this.callback=callback;
	}

	public interface Callback{
		void selectorItemGoods(String goodsId,int pos);
	}
	private Callback callback;
	@Override
	protected void onClickEvent(View view) {
		switch (view.getId()){
			case R.id.item_travel_list:
				((Integer) view.getTag(R.id.item_travel_list)).intValue();
				IntentUtil.gotoActivity(mContext, TravelDetailActivity.class);
				break;
		}
	}
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		switch (viewType){
			case NB_ITEM_VIEW_TYPE_GOODS:
				return new TravelListHolder(mContext, mInflater, parent, clickListenerMonitor);
			default:
				return super.onCreateViewHolder(parent, viewType);
		}
	}
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		switch (getItemViewType(position)) {
			case NB_ITEM_VIEW_TYPE_GOODS:
				((TravelListHolder) holder).set(mAppList.get(position), position);
				break;
		}
		// The base bind runs after the holder is filled, for every view type.
		super.onBindViewHolder(holder, position);
	}
	@Override
	public int getItemViewType(int position) {
		// The type comes from the bean itself, so a mixed list works only if each bean reports a
		// type that the create and bind switches handle.
		return mAppList.get(position).getItemViewType();
	}

}
