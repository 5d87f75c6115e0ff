/*
 * Shows CommentList items in a RecyclerView, using each item's own view-type code to choose its
 * holder. Only the comment code gets a CommentListHolder, which receives the shared click listener
 * and the callback. Any other code is passed on to the base adapter's onCreateViewHolder.
 * onClickEvent returns early when no callback was supplied.
 */
package com.galberio.android.activity.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.android.activity.home.bean.CommentList;
import com.galberio.android.activity.home.holder.CommentListHolder;
import com.galberio.android.base.BaseRecyclerClickViewAdapter;

import java.util.ArrayList;

/**
 * description :评论
 */

public class CommentListAdapter extends BaseRecyclerClickViewAdapter<CommentList> {
    private Callback callback;
    /**
     * View-type code that comment beans must report from getItemViewType to get a
     * CommentListHolder.
     */
    public static final byte NB_ITEM_VIEW_TYPE_COMMENT = 0x10;//评论内容

    public CommentListAdapter(Context c, ArrayList<CommentList> appList, Callback callback) {
        super(c, appList);
        this.callback = callback;
    }

    @Override
    protected void onClickEvent(View v) {
        if (callback == null)
            return;

        switch (v.getId()) {

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // A code with no case here leaves viewHolder null, and creation is handed to the base
        // class.
        switch (viewType) {
            case NB_ITEM_VIEW_TYPE_COMMENT:
                viewHolder = new CommentListHolder(mContext, mInflater, parent, this.clickListenerMonitor, callback);
                break;
        }

        if (viewHolder != null)
            return viewHolder;

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (this.getItemViewType(position)) {
            case NB_ITEM_VIEW_TYPE_COMMENT:
                ((CommentListHolder) holder).set(mAppList.get(position), position);
                break;
        }

        // The base bind runs for every position after the comment-specific set, comment rows
        // included.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean list alone decides each row's layout, so the same position gives the same code
        // at creation and at bind time.
        return mAppList.get(position).getItemViewType();
    }

    /**
     * Marker type with no methods; it is only passed through to each CommentListHolder.
     */
    public interface Callback{

    }
}
