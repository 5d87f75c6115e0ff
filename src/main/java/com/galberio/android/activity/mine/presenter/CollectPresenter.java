/*
 * Drives a paged favourites list for an AllListView and issues single and batch favourite changes.
 * requestCollectList clears the shared arrayList and restarts at page 1. Each scroll load asks for
 * the next page. CollectModelCallback parses code-201 replies with dataConvert, appends them, sets
 * the monitor's loading flag from the page length and notifies an attached view. Replies to add
 * (202), remove (203) and batch remove (204) are only passed to the view and do not change the
 * list.
 */
package com.galberio.android.activity.mine.presenter;

import android.content.Context;

import com.galberio.android.activity.mine.adapter.CollectAdapter;
import com.galberio.android.activity.mine.bean.CollectBean;
import com.galberio.android.activity.mine.model.CollectModel;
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
 * 收藏
 */
public class CollectPresenter implements BasePresenter<AllListView> {
    /**
     * One-based page for list requests; reset to 1 by requestCollectList and advanced by scroll
     * loads.
     */
    private int page = 1;
    /**
     * Requested page length, also compared with each reply's row count.
     */
    private int size = 10;
    private String status;
    private Context context;
    private AllListView collectView;
    private CollectModel collectModel;
    private ArrayList<CollectBean> arrayList;
    private ScrollListenerMonitor scrollListenerMonitor;

    public CollectPresenter(Context context, AllListView collectView) {
        this.context = context;
        this.collectView = collectView;
        collectModel = new CollectModel(context, new CollectModelCallback());
        scrollListenerMonitor = new ScrollListenerMonitor(collectView.getLinearLayoutManager(), new ScrollListenerMonitorCallback());
    }

    /**
     * Must run first, since it is where arrayList is created and code-201 replies append to it.
     * Clearing instead of replacing keeps references from getArrayList current.
     */
    public void requestCollectList() {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        } else {
            arrayList.clear();
        }
        page = 1;
        requestCollectListMore();
    }

    /**
     * Sends page and size as strings, e.g. "1" and "10" on a refresh.
     */
    private void requestCollectListMore() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", size + "");

        collectModel.collectList(map);
    }

    /**
     * Sends only productId. The reply arrives as code 202, and the list is not updated here.
     */
    public void addCollect(String productId) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);

        collectModel.addCollect(map);
    }

    /**
     * Same shape as addCollect; the reply arrives as code 203.
     */
    public void delCollect(String productId) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);

        collectModel.delCollect(map);
    }

    /**
     * Passes the array straight to the model; the reply is code 204.
     */
    public void delAllCollect(JSONArray jsonArray) {
        collectModel.delAllCollect(jsonArray);
    }

    public ScrollListenerMonitor getScrollListenerMonitor() {
        return scrollListenerMonitor;
    }

    public ArrayList<CollectBean> getArrayList() {
        return arrayList;
    }

    @Override
    public void onAttachView(AllListView view) {
        collectView = view;
    }

    @Override
    public void onDetachView() {
        collectView = null;
    }

    @Override
    public boolean isViewAttached() {
        return collectView != null;
    }

    /**
     * Produces a new list from the reply's "list" array, each row tagged with the adapter's goods
     * view type. A missing or empty "list" gives an empty list, as does JSON that fails to parse,
     * which is logged.
     */
    public ArrayList<CollectBean> dataConvert(String jsonResult) {
        ArrayList<CollectBean> arrayList = new ArrayList<>();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonResult);
            if (jsonObject.has("list")) {
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CollectBean collectBean = JsonUtil.parseJsonToBean(jsonArray.optString(i), CollectBean.class);
                        collectBean.setItemViewType(CollectAdapter.NB_ITEM_VIEW_TYPE_GOODS);
                        arrayList.add(collectBean);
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
            // Advances before building the parameters, so a load after page 2 requests page 3.
            page++;
            requestCollectListMore();
        }
    }

    private class CollectModelCallback implements CollectModel.Callback {
        @Override
        public void onSuccess(String jsonResult, int what) {
            switch (what) {
                case 201:
                    ArrayList<CollectBean> collectArrayList = dataConvert(jsonResult);
                    arrayList.addAll(collectArrayList);
                    // A page of 4 rows against size 10 passes true, and a full page of 10 passes
                    // false.
                    if (collectArrayList != null && collectArrayList.size() < size) {
                        scrollListenerMonitor.setLoadingMore(true);
                    } else {
                        scrollListenerMonitor.setLoadingMore(false);
                    }
                    if (isViewAttached()) {
                        // The literal 201 equals what in this branch, so the view receives the
                        // list code.
                        collectView.success(jsonResult, 201);
                    }
                    break;

                // These changes leave arrayList and page as they are; the shown favourites change
                // only when the list is requested again.
                case 202:
                case 203:
                case 204:
                    if (isViewAttached()) {
                        collectView.success(jsonResult, what);
                    }
                    break;
            }
        }

        @Override
        public void onError(String errMsg, int what) {
            if (isViewAttached()) {
                // Errors for every code go to the view unchanged, and no presenter state is rolled
                // back or retried.
                collectView.onError(errMsg, what);
            }
        }
    }
}
