/*
 * Feeds a RecyclerView of reviews. Each item whose own view type is 0x10 gets a ReviewListHolder,
 * and each of those holders receives the base class's clickListenerMonitor and this adapter's
 * callback. On each bind the holder gets the review bean and its position, and the base binding
 * then runs for every row.
 */
package com.galberio.android.activity.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.android.R;
import com.galberio.android.activity.mine.bean.ReviewBean;
import com.galberio.android.activity.mine.holder.ReviewListHolder;
import com.galberio.android.base.BaseRecyclerClickViewAdapter;

import java.util.ArrayList;

public class ReviewListAdapter extends BaseRecyclerClickViewAdapter<ReviewBean> {

    private Callback callback;

    public static final byte NB_ITEM_VIEW_TYPE_REVIEW = 0x10;//评价列表

    public ReviewListAdapter(Context c, ArrayList<ReviewBean> appList, Callback callback) {
        super(c, appList);
        this.callback = callback;
    }

    @Override
    protected void onClickEvent(View v) {
        // With no callback set, item clicks are ignored.
        if (callback == null) {
            return;
        }

        if (v.getId() == R.id.item_review_list) {
            // The holder must have stored the row position as an Integer tag under
            // item_review_list.
            int pos = (int) v.getTag(R.id.item_review_list);
            // A stale position at or beyond the list size is skipped.
            if (pos < mAppList.size()) {
                ReviewBean bean = mAppList.get(pos);

            }

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == NB_ITEM_VIEW_TYPE_REVIEW) {
            return new ReviewListHolder(mContext, mInflater, parent, clickListenerMonitor, callback);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on the matching view type having produced a ReviewListHolder.
        if (getItemViewType(position) == NB_ITEM_VIEW_TYPE_REVIEW) {
            ((ReviewListHolder) holder).set(mAppList.get(position), position);
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Row type comes from each bean, so other types are left to the base adapter.
        return mAppList.get(position).getItemViewType();
    }


    public interface Callback {
        //去评价
        void gotoReview();

        //查看评价
        void lookReview();

        //进入相关信息
        void selectorItemReview(String id);
    }

}
