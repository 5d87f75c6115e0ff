/*
 * Review centre screen with two tabs. A tab click recolours the two labels, swaps which underline
 * is visible, and replaces the fragment in the content area with a new ReviewListFragment for type
 * "1" or "2". The first tab's fragment is loaded at start without calling showView, so the
 * starting label colours come from the layout.
 */
package com.galberio.android.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.base.BaseActivity;

public class ReviewCenterActivity extends BaseActivity {
    @BindView(R.id.lsg_review_show1)
    protected TextView txtToReview;
    @BindView(R.id.lsg_review_show2)
    protected TextView txtReviewed;
    @BindView(R.id.lsg_review_line1)
    protected View line1;
    @BindView(R.id.lsg_review_line2)
    protected View line2;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_review_center;
    }

    @Override
    protected void initView() {
        txtTitle.setText("评价中心");

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Type "1" belongs to the first tab, which is the one shown on entry.
        addFragment("1");
    }

    @Override
    @OnClick({R.id.lsg_review_layout1, R.id.lsg_review_layout2})
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.lsg_review_layout1:
                showView(true);
                addFragment("1");
                break;
            case R.id.lsg_review_layout2:
                showView(false);
                addFragment("2");
                break;
        }
    }

    /**
     * replace leaves only one list fragment in the container. A new instance is created on every
     * click, even when the same tab is tapped again.
     */
    private void addFragment(String type) {
        getSupportFragmentManager().beginTransaction().replace(R.id.lsg_review_fl, ReviewListFragment.newInstance(type)).commit();
    }

    /**
     * true highlights the first tab and false highlights the second. INVISIBLE is used instead of
     * GONE so the hidden underline keeps its space and the tab row does not shift.
     */
    private void showView(boolean isShow) {
        if (isShow) {
            txtToReview.setTextColor(getResources().getColor(R.color.lsg_blue));
            txtReviewed.setTextColor(getResources().getColor(R.color.black_666));
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.INVISIBLE);
        } else {
            txtToReview.setTextColor(getResources().getColor(R.color.black_666));
            txtReviewed.setTextColor(getResources().getColor(R.color.lsg_blue));
            line1.setVisibility(View.INVISIBLE);
            line2.setVisibility(View.VISIBLE);
        }
    }
}
