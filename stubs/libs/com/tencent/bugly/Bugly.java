// Stand-in for Tencent Bugly (crash reporting): the report service can't be reached, so init does nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
    }
}
