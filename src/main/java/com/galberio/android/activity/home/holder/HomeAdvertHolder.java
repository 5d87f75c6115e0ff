/*
 * Shows one wide promotional image in the home list and sends taps on it to the home callback.
 * setAdvert reads the ad from the bean's PromoWide, loads its image and installs a click listener.
 * When tapped, the listener checks the ad's link type and calls gotoGoodsDetail with the link for
 * "product" or gotoWeb for "external".
 */
package com.galberio.android.activity.home.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galberio.android.R;
import com.galberio.android.activity.home.adapter.HomeAdapter;
import com.galberio.android.activity.home.bean.AdvertBean;
import com.galberio.android.activity.home.bean.HomeListBean;
import com.galberio.android.activity.home.bean.PromoWide;
import com.galberio.android.utils.GlideImageUtil;

public class HomeAdvertHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    @BindView(R.id.item_home_advert_img)
    protected ImageView img;

    private HomeAdapter.HomeCallBack callback = null;

    public HomeAdvertHolder(Context c, LayoutInflater liFlater, ViewGroup parent, View.OnClickListener clickListener, HomeAdapter.HomeCallBack callback) {
        super(liFlater.inflate(R.layout.item_home_advert, parent, false));

        ButterKnife.bind(this, itemView);
        mContext = c;
        // May be null; the click handler checks it at tap time and then does nothing.
        this.callback = callback;
    }

    public void setAdvert(HomeListBean bean, int position) {
        final PromoWide promoWide = bean.getPromoWide();
        // The last bind's image and link are dropped first. If the wide promo or its ad is
        // missing, the method returns with the image empty and no listener.
        img.setImageDrawable(null);
        img.setOnClickListener(null);
        if (promoWide == null) {
            return;
        }
        final AdvertBean promoAd = promoWide.getPromoAd();
        if (promoAd == null) {
            return;
        }

        // An empty image source leaves the image cleared, yet the click listener below is still
        // installed.
        if (!TextUtils.isEmpty(promoAd.getImageSource())) {
            GlideImageUtil.loadImage(img, promoAd.getImageSource());
        }

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String type = promoAd.getLinkType();
                String url = promoAd.getLink();

                // Null and empty types both count as empty here, which also keeps the equals calls
                // below from running on null. Example: type "external" with link "L" reaches
                // gotoWeb("L"), while any type other than "product" or "external" does nothing.
                if (TextUtils.isEmpty(type)) {
                    return;
                } else if ("none".equals(type)) {

                    return;
                }
                if (callback == null) {
                    return;
                }
                if (type.equals("product")) {
                    callback.gotoGoodsDetail(url);
                } else if (type.equals("external")) {
                    callback.gotoWeb(url);
                }

            }
        });
    }

}
