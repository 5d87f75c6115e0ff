/*
 * Shows search results for a keyword passed in the launch bundle under SEARCH_RESULT_KEY, with
 * four sort tabs above a fragment container. A tab click recolours the tab labels and the price
 * arrow in showView. addFragment then maps the tab to a type through getType and replaces the
 * container with a new SearchResultFragment built from that type and keyword. initData loads type
 * 0 first, and the back button, the item bar and the input field all call onBackPressed.
 */
package com.galberio.android.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.ImmersionBars;

public class SearchResultActivity extends BaseActivity {

    /**
     * Stays null when the launch intent has no extras, and in that case the fragments get a null
     * keyword.
     */
    private String keyword;
    public static final String SEARCH_RESULT_KEY = "search_result_key";
    @BindView(R.id.lsg_search_result_input)
    protected TextView et_input;
    @BindView(R.id.activity_search_synthesize)
    protected TextView tv_title1;
    @BindView(R.id.activity_search_sale)
    protected TextView tv_title2;
    @BindView(R.id.activity_search_price_show)
    protected TextView tv_title3;
    @BindView(R.id.activity_search_price_img)
    protected ImageView img;
    @BindView(R.id.activity_search_new)
    protected TextView tv_title4;
    /**
     * Flipped before showView(3) runs. Starting from true, the first price tap sets false, shows
     * lsg_sale_down and gives type 2; the second tap sets true, shows lsg_sale_up and gives type
     * 3.
     */
    private boolean isPriceUp = true;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_search_result;
    }

    @Override
    protected boolean isLoadDefaultTitle() {
        return false;
    }

    @Override
    protected boolean isClearStatusBar() {
        return true;
    }

    @Override
    protected boolean isLoadDefaultBaseBar() {
        return false;
    }

    @Override
    protected void initView() {
        ImmersionBars.getInstance().setStatusBarHeight(this, findViewById(R.id.lsg_search_result_bar));
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            keyword = bundle.getString(SEARCH_RESULT_KEY);
            et_input.setText(keyword);
        }
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        // 0 matches no branch in showView, so the tab colours stay as the layout sets them while
        // type 0 loads.
        addFragment(0);
    }

    @Override
    @OnClick({R.id.lsg_search_result_back, R.id.activity_search_synthesize, R.id.activity_search_sale,
            R.id.activity_search_price_layout, R.id.activity_search_filtrate_layout, R.id.activity_search_new,
            R.id.lsg_search_result_item, R.id.lsg_search_result_input})
    protected void onClickEvent(View view){
        switch (view.getId()) {
            case R.id.lsg_search_result_back:
            case R.id.lsg_search_result_item:
            // Tapping the keyword field does not edit it here; it leaves this screen the same way
            // the back button does.
            case R.id.lsg_search_result_input:
                onBackPressed();
                break;
            case R.id.activity_search_synthesize:
                showView(1);
                break;
            case R.id.activity_search_sale:
                showView(2);
                break;
            case R.id.activity_search_price_layout:
                isPriceUp = !isPriceUp;
                showView(3);
                break;
            case R.id.activity_search_new:
                showView(4);
                break;
            default:
                break;
        }
    }

    private void showView(int num) {
        // Exactly one label gets lsg_blue and the rest get black_333; only tab 3 changes the arrow
        // away from lsg_sale_default.
        if(num == 1) {
            tv_title1.setTextColor(getResources().getColor(R.color.lsg_blue));
            tv_title2.setTextColor(getResources().getColor(R.color.black_333));
            tv_title3.setTextColor(getResources().getColor(R.color.black_333));
            tv_title4.setTextColor(getResources().getColor(R.color.black_333));
            img.setImageResource(R.mipmap.lsg_sale_default);
        } else if(num == 2) {
            tv_title1.setTextColor(getResources().getColor(R.color.black_333));
            tv_title2.setTextColor(getResources().getColor(R.color.lsg_blue));
            tv_title3.setTextColor(getResources().getColor(R.color.black_333));
            tv_title4.setTextColor(getResources().getColor(R.color.black_333));
            img.setImageResource(R.mipmap.lsg_sale_default);
        } else if(num == 3) {
            tv_title1.setTextColor(getResources().getColor(R.color.black_333));
            tv_title2.setTextColor(getResources().getColor(R.color.black_333));
            tv_title3.setTextColor(getResources().getColor(R.color.lsg_blue));
            tv_title4.setTextColor(getResources().getColor(R.color.black_333));
            if(isPriceUp) {
                img.setImageResource(R.mipmap.lsg_sale_up);
            } else {
                img.setImageResource(R.mipmap.lsg_sale_down);
            }
        } else if(num == 4) {
            tv_title1.setTextColor(getResources().getColor(R.color.black_333));
            tv_title2.setTextColor(getResources().getColor(R.color.black_333));
            tv_title3.setTextColor(getResources().getColor(R.color.black_333));
            tv_title4.setTextColor(getResources().getColor(R.color.lsg_blue));
            img.setImageResource(R.mipmap.lsg_sale_default);
        }
        // Each tap, including a repeat tap on the current tab, builds and loads a new fragment.
        addFragment(num);
    }

    private void addFragment(int num) {
        int type = getType(num);
        // replace removes whatever fragment the container held, so only one result list exists at
        // a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_search_fl,
                SearchResultFragment.newInstance(type, keyword)).commit();
    }

    //按销量、价格排序
    private int getType(int num) {
        // Tab 1 and any unlisted num give 0; tab 2 gives 1; tab 3 gives 3 when isPriceUp is true
        // and 2 when it is false; tab 4 gives 4.
        int type = 0;
        if(num == 2) {
            type = 1;
        } else if(num == 3) {
            type = isPriceUp ? 3 : 2;
        } else if(num == 4) {
            type = 4;
        }
        return type;
    }
}
