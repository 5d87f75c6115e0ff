package com.galberio.android.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galberio.android.R;

/**
 * 沉浸式状态栏
 */
public class ImmersionBars {
    private static final ImmersionBars instance = new ImmersionBars();

    private ImmersionBars() {
    }

    public static ImmersionBars getInstance() {
        return instance;
    }

    /**
     * 普通状态栏：内容在状态栏下方，状态栏着色（6.0 以下不能用深色字体，用灰色背景）
     */
    public void init(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? R.color.color_status_bar : R.color.color_status_bar2));
        }
    }

    /**
     * 透明状态栏：内容顶到屏幕最上方，默认标题里的状态栏占位撑到状态栏高度
     *
     * @param dark 状态栏是否用深色字体
     */
    public void initTop(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            StatusBarSetupUtil.statusBarLightMode(activity, dark);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        View bar = activity.findViewById(R.id.actionbar_title_status_bar);
        if (bar != null) {
            setStatusBarHeight(activity, bar);
        }
    }

    /**
     * 把占位 view 的高度设为状态栏高度
     */
    public void setStatusBarHeight(Activity activity, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = getStatusBarHeight(activity);
        view.setLayoutParams(lp);
    }

    public void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * 顶部状态栏的高度（px）
     */
    public int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 标题栏的高度（px）
     */
    public int getTitleBarHeight(Activity activity) {
        TypedValue tv = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
