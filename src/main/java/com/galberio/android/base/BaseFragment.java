/*
 * Base fragment that inflates the subclass layout, binds ButterKnife, and inside onCreateView runs
 * findViews, init, initEvent and loadData in that order. loadData runs again each time the
 * fragment is made visible to the user, but only while its view exists, which isCreateView tracks.
 * onDestroyView unbinds and clears that flag.
 */
package com.galberio.android.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galberio.android.R;

/**
 * Fragment 自带的懒加载的Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    protected Unbinder unbinder;
    protected View viewContent;
    protected boolean isVisible = false; // 是否可见
    protected boolean isCreateView = false; // 是否创建了视图

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initialize view
        isCreateView = true; // 标志创建了View
        // Inflated with no parent, so layout parameters on the root of the subclass layout are not
        // applied.
        viewContent = inflater.inflate(setView(), null);

        unbinder = ButterKnife.bind(this, viewContent);
        findViews(viewContent); // 查找试图中的控件并赋值，子类覆写该方法进行实际操作
        init();
        initEvent();
        loadData(); // 加载数据，子类覆写该方法进行数据加载
        return viewContent;
    }

    /**
     * 设置Fragment可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            // A hint that arrives before the view exists is skipped, since onCreateView calls
            // loadData itself; after that, every visible hint reloads.
            if (isCreateView) { // 避免页面创建是就进行懒加载数据
                loadData();
            }
        }
    }

    /**
     * Fragment销毁视图的方法。在此处注销 butterknife.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder was set in onCreateView, which runs before this.
        unbinder.unbind();
        // A page the pager sets aside loses its view but not the fragment: a visible hint before
        // the view is made again must not load into the unbound one.
        isCreateView = false;
    }

    /**
     * Fragment销毁方法
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isCreateView = false; // 重置isCreateView为false
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置ActionBar背景
     */
    protected void setActionBarBackground() {
        // Window.setStatusBarColor exists only from Lollipop on, and getActivity is null while the
        // fragment is detached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getActivity() != null) {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(getStatusBarBackgroundColor()));
        }
    }

    /**
     * 获取ActionBar背景
     */
    protected int getStatusBarBackgroundColor() {
        // Below Lollipop this returns color_status_bar2, though setActionBarBackground applies no
        // color on those versions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.color.color_status_bar : R.color.color_status_bar2;
    }

    /**
     * 查找所有view控件并对其赋值的方法
     */
    protected abstract void findViews(View view);

    /**
     * 获取Fragment所属的Activity方法
     */
    protected abstract FragmentActivity getFragmentActivity();

    /**
     * 在onCreateView中执行的初始化方法
     */
    protected abstract void init();

    /**
     * 加载数据的方法
     */
    protected abstract void loadData();

    /**
     * setContentView的方法
     */
    public abstract int setView();

    /**
     * 设置监听事件的方法
     */
    protected abstract void initEvent();

}
