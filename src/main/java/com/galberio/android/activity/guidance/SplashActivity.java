/*
 * Launch screen that waits two seconds after each resume and then opens either the main screen or
 * the guide, finishing itself either way. The choice reads a stored boolean that RmGuidence3 sets
 * to true and that defaults to false, so a first launch goes to the guide. Pausing cancels the
 * pending task. Leaving before the delay ends therefore opens nothing, and the next resume starts
 * the full wait again.
 */
package com.galberio.android.activity.guidance;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galberio.android.R;
import com.galberio.android.activity.MainActivity;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.ImmersionBars;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.SPUtil;

public class SplashActivity extends BaseActivity {
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
        }
    };
    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each onResume posts its own 2000 ms task, which onPause removes; the handler is used only
        // for this delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both branches finish the splash screen, so Back from the next screen does not
                // land here.
                if (isWelcomed()){
                    IntentUtil.gotoActivity(SplashActivity.this,MainActivity.class);
                    SplashActivity.this.finish();
                }else {
                    IntentUtil.gotoActivity(SplashActivity.this,GuidenceActivity.class);
                    SplashActivity.this.finish();
                }
            }
        },2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes every pending callback and message on this handler, which here
        // means the delayed navigation task.
        handler.removeCallbacksAndMessages(null);
    }

    private boolean isWelcomed() {
        // The third argument is the default returned when nothing is stored; the cast expects the
        // stored value to be a Boolean.
        boolean isWelcome = (boolean) SPUtil.get("APP_WELCOME_KEY", "APP_WELCOME_KEY", false);
        return isWelcome;
    }

    @Override
    protected void setClearStatusBar() {
        ImmersionBars.getInstance().initTop(this,false);
    }

    @Override
    protected boolean isClearStatusBar() {
        return true;
    }

    @Override
    protected boolean isLoadDefaultBaseBar() {
        return false;
    }
}
