/*
 * Maps hotel list rows to view holders and handles taps on them. getItemViewType reads each row's
 * type from its HotelBean, and onCreateViewHolder uses that type to pick a holder. A
 * HotelListHolder receives the base adapter's shared click listener, and onBindViewHolder tags its
 * row layout with the adapter position. Taps then come back through onClickEvent, which opens the
 * travel detail screen.
 */
package com.galberio.android.activity.hotel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.android.R;
import com.galberio.android.activity.hotel.bean.HotelBean;
import com.galberio.android.activity.hotel.holder.HotelListHolder;
import com.galberio.android.activity.travel.TravelDetailActivity;
import com.galberio.android.base.BaseRecyclerClickViewAdapter;
import com.galberio.android.utils.IntentUtil;

import java.util.ArrayList;

/**
 * 酒店相关
 */

public class HotelAdapter extends BaseRecyclerClickViewAdapter<HotelBean> {

    private Callback callback;
    /**
     * View type that HotelPresenter.dataConvert sets on every parsed bean; only this value yields
     * a HotelListHolder, and any other type is handled by the base adapter.
     */
    public static final byte NB_ITEM_VIEW_TYPE_GOODS = 0x10;

    public interface Callback {
        void selectorItemGoods(String type, int position);
    }

    public HotelAdapter(Context context, ArrayList<HotelBean> appList, Callback callback) {
        super(context, appList);
        this.callback = callback;
    }


    @Override
    protected void onClickEvent(View view) {
        int index;
        switch (view.getId()) {
            case R.id.item_hotel_list:
                // Reads back the position that HotelListHolder.set stored under this same id.
                index = (int) view.getTag(R.id.item_hotel_list);
                IntentUtil.gotoActivity(mContext, TravelDetailActivity.class);
                break;

            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case NB_ITEM_VIEW_TYPE_GOODS:
                // The holder attaches clickListenerMonitor to its row layout, so taps on the row
                // arrive in onClickEvent.
                return new HotelListHolder(mContext, mInflater, parent, clickListenerMonitor);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case NB_ITEM_VIEW_TYPE_GOODS:
                ((HotelListHolder) holder).set(mAppList.get(position), position);
            default:
                break;
        }
        // The base class binding runs for every row, after the row-specific binding above.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the bean, so a bean whose type was never set keeps byte 0 and falls
        // to the base adapter.
        return mAppList.get(position).getItemViewType();
    }
}
