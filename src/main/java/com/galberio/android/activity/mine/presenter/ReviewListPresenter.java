/*
 * Loads product reviews page by page and keeps every loaded page in one list, which callers read
 * through getArrayList. requestReviewList starts over at page 1 with an emptied list. The scroll
 * monitor's loadNextPage callback raises page by one and asks for the next page. ReviewListModel
 * replies to ReviewListModelCallback, which parses code 100 replies into ReviewBeans, appends
 * them, sets the monitor's loading flag from the page length, and then tells the view if one is
 * attached.
 */
package com.galberio.android.activity.mine.presenter;

import android.content.Context;

import com.galberio.android.activity.mine.adapter.ReviewListAdapter;
import com.galberio.android.activity.mine.bean.ReviewBean;
import com.galberio.android.activity.mine.model.ReviewListModel;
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
 * 商品评论
 */
public class ReviewListPresenter implements BasePresenter<AllListView> {

    private Context context;
    private ReviewListModel reviewModel;
    private AllListView reviewView;

    /**
     * page is 1-based and is sent as text together with size; after a refresh and two loadNextPage
     * calls the request carries page=3 and size=10.
     */
    private int page=1,size=10;

    public ReviewListPresenter(Context context, AllListView view) {
        this.context = context;
        this.reviewView = view;

        // The model reports to the inner callback rather than to the view, so parsing and list
        // updates happen here before the view hears of a reply.
        reviewModel = new ReviewListModel(context, new ReviewListModelCallback());
        // The monitor watches the view's layout manager and calls back loadNextPage through the
        // inner callback class.
        scrollListenerMonitor = new ScrollListenerMonitor(view.getLinearLayoutManager(), new ScrollListenerMonitorCallback());
    }

    public void requestReviewList() {
        // The list is cleared in place rather than replaced, so anyone holding the reference from
        // getArrayList sees the same object emptied.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }else {
            arrayList.clear();
        }
        page = 1;
        requestReviewListMore();
    }

    private void requestReviewListMore(){
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("page", page + "");
        paramMap.put("size", size + "");
        reviewModel.reviewList(paramMap);
    }


    private ScrollListenerMonitor scrollListenerMonitor;

    private class ScrollListenerMonitorCallback implements ScrollListenerMonitor.Callback{
        @Override
        public void loadNextPage() {
            // The placeholder rows shown before the first load have no list to add a page to.
            if (arrayList == null) return;
            page++;
            requestReviewListMore();
        }
    }

    public ScrollListenerMonitor getScrollListenerMonitor(){
        return scrollListenerMonitor;
    }

    private ArrayList<ReviewBean> arrayList;

    public ArrayList<ReviewBean> getArrayList(){
        return  arrayList;
    }


    @Override
    public void onAttachView(AllListView view) {
        this.reviewView = view;
    }

    @Override
    public void onDetachView() {
        this.reviewView = null;
    }

    @Override
    public boolean isViewAttached() {
        return reviewView != null;
    }

    /**
     * Reads the top-level object's list array and turns each element's text into a ReviewBean
     * marked with the review item type. A missing or empty array gives an empty list. Only the
     * JSONObject constructor can throw here, so malformed text also gives an empty list.
     */
    public ArrayList<ReviewBean> dataConvert(String result) {
        ArrayList<ReviewBean> reviewBeans = new ArrayList<>();
        try {
            //应该是map，转一下
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("list")) {
                JSONArray array = jsonObject.optJSONArray("list");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        String one = array.optString(i);
                        ReviewBean reviewBean = JsonUtil.parseJsonToBean(one,ReviewBean.class);
                        reviewBean.setItemViewType(ReviewListAdapter.NB_ITEM_VIEW_TYPE_REVIEW);
                        reviewBeans.add(reviewBean);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reviewBeans;
    }



    private class ReviewListModelCallback implements ReviewListModel.Callback{

        @Override
        public void onSuccess(String data, int what) {
            switch (what) {
                case 100:
                    ArrayList<ReviewBean> list = dataConvert(data);
                    // Pages are appended in the order their replies arrive.
                    arrayList.addAll(list);

                    // A page shorter than size sets the flag true, and a full page sets it false:
                    // with size 10, a reply of 7 items gives true and one of 10 gives false.
                    if (list!= null && list.size() < size) {
                        scrollListenerMonitor.setLoadingMore(true);
                    }else{
                        scrollListenerMonitor.setLoadingMore(false);
                    }

                    if (isViewAttached()) {
                        reviewView.success(data, what);
                    }
                    break;

                // Code 101 replies go to the view without touching the list or the page counter.
                case 101:
                    if (isViewAttached()) {
                        reviewView.success(data, 101);
                    }
                    break;
            }

        }

        @Override
        public void onError(String msg, int what) {
            // loadNextPage raised page before sending the request, and nothing here lowers it
            // again after a failure.
            if (isViewAttached()) {
                reviewView.onError(msg,what);
            }
        }
    }
}
