/*
 * Builds one row of the review list. The constructor inflates item_review_list, binds views,
 * attaches the shared row click listener and sets a white background with radius argument 5. set()
 * uses the bean's status to label the submit button. A tap on it then calls either gotoReview() or
 * lookReview() on the adapter's Callback. The row is tagged with its position for the shared
 * listener.
 */
package com.galberio.android.activity.mine.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galberio.android.R;
import com.galberio.android.activity.mine.adapter.ReviewListAdapter;
import com.galberio.android.activity.mine.bean.ReviewBean;
import com.galberio.android.utils.GradientDrawableUtils;

/**
 * @description: 评价
 */
public class ReviewListHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    /**
     * May be null; submit taps are then ignored.
     */
    private ReviewListAdapter.Callback callback;

    @BindView(R.id.item_review_list) protected RelativeLayout item;
    @BindView(R.id.item_review_img) protected ImageView img;
    @BindView(R.id.item_review_title) protected TextView title;
    @BindView(R.id.item_review_subtitle) protected TextView subtitle;
    @BindView(R.id.item_review_sale) protected TextView sale;
    @BindView(R.id.item_review_price) protected TextView price;
    @BindView(R.id.item_review_submit) protected TextView submit;

    public ReviewListHolder(Context c, LayoutInflater liFlater, ViewGroup parent, View.OnClickListener clickListener, ReviewListAdapter.Callback callback) {
        super(liFlater.inflate(R.layout.item_review_list, parent, false));
        // Binding must come before item is used.
        ButterKnife.bind(this, itemView);
        mContext = c;
        this.callback = callback;

        if (clickListener != null) {
            item.setOnClickListener(clickListener);
        }
        GradientDrawableUtils.setBackgroundColor(item, Color.WHITE, 5);
    }

    public void set(ReviewBean bean, int position) {
        // Only status 0 shows "立即评价"; any other value, such as 1 or -1, shows "查看评价".
        if(bean.getStatus() == 0){
            submit.setText("立即评价");
        }else{
            submit.setText("查看评价");
        }

        // A new listener is created on each bind, so a recycled holder uses the current bean. The
        // status test matches the label logic above: 0 calls gotoReview() and anything else calls
        // lookReview().
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback == null) {
                    return;
                }
                if(bean.getStatus() == 0){
                    callback.gotoReview();
                }else{
                    callback.lookReview();
                }
            }
        });

        // The row's own id is the tag key, read back with getTag(R.id.item_review_list) by the
        // shared click listener.
        item.setTag(R.id.item_review_list, position);
    }

}
