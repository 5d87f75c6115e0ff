/*
 * Loads a paged hotel list and keeps the accumulated rows for the adapter. requestHotelList
 * empties arrayList, resets page to 1 and sends page and size through HotelModel. The scroll
 * monitor's loadNextPage asks for the next page. Replies reach HotelModelCallback, which parses
 * them with dataConvert, appends them to arrayList and tells the scroll monitor whether the page
 * came back short. It then notifies the view if one is attached. Since replies are appended to
 * arrayList, requestHotelList must run before any reply arrives.
 */
package com.galberio.android.activity.hotel.presenter;

import android.content.Context;

import com.galberio.android.activity.hotel.adapter.HotelAdapter;
import com.galberio.android.activity.hotel.bean.HotelBean;
import com.galberio.android.activity.hotel.model.HotelModel;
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
 * 酒店相关
 */

public class HotelPresenter implements BasePresenter<AllListView> {

    private Context context;

    private HotelModel hotelModel;

    private AllListView hotelView;

    private ArrayList<HotelBean> arrayList;

    /**
     * page starts at 1 and grows by one on each loadNextPage; size 10 is both the requested page
     * size and the limit below which a page counts as short.
     */
    private int page = 1;
    private int size = 10;
    private String status;

    private ScrollListenerMonitor scrollListenerMonitor;

    public HotelPresenter(Context context, AllListView hotelView) {
        this.context = context;
        this.hotelView = hotelView;
        this.hotelModel = new HotelModel(context, new HotelModelCallback());
        this.scrollListenerMonitor = new ScrollListenerMonitor(hotelView.getLinearLayoutManager(), new ScrollListenerMonitorCallback());
    }


    public void requestHotelList() {
        // Clearing instead of replacing keeps the object returned by getArrayList current for
        // whoever holds it.
        if (null == arrayList) {
            arrayList = new ArrayList<>();
        } else {
            arrayList.clear();
        }
        page = 1;
        requestHotelListMore();
    }

    private void requestHotelListMore() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", size + "");
        hotelModel.hotelList(map);
    }

    private class ScrollListenerMonitorCallback implements ScrollListenerMonitor.Callback {
        @Override
        public void loadNextPage() {
            // The placeholder rows shown before the first load have no list to add a page to.
            if (null == arrayList) return;
            // For example, after page 1 has loaded, scrolling to the end requests page 2 with size
            // 10.
            page += 1;
            requestHotelListMore();
        }
    }


    public ScrollListenerMonitor getScrollListenerMonitor() {
        return scrollListenerMonitor;
    }

    public ArrayList<HotelBean> getArrayList() {
        return arrayList;
    }

    @Override
    public void onAttachView(AllListView view) {
        this.hotelView = view;
    }

    @Override
    public void onDetachView() {
        this.hotelView = null;
    }

    @Override
    public boolean isViewAttached() {
        return this.hotelView != null;
    }

    private class HotelModelCallback implements HotelModel.Callback {
        @Override
        public void onSuccess(String data, int flag) {
            // Replies for any other request code are ignored.
            if (flag != 100) return;
            ArrayList<HotelBean> hotelList = dataConvert(data);
            // Appends to the list handed out by getArrayList, which stays null until
            // requestHotelList has run.
            arrayList.addAll(hotelList);
            // With size 10, a reply of 7 rows passes true and a reply of 10 rows passes false; an
            // empty reply (0 rows) also passes true.
            if (null != hotelList && hotelList.size() < size) {
                scrollListenerMonitor.setLoadingMore(true);
            } else {
                scrollListenerMonitor.setLoadingMore(false);
            }
            if (isViewAttached()) {
                // The view receives the raw reply string; the parsed rows are read through
                // getArrayList.
                hotelView.success(data, flag);
            }
        }

        @Override
        public void onError(String msg, int what) {
            if (isViewAttached()) {
                hotelView.onError(msg, what);
            }
        }
    }

    public ArrayList<HotelBean> dataConvert(String data) {
        // This local list shadows the field, so parsing never touches the accumulated rows.
        ArrayList<HotelBean> arrayList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A reply without a "list" key, or with malformed JSON, yields an empty list rather
            // than null.
            if (jsonObject.has("list")) {
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned back into its JSON string and mapped to a
                        // HotelBean by JsonUtil.
                        HotelBean hotelBean = JsonUtil.parseJsonToBean(jsonArray.optString(i), HotelBean.class);
                        // Marks every row with the type that HotelAdapter turns into a
                        // HotelListHolder.
                        hotelBean.setItemViewType(HotelAdapter.NB_ITEM_VIEW_TYPE_GOODS);
                        arrayList.add(hotelBean);
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }
}
