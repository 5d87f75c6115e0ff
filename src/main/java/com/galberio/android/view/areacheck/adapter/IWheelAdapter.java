package com.galberio.android.view.areacheck.adapter;

/**
 * WheelAdapter 接口用于测量显示中的元素
 */
public interface IWheelAdapter {
    /**
     * @return WheelView中的数目
     */
    int getItemsCount();

    /**
     * 获取给给定索引的项目
     * @param index 项目索引
     * @return the项目框或null
     */
    String getItem(int index);

    /**
     * 获取此项目的最大长度
     * @return the max length of items
     */
    int getMaximumLength();
}
