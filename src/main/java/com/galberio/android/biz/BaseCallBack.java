/*
 * Receives request outcomes. Both success overloads do nothing by default, and only failed must be
 * implemented.
 */
package com.galberio.android.biz;

public abstract class BaseCallBack {

    public void success(Object data) {
    }

    public void success(String data, String extra) {
    }

    public abstract void failed(int errorCode, String errMsg);

}
