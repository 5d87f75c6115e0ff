/*
 * Shows the logged-in user's name and avatar, and routes taps on its rows to the profile,
 * account-security, about and feedback screens, or logs the user out. Name and avatar are read
 * from the shared UserInfo in onResume rather than initView. Edits that UserCenterActivity and
 * UpdateNameActivity write into that object therefore appear on return.
 */
package com.galberio.android.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.MainActivity;
import com.galberio.android.activity.login.bean.UserInfo;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.bean.LoginMessage;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_user_icon)
    protected ImageView user_icon;
    @BindView(R.id.setting_user_name)
    protected TextView user_name;
    @BindView(R.id.setting_auth_show)
    protected TextView auth_show;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        txtTitle.setText("信息中心");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfo userInfo = BApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            // The nickname wins; the username is shown only when the nickname is null or empty.
            user_name.setText(TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getUsername() : userInfo.getNickName());
            GlideImageUtil.loadHeadImg(user_icon, userInfo.getHeadPic());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.setting_user_layout, R.id.setting_account_layout, R.id.setting_auth_layout, R.id.setting_about_layout, R.id.setting_question_layout, R.id.lsg_setting_exit})
    protected void onClickEvent(View view) {
        // The ids handled here are those listed in the OnClick annotation above, and all of them
        // reach this one method.
        switch (view.getId()) {
            case R.id.setting_user_layout:
                IntentUtil.gotoActivity(this, UserCenterActivity.class);
                break;
            case R.id.setting_account_layout:
                IntentUtil.gotoActivity(this, AccountSafetyActivity.class);
                break;
            case R.id.setting_auth_layout:
                break;
            case R.id.setting_about_layout:
                IntentUtil.gotoActivity(this, AboutUsActivity.class);
                break;
            case R.id.setting_question_layout:
                IntentUtil.gotoActivity(this, FeedbackActivity.class);
                break;
            case R.id.lsg_setting_exit:
                // Stored login data is cleared first, so subscribers to the LoginMessage(false,
                // "exit") event and the MainActivity opened next both see the logged-out state.
                BApplication.getInstance().clearAllLoginInfo();
                ToastUtil.showToastShort("退出登录成功");
                EventBus.getDefault().post(new LoginMessage(false, "exit"));
                IntentUtil.gotoActivity(this, MainActivity.class);
                break;
        }
    }

}
