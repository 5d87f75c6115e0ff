/*
 * Shows the result page reached after a successful payment, with the back button hidden so the
 * user leaves through one of two buttons. The home button posts a LoginMessage and opens
 * MainActivity. The view-orders button opens MyOrderActivity with check_page_key 2, posts R_10002
 * and finishes this page.
 */
package com.galberio.android.activity.order;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.MainActivity;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.bean.EventBusBean;
import com.galberio.android.bean.LoginMessage;
import com.galberio.android.utils.ConstantsUtil;
import com.galberio.android.utils.IntentUtil;

import org.greenrobot.eventbus.EventBus;

public class PayStateActivity extends BaseActivity {

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_pay_state;
    }

    @Override
    protected void initView() {
        txtTitle.setText("支付结果");
        // INVISIBLE hides the back button but keeps its space in the title bar.
        imgBtnBack.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.pay_state_look, R.id.pay_state_home})
    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.pay_state_home:
                EventBus.getDefault().post(new LoginMessage(false,"首页"));
                IntentUtil.gotoActivity(this, MainActivity.class);
                IntentUtil.exitAnim(this);
                break;
            case R.id.pay_state_look:
                Bundle bundle = new Bundle();
                // Passes 2 here, while abandoning payment in OrderPayActivity opens
                // MyOrderActivity with 1.
                bundle.putInt("check_page_key", 2);
                IntentUtil.gotoActivity(this, MyOrderActivity.class, bundle);
                EventBus.getDefault().post(new EventBusBean(ConstantsUtil.R_10002));
                IntentUtil.exitAnim(this);
                finish();
                break;
        }
    }
}
