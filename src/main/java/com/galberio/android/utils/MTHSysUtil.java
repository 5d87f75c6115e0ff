package com.galberio.android.utils;

import android.content.Context;

/**
 * 系统参数信息，保存全局的 Application Context
 */
public class MTHSysUtil {
    private static Context context;

    private MTHSysUtil() {
    }

    public static void setContext(Context c) {
        context = c;
    }

    public static Context getContext() {
        return context;
    }
}
