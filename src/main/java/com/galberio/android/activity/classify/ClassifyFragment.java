/*
 * Loads the category tree once through ClassifyPresenter.getHomeCategory and shows it as two
 * lists. The left list holds the top-level categories, and the right list holds the second- and
 * third-level groups of the selected one. success parses the reply into leftList, rebuilds the
 * left adapter and calls showRight, which a left-list click also calls. A pick on the right opens
 * LsgClassifyActivity with the chosen id and name. checked keeps the selected index across
 * reloads.
 */
package com.galberio.android.activity.classify;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galberio.android.R;
import com.galberio.android.activity.classify.adapter.LeftListAdapter;
import com.galberio.android.activity.classify.adapter.RightListAdapter;
import com.galberio.android.activity.classify.bean.LeftBean;
import com.galberio.android.activity.classify.presenter.ClassifyPresenter;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.BaseFragment;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.ToastUtil;

import java.util.List;

/**
 * 分类：左边一级分类，右边选中分类下的二、三级分类
 */
public class ClassifyFragment extends BaseFragment implements AllListView {
    private ListView leftView;
    private ListView rightView;
    private List<LeftBean> leftList;
    private LeftListAdapter leftAdapter;
    private ClassifyPresenter classifyPresenter;
    /**
     * Index into leftList of the selected top-level category; it is 0 until a category is chosen.
     */
    private int checked;

    @Override
    public int setView() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void findViews(View view) {
        leftView = view.findViewById(R.id.fragment_classify_left);
        rightView = view.findViewById(R.id.fragment_classify_right);
    }

    @Override
    protected void init() {
        classifyPresenter = new ClassifyPresenter(getActivity(), this);
    }

    @Override
    protected void initEvent() {
        leftView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showRight(position);
            }
        });
    }

    @Override
    protected void loadData() {
        classifyPresenter.getHomeCategory();
    }

    /**
     * Needs leftList loaded and position inside it; it is reached from success, or from a click on
     * the list that success filled.
     */
    private void showRight(int position) {
        checked = position;
        for (int i = 0; i < leftList.size(); i++) {
            // Flags only the chosen category, then refreshes the left list so it redraws.
            leftList.get(i).setCheck(i == position);
        }
        leftAdapter.notifyDataSetChanged();
        // Each selection builds a new right adapter from the chosen category's children.
        rightView.setAdapter(new RightListAdapter(getActivity(), leftList.get(position).getChildren(), new RightListAdapter.CallBack() {
            @Override
            public void checkItem(String id, String name) {
                Bundle bundle = new Bundle();
                bundle.putString(LsgClassifyActivity.CLASSIFY_ID, id);
                bundle.putString(LsgClassifyActivity.CLASSIFY_NAME, name);
                IntentUtil.gotoActivity(getActivity(), LsgClassifyActivity.class, bundle);
            }
        }));
    }

    @Override
    protected FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        // Returns null because this screen uses ListViews, not a RecyclerView.
        return null;
    }

    @Override
    public void success(String data, int what) {
        leftList = new Gson().fromJson(data, new TypeToken<List<LeftBean>>() {
        }.getType());
        leftAdapter = new LeftListAdapter(getActivity(), leftList);
        leftView.setAdapter(leftAdapter);
        // 重新加载时保持原来选中的分类
        if (leftList != null && leftList.size() > 0) {
            // Example: with checked 3, a reload of five categories keeps index 3 selected, but a
            // reload of only two falls back to 0.
            showRight(checked < leftList.size() ? checked : 0);
        }
    }

    @Override
    public void onError(String msg, int what) {
        // On failure only a toast shows; both lists keep what they showed before.
        ToastUtil.showToastShort(msg);
    }
}
