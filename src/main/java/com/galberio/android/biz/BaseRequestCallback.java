/*
 * Adds a request number and an optional Bundle to BaseCallBack so that one handler can tell
 * replies apart. The one-argument constructor leaves the bundle null, and failed stays abstract
 * for subclasses.
 */
package com.galberio.android.biz;

import android.os.Bundle;

public abstract class BaseRequestCallback extends BaseCallBack {

    protected int what;
    protected Bundle bundle;


    public BaseRequestCallback(int what, Bundle bundle) {
        this.what = what;
        this.bundle = bundle;
    }

    public BaseRequestCallback(int what) {
        this.what = what;
        this.bundle = null;
    }

    @Override
    public void success(String data, String extra) {
        super.success(data, extra);
    }

    @Override
    public abstract void failed(int errorCode, String errMsg);
}
