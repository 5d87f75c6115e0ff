/*
 * Base application that enables multidex, keeps a static reference to the running Application for
 * getApplication, and in onCreate hands the context to MTHSysUtil. Subclasses must call
 * super.onCreate so that both are set.
 */
package com.galberio.android.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.galberio.android.utils.MTHSysUtil;

/**
 * 基类
 */
public class BaseApplication extends MultiDexApplication {
    private static Application application;
    private boolean isRegistCrashHandler = true;

    public void setRegistCrashHandler(boolean registCrashHandler) {
        isRegistCrashHandler = registCrashHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // 初始化基础框架
        init();
    }

    /**
     * 获取Application
     */
    public static Application getApplication() {
        // Null until onCreate has run.
        return application;
    }

    private void init() {
        // 初始化系统参数信息
        MTHSysUtil.setContext(getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
