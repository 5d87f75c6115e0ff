package com.galberio.android.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.view.MyGridView;

/**
 * <dl>
 * <dt>描           述：售后详情，类型 0 退款、1 退货退款；状态 2 申请中、3 待退款、4 已退款、其他已取消</dt>
 * </dl>
 */
public class AfterSaleDetailActivity extends BaseActivity {

    @BindView(R.id.after_sale_detail_status) protected TextView tv_status;
    @BindView(R.id.after_sale_detail_title) protected TextView tv_title;
    @BindView(R.id.after_sale_detail_subtitle) protected TextView sub_title;
    @BindView(R.id.after_sale_detail_price) protected TextView tv_price;
    @BindView(R.id.after_sale_detail_quantity) protected TextView tv_quantity;
    @BindView(R.id.after_sale_detail_number) protected TextView tv_number;
    @BindView(R.id.after_sale_detail_time) protected TextView tv_time;
    @BindView(R.id.after_sale_detail_type) protected TextView tv_type;
    @BindView(R.id.after_sale_detail_total) protected TextView tv_total;
    @BindView(R.id.after_sale_detail_hint_layout) protected LinearLayout hint_layout;
    @BindView(R.id.after_sale_detail_address_layout) protected LinearLayout address_layout;
    @BindView(R.id.after_sale_detail_address_hint) protected TextView address_hint;
    @BindView(R.id.after_sale_detail_address_name) protected TextView address_name;
    @BindView(R.id.after_sale_detail_address_phone) protected TextView address_phone;
    @BindView(R.id.after_sale_detail_address_info) protected TextView address_info;
    @BindView(R.id.after_sale_detail_logistics_layout) protected LinearLayout logistics_layout;
    @BindView(R.id.after_sale_detail_logistics_way) protected TextView logistics_way;
    @BindView(R.id.after_sale_detail_logistics_sn) protected TextView logistics_sn;
    @BindView(R.id.after_sale_detail_explain_show) protected TextView explain_show;
    @BindView(R.id.after_sale_detail_explain_grid) protected MyGridView explain_grid;
    @BindView(R.id.after_sale_detail_result_layout) protected LinearLayout result_layout;
    @BindView(R.id.after_sale_detail_result_hint1) protected TextView result_hint1;
    @BindView(R.id.after_sale_detail_result_show1) protected TextView result_show1;
    @BindView(R.id.after_sale_detail_result_hint2) protected TextView result_hint2;
    @BindView(R.id.after_sale_detail_result_show2) protected TextView result_show2;
    @BindView(R.id.after_sale_detail_submit) protected TextView tv_submit;

    private int type;
    private int status;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_after_sale_detail;
    }

    @Override
    protected void initView() {
        txtTitle.setText("售后详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("lsg_type_key");
            status = bundle.getInt("lsg_status_key");
        }
        tv_type.setText(type == 0 ? "退款" : "退货退款");
        if (status == 2) {
            tv_status.setText("申请中");
        } else if (status == 3) {
            tv_status.setText("待退款");
        } else if (status == 4) {
            tv_status.setText("已退款");
        } else {
            tv_status.setText("已取消");
        }
        // 退货申请中：等待买家按退货地址寄回商品并填写物流单号
        boolean waitBuyer = type == 1 && status == 2;
        hint_layout.setVisibility(waitBuyer ? View.VISIBLE : View.GONE);
        address_layout.setVisibility(waitBuyer ? View.VISIBLE : View.GONE);
        address_hint.setText("退货地址");
        tv_submit.setVisibility(waitBuyer ? View.VISIBLE : View.GONE);
        tv_submit.setText("填写物流单号");
        // 买家已寄回商品
        logistics_layout.setVisibility(type == 1 && (status == 3 || status == 4) ? View.VISIBLE : View.GONE);
        result_layout.setVisibility(status == 4 || status == 5 ? View.VISIBLE : View.GONE);
        result_hint1.setText("处理结果：");
        result_show1.setText(tv_status.getText());
        result_hint2.setText("处理说明：");
        result_show2.setText(status == 4 ? "退款已原路退回" : "售后申请已取消");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.after_sale_detail_submit)
    @Override
    protected void onClickEvent(View view) {
        if (view.getId() == R.id.after_sale_detail_submit) {
            IntentUtil.gotoActivity(this, WriteLogisticsActivity.class);
        }
    }
}
