/*
 * Builds one row of the after-sale list. The constructor inflates item_after_sale, binds its views
 * through ButterKnife, attaches the shared row click listener and gives the row a white background
 * with radius argument 5. For each position the adapter then calls set(), which reads the bean's
 * status code to choose the submit button text and visibility, shows or hides the type and status
 * labels, and sends submit taps to the adapter's Callback. set() depends on views bound in the
 * constructor, so it works only on a constructed holder.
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
import com.galberio.android.activity.mine.adapter.AfterSaleAdapter;
import com.galberio.android.activity.mine.bean.AfterSaleBean;
import com.galberio.android.utils.GradientDrawableUtils;

/**
 * @description: 售后商品
 */
public class AfterSaleHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    /**
     * May be null; submit taps then return without doing anything.
     */
    private AfterSaleAdapter.Callback callback;

    @BindView(R.id.item_sale_list) protected RelativeLayout item;
    @BindView(R.id.item_sale_store) protected TextView store;
    @BindView(R.id.item_sale_type) protected TextView type;
    @BindView(R.id.item_sale_status) protected TextView status;

    @BindView(R.id.item_sale_img) protected ImageView img;
    @BindView(R.id.item_sale_title) protected TextView title;
    @BindView(R.id.item_sale_subtitle) protected TextView subtitle;
    @BindView(R.id.item_sale_sale) protected TextView sale;
    @BindView(R.id.item_sale_time) protected TextView time;

    @BindView(R.id.item_sale_submit) protected TextView submit;

    public AfterSaleHolder(Context c, LayoutInflater liFlater, ViewGroup parent, View.OnClickListener clickListener, AfterSaleAdapter.Callback callback) {
        super(liFlater.inflate(R.layout.item_after_sale, parent, false));
        // Binding has to happen before item is used below, or item would still be null.
        ButterKnife.bind(this, itemView);
        mContext = c;
        this.callback = callback;

        // One listener instance can serve every row, because set() stores each row's position on
        // item.
        if (clickListener != null) {
            item.setOnClickListener(clickListener);
        }
        GradientDrawableUtils.setBackgroundColor(item, Color.WHITE, 5);
    }

    public void set(AfterSaleBean bean, int position) {

        // Status 1 shows "申请售后" and status 2 shows "取消申请". Any other status hides the button with
        // INVISIBLE, so it still takes up its space in the layout.
        if(bean.getStatus() == 1 || bean.getStatus() == 2){
            submit.setText(bean.getStatus() == 1 ? "申请售后" : "取消申请");
            submit.setVisibility(View.VISIBLE);
        }else{
            submit.setVisibility(View.INVISIBLE);
        }

        // Status 1 hides both labels with GONE. For any other status, type 0 shows "退款" and any
        // non-zero type, for example 1, shows "退货退款".
        if(bean.getStatus() == 1){
            status.setVisibility(View.GONE);
            type.setVisibility(View.GONE);
        }else{
            status.setVisibility(View.VISIBLE);
            type.setVisibility(View.VISIBLE);
            type.setText(bean.getType() == 0 ? "退款" : "退货退款");
        }

        // Statuses 2, 3 and 4 each have their own label. Any other value except 1, such as 5, 0 or
        // -1, shows "已取消".
        if(bean.getStatus() == 1){
            status.setText("");
        }else if(bean.getStatus() == 2){
            status.setText("申请中");
        }else if(bean.getStatus() == 3){
            status.setText("待退款");
        }else if(bean.getStatus() == 4){
            status.setText("已退款");
        }else{
            status.setText("已取消");
        }

        // A new listener is set on every bind, so a recycled holder acts on the bean it currently
        // shows. Status 1 calls applyAfterSale() and any other status calls cancelAfterSale().
        // Because the button is visible only for statuses 1 and 2, a visible tap on status 2
        // cancels.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback == null) {
                    return;
                }
                if(bean.getStatus() == 1){
                    callback.applyAfterSale();
                }else{
                    callback.cancelAfterSale();
                }
            }
        });

        // The row's own id is the tag key, so the shared click listener can call
        // getTag(R.id.item_sale_list) to find which position was tapped.
        item.setTag(R.id.item_sale_list, position);
    }

}
