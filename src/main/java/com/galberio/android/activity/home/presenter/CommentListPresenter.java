/*
 * Pages through a product's reviews. requestCommentList starts over at page 1 with an empty list.
 * Each request asks CommentListModel for size reviews of productId and type. Each successful page
 * is parsed and appended to arrayList before the view is told. ScrollListenerMonitor calls
 * loadNextPage to fetch the following page, and the length of each page sets its loading flag.
 * Results that arrive while no view is attached are still stored but not shown.
 */
package com.galberio.android.activity.home.presenter;

import android.content.Context;

import com.galberio.android.activity.home.adapter.CommentListAdapter;
import com.galberio.android.activity.home.bean.CommentList;
import com.galberio.android.activity.home.model.CommentListModel;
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

public class CommentListPresenter implements BasePresenter<AllListView> {

    /**
     * 1-based; only requestCommentList resets it, and each scroll-triggered load raises it by one.
     */
    private int page = 1;
    private int size = 10;
    private String productId;
    /**
     * Sent as a string, e.g. "0" by default; setType must run before a request to change it.
     */
    private int type = 0;
    /**
     * Null until the first requestCommentList, and the success handler appends to it, so that call
     * must come before any response.
     */
    private ArrayList<CommentList> arrayList;

    private Context context;
    private AllListView commentListView;
    private CommentListModel commentListModel;
    private ScrollListenerMonitor scrollListenerMonitor;

    public CommentListPresenter(Context context, AllListView commentListView) {
        this.context = context;
        this.commentListView = commentListView;
        commentListModel = new CommentListModel(context, new CommentListModelCallback());
        scrollListenerMonitor = new ScrollListenerMonitor(commentListView.getLinearLayoutManager(), new ScrollListenerMonitorCallback());
    }

    public void requestCommentList() {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        } else {
            arrayList.clear();
        }
        page = 1;

        requestCommentListMore();
    }

    private void requestCommentListMore() {
        Map<String, String> map = new HashMap<>();
        // Values are sent as strings, e.g. page 2 with size 10 becomes "2" and "10".
        map.put("page", "" + page);
        map.put("size", "" + size);
        // Read at request time, so setProductId has to be called before requestCommentList.
        map.put("productId", productId);
        map.put("type", "" + type);

        commentListModel.commentList(map);
    }

    public ScrollListenerMonitor getScrollListenerMonitor() {
        return scrollListenerMonitor;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<CommentList> getArrayList() {
        return arrayList;
    }

    private class CommentListModelCallback implements CommentListModel.Callback {
        @Override
        public void onSuccess(String data, int flag) {
            switch (flag) {
                case 100: {
                    // dataConvert never returns null; bad or empty JSON yields an empty list,
                    // which adds nothing.
                    ArrayList<CommentList> infoArray = dataConvert(data);
                    arrayList.addAll(infoArray);

                    // With size 10, a page of 7 reviews sets loading-more to true, while a full
                    // page of 10 sets it to false.
                    if (infoArray != null && infoArray.size() < size) {
                        scrollListenerMonitor.setLoadingMore(true);
                    } else {
                        scrollListenerMonitor.setLoadingMore(false);
                    }

                    if (isViewAttached()) {
                        // The view gets the raw JSON string; the parsed reviews are available
                        // through getArrayList.
                        commentListView.success(data, 100);
                    }

                }
                break;

                // Forwarded raw without touching arrayList.
                case 101: {
                    if (isViewAttached()) {
                        commentListView.success(data, flag);
                    }
                }
                break;
            }
        }

        @Override
        public void onError(String error, int flag) {
            // Errors for any flag are forwarded, and page is not rolled back.
            if (isViewAttached()) {
                commentListView.onError(error, flag);
            }
        }
    }

    private class ScrollListenerMonitorCallback implements ScrollListenerMonitor.Callback {

        @Override
        public void loadNextPage() {
            // Page is raised before the request, so after a failed load the next scroll asks for
            // the page after it.
            page++;
            requestCommentListMore();
        }
    }

    @Override
    public void onAttachView(AllListView view) {
        commentListView = view;
    }

    @Override
    public void onDetachView() {
        commentListView = null;
    }

    @Override
    public boolean isViewAttached() {
        // True whenever a view is set; onDetachView is the only place that clears it.
        return commentListView == null ? false : true;
    }

    /**
     * Reads the "list" array. A missing key, an empty array or malformed JSON gives an empty list,
     * because the JSONException is caught and printed. Each element is turned back into a string
     * with optString and mapped by JsonUtil, then tagged with the comment view type used by
     * CommentListAdapter.
     */
    public ArrayList<CommentList> dataConvert(String object) {
        ArrayList<CommentList> infoList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(object);

            if (jsonObject.has("list")) {
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int index = 0; index < jsonArray.length(); index ++) {
                        CommentList info = JsonUtil.parseJsonToBean(jsonArray.optString(index), CommentList.class);
                        info.setItemViewType(CommentListAdapter.NB_ITEM_VIEW_TYPE_COMMENT);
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
