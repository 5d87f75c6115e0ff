/*
 * Collects a phone number and an SMS code, then passes both to the password reset screen. When a
 * user is cached, the phone field shows that user's phone and is locked. sendSms asks
 * LoginPresenter for a code of type resetPass. A success reply with flag 100 sets isSend, starts
 * the SmsDownButton countdown and shows the hint layout, after which nextStep accepts the form and
 * opens ResetPassActivity. An EventBus event R_10003 finishes the screen, with the subscription
 * lasting from initView until onDestroy.
 */
package com.galberio.android.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.login.bean.UserInfo;
import com.galberio.android.activity.login.presenter.LoginPresenter;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.AllView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.bean.EventBusBean;
import com.galberio.android.utils.ConstantsUtil;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.SmsDownButton;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 手机号码认证
 */

public class AuthPhoneActivity extends BaseActivity implements AllView {

    @BindView(R.id.lsg_auth_phone)
    protected EditText et_phone;

    @BindView(R.id.lsg_auth_code)
    protected EditText et_code;

    @BindView(R.id.lsg_auth_sms)
    protected SmsDownButton sms_show;

    @BindView(R.id.lsg_auth_hint_layout)
    protected LinearLayout hint_layout;

    private LoginPresenter loginPresenter;

    /**
     * Becomes true only on a success reply with flag 100 and is never reset; nextStep requires it.
     */
    private boolean isSend = false;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_auth_phone;
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        txtTitle.setText("手机认证");

        UserInfo info = BApplication.getInstance().getUserInfo();
        // Locking depends only on a cached user existing, not on the value of its phone.
        if (info != null) {
            et_phone.setText(info.getPhone());
            et_phone.setEnabled(false);
        } else {
            et_phone.setEnabled(true);
        }
    }

    @Override
    protected void initEvent() {
        loginPresenter = new LoginPresenter(this, this);

    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.lsg_auth_sms, R.id.lsg_auth_submit})
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.lsg_auth_sms:
                sendSms();
                break;

            case R.id.lsg_auth_submit:
                nextStep();
                break;
            default:
                break;
        }
    }

    private void nextStep() {
        String phone = et_phone.getText().toString();
        String code = et_code.getText().toString();

        // Checks run in order (empty phone, no code requested, empty code); the first one that
        // fails shows a toast and stops.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastShort("请输入手机号码");
            return;
        }

        if (!isSend) {
            ToastUtil.showToastShort("请先获取验证码");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToastShort("请输入短信验证码");
            return;
        }

        // The phone goes under lsg_phone_key, and the code under the same lsg_code_key the email
        // screen uses.
        Bundle bundle = new Bundle();
        bundle.putString("lsg_phone_key", phone);
        bundle.putString("lsg_code_key", code);
        IntentUtil.gotoActivity(AuthPhoneActivity.this, ResetPassActivity.class, bundle);

    }

    private void sendSms() {
        String phone = et_phone.getText().toString();
        // Only emptiness is checked before the request is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastShort("请先输入手机号码");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", "resetPass");
        loginPresenter.getSms(map);
        // The dialog stays open until a success with flag 100 or any onError closes it.
        LoadingProcessUtil.getInstance().showProcess(this, "正在发送...");
    }

    @Override
    public void success(String data, int flag) {
        // Replies with any other flag are ignored.
        if (flag == 100) {
            isSend = true;
            // Starts the countdown on the send button; what it displays is up to SmsDownButton.
            sms_show.start();
            hint_layout.setVisibility(View.VISIBLE);
            LoadingProcessUtil.getInstance().closeProcess();
        }
    }

    @Override
    public void onError(String msg, int what) {
        // Shows the message and closes the dialog for any flag; isSend keeps its value.
        ToastUtil.showToastShort(msg);
        LoadingProcessUtil.getInstance().closeProcess();
    }

    @Subscribe
    public void onEventBus(EventBusBean evenBean) {
        switch (evenBean.getWhat()) {
            // R_10003 finishes this screen; every other event is ignored.
            case ConstantsUtil.R_10003:
                this.finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
