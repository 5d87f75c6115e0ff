/*
 * Lets the user edit their nickname. initView prefills the field from the shared UserInfo, and a
 * submit tap sends the new name through UserPresenter. On success with flag 103, the name is
 * written back into UserInfo and the screen closes. UserInfo changes only after the presenter
 * reports success, so a failed request leaves the old name in place while onError just closes the
 * dialog and shows the message.
 */
package com.galberio.android.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.login.bean.UserInfo;
import com.galberio.android.activity.mine.presenter.UserPresenter;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.AllView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class UpdateNameActivity extends BaseActivity implements AllView {

    @BindView(R.id.lsg_update_name)
    protected EditText et_name;

    private UserPresenter userPresenter;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_update_name;
    }

    @Override
    protected void initView() {
        txtTitle.setText("修改昵称");

        UserInfo userInfo = BApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            // Prefills with the nickname, or with the username when no nickname is set.
            et_name.setText(TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getUsername() : userInfo.getNickName());
        }
    }

    @Override
    protected void initEvent() {
        // The activity is both the context and the AllView callback for the presenter.
        userPresenter = new UserPresenter(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick(R.id.lsg_update_submit)
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.lsg_update_submit:
                // Empty input is rejected before any request is sent; whitespace-only text passes
                // this check.
                if (TextUtils.isEmpty(et_name.getText())) {
                    ToastUtil.showToastShort("请输入用户昵称");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("nickName", et_name.getText().toString());
                userPresenter.modifyUserInfo(map);
                // The dialog is shown after the request is started; success and onError each close
                // it.
                LoadingProcessUtil.getInstance().showProcess(this, "修改中...");
                break;
        }
    }

    @Override
    public void success(String data, int flag) {
        if (flag == 103) {
            ToastUtil.showToastShort("修改昵称成功");
            LoadingProcessUtil.getInstance().closeProcess();
            UserInfo userInfo = BApplication.getInstance().getUserInfo();
            if (null != userInfo) {
                // Updating the shared UserInfo in place lets SettingActivity and
                // UserCenterActivity show the new name when they next resume.
                userInfo.setNickName(et_name.getText().toString());
            }
            finish();
        }
    }

    @Override
    public void onError(String msg, int flag) {
        ToastUtil.showToastShort(msg);
        LoadingProcessUtil.getInstance().closeProcess();
    }

}
