/*
 * Shows a read-only list of cart items, one row per item with thumbnail, name, item name,
 * formatted price and an "x N" quantity. It uses the same row recycling as the confirm-order list
 * but has no buttons or callback. A row is inflated only when no recycled view is offered, its
 * views are cached in a Holder kept as the view's tag, and setViews refills every field on each
 * bind.
 */
package com.galberio.android.activity.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galberio.android.R;
import com.galberio.android.activity.cart.bean.ItemCart;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class NoneGoodsAdapter extends BaseAdapter {

    private Context mContext;

    private List<ItemCart> mList;

    public NoneGoodsAdapter(Context context, List<ItemCart> list) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // mList must be non-null, because the count reads its size directly.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across inserts or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // This layout is looked up with the same view ids as the confirm-order row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_none_goods_list, null);
            Holder holder = new Holder();
            findViewsFromXML(convertView, holder);
            convertView.setTag(holder);
        }

        Holder holder = (Holder) convertView.getTag();
        ItemCart item = mList.get(position);
        setViews(convertView, item, holder, position);
        return convertView;
    }

    /**
     * Each bind overwrites all five cached views, so nothing from a recycled row's previous item
     * remains on screen.
     */
    private void setViews(View convertView, ItemCart item, Holder holder, final int position) {
        GlideImageUtil.loadImage(holder.imgGoods, item.getThumbUrl());
        holder.txtGoodsTitle.setText(item.getName());
        holder.txtGoodsSubTitle.setText(item.getItemName());
        holder.txtPrice.setText(StringUtil.getPrice(item.getPrice()));
        // The quantity is shown as "x " followed by the count, so a count of 3 appears as "x 3".
        holder.txtBuyNumber.setText("x " + item.getNum());
    }

    private void findViewsFromXML(View view, Holder holder) {
        holder.imgGoods = view.findViewById(R.id.item_confirm_order_goods_pic);
        holder.txtGoodsTitle = view.findViewById(R.id.item_confirm_order_goods_title);
        holder.txtGoodsSubTitle = view.findViewById(R.id.item_confirm_order_goods_sub_title);
        holder.txtPrice = view.findViewById(R.id.item_confirm_order_goods_price);
        holder.txtBuyNumber = view.findViewById(R.id.item_confirm_order_buy_number);
    }

    private StringBuilder getSubTitle(String jsonData) {
        List<Map<String, String>> list = new Gson().fromJson(jsonData, List.class);
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            str.append((Object) list.get(i).get("value"));
            if (i != 0 && i != list.size() - 1)
                str.append("/");
        }
        return str;
    }

    /**
     * Caches the five child views so a reused row does not repeat its findViewById lookups.
     */
    class Holder {
        ImageView imgGoods;
        TextView txtGoodsTitle;
        TextView txtGoodsSubTitle;
        TextView txtPrice;
        TextView txtBuyNumber;
    }

}
