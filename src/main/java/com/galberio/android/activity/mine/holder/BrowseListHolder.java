/*
 * Builds one row of a browsing-history list. The constructor inflates item_brows_list, binds
 * views, attaches the shared click listener and gives the row a white background with radius
 * argument 5. For each position, set() shows or hides the selection box depending on edit mode and
 * on whether the bean is checked. It also shows the date only when the bean asks for it, loads the
 * thumbnail, and fills the name and price.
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
import com.galberio.android.activity.mine.bean.BrowseBean;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.GradientDrawableUtils;
import com.galberio.android.utils.StringUtil;
import com.galberio.android.utils.TimeUtil;

/**
 * @description: 足迹
 */
public class BrowseListHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    @BindView(R.id.item_brows_list) protected RelativeLayout item;
    @BindView(R.id.item_brows_check) protected ImageView check;
    @BindView(R.id.item_brows_img) protected ImageView img;
    @BindView(R.id.item_brows_title) protected TextView title;
    @BindView(R.id.item_brows_time) protected TextView time;
    @BindView(R.id.item_brows_sale) protected TextView sale;
    @BindView(R.id.item_brows_price) protected TextView price;

    public BrowseListHolder(Context c, LayoutInflater liFlater, ViewGroup parent, View.OnClickListener clickListener) {
        super(liFlater.inflate(R.layout.item_brows_list, parent, false));
        // Must run before item is used below.
        ButterKnife.bind(this, itemView);
        mContext = c;

        if (clickListener != null) {
            item.setOnClickListener(clickListener);
        }
        GradientDrawableUtils.setBackgroundColor(item, Color.WHITE, 5);
    }

    /**
     * isEdit comes from the caller, so one flag can drive every row's checkbox at once.
     */
    public void set(BrowseBean bean, int position, boolean isEdit) {
        if (isEdit) {
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.GONE);
        }

        // When isShowTime() is false the date is hidden with GONE, so the row takes no space for
        // it. The browse time is formatted by TimeUtil.getDateToYMD.
        if(bean.isShowTime()){
            time.setVisibility(View.VISIBLE);
            time.setText(TimeUtil.getDateToYMD(bean.getBrowseTime()));
        }else{
            time.setVisibility(View.GONE);
        }

        // The icon is updated even when the checkbox is hidden, so it is already correct when edit
        // mode turns on.
        if (bean.isCheck()) {
            check.setImageResource(R.mipmap.lsg_selector_check);
        } else {
            check.setImageResource(R.mipmap.lsg_selector_uncheck);
        }
        // The thumbnail is cropped with radius argument 5. lsg_goods_corners serves both as
        // placeholder and as error image.
        GlideImageUtil.loadImageCrop(img, bean.getThumbImage(), 5, R.mipmap.lsg_goods_corners, R.mipmap.lsg_goods_corners);
        title.setText(bean.getProductName());
        price.setText(StringUtil.getPrice(bean.getPriceCurrent()));

        // Keyed by the row's own id, so the shared click listener can read back the position with
        // getTag(R.id.item_brows_list).
        item.setTag(R.id.item_brows_list, position);
    }
}
