package com.galberio.android.view.areacheck.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * The lowercase getitem is a separate method from getItem. It returns the item text, while getItem
 * returns a view.
 */
public interface IWheelViewAdapter {

    /**获取项总数
     *@return wheelView中项目的数目
     */
    int getItemsCount();

    /**
     * 获取给定索引的视图对象
     * @param index     项目索引
     * @param convertView　the old view to reuse if possible.如果可能，重用旧视图，如果没有这样的视图，则可能为null
     * @param parent view            
     * @return 对应于所选元素的视图
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 在无限模式下使用空项目
     * @param convertView：the old view to reuse if possible.如果可能，重用旧视图，如果没有这样的视图，则可能为null
     * @param parent view        
     * @return 空项视图
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册DataSetObserver以了解数据集更改
     * @param observer 通知的数据集观察器
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**取消注册一个DataSetObserver。 当调用Adapter.notifyDataSetChanged（）时，已注册的观察者将被通知。
     * @param dataSetObserver 数据集观察员停止通知
     */
    void unregisterDataSetObserver(DataSetObserver dataSetObserver);

    /**
     * 获取给定索引的项目
     * @param index the item index
     * @return the wheel item text or null
     */
    String getitem(int index);
}
