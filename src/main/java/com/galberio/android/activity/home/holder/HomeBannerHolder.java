/*
 * Shows the home list's carousel of banner images and routes taps on its pages. The constructor
 * sizes the Banner once from the screen and sets its page margins. setBanner refills one reused
 * list with the image source of each banner, installs a click listener when banners exist, and
 * then hands the list to BannerUtil.initRoundedBanner. A tap on page i reads item i of the bean's
 * banner list and dispatches on its link type: "product" goes to gotoGoodsDetail, "external" to
 * gotoWeb.
 */
package com.galberio.android.activity.home.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galberio.android.R;
import com.galberio.android.activity.home.adapter.HomeAdapter;
import com.galberio.android.activity.home.bean.HomeListBean;
import com.galberio.android.application.BApplication;
import com.galberio.android.utils.BannerUtil;
import com.galberio.android.utils.ImmersionBars;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public class HomeBannerHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_mall_home_banner_b)
    protected Banner banner;

    private ArrayList<String> arrImgs;
    private HomeAdapter.HomeCallBack callback = null;

    public HomeBannerHolder(LayoutInflater liFlater, ViewGroup parent, View.OnClickListener clickListener, HomeAdapter.HomeCallBack callback) {
        super(liFlater.inflate(R.layout.item_home_banner, parent, false));
        ButterKnife.bind(this, itemView);
        this.callback = callback;

        // Created once and reused, so later binds clear it rather than allocate a new one.
        arrImgs = new ArrayList<>();//存放所有的url数组集合
        int padd = (int) BApplication.getInstance().getResources().getDimension(R.dimen.space_size_8);//margin间距
        // Height is (first value of getWindowsPixSize() minus 2 × space_size_15) × 32 / 65,
        // computed in float pixels and truncated. Example: 1080 and 45 px give 990 × 32 / 65 ≈
        // 487.4, so 487.
        ImmersionBars.getInstance().setViewSize(banner, ViewGroup.LayoutParams.MATCH_PARENT, (int) ((BApplication.getInstance().getWindowsPixSize()[0] - BApplication.getInstance().getResources().getDimension(R.dimen.space_size_15) * 2) * 32 / 65));//高度
        BannerUtil.setPagerMargin(banner, padd, padd);
        // The cast needs the banner's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        banner.setLayoutParams(params);
    }

    public void setBanner(HomeListBean bean, int position) {
        if (arrImgs == null) {//清空
            arrImgs = new ArrayList<>();//存放所有的url数组集合
        } else if (arrImgs.size() > 0) {
            arrImgs.clear();
        }

        if (bean.getBanner() != null && bean.getBanner().size() > 0) {
            for (int i = 0; i < bean.getBanner().size(); i++) {
                String img_url = bean.getBanner().get(i).getImageSource();
                // Null sources are added too, so list index i always matches banner i, which the
                // click handler depends on.
                arrImgs.add(img_url);
            }

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int bannerIndex) {
                    String type = bean.getBanner().get(bannerIndex).getLinkType();
                    String url = bean.getBanner().get(bannerIndex).getLink();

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
        // Runs on every bind, with an empty list too, so the Banner always gets this bean's
        // images.
        BannerUtil.initRoundedBanner(banner, arrImgs, 5, true);
    }


}
