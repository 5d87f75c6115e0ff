package com.galberio.android.base;

/**
 * 界面回调的基类
 */
public interface IBaseModelCallBack {

    /**
     * 请求成功
     */
    void success(String resultStr, int requestFlag);

    /**
     * 请求失败
     */
    void onError(String path, int requestFlag);

}
