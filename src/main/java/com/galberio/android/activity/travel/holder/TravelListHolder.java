/*
 * Recycler row for the travel list: it inflates the row layout, binds its views through
 * ButterKnife, gives the clickable row a white background with a radius of 5, and stores the
 * adapter position as a tag on that row each time it is set.
 */
package com.galberio.android.activity.travel.holder;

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
import com.galberio.android.activity.travel.bean.TravelBean;
import com.galberio.android.utils.GradientDrawableUtils;

public class TravelListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_travel_list)
    protected LinearLayout item;
    @BindView(R.id.item_travel_img)
    protected ImageView img;
    @BindView(R.id.item_travel_title)
    protected TextView title;
    @BindView(R.id.item_travel_subTitle)
    protected TextView subTitle;
    @BindView(R.id.item_travel_price)
    protected TextView price;
    @BindView(R.id.item_travel_address)
    protected TextView address;
    private Context mContext;


    public TravelListHolder(Context c, LayoutInflater liFlater, ViewGroup parent, View.OnClickListener clickListener) {
        super(liFlater.inflate(R.layout.item_travel_list, parent, false));
        // Binding has to follow the inflate done in super, because it fills the view fields from
        // itemView, and item is used right after.
        ButterKnife.bind(this, itemView);

        this.mContext = c;
        // A null listener leaves the row without a click handler.
        if (clickListener != null) {
            item.setOnClickListener(clickListener);
        }

        GradientDrawableUtils.setBackgroundColor(item, Color.WHITE,5);
    }

    public void set(TravelBean bean, int position) {
        // The position is stored under the row layout id as key, so reading it back needs getTag
        // with that same id.
        item.setTag(R.id.item_travel_list, position);
    }
}
