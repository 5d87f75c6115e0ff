/*
 * Opens the login screen for a result, passing the type byte in a Bundle under "activity_type";
 * type 102 first clears all stored login info through the application object. getInstance lazily
 * creates one shared instance, and the two-argument overload uses request code 2000.
 */
package com.galberio.android.utils;

import android.content.Context;
import android.os.Bundle;

import com.galberio.android.activity.login.LoginActivity;
import com.galberio.android.application.BApplication;

public class LoginIntentFactory {

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully built instance; the
     * second check inside the lock stops two threads from each creating one.
     */
    private static volatile LoginIntentFactory intentFactory = null;

    private LoginIntentFactory() {
    }

    public static LoginIntentFactory getInstance() {
        if (intentFactory == null) {
            synchronized (LoginIntentFactory.class) {
                if (intentFactory == null) {
                    intentFactory = new LoginIntentFactory();
                }
            }
        }
        return intentFactory;
    }


    public void gotoLoginActivity(Context mContext, byte mType) {
        gotoLoginActivity(mContext, mType, 2000);
    }


    public void gotoLoginActivity(Context mContext, byte mType, int requestCode) {
        if (mType == 102) {
            // 清空用户信息
            BApplication.getInstance().clearAllLoginInfo();

        }
        Bundle bLogin = new Bundle();
        bLogin.putByte("activity_type", mType);
        IntentUtil.gotoActivityForResult(mContext, LoginActivity.class, bLogin, requestCode);
    }
}
