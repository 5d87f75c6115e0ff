/*
 * Inflates one hotel row, binds its views with ButterKnife and gives it a white background. The
 * constructor attaches the adapter's click listener to the row layout. set only tags that layout
 * with the adapter position, so the click handler can tell which row was tapped. It fills none of
 * the other bound views.
 */
package com.galberio.android.activity.hotel.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galberio.android.R;
import com.galberio.android.activity.hotel.bean.HotelBean;
import com.galberio.android.utils.GradientDrawableUtils;

/**
 * 酒店列表
 */

public class HotelListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_hotel_list) protected LinearLayout item;                 // 整体布局，点击事件需要用到
    @BindView(R.id.item_hotel_img) protected ImageView img;                      // 酒店相关图片
    @BindView(R.id.item_hotel_title) protected TextView title;                   // 酒店标题
    @BindView(R.id.item_hotel_subTitle) protected TextView subTitle;             // 酒店副标题
    @BindView(R.id.item_hotel_price) protected TextView price;                   // 花费
    @BindView(R.id.item_hotel_address) protected TextView address;               // 地址

    private Context mContext;
    public HotelListHolder(Context context, LayoutInflater inflater, ViewGroup parent, View.OnClickListener listener) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        super(inflater.inflate(R.layout.item_hotel_list, parent, false));
        // Must run before item is used below, since bind is what fills the @BindView fields.
        ButterKnife.bind(this, itemView);
        this.mContext = context;
        // With a null listener the row is not clickable through the adapter.
        if (null != listener) {                                                 // 点击事件
            item.setOnClickListener(listener);
        }
        // Sets a white background on the row layout through GradientDrawableUtils, passing 5
        // unchanged.
        GradientDrawableUtils.setBackgroundColor(item, Color.WHITE, 5);
    }

    public void set(HotelBean bean, int position) {
        // Keyed by the layout's own id, which is the key HotelAdapter.onClickEvent reads back.
        item.setTag(R.id.item_hotel_list, position);
    }
}
