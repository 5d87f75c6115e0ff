/*
 * Wraps android.util.Log behind one level that is fixed when the class loads: NOTHING for the
 * release build type and VERBOSE otherwise. Untagged overloads log under a single TAG, and
 * e(Context, msg) also shows a long toast. Tagged overloads add the prefix "##" to the tag.
 * Because level only ever holds VERBOSE or NOTHING, every method logs in non-release builds and
 * none logs in release.
 */
package com.galberio.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.galberio.android.BuildConfig;

/**
 * description: log
 */
public class LogUtil {
    private static final String TAG = "测试";
    /**
     * Priority contant for the println method; use Log.d.
     */
    private static final int DEBUG = 2;
    /**
     * Priority constant for the println method; use Log.i.
     */
    private static final int INFO = 3;
    /**
     * Priority constant for the println method; use Log.v.
     */
    private static final int VERBOSE = 1;
    /**
     * Priority constant for the println method; use Log.w.
     */
    private static final int WARN = 4;
    /**
     * Priority constant for the println method; use Log.e.
     */
    private static final int ERROR = 5;
    /**
     * 不输出日志
     */
    private static final int NOTHING = 6;
    /**
     * Any build type other than "release", such as "debug", leaves level at VERBOSE (1), which
     * passes every check. NOTHING (6) is above every threshold, since the highest, ERROR, is 5.
     */
    private static int level = TextUtils.equals("release", BuildConfig.BUILD_TYPE) ? NOTHING : VERBOSE;


    public static boolean isShowLog() {
        // True only in non-release builds.
        return level <= VERBOSE;
    }


    public static void i(String msg) {
        // The untagged overloads all compare against VERBOSE whatever their severity, so e(msg)
        // and v(msg) switch off together.
        if (level <= VERBOSE) {
            Log.i(TAG, msg);
        }
    }


    public static void e(String msg) {
        if (level <= VERBOSE) {
            Log.e(TAG, msg);
        }
    }

    public static void e(Context c, String msg) {
        if (level <= VERBOSE) {
            Log.e(TAG, msg);
            // Toast.makeText needs a thread with a Looper, so this overload must run on such a
            // thread. The toast appears only when logging is on.
            Toast.makeText(c, msg, Toast.LENGTH_LONG).show();

        }
    }


    public static void w(String msg) {
        if (level <= VERBOSE) {
            Log.w(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (level <= VERBOSE) {
            Log.v(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (level <= VERBOSE) {
            Log.d(TAG, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (level <= VERBOSE) {
            // Example: tag "Net" logs under "##Net".
            Log.v("##" + tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        // Tagged overloads compare against their own priority. With level at VERBOSE or NOTHING,
        // they give the same result as the untagged ones.
        if (level <= DEBUG) {
            Log.d("##" + tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (level <= INFO) {
            Log.i("##" + tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (level <= WARN) {
            Log.w("##" + tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (level <= ERROR) {
            Log.e("##" + tag, msg);
        }
    }


    public static void v(String tag, String msg, Throwable tr) {
        // The Throwable overloads pass tr on so that Log appends its stack trace.
        if (level <= VERBOSE) {
            Log.v("##" + tag, msg, tr);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (level <= DEBUG) {
            Log.d("##" + tag, msg, tr);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (level <= INFO) {
            Log.i("##" + tag, msg, tr);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (level <= WARN) {
            Log.w("##" + tag, msg, tr);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (level <= ERROR) {
            Log.e("##" + tag, msg, tr);
        }
    }


}
