/*
 * Lets the user bind an email address or change the bound one, using a code sent to the new
 * address. initView picks the mode from an extra, and initEvent creates the UserPresenter. Clicks
 * go through onClickEvent to sendSms or modifyEmail, which check the input, hand a parameter map
 * to the presenter and show a loading dialog. The presenter reports back through success and
 * onError with a flag: 101 for the code request and 102 for the change, so a change can be
 * submitted only after a 101 success has set isSend.
 */
package com.galberio.android.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.mine.presenter.UserPresenter;
import com.galberio.android.base.AllView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.StringUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.SmsDownButton;

import java.util.HashMap;
import java.util.Map;

/**
 * @name：绑定、修改邮箱
 */
public class BindEmailActivity extends BaseActivity implements AllView {

    @BindView(R.id.bind_email_show_layout)
    protected LinearLayout show_layout;
    @BindView(R.id.bind_email_show)
    protected TextView show_email;
    @BindView(R.id.bind_email_line1)
    protected View show_line;
    @BindView(R.id.bind_email_input)
    protected EditText et_email;
    @BindView(R.id.bind_email_code)
    protected EditText et_code;
    @BindView(R.id.bind_email_sms)
    protected SmsDownButton show_sms;

    private UserPresenter userPresenter;

    /**
     * Set only by a flag-101 success; modifyEmail will not submit until it is true.
     */
    private boolean isSend = false;//验证码是否发送成功
    /**
     * Extra key for the currently bound address; absent or empty means no address is bound yet.
     */
    public static final String LSG_EMAIL_KEY = "lsg_email_key";
    private String email;//绑定的邮箱

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_bind_email;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            email = bundle.getString(LSG_EMAIL_KEY);
        }
        // An empty or missing current address selects bind mode and hides the row and divider that
        // show it; otherwise the title switches to modify mode and the current address is shown.
        if (TextUtils.isEmpty(email)) {
            txtTitle.setText("绑定邮箱");
            show_line.setVisibility(View.GONE);
            show_layout.setVisibility(View.GONE);
        } else {
            txtTitle.setText("修改邮箱");
            show_line.setVisibility(View.VISIBLE);
            show_layout.setVisibility(View.VISIBLE);
            show_email.setText(email);
        }
    }

    @Override
    protected void initEvent() {
        userPresenter = new UserPresenter(this, this);
    }

    @Override
    protected void initData() {
    }

    @Override
    @OnClick({R.id.bind_email_sms, R.id.bind_email_submit})
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.bind_email_submit:
                modifyEmail();
                break;
            case R.id.bind_email_sms:
                sendSms();
                break;
        }
    }

    private void modifyEmail() {
        // This local holds the new address typed in, not the email field holding the current one.
        String email = et_email.getText().toString();
        String code = et_code.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToastShort("请先输入邮箱");
            return;
        }
        if (!StringUtil.isEmail(email)) {
            ToastUtil.showToastShort("输入邮箱不合理");
            return;
        }
        // Checked after the format checks, so an invalid address gets its own message even before
        // a code was requested.
        if (!isSend) {
            ToastUtil.showToastShort("请先获取验证码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToastShort("请先输入验证码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("code", code);
        userPresenter.modifyEmail(map);
        LoadingProcessUtil.getInstance().showProcess(BindEmailActivity.this, "绑定中...");
    }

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
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        // The same type value is sent in both modes; the mode only changes the title and the
        // current-address row.
        map.put("type", "modifyEmail");
        userPresenter.getSmsEmail(map);
        LoadingProcessUtil.getInstance().showProcess(BindEmailActivity.this, "发送中...");
    }

    @Override
    public void success(String result, int flag) {
        if (flag == 101) {//验证码
            LoadingProcessUtil.getInstance().closeProcess();
            // A disabled view receives no clicks, so this blocks further code requests from
            // onClickEvent.
            show_sms.setEnabled(false);
            show_sms.setText("五分钟内有效");
            isSend = true;
        } else if (flag == 102) {//修改邮箱
            LoadingProcessUtil.getInstance().closeProcess();
            ToastUtil.showToastShort("绑定成功");
            finish();
        }
    }

    @Override
    public void onError(String error, int flag) {
        // Any failing flag closes the loading dialog and shows the message; isSend is left as it
        // was, so a failed change can be submitted again with the same code.
        ToastUtil.showToastShort(error);
        LoadingProcessUtil.getInstance().closeProcess();
    }
}
