/*
 * Drives the home screen's paged goods lists and its one-off lookups. curType picks the paged
 * source: 1 for the recommended list, optionally filtered by typeId, and 2 for search by keyword
 * and type. requestFirstData resets to page 1, and requestMoreData dispatches on curType.
 * ScrollListenerMonitor's loadNextPage raises page and calls requestMoreData. Responses for codes
 * 100, 101 and 102 are parsed into arrayList; the other codes listed in the switch go to the view
 * as raw strings.
 */
package com.galberio.android.activity.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galberio.android.activity.home.adapter.HomeGoodsAdapter;
import com.galberio.android.activity.home.bean.HomeGoods;
import com.galberio.android.activity.home.model.HomeModel;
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

public class HomePresenter implements BasePresenter<AllListView> {

    private int page = 1;
    private int size = 10;

    private int type;
    private String keyword;

    private String typeId;

    /**
     * Any value other than 1 or 2 makes requestMoreData send nothing.
     */
    private int curType = 1; // 1=默认商品列表;2=搜索列表

    /**
     * Null until requestFirstData runs; responses append to it.
     */
    private ArrayList<HomeGoods> arrayList;

    private Context context;
    private AllListView homeView;
    private HomeModel homeModel;
    private ScrollListenerMonitor scrollListenerMonitor;

    public HomePresenter(Context context, AllListView homeView) {
        this.context = context;
        this.homeView = homeView;
        homeModel = new HomeModel(context, new HomeModelCallbackMonitor());
        scrollListenerMonitor = new ScrollListenerMonitor(homeView.getLinearLayoutManager(), new ScrollListenerMonitorCallback());
    }

    public void requestFirstData() {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        } else {
            arrayList.clear();
        }
        // page is reset here but curType is not, so set the mode with setCurType before calling
        // this.
        page = 1;

        requestMoreData();
    }

    public void requestMoreData() {
        // With an unknown curType no request is sent, but scrolling still raises page.
        if (curType == 1) {
            requestGoodsListMore();
        } else if (curType == 2) {
            requestSearchListMore();
        }
    }

    public void requestGoodsListMore() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", "" + size);

        // When typeId is null or empty the parameter is left out, so the list is unfiltered.
        if (!TextUtils.isEmpty(typeId)) {
            map.put("typeId", typeId);
        }

        homeModel.requestGoodsList(map);
    }

    public void requestSearchListMore() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", "" + size);
        map.put("type", "" + type);
        // keyword is put even when null; setKeyword must run first for a real search.
        map.put("keyword", keyword);

        homeModel.requestSearchList(map);
    }

    /**
     * Sent with an empty parameter map.
     */
    public void getHomePage() {
        Map<String, String> map = new HashMap<>();
        homeModel.getHomePage(map);
    }

    public void getHotSearch() {
        Map<String, String> map = new HashMap<>();
        homeModel.getHotSearch(map);
    }

    public void getGoodsDetail(String id) {
        homeModel.getGoodsDetail(id);
    }

    public void getItemSkuInfo(String id) {
        homeModel.getItemSkuInfo(id);
    }

    /**
     * Only productId is sent; paging is not applied to this request.
     */
    public void getReviewLatest(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", id);
        homeModel.getReviewLatest(map);
    }

    public ArrayList<HomeGoods> getArrayList() {
        return arrayList;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Changing the mode does not reset page or the list; requestFirstData does that.
     */
    public void setCurType(int curType) {
        this.curType = curType;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public ScrollListenerMonitor getScrollListenerMonitor() {
        return scrollListenerMonitor;
    }

    @Override
    public void onAttachView(AllListView view) {
        this.homeView = view;
    }

    @Override
    public void onDetachView() {
        this.homeView = null;
    }

    @Override
    public boolean isViewAttached() {
        return homeView == null ? false : true;
    }

    private class HomeModelCallbackMonitor implements HomeModel.Callback {
        @Override
        public void onSuccess(String data, int flag) {
            // Flags not listed in this switch are ignored on success.
            switch (flag) {
                case 101:
                case 100:
                case 102: {

                    // The list is cleared again when a first page arrives. If two refreshes
                    // overlap, both responses are page 1, and each clears before adding, so the
                    // items are not doubled.
                    if (page == 1) {
                        if (arrayList != null) {
                            arrayList.clear();
                        }
                    }

                    ArrayList<HomeGoods> infoArray = dataConvert(data);
                    arrayList.addAll(infoArray);

                    // With size 10, a response of 4 items sets loading-more to true, while one of
                    // 10 sets it to false.
                    if (infoArray != null && infoArray.size() < size) {
                        scrollListenerMonitor.setLoadingMore(true);
                    } else {
                        scrollListenerMonitor.setLoadingMore(false);
                    }

                    if (isViewAttached()) {
                        // The real flag is passed, so the view can tell a goods page, a search
                        // page and a category page apart.
                        homeView.success(data, flag);
                    }
                }
                break;

                // For these flags the raw data goes to the view as it is.
                case 107:
                case 201:
                case 202:
                case 103:
                case 104:
                case 105:
                    if (isViewAttached()) {
                        homeView.success(data, flag);
                    }
                    break;
            }
        }

        @Override
        public void onError(String error, int flag) {
            // Errors for every flag reach the view, including the paged ones, and page is left as
            // it was.
            if (isViewAttached()) {
                homeView.onError(error, flag);
            }
        }
    }


    private class ScrollListenerMonitorCallback implements ScrollListenerMonitor.Callback {

        @Override
        public void loadNextPage() {
            // Raised before the request, so a failed load skips that page on the next scroll.
            page++;
            requestMoreData();
        }
    }

    /**
     * Reads the "list" array. A missing key, an empty array or malformed JSON gives an empty list,
     * because the JSONException is caught and printed. Each element is mapped by JsonUtil and
     * tagged with HomeGoodsAdapter's goods view type.
     */
    public ArrayList<HomeGoods> dataConvert(String object) {
        ArrayList<HomeGoods> infoList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(object);

            if (jsonObject.has("list")) {
                JSONArray jsonArray = jsonObject.optJSONArray("list");

                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int index = 0; index < jsonArray.length(); index ++) {
                        HomeGoods info = JsonUtil.parseJsonToBean(jsonArray.optString(index), HomeGoods.class);
                        info.setItemViewType(HomeGoodsAdapter.NB_ITEM_VIEW_TYPE_GOOD);
                        infoList.add(info);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return infoList;
    }
}
