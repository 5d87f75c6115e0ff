/*
 * Drives the order screens by building request parameters, calling OrderListModel and routing each
 * result by call id to the attached AllListView. Paging state lives here: requestOrderList resets
 * to page 1 and clears the list, and the ScrollListenerMonitor callback advances the page and
 * fetches the next one. Replies with id 100 are parsed by dataConvert and appended to arrayList,
 * and they set the monitor's loading flag before the view sees the raw data. Ids 101 to 109 pass
 * straight through, and any result is dropped while no view is attached.
 */
package com.galberio.android.activity.order.presenter;

import android.content.Context;

import com.galberio.android.activity.order.adapter.OrderListAdapter;
import com.galberio.android.activity.order.bean.OrderList;
import com.galberio.android.activity.order.model.OrderListModel;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.BasePresenter;
import com.galberio.android.utils.JsonUtil;
import com.galberio.android.view.ScrollListenerMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单整体相关的代码
 */
public class OrderListPresenter implements BasePresenter<AllListView> {

    private Context context;
    /**
     * Set in the constructor and swapped by onAttachView and onDetachView, and while it is null,
     * results are not delivered.
     */
    private AllListView orderListView;
    /** 第几页 */
    private int page = 1;
    /** 每页条数 */
    private int size = 10;
    /** 订单状态 */
    private String status;
    /** 数据集合 */
    private ArrayList<OrderList> arrayList;
    /** 列表滚动分页监听 */
    private ScrollListenerMonitor scrollListenerMonitor;
    private OrderListModel orderListModel;

    public OrderListPresenter(Context context, AllListView orderView) {
        this.context = context;
        this.orderListView = orderView;
        orderListModel = new OrderListModel(context, new OrderListModelCallback());
        // Needs the view to already return its LinearLayoutManager at the time the presenter is
        // built.
        scrollListenerMonitor = new ScrollListenerMonitor(orderView.getLinearLayoutManager(), new ScrollListenerMonitorCallback());
    }

    /**
     * 分页查询我的订单
     */
    public void requestOrderList(){
        if (arrayList==null){
            arrayList = new ArrayList<>();
        }else{
            // Clearing here keeps the next page-1 reply from being appended to old rows.
            arrayList.clear();
        }
        page = 1;
        requestOrderListMore();
    }

    private void requestOrderListMore(){
        Map<String, String> map = new HashMap<String, String>();
        map.put("type",status);
        // Page and size are sent as decimal strings, for example "1" and "10" on a fresh request.
        map.put("page",""+page);
        map.put("size",""+size);

        orderListModel.orderList(map);
    }

    /**
     * 商品预览单
     */
    public void showGoods(JSONArray jsonArray) {
        orderListModel.showGoods(jsonArray);
    }

    /**
     * 购物车预览单
     */
    public void showCarts(JSONArray jsonArray) {
        orderListModel.showCarts(jsonArray);
    }

    /**
     * 确认并生成订单
     */
    public void createOrder(String cacheId, String addressId) {
        orderListModel.createOrder(cacheId,addressId);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId) {
        orderListModel.cancelOrder(orderId);
    }

    /**
     * 删除订单
     */
    public void deleteOrder(String orderId) {
        orderListModel.deleteOrder(orderId);
    }

    /**
     * 确认收货
     */
    public void finishOrder(String orderId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId",orderId);

        orderListModel.finishOrder(map);
    }

    /**
     * 查询订单详情
     */
    public void orderDetail(String orderId) {
        orderListModel.orderDetail(orderId);
    }

    /**
     * 查询物流
     */
    public void lookLogistics(String orderId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId",orderId);
        orderListModel.lookLogistics(map);
    }

    /**
     * 订单提醒
     */
    public void orderAlert(String orderId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId",orderId);
        orderListModel.orderAlert(map);
    }

    public ScrollListenerMonitor getScrollListenerMonitor() {
        return scrollListenerMonitor;
    }

    public ArrayList<OrderList> getArrayList() {
        return arrayList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private class ScrollListenerMonitorCallback implements ScrollListenerMonitor.Callback{

        @Override
        public void loadNextPage() {
            // Increments before fetching, so after the first page the next request asks for page
            // 2.
            page += 1;
            requestOrderListMore();
        }
    }

    private class OrderListModelCallback implements OrderListModel.Callback {

        @Override
        public void onSuccess(String data, int callId) {
            switch (callId){
                // The list reply is parsed, appended and compared with size. With size 10, a page
                // of 7 items sets the loading flag to true, and a full page of 10 sets it to
                // false. The view then gets the raw string, not the parsed list.
                case 100:
                    /* 转化为需要的数据集合 */
                    ArrayList<OrderList> infos = dataConvert(data);
                    /* 添加自身集合 */
                    arrayList.addAll(infos);
                    /* 加载状态控制 */
                    if (infos!=null && infos.size()<size){
                        scrollListenerMonitor.setLoadingMore(true);
                    }else{
                        scrollListenerMonitor.setLoadingMore(false);
                    }
                    /* 回调 */
                    if (isViewAttached()) orderListView.success(data, 100);
                    break;

                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                case 108:
                case 109:
                    // These ids need no local processing, so the view handles the raw data for
                    // each one.
                    if (isViewAttached()) orderListView.success(data, callId);
                    break;
            }
        }

        @Override
        public void onError(String msg, int callId) {
            // Errors for every id, including 100, go straight to the view without touching page or
            // arrayList.
            if (isViewAttached()) orderListView.onError(msg, callId);
        }
    }

    @Override
    public void onAttachView(AllListView view) {
        this.orderListView = view;
    }

    @Override
    public void onDetachView() {
        this.orderListView = null;
    }

    @Override
    public boolean isViewAttached() {
        return orderListView != null;
    }

    /**
     * Reads the "list" array from the reply and maps each entry to an OrderList. An entry holding
     * more than one item gets view type GOODS2 and any other gets GOODS1, so entries with 3 items
     * and with 1 item become GOODS2 and GOODS1. A missing or empty list, or a JSON parse error,
     * yields an empty list rather than null.
     */
    public ArrayList<OrderList> dataConvert(String data) {
        ArrayList<OrderList> beans = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(data);
            if (obj.has("list")) {
                JSONArray array = obj.optJSONArray("list");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        // Each element is turned back into a string with optString and parsed
                        // again into the bean.
                        OrderList bean = JsonUtil.parseJsonToBean(array.optString(i), OrderList.class);
                        if (bean.getItemList()!=null && bean.getItemList().size()>1){
                            bean.setItemViewType(OrderListAdapter.NB_ITEM_VIEW_TYPE_GOODS2);
                        }else{
                            bean.setItemViewType(OrderListAdapter.NB_ITEM_VIEW_TYPE_GOODS1);
                        }
                        beans.add(bean);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return beans;
    }
}
