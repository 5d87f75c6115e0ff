/*
 * Shows one product card in the home goods list. The constructor binds the card's views and puts
 * an optional shared click listener on its root. setGoods fills the thumbnail, title, price and
 * sold count, then tags the root with the position so the listener can map a tap to an item.
 */
package com.galberio.android.activity.home.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galberio.android.R;
import com.galberio.android.activity.home.bean.HomeGoods;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.StringUtil;

public class HomeGoodsHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    @BindView(R.id.item_home_goods)
    protected RelativeLayout item;
    @BindView(R.id.item_goods_img)
    protected ImageView img;
    @BindView(R.id.item_goods_title)
    protected TextView title;
    @BindView(R.id.item_goods_icon)
    protected ImageView icon;
    @BindView(R.id.item_goods_country)
    protected TextView country;
    @BindView(R.id.item_goods_price)
    protected TextView price;
    @BindView(R.id.item_goods_tag)
    protected TextView tag;
    @BindView(R.id.item_goods_sale)
    protected TextView sale;

    public HomeGoodsHolder(Context c, LayoutInflater liFlater, ViewGroup parent, View.OnClickListener clickListener) {
        super(liFlater.inflate(R.layout.item_home_goods, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = c;
        if (clickListener != null) {
            item.setOnClickListener(clickListener);
        }
    }

    public void setGoods(HomeGoods bean, int position) {
        GlideImageUtil.loadImage(img, bean.getThumbImage());
        title.setText(bean.getProductName());
        // getPrice formats the raw current price first; getSmallSize then works on that result.
        price.setText(StringUtil.getSmallSize(StringUtil.getPrice(bean.getPriceCurrent())));
        // The sold count follows a fixed prefix; a count of 25 shows "已售25".
        sale.setText("已售" + bean.getSoldAmount());
        // Keyed by the card's own id; the listener must read it with that key.
        item.setTag(R.id.item_home_goods, position);
    }

}
