/*
 * Feeds a RecyclerView of after-sale records. It builds an AfterSaleHolder for each item whose own
 * view type is 0x10 and leaves other types to the base adapter. Each holder receives the base
 * class's clickListenerMonitor and this callback. A tap on an item row reaches onClickEvent, which
 * looks up the row position and passes that record's id, status and type to the callback.
 */
package com.galberio.android.activity.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.android.R;
import com.galberio.android.activity.mine.bean.AfterSaleBean;
import com.galberio.android.activity.mine.holder.AfterSaleHolder;
import com.galberio.android.base.BaseRecyclerClickViewAdapter;

import java.util.ArrayList;

public class AfterSaleAdapter extends BaseRecyclerClickViewAdapter<AfterSaleBean> {

    private Callback callback;

    public static final byte NB_ITEM_VIEW_TYPE_SALE = 0x10;//销售
    
    public AfterSaleAdapter(Context c, ArrayList<AfterSaleBean> appList,Callback callback) {
        super(c, appList);
        this.callback = callback;
    }

    @Override
    protected void onClickEvent(View v) {
        // Without a callback every click is ignored.
        if(callback == null){
            return;
        }
        if (v.getId() == R.id.item_sale_list) {
            // The holder must have stored the row position as an Integer tag under this same id;
            // the cast unboxes it.
            int pos = (int) v.getTag(R.id.item_sale_list);
            // Skips a position that is no longer in the list, for example after the list shrank;
            // only the upper bound is checked.
            if (pos < mAppList.size()) {
                AfterSaleBean bean =mAppList.get(pos);
                callback.selectorItemInfo(bean.getId(),bean.getStatus(),bean.getType());
            }

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType== NB_ITEM_VIEW_TYPE_SALE){
            return new AfterSaleHolder(mContext, mInflater,parent, clickListenerMonitor,callback);
        }
        return super.onCreateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder having built an AfterSaleHolder for the same view
        // type; the base binding then still runs for every holder.
        if(getItemViewType(position)==NB_ITEM_VIEW_TYPE_SALE){
            ((AfterSaleHolder)holder).set(mAppList.get(position),position);
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean reports its own view type, so the list may mix types, and only 0x10 is handled
        // here.
        return mAppList.get(position).getItemViewType();
    }




    public interface Callback {
        //撤销申请
        void cancelAfterSale();
        //申请售后
        void applyAfterSale();
        //进入相关信息
        void selectorItemInfo(String id, int status, int type);
    }

}
