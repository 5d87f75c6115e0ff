package com.galberio.android.activity.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.login.ForgetActivity;
import com.galberio.android.activity.login.bean.UserInfo;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.IntentUtil;

/**
 * 账号安全：修改密码、绑定/修改邮箱、关联账号
 */
public class AccountSafetyActivity extends BaseActivity {

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_account_safety;
    }

    @Override
    protected void initView() {
        txtTitle.setText("账号安全");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.account_safety_password, R.id.account_safety_email, R.id.account_safety_bind})
    protected void onClickEvent(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.account_safety_password:
                // 非空即为修改密码
                bundle.putString(ForgetActivity.LSG_FORGET_KEY, "modify");
                IntentUtil.gotoActivity(this, ForgetActivity.class, bundle);
                break;
            case R.id.account_safety_email:
                UserInfo userInfo = BApplication.getInstance().getUserInfo();
                // 已绑定邮箱时为修改邮箱
                bundle.putString(BindEmailActivity.LSG_EMAIL_KEY, userInfo == null ? null : userInfo.getEmail());
                IntentUtil.gotoActivity(this, BindEmailActivity.class, bundle);
                break;
            case R.id.account_safety_bind:
                IntentUtil.gotoActivity(this, BindAccountActivity.class);
                break;
        }
    }
}
