/*
 * Drives a paged after-sale list for an AllListView. requestSaleList resets the accumulated list
 * and the page to 1. The ScrollListenerMonitor asks for each next page. Every reply arrives in
 * AfterSaleModelCallback, which parses it with dataConvert, appends it to the shared arrayList,
 * sets the monitor's loading flag from the page length and then notifies the view if one is
 * attached. The view reads the rows through getArrayList. requestSaleList must run before any page
 * reply arrives, because that is where the list is created.
 */
package com.galberio.android.activity.mine.presenter;

import android.content.Context;

import com.galberio.android.activity.mine.adapter.AfterSaleAdapter;
import com.galberio.android.activity.mine.bean.AfterSaleBean;
import com.galberio.android.activity.mine.model.AfterSaleModel;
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
 * 售后服务
 */
public class AfterSalePresenter implements BasePresenter<AllListView> {
    /**
     * One-based page number sent with each request; reset to 1 on refresh and increased by one for
     * each scroll load.
     */
    private int page = 1;
    /**
     * Page length requested from the server; it is also the threshold for judging a returned page
     * short.
     */
    private int size = 10;
    private String status;
    private Context context;
    private AllListView saleView;
    private AfterSaleModel saleModel;
    private ArrayList<AfterSaleBean> arrayList;
    private ScrollListenerMonitor scrollListenerMonitor;

    public AfterSalePresenter(Context context, AllListView saleView) {
        this.context = context;
        this.saleView = saleView;
        saleModel = new AfterSaleModel(context, new AfterSaleModelCallback());
        // The monitor reads scroll state from the view's layout manager, so the view must supply
        // one when this presenter is constructed.
        scrollListenerMonitor = new ScrollListenerMonitor(saleView.getLinearLayoutManager(), new ScrollListenerMonitorCallback());
    }

    /**
     * Clears an existing list rather than replacing it, so a reference already taken through
     * getArrayList keeps showing the current rows.
     */
    public void requestSaleList() {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        } else {
            arrayList.clear();
        }
        page = 1;
        requestSaleListMore();
    }

    /**
     * Sends the current page and size as strings; for example, page 3 and size 10 become "3" and
     * "10".
     */
    private void requestSaleListMore() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", size + "");

        saleModel.saleList(map);
    }

    public ScrollListenerMonitor getScrollListenerMonitor() {
        return scrollListenerMonitor;
    }

    public ArrayList<AfterSaleBean> getArrayList() {
        return arrayList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void onAttachView(AllListView view) {
        saleView = view;
    }

    @Override
    public void onDetachView() {
        saleView = null;
    }

    @Override
    public boolean isViewAttached() {
        return saleView != null;
    }

    /**
     * Builds a fresh list from the reply's "list" array and tags each row with the adapter's sale
     * view type. A reply with no "list" key, or an empty one, yields an empty list. JSON that
     * fails to parse is logged and also yields an empty list.
     */
    public ArrayList<AfterSaleBean> dataConvert(String jsonResult) {
        ArrayList<AfterSaleBean> arrayList = new ArrayList<>();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonResult);
            if (jsonObject.has("list")) {
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AfterSaleBean afterSaleBean = JsonUtil.parseJsonToBean(jsonArray.optString(i), AfterSaleBean.class);
                        afterSaleBean.setItemViewType(AfterSaleAdapter.NB_ITEM_VIEW_TYPE_SALE);
                        arrayList.add(afterSaleBean);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    private class ScrollListenerMonitorCallback implements ScrollListenerMonitor.Callback {
        @Override
        public void loadNextPage() {
            // The placeholder rows shown before the first load have no list to add a page to.
            if (arrayList == null) return;
            // Incremented before the request so the parameters carry the following page, e.g. 1
            // becomes 2.
            page++;
            requestSaleListMore();
        }
    }

    private class AfterSaleModelCallback implements AfterSaleModel.Callback {
        @Override
        public void onSuccess(String jsonResult, int what) {
            switch (what) {
                case 100:
                    ArrayList<AfterSaleBean> saleArrayList = dataConvert(jsonResult);
                    // Each page is appended in arrival order after the rows already held.
                    arrayList.addAll(saleArrayList);
                    // A page shorter than size passes true (for example 7 rows of 10). A full page
                    // of 10 passes false.
                    if (saleArrayList != null && saleArrayList.size() < size) {
                        scrollListenerMonitor.setLoadingMore(true);
                    } else {
                        scrollListenerMonitor.setLoadingMore(false);
                    }
                    // The list and monitor are updated even while the view is detached, so a view
                    // attached later still finds the data in getArrayList.
                    if (isViewAttached()) {
                        saleView.success(jsonResult, what);
                    }
                    break;

                case 101:
                    if (isViewAttached()) {
                        saleView.success(jsonResult, what);
                    }
                    break;
            }
        }

        @Override
        public void onError(String errMsg, int what) {
            // A failed page leaves page and arrayList as they were; for example, after a failed
            // page 3, page stays at 3.
            if (isViewAttached()) {
                saleView.onError(errMsg, what);
            }
        }
    }
}
