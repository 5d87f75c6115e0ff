/*
 * Collects an email and a verification code, then passes both to the password reset screen. The
 * email field is prefilled and locked when the cached user has an email. sendSms validates the
 * address and asks UserPresenter for a code of type resetPass. A success reply with flag 101
 * disables the send button and sets isSend. Only after that will nextStep accept the form and open
 * ResetPassActivity. An EventBus event R_10003 finishes the screen; the subscription lasts from
 * initView until onDestroy.
 */
package com.galberio.android.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.login.bean.UserInfo;
import com.galberio.android.activity.mine.presenter.UserPresenter;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.AllView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.bean.EventBusBean;
import com.galberio.android.utils.ConstantsUtil;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.StringUtil;
import com.galberio.android.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 邮箱认证
 */

public class AuthEmailActivity extends BaseActivity implements AllView {


    @BindView(R.id.lsg_auth_email)
    protected EditText et_email;

    @BindView(R.id.lsg_email_code)
    protected EditText et_code;

    @BindView(R.id.lsg_email_send)
    protected TextView tv_send;

    @BindView(R.id.lsg_email_hint_layout)
    protected LinearLayout hint_layout;

    private UserPresenter userPresenter;

    /**
     * Set only by a success reply with flag 101; nextStep refuses to continue while it is false.
     */
    private boolean isSend = false;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_auth_email;
    }

    @Override
    protected void initView() {
        // The guard keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        txtTitle.setText("邮箱认证");

        // With no cached user, or one with an empty email, the field stays editable.
        UserInfo userInfo = BApplication.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getEmail())) {
            et_email.setText(userInfo.getEmail());
            et_email.setEnabled(false);
        } else {
            et_email.setEnabled(true);
        }
    }

    @Override
    protected void initEvent() {
        // Both arguments are this activity, whose AllView methods success and onError receive the
        // replies.
        userPresenter = new UserPresenter(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.lsg_email_send,R.id.lsg_email_submit})
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.lsg_email_send:
                sendSms();
                break;

            case R.id.lsg_email_submit:
                nextStep();
                break;
            default:
                break;
        }
    }

    private void nextStep() {
        String email = et_email.getText().toString();
        String code = et_code.getText().toString();

        // Checks run in order (empty email, bad format, no code requested, empty code); the first
        // one that fails shows a toast and stops.
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToastShort("请输入邮箱");
            return;
        }

        if (!StringUtil.isEmail(email)) {
            ToastUtil.showToastShort("输入邮箱不合理");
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

        // The next screen receives the email and the code under these two keys.
        Bundle bundle = new Bundle();
        bundle.putString("lsg_email_key", email);
        bundle.putString("lsg_code_key", code);
        IntentUtil.gotoActivity(AuthEmailActivity.this, ResetPassActivity.class, bundle);

    }

    // 发送验证码
    private void sendSms() {
        String email = et_email.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToastShort("请先输入邮箱");
            return;
        }

        if (!StringUtil.isEmail(email)) {
            ToastUtil.showToastShort("输入邮箱不合理");
            return;
        }

        // Request parameters are the address and the fixed type resetPass.
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("type", "resetPass");
        userPresenter.getSmsEmail(map);
        // The loading dialog stays open until a success with flag 101 or any onError closes it.
        LoadingProcessUtil.getInstance().showProcess(this, "发送中...");
    }

    @Override
    public void success(String data, int flag) {
        // Replies with any other flag leave the screen unchanged.
        if (flag == 101) {
            LoadingProcessUtil.getInstance().closeProcess();
            // Disabling the button stops repeat sends from this screen; its text says the code is
            // valid for five minutes.
            tv_send.setEnabled(false);
            tv_send.setText("五分钟内有效");
            isSend = true;
        }
    }

    @Override
    public void onError(String msg, int flag) {
        // Every error shows its message and closes the dialog, whatever the flag, and isSend keeps
        // its value.
        ToastUtil.showToastShort(msg);
        LoadingProcessUtil.getInstance().closeProcess();
    }


    @Subscribe
    public void onEventBus(EventBusBean evenBean) {
        switch (evenBean.getWhat()) {
            // R_10003 closes this screen; every other event is ignored.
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
        // Unregisters only if initView registered this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
