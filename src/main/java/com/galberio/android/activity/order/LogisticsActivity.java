/*
 * Shows a carrier name, tracking code and a list of trace entries for a LogisticsBean passed in
 * the launching intent's extras. initView reads the bean and prepares the hidden no-data view.
 * initEvent then either fills the screen through showView or shows a toast and leaves when no bean
 * arrived. showView reverses the traces, binds them to MyAdapter and reveals the no-data view when
 * there are none. The adapter draws the first row darker than the rest.
 */
package com.galberio.android.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galberio.android.R;
import com.galberio.android.activity.order.bean.LogisticsBean;
import com.galberio.android.activity.order.bean.ResultBean;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.TimeUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.XRecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * 物流信息
 */

public class LogisticsActivity extends BaseActivity {

    /**
     * Extras key for the serialized LogisticsBean; OrderDetailActivity.show puts its bean under
     * this key.
     */
    public static final String LSG_LOGISTICS_KEY = "lsg_logistics_key";

    @BindView(R.id.lsg_logistics_name)
    protected TextView logisticsName;
    @BindView(R.id.lsg_logistics_num)
    protected TextView logisticsNum;
    @BindView(R.id.lsg_logistics_xrv)
    protected XRecyclerView logisticsXrv;
    @BindView(R.id.lsg_logistics_no_data)
    protected View viewNoData;
    @BindView(R.id.item_notify_img)
    protected ImageView imgNoData;
    @BindView(R.id.item_notify_txt)
    protected TextView txtNoData;

    private LogisticsBean logisticsBean;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {
        txtTitle.setText("物流信息");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null when there is no bundle or no value under the key; initEvent checks for
            // that.
            logisticsBean = (LogisticsBean) bundle.getSerializable(LSG_LOGISTICS_KEY);
        }
        // The no-data view starts hidden; showView shows it when there are no traces.
        viewNoData.setVisibility(View.GONE);
        imgNoData.setImageResource(R.mipmap.order_default_img);
        txtNoData.setText("暂无物流信息");
    }

    @Override
    protected void initEvent() {
        if (logisticsBean != null) {
            showView();
        } else {
            ToastUtil.showToastShort("信息错误");
            // Without a bean there is nothing to show, so the screen closes right after the toast.
            IntentUtil.exitAnim(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickEvent(View v) {
    }


    private void showView() {
        logisticsName.setText(logisticsBean.getCompanyName());
        logisticsNum.setText(logisticsBean.getCode());
        logisticsXrv.setLayoutManager(new LinearLayoutManager(this));
        List<ResultBean> list = logisticsBean.getTraces();
        if (list != null) {
            // Reverses the list from getTraces in place. OrderDetailActivity.showLogistics shows
            // the last trace in its summary, so after reversing, row 0 here holds that same entry.
            Collections.reverse(list);
        }
        // A null list is handed to the adapter as it is; the check below still shows the no-data
        // view for that case.
        logisticsXrv.setAdapter(new MyAdapter(R.layout.item_logistics_list, list));
        if (list == null || list.size() == 0) {
            viewNoData.setVisibility(View.VISIBLE);
        }
    }

    class MyAdapter extends BaseQuickAdapter<ResultBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, @Nullable List<ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResultBean item) {
            // Row 0, which is the last trace before reversal, gets the darker black_333 color;
            // every other row gets black_999.
            if (helper.getPosition() == 0) {
                helper.setTextColor(R.id.item_logistics_title, getResources().getColor(R.color.black_333));
            } else {
                helper.setTextColor(R.id.item_logistics_title, getResources().getColor(R.color.black_999));
            }
            helper.setText(R.id.item_logistics_title, item.getLocation());
            // The trace time goes through TimeUtil.getDateToString, the same formatter
            // OrderDetailActivity uses for its summary line.
            helper.setText(R.id.item_logistics_time, TimeUtil.getDateToString(item.getTime()));
        }
    }

}
