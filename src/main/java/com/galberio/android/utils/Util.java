/*
 * Static helpers that ask the Android system whether a connected network exists and what this
 * package's version name and code are, and that pass mobile number checks on to StringUtil.
 */
package com.galberio.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络、版本等通用工具
 */
public class Util {

    private Util() {
    }

    public static boolean checkNetworkEnable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false rather than throwing when the connectivity service is missing or no
        // network is active.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find this app's own package, the name falls back to an
            // empty string and, below, the code falls back to 0.
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 手机号格式校验
     */
    public static boolean isValidMobiNumber(String phone) {
        return StringUtil.isMobileNum(phone);
    }
}
