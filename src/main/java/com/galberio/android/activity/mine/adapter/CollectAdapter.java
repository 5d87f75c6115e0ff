/*
 * Feeds a RecyclerView of collected goods, building a CollectListHolder for items whose own view
 * type is 0x10. Each bind passes the bean, its position and the edit flag to the holder. A tap on
 * an item row reads the position tag and reports that item's product id and position through the
 * callback.
 */
package com.galberio.android.activity.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.android.R;
import com.galberio.android.activity.mine.bean.CollectBean;
import com.galberio.android.activity.mine.holder.CollectListHolder;
import com.galberio.android.base.BaseRecyclerClickViewAdapter;

import java.util.ArrayList;

public class CollectAdapter extends BaseRecyclerClickViewAdapter<CollectBean> {

    public static final byte NB_ITEM_VIEW_TYPE_GOODS = 0x10;//商品收藏

    private Callback callback;
    /**
     * Used only at bind time; calling setEdit does not redraw rows until the caller triggers a
     * rebind, such as notifyDataSetChanged.
     */
    private boolean isEdit = false;

    public CollectAdapter(Context c, ArrayList<CollectBean> appList,Callback callback) {
        super(c, appList);
        this.callback =callback;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void onClickEvent(View v) {
        // With no callback, clicks are dropped.
        if(callback == null){
            return;
        }
        if (v.getId() == R.id.item_collect_list) {
            // Depends on the holder having stored the row position as an Integer tag under
            // item_collect_list.
            int pos = (int) v.getTag(R.id.item_collect_list);
            // A position at or past the list size, left over after removals, is skipped.
            if (pos < mAppList.size()) {
                CollectBean bean =mAppList.get(pos);
                callback.selectorItemGoods(bean.getProductId(),pos);
            }

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType== NB_ITEM_VIEW_TYPE_GOODS){
            return new CollectListHolder(mContext, mInflater,parent, clickListenerMonitor);
        }
        return super.onCreateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because the same view type produced a CollectListHolder in
        // onCreateViewHolder.
        if(getItemViewType(position)==NB_ITEM_VIEW_TYPE_GOODS){
            ((CollectListHolder)holder).set(mAppList.get(position),position,isEdit);
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean decides its own row type.
        return mAppList.get(position).getItemViewType();
    }

    public interface Callback {
        void selectorItemGoods(String productId, int position);
    }


}
