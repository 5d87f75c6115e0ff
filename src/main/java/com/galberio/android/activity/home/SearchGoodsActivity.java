/*
 * Keeps past search terms as a list stored under the SP_GOODS_HISTORY key and shows them as tags
 * in historyFlow. It fills hotFlow and the input hint from the hot-search response that reaches
 * success. initEvent loads the stored list and creates homePresenter, and initData then uses that
 * presenter to request hot words, so initEvent has to run first. Typed text, the hint and hot tags
 * go through addValue, which moves the term to the front, saves the list and rebuilds the tags.
 * goResult then opens SearchResultActivity with the term, while a history tag only calls goResult.
 */
package com.galberio.android.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.home.bean.SearchBean;
import com.galberio.android.activity.home.presenter.HomePresenter;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.ImmersionBars;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.JsonUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.SPUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.dialog.BaseDialog;
import com.galberio.android.view.dialog.ConfirmDialog;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Search entry screen: shows stored search history and hot words, and opens SearchResultActivity
 * for the chosen term. historyList is the only source for historyFlow, so every change rewrites the
 * stored copy and rebuilds the tags.
 */
public class SearchGoodsActivity extends BaseActivity implements AllListView {

    /**
     * Set in initView and used by both tag builders, so showFlowLayout and hotFlowLayout must not
     * run before initView.
     */
    private LayoutInflater layoutInflater;
    @BindView(R.id.lsg_search_history_flow)
    protected FlowLayout historyFlow;
    @BindView(R.id.lsg_search_hot_flow)
    protected FlowLayout hotFlow;
    @BindView(R.id.lsg_goods_search_input)
    protected TextView et_input;
    @BindView(R.id.lsg_goods_search_delete)
    protected ImageView img_delete;
    @BindView(R.id.lsg_search_history_none)
    protected TextView tv_none;
    /**
     * Most recent term first; addValue keeps one copy of each term, and no length limit is
     * applied.
     */
    private ArrayList<String> historyList;
    /**
     * Stays null until a response with recommendations arrives; the search button uses it when the
     * input is empty.
     */
    private String hintRecommend;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected boolean isLoadDefaultTitle() {
        return false;
    }

    @Override
    protected boolean isClearStatusBar() {
        return true;
    }

    @Override
    protected boolean isLoadDefaultBaseBar() {
        return false;
    }

    @Override
    protected void initView() {
        ImmersionBars.getInstance().setStatusBarHeight(this, findViewById(R.id.lsg_good_search_bar));
        layoutInflater = LayoutInflater.from(this);
    }

    @Override
    protected void initEvent() {
        // A null result, meaning nothing has been stored yet, is replaced with an empty list so
        // later code can call size and clear without checks.
        historyList = (ArrayList<String>)SPUtil.readObject("SP_GOODS_HISTORY", "SP_GOODS_HISTORY");
        if(historyList == null) {
            historyList = new ArrayList<>();
        }
        // An empty history shows the tv_none text and hides the flow and the delete icon.
        if(historyList.size() == 0) {
            showView(0);
        } else {
            showView(1);
            showFlowLayout();
        }
        homePresenter = new HomePresenter(this, this);
    }

    private HomePresenter homePresenter;

    @Override
    protected void initData() {
        // The loading dialog is closed in showSearch or in onError, whichever the presenter calls
        // back.
        LoadingProcessUtil.getInstance().showProcess(this, "加载中...");//提交请求
        homePresenter.getHotSearch();
    }

    //是否显示记录集合
    private void showView(int show) {
        // 0 hides the history section; any other value shows it.
        if(show == 0) {
            historyFlow.setVisibility(View.GONE);
            img_delete.setVisibility(View.GONE);
            tv_none.setVisibility(View.VISIBLE);
        } else {
            tv_none.setVisibility(View.GONE);
            historyFlow.setVisibility(View.VISIBLE);
            img_delete.setVisibility(View.VISIBLE);
        }
    }

    //显示记录集合
    private void showFlowLayout() {
        // Appends one tag per entry and never clears, so callers must empty historyFlow first or
        // tags appear twice.
        for (int i=0; i<historyList.size(); i++) {
            final int index=i;
            View v =layoutInflater.inflate(R.layout.item_search_history, null);
            TextView tv_attr_tag =  v.findViewById(R.id.item_history_tv);
            tv_attr_tag.setText(historyList.get(index));
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//跳转过去
                    // Reads the list by index at click time; this stays aligned because every
                    // change to historyList rebuilds the tags.
                    goResult(historyList.get(index));
                }
            });
            // Returning false leaves the long press unconsumed, so nothing happens on it here.
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
            historyFlow.addView(v);
        }
    }

    //显示热门搜索集合
    private void hotFlowLayout() {
        // Reads the hot words from searchBean on each pass and appends the tags without clearing
        // hotFlow first, so this runs once per response.
        for (int i=0; i<searchBean.getSearchHotword().size(); i++) {
            final int index=i;
            View v =layoutInflater.inflate(R.layout.item_hot_search, null);
            TextView tv_attr_tag =  v.findViewById(R.id.item_hot_tv);
            tv_attr_tag.setText(searchBean.getSearchHotword().get(index));
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//添加进记录并跳转
                    // A hot word is recorded in history before the result screen opens.
                    addValue(searchBean.getSearchHotword().get(index));
                    goResult(searchBean.getSearchHotword().get(index));
                }
            });
            hotFlow.addView(v);
        }
    }

    @Override
    @OnClick({R.id.lsg_goods_search_delete, R.id.lsg_goods_search_back, R.id.lsg_goods_search_button})
    protected void onClickEvent(View view){
        switch (view.getId()) {
            case R.id.lsg_goods_search_back://返回
                onBackPressed();
                break;
            case R.id.lsg_goods_search_button://搜索
                String value = et_input.getText().toString();
                // With no text and no hint there is nothing to search. With empty input and a
                // hint, the hint is searched as if it had been typed.
                if(TextUtils.isEmpty(value) && TextUtils.isEmpty(hintRecommend)) {
                    return;
                }
                if(TextUtils.isEmpty(value)) {
                    addValue(hintRecommend);
                    goResult(hintRecommend);
                } else {
                    addValue(value);
                    goResult(value);
                }
                break;
            case R.id.lsg_goods_search_delete://删除所有记录
                showDelete();
                break;
        }
    }

    //跳转
    private void goResult(String value) {
        Bundle bundle = new Bundle();
        bundle.putString(SearchResultActivity.SEARCH_RESULT_KEY, value);
        IntentUtil.gotoActivity(this, SearchResultActivity.class, bundle);
    }

    //添加
    private void addValue(String value) {
        // The new term goes first, then any older copy of it is removed. Example: with [a, b, c],
        // adding b gives [b, a, b, c], the loop finds b at index 2 and removes it, and the result
        // is [b, a, c].
        List<String> nData = new ArrayList<>(historyList.size() + 1);
        nData.add(value);
        nData.addAll(historyList);
        if(nData.size() > 1) {
            for(int i = 1; i < nData.size(); i++) {
                if(TextUtils.equals(value, nData.get(i))) {
                    // Only the first later match is removed; that is enough because addValue keeps
                    // at most one copy of each term.
                    nData.remove(i);
                    break;
                }
            }
        }
        historyList.clear();
        historyList.addAll(nData);
        historyFlow.removeAllViews();
        // The saved copy is written before the tags are rebuilt, so the next initEvent reads the
        // same order.
        SPUtil.saveObject("SP_GOODS_HISTORY", "SP_GOODS_HISTORY", historyList);
        showView(1);
        showFlowLayout();
    }

    //删除
    private void delValue(String value) {
        // Removes the first entry equal to value, then saves the list and rebuilds the tags. An
        // empty result switches to the tv_none text, and showFlowLayout then adds no tags.
        List<String> nData = new ArrayList<>(historyList.size());
        nData.addAll(historyList);
        if(nData.size() > 0) {
            for(int i = 0; i < nData.size(); i++) {
                if(TextUtils.equals(value, nData.get(i))) {
                    nData.remove(i);
                    break;
                }
            }
        }
        historyList.clear();
        historyList.addAll(nData);
        historyFlow.removeAllViews();
        SPUtil.saveObject("SP_GOODS_HISTORY", "SP_GOODS_HISTORY", historyList);
        if(historyList.size() == 0) {
            showView(0);
        }
        showFlowLayout();
    }

    /**
     * Hides the section, empties the list and the tags, and removes the stored copy so the next
     * initEvent starts from an empty list.
     */
    private void deleteAll() {
        showView(0);
        historyList.clear();
        historyFlow.removeAllViews();
        SPUtil.remove("SP_GOODS_HISTORY", "SP_GOODS_HISTORY");
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        // This screen has no list for AllListView to lay out, so it returns null.
        return null;
    }

    @Override
    public void success(String data, int flag) {
        // Only flag 201 is acted on; other flags are ignored.
        if(flag == 201) {
            showSearch(data);
        }
    }

    private SearchBean searchBean;
    private void showSearch(String data) {
        // The dialog is closed before parsing, so it also closes when parsing yields null.
        LoadingProcessUtil.getInstance().closeProcess();
        searchBean = JsonUtil.parseJsonToBean(data, SearchBean.class);
        if(searchBean == null) {
            return;
        }
        // Each part is built only when its list is non-null and non-empty; otherwise hotFlow stays
        // blank and the hint stays unset.
        if(searchBean.getSearchHotword() != null && searchBean.getSearchHotword().size() > 0) {
            hotFlowLayout();
        }
        if(searchBean.getSearchRecommend() != null && searchBean.getSearchRecommend().size() > 0) {
            showHintSearch();
        }
    }

    private void showHintSearch() {
        // pick one of the first (at most) three recommendations
        int num = (int)(Math.random() * Math.min(3, searchBean.getSearchRecommend().size()));
        hintRecommend = searchBean.getSearchRecommend().get(num);
        et_input.setHint(hintRecommend);
    }

    @Override
    public void onError(String msg,int flag) {
        // On failure the hint stays unset, so pressing search with empty input does nothing.
        ToastUtil.showToastShort(msg);
        LoadingProcessUtil.getInstance().closeProcess();
    }

    private void showDelete() {
        // The left button only dismisses; the right button clears all history.
        new ConfirmDialog(this, "确定要删除历史搜索记录吗？", new BaseDialog.Callback() {
            @Override
            public void btnLeft(Bundle bundle) {}
            @Override
            public void btnRight(Bundle bundle) {
                deleteAll();
            }
        }).show();
    }
}
