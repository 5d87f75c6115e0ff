/*
 * Shows a title and the app's version name; the other BaseActivity hooks do nothing.
 */
package com.galberio.android.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galberio.android.R;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.Util;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * ButterKnife binds this field to the version label in the layout.
     */
    @BindView(R.id.about_us_version)
    protected TextView tv_version;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        txtTitle.setText("关于我们");
        // The version name comes from Util.getVersionName with this activity as the context,
        // prefixed with 版本.
        tv_version.setText("版本 " + Util.getVersionName(this));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View view) {

    }
}
