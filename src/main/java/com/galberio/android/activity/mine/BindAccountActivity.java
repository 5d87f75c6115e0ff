/*
 * Shows the linked-accounts screen, with one text view for each of two account types. Clicks on
 * either view reach onClickEvent, which switches on the view id into a separate branch for each
 * type, and neither branch takes any action.
 */
package com.galberio.android.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.base.BaseActivity;

public class BindAccountActivity extends BaseActivity {

    @BindView(R.id.lsg_bind_account_wx)
    protected TextView bind_wx;
    @BindView(R.id.lsg_bind_account_qq)
    protected TextView bind_qq;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void initView() {
        txtTitle.setText("关联账号");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Both ids must exist in the layout, because click bindings require their views to be present.
     */
    @OnClick({R.id.lsg_bind_account_qq, R.id.lsg_bind_account_wx})
    @Override
    protected void onClickEvent(View v) {
        // Ids other than the two bound views fall through to the default branch and are ignored.
        switch (v.getId()) {
            case R.id.lsg_bind_account_wx:

                break;
            case R.id.lsg_bind_account_qq:

                break;
            default:
                break;
        }
    }
}
