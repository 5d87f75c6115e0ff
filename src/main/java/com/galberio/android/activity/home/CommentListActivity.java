/*
 * Shows a product's comments in a pull-to-refresh list with three filter tabs: all, with pictures,
 * and follow-up. The product id, rating and total arrive as intent extras. The presenter loads
 * data into its own list and then calls success or onError. success copies that list into the
 * adapter and fills the tab counts from the response's extra object. The type field tracks the
 * active tab and is sent to the presenter on every load.
 */
package com.galberio.android.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.home.adapter.CommentListAdapter;
import com.galberio.android.activity.home.bean.CommentList;
import com.galberio.android.activity.home.presenter.CommentListPresenter;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.ptrframe.PtrFrameALayout;
import com.galberio.android.view.ptrframe.PtrHandlerManager;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des     评论列表视图
 */
public class CommentListActivity extends BaseActivity implements AllListView {
    /**
     * Extra keys a caller uses to pass the product id, the rating text and the comment total; all
     * three are read as strings.
     */
    public static final String LSG_COMMENT_KEY = "lsg_comment_key";
    public static final String LSG_COMMENT_RATE = "lsg_comment_rate";
    public static final String LSG_COMMENT_TOTAL = "lsg_comment_total";
    @BindView(R.id.comment_list_title_number)
    protected TextView txtNum;
    @BindView(R.id.comment_list_title_rate)
    protected TextView txtRate;

    @BindView(R.id.comment_list_show_all)
    protected TextView show_all;
    @BindView(R.id.comment_list_show_pic)
    protected TextView show_pic;
    @BindView(R.id.comment_list_show_chase)
    protected TextView show_chase;
    //内容视图
    @BindView(R.id.comment_list_ptr)
    protected PtrFrameALayout ptrFrameLayout;
    @BindView(R.id.comment_list_recycler)
    protected RecyclerView recycler;
    @BindView(R.id.comment_list_no_data)
    protected View viewNoData;
    @BindView(R.id.item_notify_img)
    protected ImageView imgNoData;
    @BindView(R.id.item_notify_txt)
    protected TextView txtNoData;

    private LinearLayoutManager linearLayoutManager;
    private CommentListAdapter commentListAdapter;
    private CommentListPresenter commentListPresenter;
    private String productId;
    /**
     * Filter sent to the presenter: 0 for all, 1 for with pictures, 2 for follow-up, as set by the
     * tab clicks.
     */
    private int type=0;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        txtTitle.setText("评论详情");
        ptrFrameLayout.setBackground(null);
        viewNoData.setVisibility(View.GONE);
        imgNoData.setImageResource(R.mipmap.order_default_img);
        txtNoData.setText("暂无数据");
        Bundle bundle = getIntent().getExtras();
        // When no extras are present, productId stays null and both header texts are left as the
        // layout set them.
        if (bundle != null) {
            productId = bundle.getString(LSG_COMMENT_KEY);
            String rate = bundle.getString(LSG_COMMENT_RATE);
            String total = bundle.getString(LSG_COMMENT_TOTAL);
            txtRate.setText(rate);
            // A missing total extra is null, which string concatenation shows as "null" inside the
            // parentheses.
            txtNum.setText("商品评价(" + total + ")");
        }
    }

    @Override
    protected void initEvent() {
        linearLayoutManager = new LinearLayoutManager(this);
        // The presenter must exist before the adapter, because the adapter receives the
        // presenter's list when it is constructed.
        commentListPresenter = new CommentListPresenter(this,this);
        commentListAdapter = new CommentListAdapter(this,
                commentListPresenter.getArrayList(), new CommentListCallbackMonitor());
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addOnScrollListener(commentListPresenter.getScrollListenerMonitor());
        recycler.setAdapter(commentListAdapter);
        ptrFrameLayout.setPtrHandler(new PtrHandlerManager(recycler) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-to-refresh repeats the request with the type and productId that were last
                // pushed to the presenter.
                commentListPresenter.requestCommentList();
            }
        });
    }

    @Override
    protected void initData() {
        // Type and id are pushed before every request, so a tab switch that calls initData reloads
        // with the new filter.
        commentListPresenter.setType(type);
        commentListPresenter.setProductId(productId);
        commentListPresenter.requestCommentList();
        // commentList and onError both close this loading indicator.
        LoadingProcessUtil.getInstance().showProcess(this);
    }

    /**
     * The binding class ties these three ids to this handler through a debouncing click listener.
     */
    @OnClick({R.id.comment_list_show_all,R.id.comment_list_show_chase,R.id.comment_list_show_pic})
    @Override
    protected void onClickEvent(View v) {
        // Each branch returns early when its tab is already active, so tapping it again sends no
        // request; otherwise it sets type, restyles the tabs and reloads.
        switch (v.getId()){
            case R.id.comment_list_show_all:
                if (type==0){
                    return;
                }
                type=0;
                // lookView numbers the tabs 1, 2 and 3 in screen order (all, pictures, follow-up),
                // which differs from the type codes; for example, follow-up is type 2 but index 3.
                lookView(1);
                initData();
                break;
            case R.id.comment_list_show_chase:
                if (type==2){
                    return;
                }
                type=2;
                lookView(3);
                initData();
                break;
            case R.id.comment_list_show_pic:
                if (type==1){
                    return;
                }
                type=1;
                lookView(2);
                initData();
                break;
        }
    }
    /**
     * Highlights one tab with white text on lsg_button_bg and resets the other two to black_333
     * text on lsg_button_blue30. Index 1 selects all, 2 selects pictures, and any other value
     * selects follow-up.
     */
    private void lookView(int index){
        if (index==1){
            show_all.setTextColor(getResources().getColor(R.color.white));
            show_pic.setTextColor(getResources().getColor(R.color.black_333));
            show_chase.setTextColor(getResources().getColor(R.color.black_333));
            show_all.setBackgroundResource(R.drawable.lsg_button_bg);
            show_pic.setBackgroundResource(R.drawable.lsg_button_blue30);
            show_chase.setBackgroundResource(R.drawable.lsg_button_blue30);
        }else if (index==2){
            show_all.setTextColor(getResources().getColor(R.color.black_333));
            show_pic.setTextColor(getResources().getColor(R.color.white));
            show_chase.setTextColor(getResources().getColor(R.color.black_333));
            show_all.setBackgroundResource(R.drawable.lsg_button_blue30);
            show_pic.setBackgroundResource(R.drawable.lsg_button_bg);
            show_chase.setBackgroundResource(R.drawable.lsg_button_blue30);
        }else {
            show_all.setTextColor(getResources().getColor(R.color.black_333));
            show_pic.setTextColor(getResources().getColor(R.color.black_333));
            show_chase.setTextColor(getResources().getColor(R.color.white));
            show_all.setBackgroundResource(R.drawable.lsg_button_blue30);
            show_pic.setBackgroundResource(R.drawable.lsg_button_blue30);
            show_chase.setBackgroundResource(R.drawable.lsg_button_bg);
        }
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public void success(String success, int code) {
        // Only code 100 updates the list and the counts; any other code changes nothing here.
        if (code == 100) {
            commentList();
            showTotalComment(success);
        }
    }

    /**
     * des  设置标题的评论信息
     */
    private void showTotalComment(String success) {
        try {
            JSONObject object = new JSONObject(success);
            // The tab counts change only when the response has an extra key, so otherwise the
            // previous labels stay. optString gives an empty string for a missing count, which
            // shows as "全部()".
            if (object.has("extra")) {
                JSONObject jsonObject = object.optJSONObject("extra");
                String total = jsonObject.optString("total");
                String hasImagesTotal = jsonObject.optString("hasImagesTotal");
                String hasAdditionalTotal = jsonObject.optString("hasAdditionalTotal");
                show_all.setText("全部(" + total + ")");
                show_pic.setText("有图(" + hasImagesTotal + ")");
                show_chase.setText("追评(" + hasAdditionalTotal + ")");
            }
        } catch (JSONException e) {
            // A malformed body is only logged; by this point commentList has already refreshed the
            // list.
            e.printStackTrace();
        }
    }

    /**
     * des  评论列表数据展示
     */
    private void commentList() {
        ArrayList<CommentList> list = new ArrayList<>();
        // Copying into a fresh list gives the adapter its own list object, separate from the
        // presenter's.
        list.addAll(commentListPresenter.getArrayList());
        commentListAdapter.setAppList(list);
        commentListAdapter.notifyDataSetChanged();
        // An empty result shows the no-data view and any item hides it; the null checks cover
        // calls that arrive after the views are unbound.
        if (list.size() == 0) {
            if (viewNoData != null) {
                viewNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewNoData != null) {
                viewNoData.setVisibility(View.GONE);
            }
        }
        LoadingProcessUtil.getInstance().closeProcess();
        if (ptrFrameLayout != null) {
            ptrFrameLayout.closePtr();
        }
    }

    @Override
    public void onError(String msg, int code) {
        // On failure the list keeps its previous content; only the refresh header and the loading
        // indicator close, and the message appears as a toast.
        if (ptrFrameLayout != null) {
            ptrFrameLayout.closePtr();
        }
        LoadingProcessUtil.getInstance().closeProcess();
        ToastUtil.showToastShort(msg);
    }

    /**
     * It declares no methods, so Callback has none that a class must implement.
     */
    private class CommentListCallbackMonitor implements CommentListAdapter.Callback {

    }
}
