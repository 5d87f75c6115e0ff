/*
 * Base for a bottom popup that holds three wheels (province, city, district) plus cancel and
 * confirm buttons. The constructor stores the caller's three lists by reference and inflates the
 * layout and popup. Adapters are installed afterwards, by initWheelAdapter or by a subclass, and
 * show() opens the popup at the bottom with the province wheel on a chosen index. Confirm reads
 * each wheel's current index, hands the matching items to the abstract onDismiss and then closes;
 * cancel only closes. The province list doubles as the IWheelAdapter count, while getItem is left
 * to subclasses.
 */
package com.galberio.android.view.areacheck.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.galberio.android.R;
import com.galberio.android.view.areacheck.adapter.ArrayWheelAdapter;
import com.galberio.android.view.areacheck.adapter.IWheelAdapter;
import com.galberio.android.view.areacheck.bean.Region;
import com.galberio.android.view.areacheck.bean.Region.Children;
import com.galberio.android.view.areacheck.bean.Region.Children.ChildClass;

import java.util.List;

public abstract class PopWindowWheelSelector implements IWheelAdapter, View.OnClickListener {
    protected WheelView mWheelView; // 省
    protected WheelView mCityWheelView; // 市
    protected WheelView mDistrictWheelView; // 区
    // 取消、确定
    private Button cancelBtn, confirmBtn;
    protected PopupWindow mPopupWindow;
    private Context mContext;
    private View contentView;

    protected ArrayWheelAdapter mProvinceAdapter;
    protected ArrayWheelAdapter mCityAdapter;
    protected ArrayWheelAdapter mDistrictAdapter;
    /**
     * Indices of the last confirmed or requested selection; they pick items out of the three lists
     * and restore the province wheel on show.
     */
    private int curItemIndex, cityCurItemIndex, districtCurItemIndex;
    /**
     * Serves both as getMaximumLength and as the visible row count in initWheelAdapter.
     */
    private int default_item_count = 7;

    public List<Region> list;
    public List<Children> cityList;
    public List<ChildClass> districtList;

    /********************
     * 整个弹出框的init函数
     **********************/
    public PopWindowWheelSelector(Context context,List<Region> list,List<Children> cityList,List<ChildClass> districtList) {

        mContext = context;
        this.list = list;
        this.cityList = cityList;
        this.districtList = districtList;
        init();
    }

    public abstract void onDismiss(Region curItem,Children childItem,ChildClass childClassItem,int curIndex);

    @Override
    public int getItemsCount() {
        // Counts provinces only; show and notifyDataSetChanged(int) compare requested indices
        // against this number.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getMaximumLength() {
        return default_item_count;
    }

    public Region getCurrentItem(){
        // An empty list yields null instead of an item; the city and district getters follow the
        // same rule.
        return list.size() != 0 ? list.get(curItemIndex):null;
    }

    public Children getCityCurrentItem(){
        return cityList.size() != 0 ? cityList.get(cityCurItemIndex):null;
    }

    public ChildClass getDistrictCurrentItem(){
        return districtList.size() != 0 ? districtList.get(districtCurItemIndex):null;
    }

    /****************************
     * 设置最多显示多少个条目
     *
     * @param count
     ****************************/
    public void setShowLineCount(int count) {
        // Affects only wheels set up after this call, through initWheelAdapter.
        this.default_item_count = count;
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view, such as cancel, skips the callback and just closes the popup.
        if (v.getId() == R.id.btn_confirm) { // 确定
            // Indices are read only at confirm time, so scrolling without confirming leaves the
            // stored selection unchanged.
            curItemIndex = mWheelView.getCurrentItem();
            cityCurItemIndex = mCityWheelView.getCurrentItem();
            districtCurItemIndex = mDistrictWheelView.getCurrentItem();
            // The callback runs before dismiss(), so any dismiss listener fires after it.
            onDismiss(getCurrentItem(),getCityCurrentItem(),getDistrictCurrentItem(), curItemIndex);
        }
        mPopupWindow.dismiss();
    }

    /*************************
     * adapter刷新数据
     **************************/
    public void notifyDataSetChanged() {
        // Resets the province selection to the first item before the wheel reloads from its
        // current adapter.
        curItemIndex = 0;
        mWheelView.notifyDataChange(mProvinceAdapter);
    }

    /*************************
     * city adapter刷新数据
     **************************/
    public void cityNotifyDataSetChange() {
        cityCurItemIndex = 0;
        mCityWheelView.notifyDataChange(mCityAdapter);
    }

    /*************************
     * district adapter刷新数据
     **************************/
    public void districtNotifyDataSetChange() {
        districtCurItemIndex = 0;
        mDistrictWheelView.notifyDataChange(mDistrictAdapter);
    }

    /********************
     * adapter刷新数据
     * @param curIndex 下标
     ********************/
    public void notifyDataSetChanged(int curIndex) {
        // Indices above the province count fall back to 0.
        if (curIndex > getItemsCount()) {
            curItemIndex = 0;
        } else {
            curItemIndex = curIndex;
        }
        mWheelView.notifyDataChange(mProvinceAdapter);
    }

    public void show(View v) {
        show(v, curItemIndex);
    }

    /**************************************
     * 在底部弹出选择框
     * @param v
     **************************************/
    public void show(View v, int curIndex) {
        // Example with 34 provinces: show(v, 40) selects index 0, while show(v, 5) selects index
        // 5.
        if (curIndex > getItemsCount()) {
            curItemIndex = 0;
        } else {
            curItemIndex = curIndex;
        }
        mWheelView.setCurrentItem(curItemIndex);
        // Anchored to the bottom of the window that contains v, spanning the full width.
        mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    private void init() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.wheels_layout, null);
        mWheelView = contentView.findViewById(R.id.date_wheelView);
        mCityWheelView = contentView.findViewById(R.id.periodTime_wheelView);
        mDistrictWheelView = contentView.findViewById(R.id.time_wheelView);
        cancelBtn = contentView.findViewById(R.id.btn_cancle);
        confirmBtn = contentView.findViewById(R.id.btn_confirm);
        // The last argument makes the popup focusable, so it takes key and touch input while open.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);// 设置popupwindow有触摸效果
        mPopupWindow.setAnimationStyle(R.style.BottomDialogMenuAnim);// 设置动画效果
        // A background is set together with outside-touchable so that a touch outside the popup
        // can close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    /************************
     * 初始化省、市、区wheel的adapter
     ************************/
    public void initWheelAdapter(Context mContext,List<Region> list,List<Children> cityList,List<ChildClass> districtList) {
        // toArray copies the lists into new arrays, so later edits to the lists reach a wheel only
        // after its adapter is rebuilt.
        mProvinceAdapter = new ArrayWheelAdapter<>(mContext, list.toArray(new Object[list.size()]));
        mCityAdapter = new ArrayWheelAdapter<>(mContext, cityList.toArray(new Object[cityList.size()]));
        mDistrictAdapter = new ArrayWheelAdapter<>(mContext,districtList.toArray(new Object[districtList.size()]));
        mWheelView.setCyclic(false);
        mWheelView.setVisibleItems(default_item_count);
        // The province wheel restores the stored index, while the city and district wheels start
        // at their first item.
        mWheelView.setCurrentItem(curItemIndex);
        mWheelView.setViewAdapter(mProvinceAdapter);
        mCityWheelView.setCyclic(false);
        mCityWheelView.setVisibleItems(default_item_count);
        mCityWheelView.setCurrentItem(0);
        mCityWheelView.setViewAdapter(mCityAdapter);
        mDistrictWheelView.setCyclic(false);
        mDistrictWheelView.setVisibleItems(default_item_count);
        mDistrictWheelView.setCurrentItem(0);
        mDistrictWheelView.setViewAdapter(mDistrictAdapter);
    }

}
