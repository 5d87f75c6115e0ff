/*
 * Drives a paged travel list. requestTravelList empties the shared arrayList and starts from page
 * 1, and each loadNextPage from the scroll monitor raises page and requests the next slice of size
 * 10. Replies come back through TravelModelCallback, which parses the JSON, appends the rows to
 * arrayList, tells the scroll monitor whether the page came back short, and forwards the raw data
 * to the view if one is attached. requestTravelList has to run first, because arrayList stays null
 * until then.
 */
package com.galberio.android.activity.travel.presenter;

import android.content.Context;

import com.galberio.android.activity.travel.adapter.TravelAdapter;
import com.galberio.android.activity.travel.bean.TravelBean;
import com.galberio.android.activity.travel.model.TravelModel;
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

public class TravelPresenter implements BasePresenter<AllListView> {
    private TravelModel travelModel;
    private AllListView travelView;
    private Context context;
    private int page = 1;
    private int size = 10;
    private ArrayList<TravelBean> arrayList;
    private String status;
    private ScrollListenerMonitor scrollListenerMonitor;

    public TravelPresenter(Context context, AllListView travelView) {
        this.context = context;
        this.travelView = travelView;
        this.travelModel = new TravelModel(context, new TravelModelCallback());
        // The view must be non-null here, since its layout manager is handed to the scroll monitor
        // once and onAttachView does not replace it.
        this.scrollListenerMonitor = new ScrollListenerMonitor(travelView.getLinearLayoutManager(), new ScrollListenerMonitorCallback());

    }

    public void requestTravelList() {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        } else {
            arrayList.clear();
        }
        // Page is reset after the list is cleared, so the first request always asks for page 1.
        page = 1;
        requestTravelListMore();
    }

    private void requestTravelListMore() {

        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", size + "");
        travelModel.travelList(map);
    }


    private class ScrollListenerMonitorCallback implements ScrollListenerMonitor.Callback {
        @Override
        public void loadNextPage() {
            // The placeholder rows shown before the first load have no list to add a page to.
            if (arrayList == null) return;
            // Raising page before the request makes page 2 the first extra request after a fresh
            // load.
            page++;
            requestTravelListMore();
        }

    }

    public ScrollListenerMonitor getScrollListenerMonitor() {
        return scrollListenerMonitor;
    }


    public ArrayList<TravelBean> getArrayList() {
        return arrayList;
    }

    @Override
    public void onAttachView(AllListView view) {
        this.travelView = view;
    }

    @Override
    public void onDetachView() {
        this.travelView = null;
    }

    @Override
    public boolean isViewAttached() {
        return travelView != null;
    }

    private class TravelModelCallback implements TravelModel.Callback {
        @Override
        public void onSuccess(String data, int flag) {
            // 100 is the flag TravelModel.travelList sends; other flags are ignored here.
            if (flag == 100) {
                ArrayList<TravelBean> infos = dataConvert(data);
                arrayList.addAll(infos);

                // dataConvert never returns null, so only the size test matters: with size 10, a
                // page of 7 rows passes true and a full page of 10 passes false.
                if (infos != null && infos.size() < size) {
                    scrollListenerMonitor.setLoadingMore(true);
                } else {
                    scrollListenerMonitor.setLoadingMore(false);
                }
                if (isViewAttached()) {
                    travelView.success(data, flag);
                }
            }
        }

        @Override
        public void onError(String msg, int what) {
            if (isViewAttached()) {
                travelView.onError(msg, what);
            }
        }
    }

    public ArrayList<TravelBean> dataConvert(String data) {
        ArrayList<TravelBean> beanArrayList = new ArrayList<TravelBean>();
        try {
            JSONObject object = new JSONObject(data);
            // A reply with no list key, a null or empty list, or text that is not a JSON object
            // yields an empty list rather than an error.
            if (object.has("list")) {
                JSONArray array = object.optJSONArray("list");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        TravelBean bean = JsonUtil.parseJsonToBean(array.optString(i), TravelBean.class);
                        // Every parsed row gets the adapter's goods view type.
                        bean.setItemViewType(TravelAdapter.NB_ITEM_VIEW_TYPE_GOODS);
                        beanArrayList.add(bean);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return beanArrayList;
    }


}
