/*
 * Last guide page. Its start area records that the guide has been seen and then moves on to the
 * main screen. SplashActivity reads the stored flag to decide whether later launches skip the
 * guide.
 */
package com.galberio.android.activity.guidance;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galberio.android.R;
import com.galberio.android.activity.MainActivity;
import com.galberio.android.base.BaseFragment;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.SPUtil;

public class RmGuidence3 extends BaseFragment {
    public static RmGuidence3 newInstance() {
        RmGuidence3 fragment = new RmGuidence3();
        Bundle bdl = new Bundle();
        fragment.setArguments(bdl);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.guide_view3;
    }

    @Override
    protected void findViews(View view) {
        view.findViewById(R.id.startBtn);
        View start_layout = view.findViewById(R.id.start_layout);
        // The listener is set on the start_layout container rather than on startBtn, so a tap
        // anywhere in that area counts.
        start_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SplashActivity.isWelcomed reads this same file and key name; a stored true sends
                // later launches straight to MainActivity.
                SPUtil.put("APP_WELCOME_KEY", "APP_WELCOME_KEY", true);
                IntentUtil.gotoActivity(RmGuidence3.this.getActivity(), MainActivity.class);
                // Finishing the host takes the guide off the back stack, so Back from the main
                // screen does not return here.
                RmGuidence3.this.getActivity().finish();
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected FragmentActivity getFragmentActivity() {
        // Returns the hosting activity, which is null while the fragment is not attached.
        return getActivity();
    }
}
