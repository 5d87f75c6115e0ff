/*
 * Shows goods as RecyclerView cells and opens GoodsDetailActivity for the one tapped. Each
 * HomeGoods reports its own view-type code. The goods code gets a HomeGoodsHolder bound with the
 * item and its position, and other codes are passed to the base class. A click on an
 * item_home_goods view reads the row position stored on that view, looks the item up in the
 * current list and passes its product id as an extra.
 */
package com.galberio.android.activity.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.android.R;
import com.galberio.android.activity.home.GoodsDetailActivity;
import com.galberio.android.activity.home.bean.HomeGoods;
import com.galberio.android.activity.home.holder.HomeGoodsHolder;
import com.galberio.android.base.BaseRecyclerClickViewAdapter;
import com.galberio.android.utils.IntentUtil;

import java.util.ArrayList;

/**
 * description :首页商品列表
 */

public class HomeGoodsAdapter extends BaseRecyclerClickViewAdapter<HomeGoods> {
    private Callback callback;
    /**
     * Has the same value as HomeAdapter's banner code; each adapter checks codes only against its
     * own list, so the two do not clash.
     */
    public static final byte NB_ITEM_VIEW_TYPE_GOOD = 0x11;//商品

    public HomeGoodsAdapter(Context c, ArrayList<HomeGoods> appList, Callback callback) {
        super(c, appList);
        this.callback = callback;
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.item_home_goods://商品
                // Expects the clicked view to carry its row position as an Integer tag under this
                // id; that position indexes mAppList as it is at click time.
                int pos = (int) v.getTag(R.id.item_home_goods);
                HomeGoods homeGoods = mAppList.get(pos);
                Bundle bundle = new Bundle();
                // The detail screen receives the product id under this key; HomeTeamAdapter uses
                // the same key.
                bundle.putString("lsg_detail_key", homeGoods.getProductId());
                IntentUtil.gotoActivity(mContext, GoodsDetailActivity.class,bundle);
                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case NB_ITEM_VIEW_TYPE_GOOD:
                viewHolder = new HomeGoodsHolder(mContext, mInflater, parent, this.clickListenerMonitor);
                break;
        }

        if (viewHolder != null)
            return viewHolder;

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (this.getItemViewType(position)) {
            case NB_ITEM_VIEW_TYPE_GOOD:
                ((HomeGoodsHolder) holder).setGoods(mAppList.get(position), position);
                break;
        }

        // The base bind still runs after the goods-specific setGoods.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike HomeAdapter, there is no range check here, so the position must lie inside the
        // list.
        return mAppList.get(position).getItemViewType();
    }

    public interface Callback {

    }
}
