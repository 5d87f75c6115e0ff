/*
 * Inflates the home page's quick category row and gives its four layouts one shared click
 * listener; no data is bound here.
 */
package com.galberio.android.activity.home.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galberio.android.R;

/**
 * 首页快捷分类
 */
public class HomeClassifyHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    @BindView(R.id.item_home_classify_lay1)
    protected LinearLayout layout1;
    @BindView(R.id.item_home_classify_lay2)
    protected LinearLayout layout2;
    @BindView(R.id.item_home_classify_lay3)
    protected LinearLayout layout3;
    @BindView(R.id.item_home_classify_lay4)
    protected LinearLayout layout4;

    public HomeClassifyHolder(Context c, LayoutInflater liFlater, ViewGroup parent, View.OnClickListener clickListener) {
        super(liFlater.inflate(R.layout.item_home_classify, parent, false));
        // Fills the four layout fields, so it must come before the listener calls below.
        ButterKnife.bind(this, itemView);
        mContext = c;

        // The listener receives the tapped layout as its View, so it can tell the four apart by
        // id. A null listener leaves all four without one.
        if (clickListener != null) {
            layout1.setOnClickListener(clickListener);
            layout2.setOnClickListener(clickListener);
            layout3.setOnClickListener(clickListener);
            layout4.setOnClickListener(clickListener);
        }
    }

}
