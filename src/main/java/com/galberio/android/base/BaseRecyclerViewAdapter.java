/*
 * Adapter base holding the context, item list and inflater. It builds and binds only the load-more
 * footer rows, and subclasses supply every other view type.
 */
package com.galberio.android.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 列表的基类的adapter
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected ArrayList<T> mAppList;
    protected LayoutInflater mInflater;

    public BaseRecyclerViewAdapter(Context c, ArrayList<T> appList) {
        this.mContext = c;
        this.mAppList = appList;
        this.mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Returns null for any other type, so a subclass must create its own types first and fall
        // back to super only for the two footer types.
        RecyclerView.ViewHolder holder = null;
        switch (type) {
            case ItemMoreHolder.NB_ITEM_TYPE_MORE:
            case ItemMoreHolder.NB_ITEM_TYPE_MORE_DONE:
                holder = new ItemMoreHolder(mInflater, viewGroup);
                break;
        }
        return holder;
    }

    /**
     * 此类已经处理了加载的类型类型 ItemMore
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int pos) {
        // The footer's text and spinner follow the type getItemViewType reports for this position:
        // more to load, or nothing more.
        int type = this.getItemViewType(pos);
        switch (type) {
            case ItemMoreHolder.NB_ITEM_TYPE_MORE: {
                ItemMoreHolder holder = (ItemMoreHolder) vh;
                holder.setMore(true);
                break;
            }
            case ItemMoreHolder.NB_ITEM_TYPE_MORE_DONE: {
                ItemMoreHolder holder = (ItemMoreHolder) vh;
                holder.setMore(false);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mAppList == null ? 0 : mAppList.size();
    }

    public void setAppList(ArrayList<T> appList) {
        // Only swaps the reference; the caller must call notifyDataSetChanged for the list to
        // redraw.
        this.mAppList = appList;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }
}
