/*
 * Feeds a RecyclerView of orders that mixes two kinds of row, chosen per item by that item's own
 * getItemViewType value. onCreateViewHolder builds an OrderListHolder1 or OrderListHolder2 for the
 * two type codes, handing each the shared click monitor and the Callback. onBindViewHolder casts
 * the holder back to the same kind and fills it from the order at that position. Row clicks reach
 * onClickEvent, which reads the position tag on the clicked view and reports that order's id
 * through selectorItemOrder.
 */
package com.galberio.android.activity.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.android.R;
import com.galberio.android.activity.order.bean.OrderList;
import com.galberio.android.activity.order.holder.OrderListHolder1;
import com.galberio.android.activity.order.holder.OrderListHolder2;
import com.galberio.android.base.BaseRecyclerClickViewAdapter;

import java.util.ArrayList;

public class OrderListAdapter extends BaseRecyclerClickViewAdapter<OrderList> {

    private Callback callback;
    /**
     * OrderList items must return one of these codes from getItemViewType; any other value falls
     * through to the base class in both onCreateViewHolder and onBindViewHolder.
     */
    public static final byte NB_ITEM_VIEW_TYPE_GOODS1 = 0x10;
    public static final byte NB_ITEM_VIEW_TYPE_GOODS2 = 0x11;

    public OrderListAdapter(Context c, ArrayList<OrderList> appList,
                            Callback callback) {
        super(c, appList);
        this.callback =  callback;
    }

    @Override
    protected void onClickEvent(View v) {
        // With no callback, every click is ignored.
        if (callback == null)
            return;
        switch (v.getId()) {
            case R.id.item_order_list1:
                // The tag is keyed by the row's own id and unboxed to int, so it must hold an
                // Integer under that key.
                int pos1 = (int) v.getTag(R.id.item_order_list1);
                // The bound check skips a stored position past the list's end, such as a position
                // of 4 after the list shrinks to 3 orders.
                if (pos1 < mAppList.size()) {
                    OrderList bean = mAppList.get(pos1);
                    this.callback.selectorItemOrder(bean.getOrderId());
                }
                break;
            case R.id.item_order_list2:
                int pos2 = (int) v.getTag(R.id.item_order_list2);
                if (pos2 < mAppList.size()) {
                    OrderList bean = mAppList.get(pos2);
                    this.callback.selectorItemOrder(bean.getOrderId());
                }
                break;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case NB_ITEM_VIEW_TYPE_GOODS1:
                return new OrderListHolder1(mContext, mInflater, parent, clickListenerMonitor, callback);
            case NB_ITEM_VIEW_TYPE_GOODS2:
                return new OrderListHolder2(mContext, mInflater, parent, clickListenerMonitor, callback);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the item, so the cast matches the holder built for that same
        // type code.
        switch (getItemViewType(position)) {
            case NB_ITEM_VIEW_TYPE_GOODS1:
                ((OrderListHolder1) holder).set(mAppList.get(position), position);
                break;
            case NB_ITEM_VIEW_TYPE_GOODS2:
                ((OrderListHolder2) holder).set(mAppList.get(position), position);
                break;
        }
        // The base class bind runs after the typed set call, for every view type.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return mAppList.get(position).getItemViewType();
    }

    /**
     * Both holder kinds receive this callback, but this class itself calls only selectorItemOrder.
     */
    public interface Callback {
        void cancelOrder(String orderId);

        void payMoney(OrderList order);

        void alertDeliver(String orderId);

        void submitGoods(String orderId);

        void deleteOrder(String orderId);

        void selectorItemOrder(String orderId);
    }
}
