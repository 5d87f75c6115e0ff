/*
 * Builds the home page as a RecyclerView of mixed sections: banner, classify, team, sale and
 * advert. Each HomeListBean carries the code that selects its section. onCreateViewHolder maps
 * each code to one holder type and gives the holders the shared click listener, and all but the
 * classify holder also get the HomeCallBack. onBindViewHolder then hands the bean at that position
 * to the matching holder. Clicks on the four item_home_classify_lay views arrive in onClickEvent.
 * There the first two open the travel or hotel screen and the last two show a short notice, but
 * only when a callback was supplied.
 */
package com.galberio.android.activity.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.android.R;
import com.galberio.android.activity.home.bean.HomeListBean;
import com.galberio.android.activity.home.holder.HomeAdvertHolder;
import com.galberio.android.activity.home.holder.HomeBannerHolder;
import com.galberio.android.activity.home.holder.HomeClassifyHolder;
import com.galberio.android.activity.home.holder.HomeSaleHolder;
import com.galberio.android.activity.home.holder.HomeTeamHolder;
import com.galberio.android.activity.hotel.LsgHotelActivity;
import com.galberio.android.activity.travel.LsgTravelActivity;
import com.galberio.android.base.BaseRecyclerClickViewAdapter;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.ToastUtil;

import java.util.ArrayList;

/**
 * description :首页适配器
 */

public class HomeAdapter extends BaseRecyclerClickViewAdapter<HomeListBean> {

    /**
     * Navigation hooks passed to the banner, team, sale and advert holders; onClickEvent ignores
     * every click while this is null.
     */
    private HomeCallBack callback;
    /**
     * Section codes compared with HomeListBean.getItemViewType; a classify row gets its holder at
     * creation but no bean in onBindViewHolder.
     */
    public static final byte NB_ITEM_TYPE_BANNER = 0x11;//轮播图
    public static final byte NB_ITEM_TYPE_CLASSIFY = 0x12;//分类
    public static final byte NB_ITEM_TYPE_TEAM = 0x13;//组团
    public static final byte NB_ITEM_TYPE_SALE = 0x14;//安心购
    public static final byte NB_ITEM_TYPE_ADVERT = 0x15;//广告

    public HomeAdapter(Context c, ArrayList<HomeListBean> appList, HomeCallBack callback) {
        super(c, appList);
        this.callback = callback;
    }

    @Override
    protected void onClickEvent(View v) {
        if (callback == null)
            return;

        switch (v.getId()) {
            // The first two entries open full screens through IntentUtil; the third and fourth
            // only show the same toast.
            case R.id.item_home_classify_lay1://跟团旅游
                IntentUtil.gotoActivity(mContext, LsgTravelActivity.class);
                break;
            case R.id.item_home_classify_lay2://度假酒店
                IntentUtil.gotoActivity(mContext, LsgHotelActivity.class);
                break;
            case R.id.item_home_classify_lay3://主题线路
                ToastUtil.showToastShort("睐思购努力中，敬请期待...");
                break;
            case R.id.item_home_classify_lay4://深度游
                ToastUtil.showToastShort("睐思购努力中，敬请期待...");
                break;

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case NB_ITEM_TYPE_BANNER:
                viewHolder = new HomeBannerHolder(mInflater, parent, this.clickListenerMonitor, callback);
                break;
            case NB_ITEM_TYPE_CLASSIFY:
                // The classify holder gets the click listener but no callback.
                viewHolder = new HomeClassifyHolder(mContext, mInflater, parent, this.clickListenerMonitor);
                break;
            case NB_ITEM_TYPE_TEAM:
                viewHolder = new HomeTeamHolder(mContext, mInflater, parent, this.clickListenerMonitor, callback);
                break;
            case NB_ITEM_TYPE_SALE:
                viewHolder = new HomeSaleHolder(mContext, mInflater, parent, this.clickListenerMonitor, callback);
                break;
            case NB_ITEM_TYPE_ADVERT:
                viewHolder = new HomeAdvertHolder(mContext, mInflater, parent, this.clickListenerMonitor, callback);
                break;
        }

        if (viewHolder != null)
            return viewHolder;

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Binding uses the same getItemViewType as creation, so each cast matches the holder that
        // was built for that code.
        switch (this.getItemViewType(position)) {
            case NB_ITEM_TYPE_BANNER:
                ((HomeBannerHolder) holder).setBanner(mAppList.get(position), position);
                break;
            case NB_ITEM_TYPE_TEAM:
                ((HomeTeamHolder) holder).setTeam(mAppList.get(position), position);
                break;
            case NB_ITEM_TYPE_SALE:
                ((HomeSaleHolder) holder).setSale(mAppList.get(position), position);
                break;
            case NB_ITEM_TYPE_ADVERT:
                ((HomeAdvertHolder) holder).setAdvert(mAppList.get(position), position);
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // For a null list or an out-of-range position the base class decides the type; for
        // example, position 5 in a 5-item list goes to super.
        if (mAppList == null  || position >= mAppList.size())
            return super.getItemViewType(position);

        return mAppList.get(position).getItemViewType();
    }

    /**
     * Actions the section holders call on the host: open a web page, open a product's detail
     * screen, or buy a membership.
     */
    public interface HomeCallBack {
        void gotoWeb(String url);

        void gotoGoodsDetail(String productID);//商品详情

        void buyVip();
    }
}
