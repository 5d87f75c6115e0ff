/*
 * Footer row for paged lists. setMore switches it between a loading state, with a spinner and a
 * loading message, and a finished state with a done message and a divider line.
 */
package com.galberio.android.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galberio.android.R;

/**
 * Holder
 */
public class ItemMoreHolder extends RecyclerView.ViewHolder {
    /**
     * These are the two view-type values BaseRecyclerViewAdapter checks in onCreateViewHolder and
     * onBindViewHolder, so subclass item types must differ from both.
     */
    public static final byte NB_ITEM_TYPE_MORE = (byte) 0x7D;// 加载更多
    public static final byte NB_ITEM_TYPE_MORE_DONE = (byte) 0x7E;// 无更多/加载完成
    private ProgressBar mProgressBar;
    private TextView txt;
    private View line;

    public ItemMoreHolder(LayoutInflater mInflater, ViewGroup parent) {
        super(mInflater.inflate(R.layout.item_list_more, parent, false));
        mProgressBar = itemView.findViewById(R.id.item_list_more_progress);
        txt = itemView.findViewById(R.id.item_list_more_txt);
        line = itemView.findViewById(R.id.item_list_more_line);
    }

    public void setMore(boolean isMore) {
        if (isMore) {
            mProgressBar.setVisibility(View.VISIBLE);
            txt.setText("拼命加载中…");
            line.setVisibility(View.GONE);
        } else {
            // INVISIBLE, not GONE, keeps the spinner's space so the text does not shift between
            // states.
            mProgressBar.setVisibility(View.INVISIBLE);
            txt.setText("没有更多数据了~");
            line.setVisibility(View.VISIBLE);
        }

    }
}
