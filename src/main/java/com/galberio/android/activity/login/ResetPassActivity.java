/*
 * Collects a new password typed twice, checks it, and passes it to LoginPresenter along with the
 * phone or email and the verification code from the launching Intent; the presenter answers
 * through success and onError. initView registers on EventBus and reads the extras, and initEvent
 * must run before any submit because it creates the presenter. A success with code 103 opens
 * ResetSuccessActivity, whose R_10003 event then finishes this screen, and onDestroy drops the bus
 * registration.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.login.presenter.LoginPresenter;
import com.galberio.android.base.AllView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.bean.EventBusBean;
import com.galberio.android.utils.ConstantsUtil;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.KeybordUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.StringUtil;
import com.galberio.android.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 文件描述：设置新密码
 **/

public class ResetPassActivity extends BaseActivity implements AllView {

    /**
     * Extra keys for the phone, email and code; initView reads the values back under these same
     * names.
     */
    public static final String LSG_PHONE_KEY="lsg_phone_key";
    public static final String LSG_EMAIL_KEY="lsg_email_key";
    public static final String LSG_CODE_KEY="lsg_code_key";

    @BindView(R.id.lsg_reset_pass_one)
    protected EditText one_pass;

    @BindView(R.id.lsg_reset_pass_two)
    protected EditText two_pass;

    @BindView(R.id.lsg_reset_look1)
    protected ImageView one_look;

    @BindView(R.id.lsg_reset_look2)
    protected ImageView two_look;

    /**
     * These stay null when the Intent has no extras or lacks a key, and resetPass then sends them
     * as null.
     */
    private String phone;
    private String email;
    private String code;

    /**
     * Each flag is flipped before showPassType runs, so the first tap turns true into false and
     * masks the field.
     */
    private boolean isLook1=true;
    private boolean isLook2=true;

    private LoginPresenter  loginPresenter;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_reset_pass;
    }

    @Override
    protected void initView() {
        // The check avoids a second registration, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        txtTitle.setText("设置密码");

        Bundle bundle= getIntent().getExtras();
        if(bundle!=null){
            phone=bundle.getString(LSG_PHONE_KEY);
            email=bundle.getString(LSG_EMAIL_KEY);
            code=bundle.getString(LSG_CODE_KEY);
        }

    }

    @Override
    protected void initEvent() {
        loginPresenter=new LoginPresenter(this,this);

        one_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The eye toggle is shown only while the field has text, and clearing the field
                // hides it again.
                if(TextUtils.isEmpty(s)){
                    one_look.setVisibility(View.GONE);
                }else{
                    one_look.setVisibility(View.VISIBLE);
                }
            }
        });


        two_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s)){
                    two_look.setVisibility(View.GONE);
                }else{
                    two_look.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.lsg_reset_look1,R.id.lsg_reset_look2,R.id.lsg_reset_submit})
    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()){
            case R.id.lsg_reset_look1:
                isLook1=!isLook1;
                showPassType(one_look,one_pass, isLook1);
                break;
            case R.id.lsg_reset_look2:
                isLook2=!isLook2;
                showPassType(two_look,two_pass, isLook2);
                break;
            case R.id.lsg_reset_submit:
                resetPass();
                break;
        }
    }

    private void resetPass(){
        String one=one_pass.getText().toString();
        String two=two_pass.getText().toString();
        // Checks run in order and stop at the first failure with a toast. "abc12" fails the length
        // check. "123456" passes length but is rejected when StringUtil.isNumeric reports true.
        // "abc123" against "abc124" fails only at the final match test.
        if(TextUtils.isEmpty(one)){
            ToastUtil.showToastShort("请输入您的新密码");
            return;
        }
        if(one.length()<6){
            ToastUtil.showToastShort("密码不能少于6个字符");
            return;
        }
        if(StringUtil.isNumeric(one)){
            ToastUtil.showToastShort("密码不能为纯数字");
            return;
        }

        if(TextUtils.isEmpty(two)){
            ToastUtil.showToastShort("请确认您的新密码");
            return;
        }

        if(!TextUtils.equals(one,two)){
            ToastUtil.showToastShort("两次密码输入不一致");
            return;
        }

        Map<String,String> map=new HashMap<>();
        // The phone is sent only when no email was passed, so a single identifier key goes with
        // code and newpass.
        if(TextUtils.isEmpty(email)){
            map.put("phone",phone);
        }else{
            map.put("email",email);
        }

        map.put("code",code);
        map.put("newpass",one);
        loginPresenter.resetPass(map);
        // Only a success with code 103 or a call to onError closes this dialog.
        LoadingProcessUtil.getInstance().showProcess(this,"密码重置中...");
    }

    private void showPassType(ImageView iv,EditText et,boolean isLook){
        if(isLook){
            iv.setImageResource(R.mipmap.lsg_pass_look);
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            iv.setImageResource(R.mipmap.lsg_pass_hide);
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // This moves the cursor to the end after the transformation change. Text made only of
        // spaces trims to empty, so in that case the cursor is left where it is.
        if(!TextUtils.isEmpty(et.getText().toString().trim())){
            et.setSelection(et.getText().length());
        }
        if(KeybordUtil.isSoftInputShow(this)){
            KeybordUtil.hidKeyBoard(this);
        }
    }


    @Override
    public void success(String data, int flagCode) {
        // 103: password reset request finished
        if(flagCode== 103){
            // Other success codes leave the loading dialog open.
            LoadingProcessUtil.getInstance().closeProcess();
            ToastUtil.showToastShort("重置成功");
            IntentUtil.gotoActivity(this,ResetSuccessActivity.class);
        }
    }

    @Override
    public void onError(String msg, int flagCode) {
        // Any error code shows its message and closes the loading dialog, so the user can correct
        // the input and submit again.
        ToastUtil.showToastShort(msg);
        LoadingProcessUtil.getInstance().closeProcess();
    }


    @Subscribe
    public void onEventBus(EventBusBean evenBean){
        // 10003: posted by ResetSuccessActivity once it is shown
        if(evenBean.getWhat()== ConstantsUtil.R_10003){
            // Because this screen finishes on the event rather than in success, the form stays
            // open until ResetSuccessActivity has reached its initView.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from holding on to the destroyed activity.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
