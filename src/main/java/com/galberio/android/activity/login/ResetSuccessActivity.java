/*
 * Shows the password-reset confirmation screen without the base title or bar, padding its own bar
 * area for the status bar. On start it posts R_10003 so that ResetPassActivity closes. The close
 * icon and the main button both just finish this screen.
 */
package com.galberio.android.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.bean.EventBusBean;
import com.galberio.android.utils.ConstantsUtil;
import com.galberio.android.utils.ImmersionBars;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件描述：重置密码成功
 **/

public class ResetSuccessActivity extends BaseActivity {

    @BindView(R.id.lsg_reset_success)
    protected TextView tv_submit;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_reset_success;
    }

    @Override
    protected void initView() {
        // 10003 tells ResetPassActivity to finish
        EventBus.getDefault().post(new EventBusBean(ConstantsUtil.R_10003));
        // Sizes the lsg_reset_bar view to the status bar height, which goes with isClearStatusBar
        // returning true.
        ImmersionBars.getInstance().setStatusBarHeight(this,findViewById(R.id.lsg_reset_bar));
    }

    /**
     * Together with isLoadDefaultBaseBar, returning false turns off the base class title and bar,
     * leaving only the layout's own close icon and bar view.
     */
    @Override
    protected boolean isLoadDefaultTitle() {
        return false;
    }

    @Override
    protected boolean isLoadDefaultBaseBar() {
        return false;
    }

    @Override
    protected boolean isClearStatusBar() {
        return true;
    }

    @Override
    protected void initEvent() {
        // Only the button label depends on login state; a tap finishes the screen either way.
        if(BApplication.getInstance().isLogin()){
            tv_submit.setText("我知道了");
        }else{
            tv_submit.setText("立即登录");
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.lsg_reset_close,R.id.lsg_reset_success})
    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()){
            case R.id.lsg_reset_close:
            case R.id.lsg_reset_success:
                finish();
                break;
        }
    }
}
