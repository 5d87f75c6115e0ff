package com.galberio.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 界面跳转工具，带进出动画
 */
public class IntentUtil {

    private IntentUtil() {
    }

    public static void gotoActivity(Context context, Class<?> cls) {
        gotoActivity(context, cls, null);
    }

    public static void gotoActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        enterAnim(context);
    }

    public static void gotoActivityForResult(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
        enterAnim(context);
    }

    public static void backActivityForResult(Activity activity, int resultCode) {
        backActivityForResult(activity, null, resultCode);
    }

    /**
     * 把 bundle 带回上一个界面并关闭当前界面
     */
    public static void backActivityForResult(Activity activity, Bundle bundle, int resultCode) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.setResult(resultCode, intent);
        backPreviousActivity(activity);
    }

    public static void backPreviousActivity(Activity activity) {
        activity.finish();
        exitAnim(activity);
    }

    /**
     * 只设置退出动画，不关闭界面
     */
    public static void exitAnim(Activity activity) {
        if (activity != null) {
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    /**
     * 打开拨号界面
     */
    public static void call(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    private static void enterAnim(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
