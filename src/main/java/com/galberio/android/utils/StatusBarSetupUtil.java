/*
 * Switches the status bar icons between dark and light by toggling one system UI visibility flag
 * on the activity's window decor view; below API 23 it does nothing.
 */
package com.galberio.android.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏字体颜色
 */
public class StatusBarSetupUtil {

    private StatusBarSetupUtil() {
    }

    /**
     * @param dark true 深色字体（浅色状态栏），false 浅色字体；6.0 以下系统不支持
     */
    public static void statusBarLightMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int vis = decor.getSystemUiVisibility();
            // OR sets and AND-NOT clears only the light-status-bar bit, so the other visibility
            // flags read just above keep their values.
            decor.setSystemUiVisibility(dark ? vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
