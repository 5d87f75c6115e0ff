/*
 * Renders one order as a list row that shows only the order's first item (picture, name, spec,
 * price, quantity), the creation date, a status label and up to two action buttons. The
 * constructor inflates the row, binds the annotated fields through ButterKnife and attaches the
 * row listener once. set then runs on every bind, so it rewrites every view whose look depends on
 * the order. The status string picks the label, its color and which buttons show, and the same
 * string, captured at bind time, decides which callback each button calls; with no callback,
 * button clicks do nothing.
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
import com.galberio.android.activity.order.bean.ItemOrder;
import com.galberio.android.activity.order.bean.OrderList;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.GradientDrawableUtils;
import com.galberio.android.utils.StringUtil;
import com.galberio.android.utils.TimeUtil;

/**
 * 订单列表1
 */

public class OrderListHolder1 extends RecyclerView.ViewHolder {

    /**
     * The fields are protected rather than private so the binding class in this package can assign
     * them directly; all are filled in the constructor before set is used.
     */
    @BindView(R.id.item_order_list1)
    protected RelativeLayout item;
    @BindView(R.id.item_order_status)
    protected TextView tv_status;
    @BindView(R.id.item_order_img)
    protected ImageView img;
    @BindView(R.id.item_order_name)
    protected TextView title;
    @BindView(R.id.item_order_price)
    protected TextView price;
    @BindView(R.id.item_order_sub_title)
    protected TextView subTitle;
    @BindView(R.id.item_order_quantity)
    protected TextView quantity;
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

    /**
     * Used only to resolve the status colors in set.
     */
    private Context mContext;

    /**
     * May be null; both button listeners then ignore clicks.
     */
    private OrderListAdapter.Callback callback;

    /**
     * The layout is inflated with attachToRoot false so the RecyclerView adds the row itself;
     * clickListener may be null, in which case the row gets no listener.
     */
    public OrderListHolder1(Context c, LayoutInflater liFlater, ViewGroup parent, View.OnClickListener clickListener, OrderListAdapter.Callback callback) {
        super(liFlater.inflate(R.layout.item_order_list1, parent, false));

        ButterKnife.bind(this, itemView);

        mContext = c;
        this.callback = callback;

        if (clickListener != null) {
            item.setOnClickListener(clickListener);
        }

        // This is done once here rather than in set because the background does not depend on the
        // order and survives recycling.
        GradientDrawableUtils.setBackgroundColor(item, Color.WHITE, 5);
    }

    /**
     * bean must hold at least one item, since only the first is read and an empty list throws
     * IndexOutOfBoundsException. The item count and the order total both come from that first
     * item, not from the whole order.
     */
    public void set(final OrderList bean, final int position) {
        ItemOrder itemOrder = bean.getItemList().get(0);
        GlideImageUtil.loadImageCrop(img, itemOrder.getThumbUrl(), 5, R.mipmap.lsg_goods_corners, R.mipmap.lsg_goods_corners);
        title.setText(itemOrder.getName());
        subTitle.setText("规格：" + itemOrder.getItemName());
        price.setText(StringUtil.getPrice(itemOrder.getPrice()));
        quantity.setText(" x " + itemOrder.getNum());
        time.setText(TimeUtil.getDateToY(bean.getTimeCreated()));

        totalNum.setText("共" + itemOrder.getNum() + "件，订单金额：");
        totalPrice.setText(StringUtil.getPrice(itemOrder.getAmountDue()));

        // status is final so the listeners below read this bind's value. Each branch sets all
        // three visibilities because a recycled holder keeps whatever the previous order left. A
        // null status, or one outside "0" to "4", falls through to the cancelled look.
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
            // The cancel text is left as it was, since the button is hidden in this state.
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

        // The listeners are replaced on every bind. The cancel button is visible for "0", for "4"
        // and for any other status, so "0" cancels and every other visible case deletes.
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

        // The submit button shows only for "0", "1" and "2", so the last branch is reached with
        // "2".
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
                    // 确认收货
                    callback.submitGoods(bean.getOrderId());
                }
            }
        });

        // The position is stored under the row's own id, so the listener set in the constructor
        // can read which position was clicked from the view it receives.
        item.setTag(R.id.item_order_list1, position);
    }
}
