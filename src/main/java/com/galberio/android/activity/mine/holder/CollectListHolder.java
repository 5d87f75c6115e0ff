/*
 * Builds one row of the favourites list. The constructor inflates item_collect_list, binds views,
 * attaches the shared click listener and sets a white background with radius argument 5. set()
 * shows the selection box only in edit mode, with its icon chosen from the bean's check flag. It
 * then loads the thumbnail, fills name, price and sold count, and tags the row with its position.
 */
package com.galberio.android.activity.mine.holder;

import android.content.Context;
import android.graphics.Color;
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
import com.galberio.android.activity.mine.bean.CollectBean;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.GradientDrawableUtils;
import com.galberio.android.utils.StringUtil;

/**
 * @description: 收藏
 */
public class CollectListHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    @BindView(R.id.item_collect_list) protected RelativeLayout item;
    @BindView(R.id.item_collect_check) protected ImageView check;
    @BindView(R.id.item_collect_img) protected ImageView img;
    @BindView(R.id.item_collect_title) protected TextView title;
    @BindView(R.id.item_collect_subtitle) protected TextView subtitle;
    @BindView(R.id.item_collect_sale) protected TextView sale;
    @BindView(R.id.item_collect_price) protected TextView price;

    public CollectListHolder(Context c, LayoutInflater liFlater, ViewGroup parent, View.OnClickListener clickListener) {
        super(liFlater.inflate(R.layout.item_collect_list, parent, false));
        // Views must be bound before item is used below.
        ButterKnife.bind(this, itemView);
        mContext = c;

        if (clickListener != null) {
            item.setOnClickListener(clickListener);
        }
        GradientDrawableUtils.setBackgroundColor(item, Color.WHITE, 5);
    }

    public void set(CollectBean bean, int position, boolean isEdit) {
        // GONE removes the checkbox from the layout when edit mode is off.
        if (isEdit) {
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.GONE);
        }

        // The icon is set even while hidden, so switching to edit mode shows the current selection
        // without another rebind.
        if (bean.isCheck()) {
            check.setImageResource(R.mipmap.lsg_selector_check);
        } else {
            check.setImageResource(R.mipmap.lsg_selector_uncheck);
        }
        // lsg_goods_corners is both the placeholder and the error image for the cropped thumbnail.
        GlideImageUtil.loadImageCrop(img, bean.getThumbImage(), 5, R.mipmap.lsg_goods_corners, R.mipmap.lsg_goods_corners);
        title.setText(bean.getProductName());
        price.setText(StringUtil.getPrice(bean.getPriceCurrent()));
        // Prefixes the sold count. For example, a count of 12 shows "已售12".
        sale.setText("已售" + bean.getSoldAmount());

        // The row's own id is the tag key, so the shared click listener can get the position with
        // getTag(R.id.item_collect_list).
        item.setTag(R.id.item_collect_list, position);
    }
}
