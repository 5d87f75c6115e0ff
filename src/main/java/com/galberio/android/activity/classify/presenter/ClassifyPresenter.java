/*
 * Loads the category list and pages of goods for one category, and collects the goods in
 * arrayList, which the view reads through getArrayList. requestClassifyList clears that list and
 * starts again at page 1. ScrollListenerMonitor calls loadNextPage to get each further page. Each
 * goods reply is parsed and appended, and the monitor is told whether a short page came back.
 * setCategoryId should be called before requesting, since categoryId goes into every page query,
 * and replies reach the view only while it is attached.
 */
package com.galberio.android.activity.classify.presenter;

import android.content.Context;

import com.galberio.android.activity.classify.model.ClassifyModel;
import com.galberio.android.activity.home.adapter.HomeGoodsAdapter;
import com.galberio.android.activity.home.bean.HomeGoods;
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

public class ClassifyPresenter implements BasePresenter<AllListView> {

    private Context context;

    private AllListView classifyView;

    private ClassifyModel classifyModel;

    private ScrollListenerMonitor scrollListenerMonitor;

    private ArrayList<HomeGoods> arrayList;

    /**
     * The page number starts at 1; loadNextPage raises it before each request for more.
     */
    private int page = 1;

    /**
     * The page size is also the test for a short page: a reply with fewer items than this counts
     * as short.
     */
    private int size = 10;

    private String categoryId;



    public ClassifyPresenter(Context context, AllListView classifyView) {
        this.context = context;
        this.classifyView = classifyView;
        classifyModel = new ClassifyModel(context, new ClassifyModelCallback());
        // The view passed in must be non-null here, because its layout manager is read at
        // construction.
        scrollListenerMonitor = new ScrollListenerMonitor(classifyView.getLinearLayoutManager(), new ScrollListenerMonitorCallback());
    }

    public void requestClassifyList() {
        // arrayList exists only after this runs, and a goods reply appends to it, so this must
        // come before any goods reply arrives.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        } else {
            arrayList.clear();
        }
        page = 1;
        requestClassifyListMore();
    }

    // 请求当前页的分类商品
    private void requestClassifyListMore() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", size + "");
        map.put("categoryId", categoryId);
        classifyModel.getClassifyGoods(map);
    }

    public void getHomeCategory() {
        Map<String, String> mapParams = new HashMap<>();
        classifyModel.getHomeCategory(mapParams);
    }

    public ScrollListenerMonitor getScrollListenerMonitor() {
        return scrollListenerMonitor;
    }

    public ArrayList<HomeGoods> getArrayList() {
        return arrayList;
    }

    private class ClassifyModelCallback implements ClassifyModel.Callback {

        @Override
        public void onSuccess(String data, int what) {
            switch (what) {
                case 100:
                    if (isViewAttached()) {
                        classifyView.success(data, what);
                    }
                    break;
                case 101:
                    // The list is appended even when no view is attached, so it stays complete for
                    // a view that attaches later.
                    ArrayList<HomeGoods> infos = dataConvert(data);
                    arrayList.addAll(infos);
                    // With size 10, a reply of 7 items passes true to setLoadingMore, and a full
                    // reply of 10 passes false.
                    if (infos != null && infos.size() < size) {
                        scrollListenerMonitor.setLoadingMore(true);
                    } else {
                        scrollListenerMonitor.setLoadingMore(false);
                    }
                    if (isViewAttached()) {
                        // Goods replies are reported with code 100, the same code as category
                        // replies, not with their own code 101.
                        classifyView.success(data, 100);
                    }
                    break;
            }
        }

        @Override
        public void onError(String msg, int what) {
            if (isViewAttached()) {
                classifyView.onError(msg, what);
            }
        }
    }

    private class ScrollListenerMonitorCallback implements ScrollListenerMonitor.Callback {

        @Override
        public void loadNextPage() {
            // The page is increased before the request is built, so the query asks for the next
            // page.
            page++;
            requestClassifyListMore();
        }
    }

    @Override
    public void onAttachView(AllListView view) {
        this.classifyView = view;
    }

    @Override
    public void onDetachView() {
        this.classifyView = null;
    }

    @Override
    public boolean isViewAttached() {
        return classifyView != null;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Returns an empty list when "list" is missing or empty, or when the JSON cannot be parsed.
     * Otherwise each element is parsed into a HomeGoods marked with the good item view type; for
     * example, a list of two elements gives two items in order.
     */
    public ArrayList<HomeGoods> dataConvert(String data) {
        ArrayList<HomeGoods> beans = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("list")) {
                JSONArray jsonarray = jsonObject.optJSONArray("list");
                if (jsonarray == null || jsonarray.length() <= 0) {
                    return beans;
                }
                for (int i = 0; i < jsonarray.length(); i++) {
                    HomeGoods home = JsonUtil.parseJsonToBean(jsonarray.optString(i), HomeGoods.class);
                    home.setItemViewType(HomeGoodsAdapter.NB_ITEM_VIEW_TYPE_GOOD);
                    beans.add(home);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return beans;
    }
}
