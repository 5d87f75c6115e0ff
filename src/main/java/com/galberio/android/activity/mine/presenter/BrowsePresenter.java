/*
 * Drives a paged browsing-history list for an AllListView and forwards batch deletes.
 * requestBrowseList clears the shared arrayList and restarts at page 1. Scroll-triggered loads
 * request the next page. BrowsModelCallback parses code-100 replies with dataConvert, appends
 * them, sets the monitor's loading flag from the page length and notifies an attached view. A
 * code-101 delete reply only notifies the view and leaves the list untouched.
 */
package com.galberio.android.activity.mine.presenter;

import android.content.Context;

import com.galberio.android.activity.mine.adapter.BrowseAdapter;
import com.galberio.android.activity.mine.bean.BrowseBean;
import com.galberio.android.activity.mine.model.BrowseModel;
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
 * 浏览记录
 */
public class BrowsePresenter implements BasePresenter<AllListView> {
    /**
     * One-based page sent with every list request; reset to 1 by requestBrowseList.
     */
    private int page = 1;
    /**
     * Both the requested page length and the cut-off for a short page.
     */
    private int size = 10;
    private String status;
    private Context context;
    private AllListView browsView;
    private BrowseModel browsModel;
    private ArrayList<BrowseBean> arrayList;
    private ScrollListenerMonitor scrollListenerMonitor;

    public BrowsePresenter(Context context, AllListView browsView) {
        this.context = context;
        this.browsView = browsView;
        browsModel = new BrowseModel(context, new BrowsModelCallback());
        scrollListenerMonitor = new ScrollListenerMonitor(browsView.getLinearLayoutManager(), new ScrollListenerMonitorCallback());
    }

    /**
     * Creates the list on first use and clears it afterwards, so it must run before any scroll
     * load whose reply appends to arrayList.
     */
    public void requestBrowseList() {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        } else {
            arrayList.clear();
        }
        page = 1;
        requestBrowseListMore();
    }

    /**
     * Page and size go out as strings, e.g. page 2 and size 10 become "2" and "10".
     */
    private void requestBrowseListMore() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", size + "");

        browsModel.browsList(map);
    }

    /**
     * Forwards the array unchanged. The reply comes back as code 101 and does not change
     * arrayList, so the shown rows change only after another requestBrowseList.
     */
    public void delAllBrowse(JSONArray jsonArray) {
        browsModel.delAllBrowse(jsonArray);
    }

    public ScrollListenerMonitor getScrollListenerMonitor() {
        return scrollListenerMonitor;
    }

    public ArrayList<BrowseBean> getArrayList() {
        return arrayList;
    }

    @Override
    public void onAttachView(AllListView view) {
        browsView = view;
    }

    @Override
    public void onDetachView() {
        browsView = null;
    }

    @Override
    public boolean isViewAttached() {
        return browsView != null;
    }

    /**
     * Returns a new list built from the reply's "list" array, each row tagged with the adapter's
     * goods view type. A missing or empty array gives an empty list, and so does unparseable JSON,
     * which is only logged.
     */
    public ArrayList<BrowseBean> dataConvert(String jsonResult) {
        ArrayList<BrowseBean> arrayList = new ArrayList<>();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonResult);
            if (jsonObject.has("list")) {
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        BrowseBean browseBean = JsonUtil.parseJsonToBean(jsonArray.optString(i), BrowseBean.class);
                        browseBean.setItemViewType(BrowseAdapter.NB_ITEM_VIEW_TYPE_GOODS);
                        arrayList.add(browseBean);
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
            // Bumped first so the request asks for the next page, e.g. after page 1 this sends 2.
            page++;
            requestBrowseListMore();
        }
    }

    private class BrowsModelCallback implements BrowseModel.Callback {
        @Override
        public void onSuccess(String jsonResult, int what) {
            switch (what) {
                case 100:
                    ArrayList<BrowseBean> browseArrayList = dataConvert(jsonResult);
                    arrayList.addAll(browseArrayList);
                    // Seven rows against a size of 10 passes true, and exactly 10 passes false.
                    if (browseArrayList != null && browseArrayList.size() < size) {
                        scrollListenerMonitor.setLoadingMore(true);
                    } else {
                        scrollListenerMonitor.setLoadingMore(false);
                    }
                    // State is updated before this check, so a detached view misses only the
                    // notification, not the data.
                    if (isViewAttached()) {
                        browsView.success(jsonResult, what);
                    }
                    break;

                case 101:
                    // Reports the batch-delete result without touching arrayList or page.
                    if (isViewAttached()) {
                        browsView.success(jsonResult, what);
                    }
                    break;
            }
        }

        @Override
        public void onError(String errMsg, int what) {
            if (isViewAttached()) {
                browsView.onError(errMsg, what);
            }
        }
    }
}
