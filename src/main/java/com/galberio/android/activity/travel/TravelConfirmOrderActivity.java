/*
 * Shows the order-confirmation screen. BaseActivity inflates the layout named by
 * getContentFragmentView. The generated TravelConfirmOrderActivity_ViewBinding fills the protected
 * view fields from that layout and routes taps on the confirm button to onClickEvent. initView
 * then puts the screen's title into the inherited title view.
 */
package com.galberio.android.activity.travel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.base.BaseActivity;

public class TravelConfirmOrderActivity extends BaseActivity {

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_travel_confirm_order;
    }

    /**
     * Public and static so other classes can use this same key string without holding an instance
     * of this activity.
     */
    public static final String LSG_ORDER_KEY = "lsg_order_key";


    /**
     * These fields are protected rather than private because the generated binding class in the
     * same package assigns them directly.
     */
    @BindView(R.id.travel_confirm_order_img)
    protected ImageView img;
    @BindView(R.id.travel_confirm_order_title)
    protected TextView tv_title;
    @BindView(R.id.travel_confirm_order_model)
    protected TextView tv_model;
    @BindView(R.id.travel_confirm_order_price)
    protected TextView tv_price;
    @BindView(R.id.travel_confirm_order_time)
    protected TextView tv_time;
    @BindView(R.id.travel_confirm_order_num)
    protected TextView tv_num;
    @BindView(R.id.travel_confirm_order_person)
    protected TextView tv_person;
    @BindView(R.id.travel_confirm_order_phone)
    protected TextView tv_phone;
    @BindView(R.id.travel_confirm_order_message)
    protected TextView tv_message;
    @BindView(R.id.travel_confirm_order_total)
    protected TextView tv_total;

    @Override
    protected void initView() {
        // txtTitle is inherited from BaseActivity and is not bound in this class.
        txtTitle.setText("提交订单");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The annotation names only the confirm button, so the binding attaches a debounced listener
     * to that one view.
     */
    @OnClick({R.id.travel_confirm_order_confirm})
    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

}
