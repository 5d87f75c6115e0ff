package com.galberio.android.utils;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

/**
 * 代码设置纯色圆角背景
 */
public class GradientDrawableUtils {

    private GradientDrawableUtils() {
    }

    /**
     * @param radius 圆角，单位 dp
     */
    public static void setBackgroundColor(View view, int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(StringUtil.dp2px(radius));
        view.setBackground(drawable);
    }

    /**
     * 只在 5.0 以下系统替换布局里的背景
     */
    public static void setBackgroundColorLessLOLLIPOP(View view, int color, int radius) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundColor(view, color, radius);
        }
    }
}
