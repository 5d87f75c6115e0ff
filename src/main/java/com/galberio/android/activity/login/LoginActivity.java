/*
 * Login screen with two modes, SMS code by phone and password by account name, toggled by isPhone;
 * both modes share et_pass for either the code or the password. Clicks go through onClickEvent,
 * which builds a parameter map and hands it to LoginPresenter; the presenter reports back through
 * the AllView callbacks success and onError with an integer flag. Flag 100 marks the code as sent
 * and starts the countdown button. Flags 101 and 102 both parse the returned JSON into a UserInfo,
 * store it on BApplication and leave the screen. A loading indicator opens after each request and
 * closes in either callback.
 */
package com.galberio.android.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.MainActivity;
import com.galberio.android.activity.login.bean.UserInfo;
import com.galberio.android.activity.login.presenter.LoginPresenter;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.AllView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.ImmersionBars;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.JsonUtil;
import com.galberio.android.utils.KeybordUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.StringUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.SmsDownButton;
import com.galberio.android.view.dialog.BaseDialog;
import com.galberio.android.view.dialog.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录界面
 * @类  名: LoginActivity.java
 */
public class LoginActivity extends BaseActivity implements AllView {

    @BindView(R.id.lsg_login_name_layout)
    protected LinearLayout name_layout ;
    @BindView(R.id.lsg_login_name)
    protected EditText et_name ;
    @BindView(R.id.lsg_login_phone_layout)
    protected LinearLayout phone_layout ;
    @BindView(R.id.lsg_login_phone)
    protected EditText et_phone ;
    @BindView(R.id.lsg_login_pass)
    protected EditText et_pass ;
    @BindView(R.id.lsg_login_hint_layout)
    protected LinearLayout hint_layout ;
    @BindView(R.id.lsg_login_hint)
    protected TextView tv_hint ;
    @BindView(R.id.lsg_login_sms)
    protected SmsDownButton sms_show ;
    @BindView(R.id.lsg_login_way)
    protected TextView tv_way ;
    @BindView(R.id.lsg_login_look)
    protected ImageView img_look ;

    private LoginPresenter loginPresenter;
    /**
     * Starts in code mode; changeWay flips it and swaps the visible input layout, the hint and the
     * masking.
     */
    private boolean isPhone = true;
    /**
     * Decides what the next eye-icon tap does: true reveals the text, false masks it again.
     */
    private boolean lookPass = true;
    /**
     * Set only when flag 100 arrives, and nothing here clears it again; loginByPhone refuses to
     * submit until it is set.
     */
    private boolean isSend = false;
    /**
     * Read from the "activity_type" byte extra; loginSuccess compares it with 1 to choose between
     * returning to the caller and opening MainActivity.
     */
    private byte activity_type;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ImmersionBars.getInstance().setStatusBarHeight(this, findViewById(R.id.lsg_login_bar));
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // getByte returns 0 when the key is missing, so a bundle without this extra behaves
            // like no bundle at all.
            activity_type = bundle.getByte("activity_type");
        }
    }

    @Override
    protected void initEvent() {
        loginPresenter = new LoginPresenter(this, this);

        et_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The eye icon appears only in password mode and only while the field has text.
                // This runs only when the text changes, so switching modes alone does not update
                // the icon.
                if(!TextUtils.isEmpty(editable) && !isPhone){
                    img_look.setVisibility(View.VISIBLE);
                }else{
                    img_look.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.lsg_login_close, R.id.lsg_login_forget, R.id.lsg_login_look, R.id.lsg_login_sms, R.id.lsg_login_submit, R.id.lsg_login_way})
    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.lsg_login_close:
                finish();
                break;
            case R.id.lsg_login_way:
                changeWay();
                break;
            case R.id.lsg_login_look:
                showPassType();
                break;
            case R.id.lsg_login_sms:
                sendSms();
                break;
            case R.id.lsg_login_submit:
                if(isPhone){
                    loginByPhone();
                }else{
                    loginByName();
                }
                break;
            case R.id.lsg_login_forget:
                IntentUtil.gotoActivity(this, ForgetActivity.class);
                break;
            default:
                break;
        }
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

    private void showPassType(){
        if(lookPass){
            lookPass = false;
            img_look.setImageResource(R.mipmap.lsg_pass_look);
            et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            lookPass = true;
            img_look.setImageResource(R.mipmap.lsg_pass_hide);
            et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Skipped when the trimmed text is empty, so a field holding only spaces keeps its cursor
        // where it was.
        if(!TextUtils.isEmpty(et_pass.getText().toString().trim())){
            //切换后将EditText光标置于末尾
            et_pass.setSelection(et_pass.getText().length());
        }
        if(KeybordUtil.isSoftInputShow(this)){
            KeybordUtil.hidKeyBoard(this);
        }
    }

    private void changeWay(){
        isPhone = !isPhone;
        if(isPhone){
            tv_way.setText("账号登录");
            phone_layout.setVisibility(View.VISIBLE);
            name_layout.setVisibility(View.GONE);
            et_pass.setHint(getResources().getString(R.string.login_code));
            // Code mode always shows the field in plain text and password mode always masks it,
            // whatever lookPass holds; lookPass keeps its previous value across the switch.
            et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            tv_way.setText("验证码登录");
            phone_layout.setVisibility(View.GONE);
            name_layout.setVisibility(View.VISIBLE);
            et_pass.setHint(getResources().getString(R.string.login_pass));
            et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void loginByName(){
        String name = et_name.getText().toString();
        String pass = et_pass.getText().toString();

        if(TextUtils.isEmpty(name)){
            ToastUtil.showToastShort("请输入账号");
            return;
        }
        if(TextUtils.isEmpty(pass)){
            ToastUtil.showToastShort("请输入密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Sends the identifier under exactly one key, checked in this order: a string that passes
        // isMobileNum goes as "phone", else one that passes isEmail goes as "email", and anything
        // else goes as "username".
        if(StringUtil.isMobileNum(name)){
            params.put("phone", name);
        }else if(StringUtil.isEmail(name)){
            params.put("email", name);
        }else{
            params.put("username", name);
        }
        params.put("password", pass);
        params.put("useLongSession", "1");
        loginPresenter.loginByPass(params);
        LoadingProcessUtil.getInstance().showProcess(this, "登录中...");
    }

    private void loginByPhone(){
        String phone = et_phone.getText().toString();
        String code = et_pass.getText().toString();

        if(TextUtils.isEmpty(phone)){
            ToastUtil.showToastShort("请输入手机号码");
            return;
        }
        // Checks run in order: empty phone, then isSend, then empty code. A user who never
        // requested a code is told to get one before being told the code field is empty.
        if(!isSend){
            ToastUtil.showToastShort("请先获取验证码");
            return;
        }
        if(TextUtils.isEmpty(code)){
            ToastUtil.showToastShort("请输入短信验证码");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("useLongSession", "1");
        loginPresenter.loginByCode(params);
        LoadingProcessUtil.getInstance().showProcess(this, "登录中...");
    }

    private void sendSms(){
        String phone = et_phone.getText().toString();

        if(TextUtils.isEmpty(phone)){
            ToastUtil.showToastShort("请先输入手机号码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "login");

        loginPresenter.getSms(params);
        LoadingProcessUtil.getInstance().showProcess(this, "正在发送...");
    }

    @Override
    public void success(String data, int flag) {
        switch (flag){
            // Any flag other than 100, 101 or 102 falls to default and leaves the loading
            // indicator open.
            case 100:
                isSend = true;
                LoadingProcessUtil.getInstance().closeProcess();
                sms_show.start();
                hint_layout.setVisibility(View.VISIBLE);
                break;
            case 101:
            case 102:
                loginSuccess(data);
                break;
            default:
                break;
        }
    }

    private void loginSuccess(String data){
        ToastUtil.showToastShort("登录成功");
        LoadingProcessUtil.getInstance().closeProcess();
        saveLogin(data);
        // A value of 1 calls IntentUtil.backActivityForResult with 2000; any other value,
        // including the default 0, opens MainActivity and finishes this screen.
        if(activity_type==1){
            IntentUtil.backActivityForResult(this, 2000);
        }else{
            IntentUtil.gotoActivity(this, MainActivity.class);
            finish();
        }
    }

    private void saveLogin(String data){
        // Whatever parseJsonToBean returns replaces the current user on BApplication;
        // ForgetActivity later reads that same object to check for an email.
        UserInfo userInfo = JsonUtil.parseJsonToBean(data, UserInfo.class);
        BApplication.getInstance().setUserInfo(userInfo);
    }

    @Override
    public void onError(String msg, int what) {
        // Every request shares this error path, so a failed SMS send leaves isSend unchanged and
        // the countdown unstarted.
        ToastUtil.showToastShort(msg);
        LoadingProcessUtil.getInstance().closeProcess();
    }

    private void showDialog(){
        new ConfirmDialog(this, "您还没有注册哦，请使用\n验证码登录", new BaseDialog.Callback() {
            @Override
            public void btnRight(Bundle data) {

            }

            @Override
            public void btnLeft(Bundle data) {

            }
        }).show();
    }

}
