/*
 * Shows the apply-for-after-sale screen: an image, a title, a subtitle and a number field, plus
 * two refund options. Clicking either option opens WriteAfterSaleActivity with lsg_apply_key set
 * to 1 or 2, telling that screen which option was chosen. The bound image and text views are not
 * filled here, and initEvent and initData do nothing.
 */
package com.galberio.android.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.IntentUtil;

/**
 * <dl>
 * <dt>描           述：申请售后页面</dt>
 * </dl>
 */
public class ApplyAfterSaleActivity extends BaseActivity {

    @BindView(R.id.apply_sale_img)
    protected ImageView apply_img;
    @BindView(R.id.apply_sale_title)
    protected TextView apply_title;
    @BindView(R.id.apply_sale_subtitle)
    protected TextView sub_title;
    @BindView(R.id.apply_sale_num)
    protected TextView apply_num;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_apply_after_sale;
    }

    @Override
    protected void initView() {
        txtTitle.setText("申请售后");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The binding class attaches listeners for exactly these two ids, so only these views reach
     * this method.
     */
    @OnClick({R.id.apply_sale_refund1, R.id.apply_sale_refund2})
    @Override
    protected void onClickEvent(View v) {
        // Each click gets a fresh bundle, so the key value from an earlier click cannot carry
        // over.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.apply_sale_refund1:
                // The first refund option passes 1; the second passes 2 under the same key.
                bundle.putInt("lsg_apply_key", 1);
                IntentUtil.gotoActivity(this, WriteAfterSaleActivity.class, bundle);
                break;
            case R.id.apply_sale_refund2:
                bundle.putInt("lsg_apply_key", 2);
                IntentUtil.gotoActivity(this, WriteAfterSaleActivity.class, bundle);
                break;
            // Ids other than the two refund options are ignored.
            default:
                break;
        }
    }

}
