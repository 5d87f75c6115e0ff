/*
 * Shows a three-page swipeable introduction and, when data loading starts, a protocol dialog whose
 * cancel ends the process. The fragment list is built in initView and handed to an inner adapter
 * that reads it through the outer field. onDestroy empties and nulls that list, after which the
 * adapter reports zero pages.
 */
package com.galberio.android.activity.guidance;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.android.R;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.ImmersionBars;
import com.galberio.android.view.dialog.ProtocolDialog;

import java.util.ArrayList;
import java.util.List;

public class GuidenceActivity extends BaseActivity {
    private ViewPager viewPager;
    /**
     * Owned by the activity and read by the adapter; it is null after onDestroy.
     */
    private List<Fragment> views;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_guidence;
    }

    @Override
    protected void initView() {
        // The order of adding sets the page order: index 0 is the first guide page and index 2 is
        // the last, which holds the start area.
        views = new ArrayList<>();
        views.add(RmGuidence1.newInstance());
        views.add(RmGuidence2.newInstance());
        views.add(RmGuidence3.newInstance());
        viewPager = findViewById(R.id.viewpager);
        GuidenceViewPagerAdapter guidenceViewPagerAdapter = new GuidenceViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(guidenceViewPagerAdapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Runs from initData, so the dialog appears over the first page each time the activity is
        // created.
        showFirstDialog();
    }

    private void showFirstDialog() {
        ProtocolDialog dialog = new ProtocolDialog(this, new ProtocolDialog.ProtocolCallback() {
            @Override
            public void cancelProtocol() {
                // Declining the protocol terminates the whole process rather than only finishing
                // this activity.
                System.exit(0);
            }
        }, null);
        dialog.show();
    }

    @Override
    protected void onClickEvent(View v) {

    }

    @Override
    protected void onDestroy() {
        // Clearing before nulling empties the list object itself, so any other holder of it also
        // sees no fragments.
        views.clear();
        views = null;
        System.gc();
        super.onDestroy();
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

    public class GuidenceViewPagerAdapter extends FragmentStatePagerAdapter {


        public GuidenceViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // The null check lets the pager ask for a count after onDestroy without failing; it
            // then sees zero pages.
            if (views != null) {
                return views.size();
            }
            return 0;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the prebuilt instance for that position rather than creating a new fragment.
            return views.get(i);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the fragment through its own manager in a separate transaction, then lets
            // the superclass do its own removal.
            FragmentManager manager = ((Fragment) object).getFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.remove((Fragment) object);
            trans.commit();
            super.destroyItem(container, position, object);
        }
    }
}
