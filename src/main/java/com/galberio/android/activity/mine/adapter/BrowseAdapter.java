/*
 * Feeds a RecyclerView of browsed goods, building a BrowseListHolder for items whose own view type
 * is 0x10. On each bind the holder receives the bean, its position and the current edit flag. A
 * tap on an item row looks up the stored position and passes that item's product id and the
 * position to the callback.
 */
package com.galberio.android.activity.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.android.R;
import com.galberio.android.activity.mine.bean.BrowseBean;
import com.galberio.android.activity.mine.holder.BrowseListHolder;
import com.galberio.android.base.BaseRecyclerClickViewAdapter;

import java.util.ArrayList;

public class BrowseAdapter extends BaseRecyclerClickViewAdapter<BrowseBean> {


    public static final byte NB_ITEM_VIEW_TYPE_GOODS = 0x10;//商品

    private Callback callback;
    /**
     * Read only when a row is bound, so after setEdit the visible rows keep their old look until
     * the caller makes the list rebind them.
     */
    private boolean isEdit = false;

    public BrowseAdapter(Context c, ArrayList<BrowseBean> appList,Callback callback) {
        super(c, appList);
        this.callback = callback;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void onClickEvent(View v) {
        // Without a callback every click is ignored.
        if(callback == null){
            return;
        }
        if (v.getId() == R.id.item_brows_list) {
            // The holder must have tagged the row with its position as an Integer under this id.
            int pos = (int) v.getTag(R.id.item_brows_list);
            // Ignores a position beyond the current list, for example after items were removed.
            if (pos < mAppList.size()) {
                BrowseBean bean =mAppList.get(pos);
                callback.selectorItemGoods(bean.getProductId(),pos);
            }

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType== NB_ITEM_VIEW_TYPE_GOODS){
            return new BrowseListHolder(mContext, mInflater,parent, clickListenerMonitor);
        }
        return super.onCreateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder having built a BrowseListHolder for the same type.
        if(getItemViewType(position)==NB_ITEM_VIEW_TYPE_GOODS){
            ((BrowseListHolder)holder).set(mAppList.get(position),position,isEdit);
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each bean, so items of another type fall through to the base
        // adapter.
        return mAppList.get(position).getItemViewType();
    }

    public interface Callback {
        void selectorItemGoods(String productId, int position);
    }

}
