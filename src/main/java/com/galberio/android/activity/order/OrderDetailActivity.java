/*
 * Loads one order by the id in the extras and renders its status, receiver, items, amounts and a
 * logistics summary. It also offers one action button that depends on the order status. Requests
 * go through OrderListPresenter, and answers come back in success by flag: 106 order detail, 107
 * status changed, 108 logistics, 109 shipping reminder sent. A 106 answer runs showStatus, which
 * sets the title, then showBtnClick, which may start the payment countdown, then showInfo, which
 * may request logistics. The countdown timer shares diff_time and isTimeout with the activity, and
 * isTimeout gates payment.
 */
package com.galberio.android.activity.order;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.order.adapter.OrderDetailAdapter;
import com.galberio.android.activity.order.bean.ItemOrder;
import com.galberio.android.activity.order.bean.LogisticsBean;
import com.galberio.android.activity.order.bean.OrderDetail;
import com.galberio.android.activity.order.bean.OrderResult;
import com.galberio.android.activity.order.bean.ResultBean;
import com.galberio.android.activity.order.presenter.OrderListPresenter;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.bean.EventBusBean;
import com.galberio.android.utils.ConstantsUtil;
import com.galberio.android.utils.ImmersionBars;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.JsonUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.StringUtil;
import com.galberio.android.utils.TimeUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.MyListView;
import com.galberio.android.view.dialog.BaseDialog;
import com.galberio.android.view.dialog.CommonTextDialog;
import com.galberio.android.view.dialog.ConfirmDialog;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity implements AllListView {

    /**
     * Extras key for the order id string; initView reads it and every presenter call here passes
     * it.
     */
    public static final String ORDER_DETAIL_KEY = "order_detail_key";

    @BindView(R.id.order_detail_title)
    protected TextView tv_title;
    @BindView(R.id.order_detail_logistics_show)
    protected TextView logistics_show;
    @BindView(R.id.order_detail_logistics_time)
    protected TextView logistics_time;
    @BindView(R.id.order_detail_list)
    protected MyListView listView;
    @BindView(R.id.order_detail_address_name)
    protected TextView address_name;
    @BindView(R.id.order_detail_address_phone)
    protected TextView address_phone;
    @BindView(R.id.order_detail_address_detail)
    protected TextView address_detail;
    @BindView(R.id.order_detail_order_number)
    protected TextView orderSn;
    @BindView(R.id.order_detail_pay_time)
    protected TextView payTime;
    @BindView(R.id.order_detail_pay_way)
    protected TextView payWay;
    @BindView(R.id.order_detail_leave_word)
    protected TextView leaveWord;
    @BindView(R.id.order_detail_total_money)
    protected TextView total_money;
    @BindView(R.id.order_detail_discount_money)
    protected TextView discount_money;
    @BindView(R.id.order_detail_freight_money)
    protected TextView freight_money;
    @BindView(R.id.order_detail_tallage_money)
    protected TextView tallage_money;
    @BindView(R.id.order_detail_pay_money)
    protected TextView pay_money;
    @BindView(R.id.order_detail_logistics_layout1)
    protected LinearLayout none_layout;
    @BindView(R.id.order_detail_logistics_layout2)
    protected RelativeLayout show_layout;
    @BindView(R.id.order_detail_logistics_layout)
    protected RelativeLayout logistics_layout;
    @BindView(R.id.order_detail_btn_submit)
    protected TextView btn_submit;
    @BindView(R.id.order_detail_btn_cancel)
    protected TextView btn_cancel;
    @BindView(R.id.order_detail_button_layout)
    protected LinearLayout button_layout;
    @BindView(R.id.order_detail_show_time)
    protected TextView show_time;

    private String orderId;
    private OrderDetail orderDetail;
    private OrderListPresenter orderListPresenter;
    /**
     * Filled only by a 108 answer and null until then. show passes it as it is, and
     * LogisticsActivity shows a toast and exits when it gets null.
     */
    private LogisticsBean logisticsBean;
    /**
     * Set when the payment countdown finishes, or the order is shown already expired. Once true,
     * payMoney does nothing.
     */
    private boolean isTimeout = false;

    /**
     * At most one countdown instance; startTimer creates it and cancelTimer clears it.
     */
    private MyCountDownTimer timer;
    /**
     * Milliseconds left until the order expires. showTime sets it before startTimer, because the
     * timer constructor reads it as its total duration. onTick then overwrites it each second.
     */
    private long diff_time;
    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 ms after the order's creation time.
     */
    private long outTime = 2 * 60 * 60 * 1000;  //订单状态失效时间,2小时


    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        ImmersionBars.getInstance().setStatusBarHeight(this, findViewById(R.id.order_detail_bar_h));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString(ORDER_DETAIL_KEY);
        }
    }

    @Override
    protected void initEvent() {
        orderListPresenter = new OrderListPresenter(this, this);
    }

    @Override
    protected void initData() {
        ImmersionBars.getInstance().initTop(this, false);
        // The answer arrives in success with flag 106, which also closes the loading dialog opened
        // below.
        orderListPresenter.orderDetail(orderId);
        LoadingProcessUtil.getInstance().showProcess(this);
    }

    @OnClick({R.id.order_detail_back,
            R.id.order_detail_btn_submit,
            R.id.order_detail_logistics_layout,
            R.id.order_detail_logistics_show})
    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.order_detail_back:
                onBackPressed();
                break;
            case R.id.order_detail_btn_submit:
                showSubmit();
                break;
            case R.id.order_detail_logistics_show:
            case R.id.order_detail_logistics_layout:
                show();
                break;
        }
    }

    private void showSubmit() {
        // Uses the orderDetail from the last 106 answer. Status "0" pays and "1" sends a reminder.
        // Any other status, in practice "2" because showBtnClick hides the button for the rest,
        // asks to confirm receipt.
        if (TextUtils.equals("0", orderDetail.getOrderStatus())) {
            payMoney();
        } else if (TextUtils.equals("1", orderDetail.getOrderStatus())) {
            showAlert();
        } else {
            submitReceipt();
        }
    }

    private void showAlert() {
        // The answer arrives as flag 109, which closes this loading dialog and shows a notice.
        orderListPresenter.orderAlert(orderId);
        LoadingProcessUtil.getInstance().showProcess(this, "提醒发货中...");
    }

    private void payMoney() {
        // Once the order has expired the button stays visible but does nothing.
        if (isTimeout) {
            return;
        }
        // Carries id, paid amount and creation time to OrderPayActivity under "lsg_pay_key".
        OrderResult result = new OrderResult();
        result.setOrderId(orderDetail.getOrderId());
        result.setAmountPaid(orderDetail.getAmountPaid());
        result.setTimeCreated(orderDetail.getTimeCreated());
        Bundle bundle = new Bundle();
        bundle.putSerializable("lsg_pay_key", result);
        IntentUtil.gotoActivity(this, OrderPayActivity.class, bundle);
    }

    private void submitReceipt() {
        showSubmitDialog();
    }

    private void show(){
        Bundle bundle = new Bundle();
        bundle.putSerializable(LogisticsActivity.LSG_LOGISTICS_KEY, logisticsBean);
        IntentUtil.gotoActivity(OrderDetailActivity.this, LogisticsActivity.class, bundle);
    }

    private void showStatus() {
        // Codes other than 0, 1, 2, 3, 4 and 7 fall to the default title.
        switch (orderDetail.getOrderStatus()) {
            case "0":
                tv_title.setText("待付款");
                break;
            case "1":
                tv_title.setText("待发货");
                break;
            case "2":
                tv_title.setText("待收货");
                break;
            case "3":
                tv_title.setText("已完成");
                break;
            case "4":
                tv_title.setText("已退款");
                break;
            case "7":
                tv_title.setText("已取消");
                break;
            default:
                tv_title.setText("订单详情");
                break;
        }
        // showBtnClick runs after the title is set, because an already expired order makes
        // showTime overwrite the title with 订单详情.
        showBtnClick();
        showInfo();
    }

    private void showInfo() {
        address_name.setText(orderDetail.getReceiverContact());
        address_phone.setText(orderDetail.getReceiverMobile());
        address_detail.setText(orderDetail.getReceiverAddress());

        List<ItemOrder> itemList = orderDetail.getItemList();
        // An order with no items counts as bad data. The screen closes before amounts are set and
        // before logistics are requested.
        if (itemList == null || itemList.size() == 0) {
            ToastUtil.showToastShort("订单数据异常，请稍后重试");
            finish();
            return;
        }
        OrderDetailAdapter adapter = new OrderDetailAdapter(this, itemList);
        listView.setAdapter(adapter);

        orderSn.setText(orderDetail.getOrderId());
        payTime.setText(TimeUtil.getDateToString(orderDetail.getTimeCreated()));
        // An empty order note shows 在线支付 in its place.
        if (TextUtils.isEmpty(orderDetail.getOrderNote())) {
            leaveWord.setText("在线支付");
        } else {
            leaveWord.setText(orderDetail.getOrderNote());
        }

        total_money.setText(StringUtil.getPrice(orderDetail.getTotalAmount()));
        // The discount is shown with a leading "- " in front of the formatted price.
        discount_money.setText("- " + StringUtil.getPrice(orderDetail.getDiscountedAmount()));
        freight_money.setText(StringUtil.getPrice(orderDetail.getShippingFee()));
        tallage_money.setText(StringUtil.getPrice(orderDetail.getTaxFee()));
        pay_money.setText(StringUtil.getPrice(orderDetail.getAmountPaid()));

        // Logistics are requested only when the delivery status is "1". Otherwise logistics_layout
        // keeps the visibility it has in the layout.
        if ("1".equals(orderDetail.getDeliveryStatus())) {
            orderListPresenter.lookLogistics(orderId);
        }
    }

    private void showBtnClick() {
        // Status "0" shows the pay button and starts the countdown; "1" shows the reminder; "2"
        // shows confirm receipt. Any other status hides the whole button row.
        if (TextUtils.equals("0", orderDetail.getOrderStatus())) {
            button_layout.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
            show_time.setVisibility(View.VISIBLE);
            btn_submit.setText("立即付款");
            showTime();
        } else if (TextUtils.equals("1", orderDetail.getOrderStatus())) {
            button_layout.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
            show_time.setVisibility(View.GONE);
            btn_submit.setText("提醒发货");
        } else if (TextUtils.equals("2", orderDetail.getOrderStatus())) {
            button_layout.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
            show_time.setVisibility(View.GONE);
            btn_submit.setText("确认收货");
        } else {
            button_layout.setVisibility(View.GONE);
        }
    }

    private void showTime() {
        // Deadline = creation time + outTime. Example: created at 10:00, now 11:30, gives
        // diff_time = 1,800,000 ms, so the countdown starts at 00:30:00. If diff_time ≤ 0, no
        // timer starts and the order shows as expired at once, as when the countdown finishes.
        long currTime = orderDetail.getTimeCreated() + outTime;
        long nowTime = new Date().getTime();
        diff_time = currTime - nowTime;
        if (diff_time > 0) {
            startTimer();
        } else {
            show_time.setText("订单已失效");
            tv_title.setText("订单详情");
            isTimeout = true;
        }
    }

    private void showLogistics() {
        // Null or empty traces show the placeholder layout instead of the summary.
        if (logisticsBean.getTraces() == null || logisticsBean.getTraces().size() == 0) {
            none_layout.setVisibility(View.VISIBLE);
            show_layout.setVisibility(View.GONE);
        } else {
            none_layout.setVisibility(View.GONE);
            show_layout.setVisibility(View.VISIBLE);
            // The last trace fills the summary. LogisticsActivity reverses the list, so this entry
            // appears first there.
            int position = logisticsBean.getTraces().size() - 1;
            logistics_show.setText(logisticsBean.getTraces().get(position).getLocation());
            logistics_time.setText(TimeUtil.getDateToString(logisticsBean.getTraces().get(position).getTime()));
        }
    }

    /**
     * The reloaded detail comes back as 106 and redraws the whole screen. The EventBus post
     * carries R_10002 for subscribers outside this screen.
     */
    private void onRefresh() {
        orderListPresenter.orderDetail(orderId);
        EventBus.getDefault().post(new EventBusBean(ConstantsUtil.R_10002));
    }

    @Override
    protected boolean isLoadDefaultTitle() {
        return false;
    }

    @Override
    protected boolean isClearStatusBar() {
        return true;
    }

    @Override
    protected boolean isLoadDefaultBaseBar() {
        return false;
    }

    private void showSubmitDialog() {
        new ConfirmDialog(OrderDetailActivity.this,
                "确定确认收货吗？请确保已收到商品", new BaseDialog.Callback() {
            @Override
            public void btnLeft(Bundle b) {
            }

            @Override
            public void btnRight(Bundle b) {
                // The loading dialog opened next is closed by success or onError.
                orderListPresenter.finishOrder(orderId);
                LoadingProcessUtil.getInstance().showProcess(OrderDetailActivity.this);
            }
        }).show();
    }

    public void startTimer() {
        // At most one timer runs. A later showStatus call, for example after a 107 refresh, reuses
        // the running timer instead of starting another. onFinish and onDestroy clear it.
        if (timer == null) {
            timer = new MyCountDownTimer();
            timer.start();
        }
    }

    /**
     * Nulling the field lets startTimer create a fresh timer later.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick writes to the views of a destroyed activity.
        cancelTimer();
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        // This screen lists items in a MyListView, so the AllListView hook has no manager to give.
        return null;
    }

    @Override
    public void success(String data, int flag) {
        // Flags other than 106 to 109 are ignored.
        switch (flag) {
            case 106: // 订单详情
                LoadingProcessUtil.getInstance().closeProcess();
                // A null parse result leads to a toast and closing the screen.
                orderDetail = JsonUtil.parseJsonToBean(data, OrderDetail.class);
                if (orderDetail != null) {
                    showStatus();
                } else {
                    ToastUtil.showToastShort("订单数据异常，请稍后重试");
                    finish();
                }
                break;
            case 107: // 订单状态已变更，重新加载
                LoadingProcessUtil.getInstance().closeProcess();
                // A status change triggers a full reload instead of a local update.
                OrderDetailActivity.this.onRefresh();
                break;
            case 108: // 物流信息
                LoadingProcessUtil.getInstance().closeProcess();
                // A null bean hides the whole logistics block; otherwise the summary is filled and
                // the block shown.
                logisticsBean = JsonUtil.parseJsonToBean(data, LogisticsBean.class);
                if (logisticsBean != null) {
                    showLogistics();
                    logistics_layout.setVisibility(View.VISIBLE);
                } else {
                    logistics_layout.setVisibility(View.GONE);
                }
                break;
            case 109: // 提醒发货
                LoadingProcessUtil.getInstance().closeProcess();
                new CommonTextDialog(OrderDetailActivity.this, "温馨提示", "提醒成功，卖家将尽快为您发货").show();
                break;
        }
    }

    @Override
    public void onError(String msg, int flag) {
        // One handler serves every flag: it toasts the message and closes any loading dialog,
        // leaving the screen as it is.
        ToastUtil.showToastShort(msg);
        LoadingProcessUtil.getInstance().closeProcess();
    }

    private class MyCountDownTimer extends CountDownTimer {

        private MyCountDownTimer() {
            // Runs for diff_time milliseconds and ticks every 1000 ms.
            super(diff_time, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // diff_time stays at or below 7,200,000, so the int cast keeps the value. Example:
            // 5,025,000 ms gives 1 hour, 23 minutes and 45 seconds.
            diff_time = (int) millisUntilFinished;
            int _hh = (int) diff_time / (3600 * 1000);
            int _mm = (int) (diff_time % (3600 * 1000)) / (60 * 1000);
            int _ss = (int) (diff_time % (60 * 1000)) / 1000;
            StringBuilder date = new StringBuilder();
            // Each part gets a leading zero below 10, so the example above shows as 01:23:45.
            if (_hh < 10) {
                date.append(0);
            }
            date.append(_hh);
            date.append(":");
            if (_mm < 10) {
                date.append(0);
            }
            date.append(_mm);
            date.append(":");
            if (_ss < 10) {
                date.append(0);
            }
            date.append(_ss);
            // StringUtil.setHtmlTxt renders the time in #16C1BC followed by gray text.
            show_time.setText(StringUtil.setHtmlTxt("<font color=\"#16C1BC\">" + date.toString() +
                    "</font><font color=\"#333333\"> 后订单将会失效</font>"));
        }

        @Override
        public void onFinish() {
            show_time.setText("订单已失效");
            tv_title.setText("订单详情");
            // From here on payMoney returns at once, the same state showTime sets for an order
            // that is already expired.
            isTimeout = true;
            OrderDetailActivity.this.cancelTimer();
        }
    }

}
