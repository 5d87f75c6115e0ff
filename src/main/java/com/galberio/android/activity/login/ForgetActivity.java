/*
 * Lets the user pick how to recover a password, by phone or by email, and opens the matching
 * verification screen. initView registers with the default EventBus and sets the title from an
 * optional intent extra. onEventBus closes the screen when an event whose what is R_10003 arrives,
 * and onDestroy unregisters.
 */
package com.galberio.android.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.login.bean.UserInfo;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.bean.EventBusBean;
import com.galberio.android.utils.ConstantsUtil;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForgetActivity extends BaseActivity{
	
	/**
	 * Extra key read in initView: any non-empty value switches the title to the change-password
	 * wording, while an absent or empty value keeps the recover-password title.
	 */
	public static final String LSG_FORGET_KEY = "lsg_forget_key";
	private String showType;
	
	@Override
	protected int getContentFragmentView() {
		return R.layout.activity_forget;
	}
	
	@Override
	protected void initView() {
		// The isRegistered check stops a repeated initView from registering twice, which EventBus
		// rejects with an exception.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
		
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			showType = bundle.getString(LSG_FORGET_KEY);
		}
		if(TextUtils.isEmpty(showType)){
			txtTitle.setText("找回密码");
		}else{
			txtTitle.setText("修改密码");
		}
	}
	
	@Override
	protected void initEvent() {
		
	}
	
	@Override
	protected void initData() {
		
	}
	
	@OnClick({R.id.lsg_forget_phone, R.id.lsg_forget_email})
	@Override
	protected void onClickEvent(View view) {
		switch (view.getId()) {
			case R.id.lsg_forget_phone:
				IntentUtil.gotoActivity(this, AuthPhoneActivity.class);
				break;
			case R.id.lsg_forget_email:
				UserInfo userInfo = BApplication.getInstance().getUserInfo();
				// A null userInfo, with no one signed in, still falls through to the email screen;
				// only a signed-in user with an empty email is stopped here.
				if(userInfo!=null && TextUtils.isEmpty(userInfo.getEmail())){
					ToastUtil.showToastShort("您还没有绑定邮箱");
					return;
				}
				IntentUtil.gotoActivity(this, AuthEmailActivity.class);
				break;
			default:
				break;
		}
	}
	
	@Subscribe
	public void onEventBus(EventBusBean evenBean){
		switch (evenBean.getWhat()) {
			case ConstantsUtil.R_10003:
				this.finish();
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
	}
	
}
