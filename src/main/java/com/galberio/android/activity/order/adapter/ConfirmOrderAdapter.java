/*
 * Binds a list of cart items to the rows of a confirm-order list. Each row shows the item's
 * thumbnail, name, item name, formatted price and quantity, plus a notGoods marker that appears
 * when the item's isHave flag is false. A row is inflated once and then reused, with its child
 * views cached in a Holder stored as the view's tag. Taps on the minus and plus buttons go to the
 * Callback with the row position, so the caller changes the list and refreshes the adapter; the
 * adapter itself never changes any count.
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

public class ConfirmOrderAdapter extends BaseAdapter {

    private Context mContext;
    private Callback callback;
    /**
     * The adapter keeps the caller's list by reference, so changes the caller makes appear once
     * the adapter is notified.
     */
    private List<ItemCart> mList;

    public ConfirmOrderAdapter(Context context, List<ItemCart> list, Callback callback) {
        this.mList = list;
        this.mContext = context;
        this.callback = callback;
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
        // The position doubles as the id, so an item's id shifts whenever rows before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means no row is free for reuse, so a new row is inflated and its
        // views are looked up once; a recycled row already carries its Holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_order_list, null);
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
     * A recycled row still shows the last item's values and keeps its handlers, so every field and
     * both listeners are reset on each bind.
     */
    private void setViews(View convertView, ItemCart item, Holder holder, final int position) {
        GlideImageUtil.loadImage(holder.imgGoods,item.getThumbUrl());
        holder.txtGoodsTitle.setText(item.getName());
        holder.txtGoodsSubTitle.setText(item.getItemName());
        holder.txtPrice.setText(StringUtil.getPrice( item.getPrice()));
        holder.quantity.setText("x "+item.getNum());
        // Visibility is set in both branches so a reused row never keeps the marker state of a
        // previous item.
        if (item.isHave()) {
            holder.notGoods.setVisibility(View.GONE);
        } else {
            holder.notGoods.setVisibility(View.VISIBLE);
        }
        // The listener captures this bind's position, so a tap reports the row as it was last
        // bound; with a null callback the tap does nothing.
        holder.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.minus(position);
                }
            }
        });
        holder.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.plus(position);
                }
            }
        });
    }

    private void findViewsFromXML(View view, Holder holder) {
        holder.imgGoods = view.findViewById(R.id.item_confirm_order_goods_pic);
        holder.notGoods = view.findViewById(R.id.item_confirm_order_goods_none);
        holder.txtGoodsTitle = view.findViewById(R.id.item_confirm_order_goods_title);
        holder.txtGoodsSubTitle = view.findViewById(R.id.item_confirm_order_goods_sub_title);
        holder.txtPrice = view.findViewById(R.id.item_confirm_order_goods_price);
        holder.btnMinus = view.findViewById(R.id.item_confirm_order_btn_minus);
        holder.txtBuyNumber = view.findViewById(R.id.item_confirm_order_buy_number);
        holder.btnPlus = view.findViewById(R.id.item_confirm_order_btn_plus);
        holder.quantity = view.findViewById(R.id.item_confirm_order_buy_quantity);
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

    class Holder {
        ImageView imgGoods;
        ImageView notGoods;
        TextView txtGoodsTitle;
        TextView txtGoodsSubTitle;
        TextView txtPrice;
        ImageView btnMinus;
        TextView txtBuyNumber;
        ImageView btnPlus;
        TextView quantity;
    }

    /**
     * Implemented by the caller; the position it receives indexes the same list given to the
     * constructor.
     */
    public interface Callback {
        void plus(int position);

        void minus(int position);

    }
}
