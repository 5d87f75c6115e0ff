/*
 * Static second guide page. newInstance attaches an empty argument bundle, setView supplies the
 * guide_view2 layout, and every setup hook is left empty, so the page only displays that layout.
 */
package com.galberio.android.activity.guidance;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galberio.android.R;
import com.galberio.android.base.BaseFragment;

public class RmGuidence2 extends BaseFragment {
    public static RmGuidence2 newInstance() {
        RmGuidence2 fragment = new RmGuidence2();
        Bundle bdl = new Bundle();
        fragment.setArguments(bdl);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.guide_view2;
    }

    @Override
    protected void findViews(View view) {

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
