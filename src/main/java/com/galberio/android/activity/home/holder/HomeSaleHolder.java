/*
 * Fills a two-panel sale row from the left and right promos of a HomeListBean and routes taps on
 * each panel. setSale writes each side's title, image, promo price and second price line, clearing
 * a side whose promo is null, then installs new click listeners on both panels. A tap passes the
 * captured promo's link type and link to jumpType, which calls gotoGoodsDetail for "product" and
 * gotoWeb for "external". Empty, "none" or other types, a null promo or a null callback lead to no
 * call.
 */
package com.galberio.android.activity.home.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galberio.android.R;
import com.galberio.android.activity.home.adapter.HomeAdapter;
import com.galberio.android.activity.home.bean.HomeListBean;
import com.galberio.android.activity.home.bean.PromoLeft;
import com.galberio.android.activity.home.bean.PromoRight;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.StringUtil;

public class HomeSaleHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    @BindView(R.id.item_sale_left_layout)
    protected RelativeLayout left_layout;
    @BindView(R.id.item_sale_left_img)
    protected ImageView left_img;
    @BindView(R.id.item_sale_left_price1)
    protected TextView left_price1;
    @BindView(R.id.item_sale_left_price2)
    protected TextView left_price2;
    @BindView(R.id.item_sale_left_show)
    protected TextView left_show;
    @BindView(R.id.item_sale_right_layout)
    protected RelativeLayout right_layout;
    @BindView(R.id.item_sale_right_img)
    protected ImageView right_img;
    @BindView(R.id.item_sale_right_price1)
    protected TextView right_price1;
    @BindView(R.id.item_sale_right_price2)
    protected TextView right_price2;
    @BindView(R.id.item_sale_right_show)
    protected TextView right_show;

    private HomeAdapter.HomeCallBack callback = null;

    public HomeSaleHolder(Context c, LayoutInflater liFlater, ViewGroup parent, View.OnClickListener clickListener, HomeAdapter.HomeCallBack callback) {
        super(liFlater.inflate(R.layout.item_home_sale, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = c;
        // May be null; jumpType checks it at tap time.
        this.callback = callback;
    }

    public void setSale(HomeListBean bean, int position) {
        final PromoLeft promoLeft = bean.getPromoLeft();
        final PromoRight promoRight = bean.getPromoRight();
        // A missing promo empties only its own side. The other side is still filled.
        if (promoLeft != null) {
            left_show.setText(promoLeft.getTitle());
            GlideImageUtil.loadImage(left_img, promoLeft.getImageSource());
            // The promo price is prefixed with "￥" before getSmallSize; a promo price of 99 passes
            // "￥99".
            left_price1.setText(StringUtil.getSmallSize("￥" + promoLeft.getPromoPrice()));
            // The second line shows the formatted regular price, or the description when that
            // price is null or empty. Example: price "" and description "D" shows "D".
            left_price2.setText(TextUtils.isEmpty(promoLeft.getPrice()) ? promoLeft.getDescription() : StringUtil.getPrice(promoLeft.getPrice()));
        } else {
            // Cleared so a recycled row keeps nothing from its last promo.
            left_show.setText(null);
            left_img.setImageDrawable(null);
            left_price1.setText(null);
            left_price2.setText(null);
        }
        if (promoRight != null) {
            right_show.setText(promoRight.getTitle());
            GlideImageUtil.loadImage(right_img, promoRight.getImageSource());
            right_price1.setText(StringUtil.getSmallSize("￥" + promoRight.getPromoPrice()));
            right_price2.setText(TextUtils.isEmpty(promoRight.getPrice()) ? promoRight.getDescription() : StringUtil.getPrice(promoRight.getPrice()));
        } else {
            right_show.setText(null);
            right_img.setImageDrawable(null);
            right_price1.setText(null);
            right_price2.setText(null);
        }
        // Both listeners are replaced on every bind, and each captures this bind's promo, so a
        // recycled panel cannot open an earlier promo. A panel with no promo ignores taps.
        left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (promoLeft == null) {
                    return;
                }
                String type = promoLeft.getLinkType();
                String url = promoLeft.getLink();
                jumpType(type, url);
            }
        });
        right_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (promoRight == null) {
                    return;
                }
                String type = promoRight.getLinkType();
                String url = promoRight.getLink();
                jumpType(type, url);
            }
        });
    }

    /**
     * Checks run in order: empty type, then "none", then a null callback; only after these is the
     * type matched. Example: ("product", "P") calls gotoGoodsDetail("P"), while any unmatched type
     * falls through with no call.
     */
    private void jumpType(String type, String url) {
        if (TextUtils.isEmpty(type)) {
            return;
        } else if ("none".equals(type)) {

            return;
        }
        if (callback == null) {
            return;
        }
        // equals is called on type without a null risk because isEmpty has already returned for
        // null.
        if (type.equals("product")) {
            callback.gotoGoodsDetail(url);
        } else if (type.equals("external")) {
            callback.gotoWeb(url);
        }
    }

}
