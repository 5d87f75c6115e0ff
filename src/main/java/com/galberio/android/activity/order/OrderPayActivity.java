/*
 * Shows an order's payable amount and a countdown to its payment deadline, lets the user choose
 * Alipay or WeChat Pay, and starts payment through OrderPayPresenter. initView reads the
 * OrderResult from the intent extras, and initData and the submit handler use it after that. The
 * remaining time initView computes seeds MyCountDownTimer; when the timer finishes it sets
 * isTimeout and turns the submit button into an exit. Submitting asks the presenter for a signed
 * request by order id, and success() receives the reply by model code and passes the parsed bean
 * to payMoney. OrderPayCallback then reports the outcome, with success routed through the handler
 * to PayStateActivity.
 */
package com.galberio.android.activity.order;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.order.bean.OrderResult;
import com.galberio.android.activity.order.presenter.OrderPayPresenter;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.AllView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.bean.EventBusBean;
import com.galberio.android.bean.WXPayBean;
import com.galberio.android.bean.ZZBPayBean;
import com.galberio.android.utils.ConstantsUtil;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.JsonUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.StringUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.dialog.BaseDialog;
import com.galberio.android.view.dialog.ConfirmDialog;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：确认支付
 */
public class OrderPayActivity extends BaseActivity implements AllView {
    /**
     * Extras key under which callers put the Serializable OrderResult read in initView.
     */
    public static final String LSG_PAY_KEY = "lsg_pay_key";

    @BindView(R.id.activity_pay_order_price)
    protected TextView payMoney;


    @BindView(R.id.activity_pay_order_time)
    protected TextView txtPayOrderTime;

    @BindView(R.id.activity_pay_order_alipay_layout)
    protected RelativeLayout viewAlipay;

    @BindView(R.id.activity_pay_order_alipay_select)
    protected ImageView imgAlipay;

    @BindView(R.id.activity_pay_order_wxpay_layout)
    protected RelativeLayout viewWxpay;

    @BindView(R.id.activity_pay_order_wxpay_select)
    protected ImageView imgWxpay;

    @BindView(R.id.activity_pay_order_submit)
    protected TextView btnSubmit;

    //订单信息
    private OrderResult orderResult;
    //支付类型：1-支付宝；2-微信；
    private int niPayType = 1;
    //标识是否支付超时
    private boolean isTimeout = false;

    /**
     * Non-null only while a countdown runs; startTimer and cancelTimer use it to avoid starting
     * two timers.
     */
    private MyCountDownTimer timer;
    //支付超时时间
    private long outTime = 2 * 1000 * 60 * 60;
    /**
     * Milliseconds left before the deadline. initView sets it, the MyCountDownTimer constructor
     * reads it once, and each tick overwrites it. outTime above is 2*1000*60*60 = 7,200,000 ms, a
     * two-hour window after creation.
     */
    private long diff_time;
    /**
     * 支付接口
     */
    private OrderPayPresenter payPresenter;

    /**
     * Created together with the activity, so handleMessage runs on that thread; OrderPayCallback
     * posts message 1 here so the success toast and navigation run on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ToastUtil.showToastShort("支付成功");
                // An empty bundle is passed; PayStateActivity reads nothing from it.
                Bundle bundle = new Bundle();
                IntentUtil.gotoActivity(OrderPayActivity.this, PayStateActivity.class, bundle);
                IntentUtil.exitAnim(OrderPayActivity.this);
                finish();
            }
        }
    };


    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initView() {
        txtTitle.setText("支付");

        imgAlipay.setSelected(true);
        imgWxpay.setSelected(false);
        // Posts R_10003, which onEventBus answers with finish(), so any OrderPayActivity still
        // registered on the bus closes.
        EventBus.getDefault().post(new EventBusBean(ConstantsUtil.R_10003));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderResult = (OrderResult) bundle.getSerializable(LSG_PAY_KEY);
        }
        // The deadline is creation time plus outTime. For example, an order created 30 minutes ago
        // gives 7,200,000 − 1,800,000 = 5,400,000 ms left, which starts the timer and enables
        // submit. A result of zero or less disables and dims the button instead.
        long currTime = orderResult.getTimeCreated() + outTime;
        long nowTime = new Date().getTime();
        diff_time = currTime - nowTime;
        if (diff_time > 0) {
            startTimer();
            btnSubmit.setEnabled(true);
            btnSubmit.setAlpha(1.0f);
        } else {
            txtPayOrderTime.setText("订单已失效");
            btnSubmit.setEnabled(false);
            btnSubmit.setAlpha(0.5f);
        }
    }

    @Override
    protected void initEvent() {
        // The presenter reports sign responses through this activity's success and onError, and
        // payment results through OrderPayCallback.
        payPresenter = new OrderPayPresenter(this, this, new OrderPayCallback());
    }

    @Override
    protected void initData() {
        // With this flag false, onBackPressed shows the confirmation dialog instead of closing.
        isImgBtnBac = false;
        // The amount comes from StringUtil.getPrice, and getSmallSize gets the 14sp dimension
        // converted to pixels.
        payMoney.setText(StringUtil.getSmallSize((int)BApplication.getInstance().getResources().getDimension(R.dimen.sp_size_14), StringUtil.getPrice(orderResult.getAmountPaid())));
    }

    @Override
    @OnClick({R.id.activity_pay_order_alipay_layout, R.id.activity_pay_order_wxpay_layout, R.id.activity_pay_order_submit})
    protected void onClickEvent(View view) {
        // Choosing a channel only updates niPayType and the two check marks; nothing is sent until
        // submit.
        switch (view.getId()) {
            case R.id.actionbar_title_btnback:
                onBackPressed();
                break;
            case R.id.activity_pay_order_alipay_layout://支付宝
                niPayType = 1;
                imgAlipay.setSelected(true);
                imgWxpay.setSelected(false);
                break;
            case R.id.activity_pay_order_wxpay_layout://微信
                niPayType = 2;
                imgAlipay.setSelected(false);
                imgWxpay.setSelected(true);
                break;
            case R.id.activity_pay_order_submit://提交
                // After the countdown has finished, the button reads as a re-order action, so it
                // only closes the page.
                if (isTimeout) {//重新下单
                    ToastUtil.showToastShort("支付已超时，请重新下单");
                    finish();
                    return;
                }
                //发起支付
                if (niPayType == 1) {
                    // Type 1 requests an Alipay sign and any other value a WeChat sign; the reply
                    // arrives in success() with model 111 or 112.
                    payPresenter.orderPaySignAli(orderResult.getOrderId());
                } else {
                    payPresenter.orderPaySignWx(orderResult.getOrderId());
                }
                // The loading indicator is closed when success() gets model 111 or 112, or in
                // onError().
                LoadingProcessUtil.getInstance().showProcess(this);
                break;
        }
    }


    //启动倒计时
    public void startTimer() {
        // Starts at most one countdown; a call while one is running does nothing.
        if (timer == null) {
            // 倒计时设置
            timer = new MyCountDownTimer();
            timer.start();
        }
    }

    // 取消倒计时
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 描述：付款倒计时
     */
    private class MyCountDownTimer extends CountDownTimer {
        private MyCountDownTimer() {
            // Counts down from the current diff_time with one tick per second.
            super(diff_time, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            diff_time = (int) millisUntilFinished;

            // Splits the remaining milliseconds into hours, minutes and seconds. For example,
            // 5,400,000 ms gives 1 h, 30 min and 0 s, which the padding below shows as 01:30:00.
            int _hh = (int) diff_time / (1000 * 3600);
            int _mm = (int) (diff_time % (1000 * 3600)) / (1000 * 60);
            int _ss = (int) (diff_time % (1000 * 60)) / 1000;

            StringBuilder date = new StringBuilder();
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
            // The time is shown in its own colour inside the fixed prompt, rendered from HTML by
            // StringUtil.setHtmlTxt.
            txtPayOrderTime.setText(
                    StringUtil.setHtmlTxt("<font color=\"#333333\">请在</font><font color=\"#16C1BC\">" +
                            date.toString() + "</font><font color=\"#333333\">内完成支付</font>"));
        }

        @Override
        public void onFinish() {
            // At the deadline both channels are cleared and disabled, and isTimeout makes the next
            // submit close the page.
            txtPayOrderTime.setText("订单已失效");
            imgWxpay.setSelected(false);
            imgAlipay.setSelected(false);
            btnSubmit.setText("重新下单");
            viewAlipay.setEnabled(false);
            viewWxpay.setEnabled(false);
            isTimeout = true;
            //取消支付倒计时
            cancelTimer();
        }
    }

    @Override
    public void onBackPressed() {
        if (!isImgBtnBac) {
            showBackDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 显示返回对话框
     */
    private void showBackDialog() {
        // The left button 放弃 abandons payment and opens MyOrderActivity with check_page_key 1; the
        // right button's callback is empty, so it only dismisses the dialog.
        new ConfirmDialog(this, "您将取消支付，是否继续？", "放弃", "再想想", BaseDialog.ConfirmType.RIGHT_CONFIRM,
                new BaseDialog.Callback() {
                    @Override
                    public void btnLeft(Bundle bundle) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("check_page_key", 1);
                        IntentUtil.gotoActivity(OrderPayActivity.this, MyOrderActivity.class, bundle1);
                        IntentUtil.exitAnim(OrderPayActivity.this);
                        finish();
                    }

                    @Override
                    public void btnRight(Bundle bundle) {

                    }
                }).show();
    }

    @Override
    public void success(String json, int model) {
        //支付响应：model=111-支付宝,model=112-微信
        if (model == 111) {
            // The loader is closed before parsing, so if the bean parses to null no payment step
            // follows.
            LoadingProcessUtil.getInstance().closeProcess();
            ZZBPayBean payBean = JsonUtil.parseJsonToBean(json, ZZBPayBean.class);
            if (payBean != null) {
                // Passes byte 1 with the Alipay bean and a null WeChat bean; the 112 branch passes
                // byte 2 and swaps which bean is null.
                payPresenter.payMoney((byte) 1, null, payBean);
            }
        } else if (model == 112) {
            LoadingProcessUtil.getInstance().closeProcess();
            WXPayBean wxPayBean = JsonUtil.parseJsonToBean(json, WXPayBean.class);
            if (wxPayBean != null) {
                payPresenter.payMoney((byte) 2, wxPayBean, null);
            }
        }
    }

    @Override
    public void onError(String msg, int flag) {
        ToastUtil.showToastShort(msg);
        LoadingProcessUtil.getInstance().closeProcess();
    }

    @Subscribe
    public void onEventBus(EventBusBean evenBean) {
        // Any R_10003 closes this page, including the one posted by a later OrderPayActivity in
        // its initView.
        if (evenBean.getWhat() == ConstantsUtil.R_10003) {
            finish();
        }
    }

    public class OrderPayCallback implements OrderPayPresenter.Callback {
        //支付成功
        @Override
        public void onPaySuccess(int type) {
            // Message 1 is the only code the handler acts on.
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onPayError(int type) {  //支付失败
            // Failure only shows a toast; the user stays on this page and can submit again while
            // the timer runs.
            ToastUtil.showToastShort("支付失败，请稍后重试！");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps onTick and onFinish from touching views after destruction.
        // payPresenter is only set in initEvent, hence the null check before releasing its
        // receiver.
        super.onDestroy();
        //取消支付倒计时
        cancelTimer();
        if (payPresenter != null) {
            payPresenter.closeBroadcastReceiver();
        }
    }
}
