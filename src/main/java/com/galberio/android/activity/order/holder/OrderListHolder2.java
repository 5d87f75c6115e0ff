/*
 * Renders one order as a list row that shows a thumbnail for every item, the creation date, the
 * summed item count, the paid amount, a status label and up to two action buttons. The constructor
 * inflates the layout, binds the fields through ButterKnife and sets the row listener once. set
 * runs on every bind and calls showItem to rebuild the thumbnail strip and the count before it
 * applies the status. Status handling and button dispatch match the single-item row: the status
 * string captured at bind time chooses the label, its color, the visible buttons and which
 * callback a click reaches.
 */
package com.galberio.android.activity.order.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galberio.android.R;
import com.galberio.android.activity.order.adapter.OrderListAdapter;
import com.galberio.android.activity.order.bean.OrderList;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.GradientDrawableUtils;
import com.galberio.android.utils.StringUtil;
import com.galberio.android.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表2
 */

public class OrderListHolder2 extends RecyclerView.ViewHolder {

    /**
     * The fields are protected so the binding class in this package can assign them; gallery is a
     * container whose children are rebuilt on each bind.
     */
    @BindView(R.id.item_order_list2)
    protected RelativeLayout item;

    @BindView(R.id.item_order_status)
    protected TextView tv_status;
    @BindView(R.id.item_order_gallery)
    protected LinearLayout gallery;

    @BindView(R.id.item_order_time)
    protected TextView time;

    @BindView(R.id.item_order_total_number)
    protected TextView totalNum;
    @BindView(R.id.item_order_total_price)
    protected TextView totalPrice;

    @BindView(R.id.item_order_btn_layout)
    protected LinearLayout btn_lay;
    @BindView(R.id.item_order_cancel)
    protected TextView btn_cancel;
    @BindView(R.id.item_order_submit)
    protected TextView btn_submit;

    private Context mContext;

    /**
     * Null is allowed; button clicks are then ignored.
     */
    private OrderListAdapter.Callback callback;

    /**
     * clickListener may be null, leaving the row without a listener.
     */
    public OrderListHolder2(Context c, LayoutInflater liFlater, ViewGroup parent, View.OnClickListener clickListener, OrderListAdapter.Callback callback) {
        super(liFlater.inflate(R.layout.item_order_list2, parent, false));

        ButterKnife.bind(this, itemView);

        mContext = c;
        this.callback = callback;

        if (clickListener != null) {
            item.setOnClickListener(clickListener);
        }

        GradientDrawableUtils.setBackgroundColor(item, Color.WHITE, 5);
    }

    /**
     * The total shown is the order's paid amount, while the count beside it is filled in by
     * showItem from all items.
     */
    public void set(final OrderList bean, final int position) {
        time.setText(TimeUtil.getDateToY(bean.getTimeCreated()));
        totalPrice.setText(StringUtil.getPrice(bean.getAmountPaid()));

        showItem(bean);

        // Every branch sets all three visibilities, since a recycled holder keeps the previous
        // order's state; a null or unknown status takes the cancelled look.
        final String status = bean.getOrderStatus();
        if (TextUtils.equals(status, "0")) {
            // 待付款
            btn_lay.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
            btn_cancel.setText("取消订单");
            btn_submit.setText("立即付款");
            tv_status.setText("待付款");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.lsg_orange));
        } else if (TextUtils.equals(status, "1")) {
            // 待发货
            btn_lay.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.GONE);
            btn_submit.setVisibility(View.VISIBLE);
            btn_submit.setText("提醒发货");
            tv_status.setText("待发货");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.lsg_orange));
        } else if (TextUtils.equals(status, "2")) {
            // 待收货
            btn_lay.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.GONE);
            btn_submit.setVisibility(View.VISIBLE);
            btn_submit.setText("确认收货");
            tv_status.setText("待收货");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.lsg_orange));
        } else if (TextUtils.equals(status, "3")) {
            // 已完成
            btn_lay.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            tv_status.setText("已完成");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.black_707));
        } else if (TextUtils.equals(status, "4")) {
            // 已退款
            btn_lay.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.GONE);
            btn_cancel.setText("删除订单");
            tv_status.setText("已退款");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.black_707));
        } else {
            // 已取消
            btn_lay.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.GONE);
            btn_cancel.setText("删除订单");
            tv_status.setText("已取消");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.black_707));
        }

        // The listeners are replaced on each bind so clicks use this bind's bean and status. The
        // cancel button is visible for "0" (cancel) and for "4" or anything else (delete).
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback == null) {
                    return;
                }

                if (TextUtils.equals("0", status)) {
                    // 取消订单
                    callback.cancelOrder(bean.getOrderId());
                }else {
                    // 删除订单
                    callback.deleteOrder(bean.getOrderId());
                }
            }
        });

        // The submit button is shown only for "0", "1" and "2", so the final branch handles "2".
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback == null) {
                    return;
                }

                if (TextUtils.equals(status, "0")) {
                    // 立即付款
                    callback.payMoney(bean);
                }else if (TextUtils.equals(status, "1")) {
                    // 提醒发货
                    callback.alertDeliver(bean.getOrderId());
                }else {
                    //确认收货
                    callback.submitGoods(bean.getOrderId());
                }
            }
        });
        // This lets the row listener set in the constructor read the clicked position from the
        // view under this id key.
        item.setTag(R.id.item_order_list2, position);
    }

    /**
     * Needs a non-null item list; an empty list leaves the strip empty and shows a count of 0.
     */
    private void showItem(OrderList bean) {
        int num = 0;
        List<String> dataList = new ArrayList<>();
        dataList.clear();
        // A recycled row still holds the previous order's thumbnails, so they are dropped before
        // the new ones are added.
        gallery.removeAllViews();

        // Collects one URL per item and adds up the item quantities; for example, items with
        // quantities 2 and 3 give num 5.
        for (int i = 0; i < bean.getItemList().size(); i++) {
            dataList.add(bean.getItemList().get(i).getThumbUrl());
            num = num + bean.getItemList().get(i).getNum();
        }

        for (int i = 0; i < dataList.size(); i++){
            // One small view per item is inflated without a parent and appended in item order.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_more, null);
            ImageView img = view.findViewById(R.id.order_more_img);
            GlideImageUtil.loadFilletImg(img, 5, dataList.get(i));
            gallery.addView(view);
        }

        totalNum.setText("共" + num + "件，订单金额：");
    }
}
