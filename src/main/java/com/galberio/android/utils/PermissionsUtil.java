package com.galberio.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限：已授权返回 true，否则发起申请并返回 false
 */
public class PermissionsUtil {
    private static final PermissionsUtil instance = new PermissionsUtil();

    private PermissionsUtil() {
    }

    public static PermissionsUtil getInstance() {
        return instance;
    }

    public boolean getPERMISSIONS_CAMERA(Activity activity) {
        return check(activity, Manifest.permission.CAMERA, 1);
    }

    public boolean getREAD_EXTERNAL_CONTACT(Activity activity) {
        return check(activity, Manifest.permission.READ_CONTACTS, 2);
    }

    private boolean check(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
