package com.galberio.android.location;

/**
 * description: ILocationView
 */
public interface ILocationView {
    /**
     * 定位处回调
     *
     * @param locationBean
     */
    void onLocation(LocationBean locationBean);
}
