/*
 * Region picker that fills three wheels from a province tree and writes the confirmed choice into
 * two TextViews. Each province holds its cities, and each city holds its districts. Turning the
 * province wheel rebuilds the city list and adapter, which in turn rebuilds the districts; turning
 * the city wheel rebuilds only the districts. The city and district lists passed in are the
 * caller's own lists, cleared and refilled in place on every change. While the popup is open, the
 * host Activity's window is faded to about half opacity on a background thread and restored after
 * dismissal.
 */
package com.galberio.android.view.areacheck.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galberio.android.view.areacheck.adapter.ArrayWheelAdapter;
import com.galberio.android.view.areacheck.bean.Region;
import com.galberio.android.view.areacheck.bean.Region.Children;

import java.util.List;

public class RegionPopWindow extends PopWindowWheelSelector implements OnWheelChangedListener {

    private String result;
    private OnViewClickListener mListener;
    private TextView tvRegion;
    private TextView tvCode;
    private Context context;
    /**
     * Current window alpha, shared by the fade threads; it moves in steps of 0.01 between 1 and
     * about 0.5.
     */
    private float alpha = 1f;

    public interface OnViewClickListener{
        void confirmClick();
    }
    public RegionPopWindow(Context context,List<Region> list,List<Children> cityList,List<Children.ChildClass> districtList,
                           TextView tvRegion,TextView tvCode,OnViewClickListener listener) {
        super(context,list,cityList,districtList);
        this.list = list;
        this.cityList = cityList;
        this.districtList = districtList;
        this.context = context;
        this.tvRegion = tvRegion;
        this.tvCode = tvCode;
        mListener = listener;

        // Calls this class's private init(). The superclass's own private init() already ran
        // inside super(), so the wheels and popup used here already exist.
        init();
    }

    /*******************************
     * 返回函数
     ****************************/
    public void onDismiss(Region province,Region.Children city,Region.Children.ChildClass district, int curIndex) {
        // A city without districts has no district name or id to write, so nothing is written.
        if (district == null) {
            return;
        }
        // Always three parts, as the callers split them, even when province and city share a value.
        result = province.getValue() + "" +
                "," + city.getValue() + "" +
                "," + district.getValue();
        // The district id goes to tvCode and the joined names go to tvRegion before the listener
        // is told.
        tvCode.setText(district.getId());
        tvRegion.setText(result);
        mListener.confirmClick();
    }

    private void init() {
        mWheelView.setVisibleItems(7);
        mCityWheelView.setVisibleItems(7);
        mDistrictWheelView.setVisibleItems(7);
        setProvinceData();
        updateCities();
        updateAreas();
        // Listeners are attached after the initial fill, so that setup never reaches onChanged.
        mWheelView.addChangingListener(this);
        mCityWheelView.addChangingListener(this);
        mDistrictWheelView.addChangingListener(this);
        // Fades back to full opacity whenever the popup closes, whether by confirm, cancel or an
        // outside touch.
        mPopupWindow.setOnDismissListener(() -> sendAlpha(false));
    }

    @Override
    public String getItem(int index) {
        // Returns no text for any index.
        return null;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A district change needs no work here; the chosen district is read from its wheel only on
        // confirm.
        if (wheel == mWheelView) {
            // 市、区联调
            updateCities();
        } else if (wheel == mCityWheelView) {
            // 区变化
            updateAreas();
        }
    }

    private void setProvinceData() {
        mProvinceAdapter = new ArrayWheelAdapter<>(context, list.toArray(new Object[list.size()]));
        mWheelView.setViewAdapter(mProvinceAdapter);
        mWheelView.setCurrentItem(0);
    }

    /**==================== 更新区地址信息 =============================**/
    private void updateAreas() {
        int pCurrent = mCityWheelView.getCurrentItem();
        // Looks up the city at the city wheel's current index in the freshly rebuilt cityList.
        List<Region.Children.ChildClass> acList = cityList.get(pCurrent).getChildren();
        // When the chosen city has no districts, the district wheel is left empty.
        if (acList == null || acList.size() == 0){
            districtList.clear();
            mDistrictAdapter = new ArrayWheelAdapter<>(context, new Object[0]);
        }else {
            districtList.clear();
            districtList.addAll(acList);
            mDistrictAdapter = new ArrayWheelAdapter<>(context, districtList.toArray(new Object[districtList.size()]));
        }
        // 设置Adapter
        mDistrictWheelView.setViewAdapter(mDistrictAdapter);
        mDistrictWheelView.setCurrentItem(0);
    }

    /**==================== 更新市，区的信息 =============================**/
    private void updateCities() {
        int pCurrent = mWheelView.getCurrentItem();   // 根据省份得到城市的地址
        // The chosen province's children replace the city list. The city wheel then returns to its
        // first city, and updateAreas() follows so that the districts match that city.
        List<Children> cList = list.get(pCurrent).getChildren();
        cityList.clear();
        cityList.addAll(cList);
        mCityAdapter = new ArrayWheelAdapter<>(context, cityList.toArray(new Object[cityList.size()]));
        // 设置Adapter
        mCityWheelView.setViewAdapter(mCityAdapter);
        mCityWheelView.setCurrentItem(0);
        updateAreas();
    }

    @Override
    public void show(View v) {
        super.show(v);
        // The fade starts only after the popup is shown.
        sendAlpha(true);
    }

    private void sendAlpha(boolean isShowShade) {
        // Each call starts a new thread. The sleeps run off the main thread, and each step is
        // posted to mHandler, which changes the window.
        new Thread(){
            @Override
            public void run() {
                super.run();
                // One fade at a time: a dismiss during the fade-in restores once that has ended.
                synchronized (RegionPopWindow.this) {
                    // Fading in always restarts from full opacity, while fading out starts from
                    // wherever alpha stands.
                    if (isShowShade)alpha = 1f;
                    // Fading in takes about 50 steps of 10 ms, roughly half a second, to go from 1
                    // to 0.5.
                    while (isShowShade && alpha > 0.5f || !isShowShade && alpha < 1f) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Message message = mHandler.obtainMessage();
                        message.what = 100;
                        if (isShowShade){
                            alpha = alpha - 0.01f;
                        }else {
                            alpha = alpha + 0.01f;
                        }
                        // Clamps the last fade-out step so the window ends fully opaque.
                        if (alpha > 1f){
                            alpha = 1f;
                        }
                        message.obj = alpha;
                        mHandler.sendMessage(message);
                    }
                }
            }
        }.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100){
                setOutsideAlpha((Float) msg.obj);
            }
        }
    };

    /**
     * 设置popwindow后的背景透明度
     */
    private void setOutsideAlpha(float nfAlpha) {
        if (context == null){
            return;
        }
        // context must be an Activity, because its window is cast and modified; only a null
        // context is skipped.
        WindowManager.LayoutParams params =	((Activity) context).getWindow().getAttributes();
        params.alpha = nfAlpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //设置半透明数值
        ((Activity) context).getWindow().setAttributes(params);
    }
}
