/*
 * Lists the goods of a single order, where each row shows a cropped thumbnail, name, specification
 * text, formatted price and quantity for an ItemOrder. Like the cart adapters, it inflates a row
 * only when no recycled view is given, keeps the looked-up views in a Holder set as the view's
 * tag, and refills every view on each bind. It has no click handling, so the list is display only.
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
import com.galberio.android.activity.order.bean.ItemOrder;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class OrderDetailAdapter extends BaseAdapter {

    private Context mContext;

    private List<ItemOrder> mList;

    public OrderDetailAdapter( Context context, List<ItemOrder> list) {
        this.mList = list;
        this.mContext=context;
    }

    @Override
    public int getCount() {
        // mList must be non-null, because getCount reads its size with no check.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id shifts whenever rows before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_detail_list, null);
            Holder holder = new Holder();
            findViewsFromXML(convertView, holder);
            convertView.setTag(holder);
        }

        // The tag holds the Holder set when the row was first inflated, whether this row is new or
        // recycled.
        Holder holder = (Holder) convertView.getTag();
        ItemOrder item = mList.get(position);

        setViews(convertView, item, holder, position);
        return convertView;
    }

    private void setViews(View convertView, ItemOrder item, Holder holder, final int position) {

        // Unlike the cart adapters, the thumbnail goes through loadImageCrop, with the
        // lsg_goods_corners resource passed in both of the last two slots.
        GlideImageUtil.loadImageCrop(holder.imgGoods, item.getThumbUrl(), 5, R.mipmap.lsg_goods_corners, R.mipmap.lsg_goods_corners);
        holder.txtGoodsTitle.setText(item.getName());
        // The item name is prefixed with the label 规格：, so an item name of red/XL shows as
        // 规格：red/XL.
        holder.txtGoodsSubTitle.setText("规格：" + item.getItemName());
        holder.txtPrice.setText (StringUtil.getPrice( item.getPrice()) );
        // The quantity appears as "x " followed by the count, so a count of 2 becomes "x 2".
        holder.txtBuyNumber.setText("x "+item.getNum());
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
     * Caches the five child views that setViews fills, so each reused row skips its findViewById
     * lookups.
     */
    class Holder {
        ImageView imgGoods;
        TextView txtGoodsTitle;
        TextView txtGoodsSubTitle;
        TextView txtPrice;
        TextView txtBuyNumber;
    }

}
