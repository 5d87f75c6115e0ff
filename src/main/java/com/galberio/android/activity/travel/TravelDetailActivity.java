/*
 * Shows a travel item's detail page, which supplies its own back button in place of the default
 * title bar and base bar. initData fills a swipeable image gallery at the top with a position
 * counter, and fills a MyListView of detail images through TravelImgAdapter. The add and buy
 * buttons each build a sample TravelDetail with getTest and show it in a reservation or attribute
 * dialog fragment. The dialogs and the confirm-order screen opened by toBuy are the next steps
 * from this page.
 */
package com.galberio.android.activity.travel;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.home.adapter.ImagePagerAdapter;
import com.galberio.android.activity.travel.adapter.TravelImgAdapter;
import com.galberio.android.activity.travel.bean.TravelDetail;
import com.galberio.android.activity.travel.bean.TravelSku;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.GradientDrawableUtils;
import com.galberio.android.utils.ImmersionBars;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class TravelDetailActivity extends BaseActivity {

    /**
     * These boolean hooks are read by BaseActivity to decide which default chrome to build around
     * the content layout.
     */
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
    protected int getContentFragmentView() {
        return R.layout.activity_travel_detail;
    }

    @BindView(R.id.activity_travel_detail_viewpager)
    protected ViewPager imgsViewPager;
    @BindView(R.id.activity_travel_detail_page_sign)
    protected TextView numImg;
    @BindView(R.id.activity_travel_detail_page_bg)
    protected TextView pageBg;
    /**
     * Holds one ImageView per gallery URL. addTravelImg fills it and ImagePagerAdapter pages
     * through it.
     */
    private ArrayList<ImageView> imgViews = new ArrayList<>();
    @BindView(R.id.activity_travel_detail_title)
    protected TextView tv_Title;
    @BindView(R.id.activity_travel_detail_subTitle)
    protected TextView sub_title;
    @BindView(R.id.activity_travel_detail_price1)
    protected TextView tv_price1;
    @BindView(R.id.activity_travel_detail_price2)
    protected TextView tv_price2;
    @BindView(R.id.activity_travel_detail_model)
    protected TextView tv_model;
    @BindView(R.id.activity_travel_detail_address)
    protected TextView tv_address;
    @BindView(R.id.activity_travel_detail_phone)
    protected TextView tv_phone;

    @BindView(R.id.activity_travel_detail_appraise_rate)
    protected TextView appraise_rate;
    @BindView(R.id.activity_travel_detail_appraise_num)
    protected TextView appraise_num;

    @BindView(R.id.activity_travel_detail_list)
    protected MyListView listView;


    @Override
    protected void initView() {

        // Hands this activity and the layout's status-bar placeholder view to ImmersionBars. It
        // goes with isClearStatusBar returning true.
        ImmersionBars.getInstance().setStatusBarHeight(this, findViewById(R.id.travel_detail_status_bar));


    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

        // addTravelImg writes to the bound pager and counter views, so it relies on the bindings
        // already being in place.
        List<String> imgs = new ArrayList<>();
        imgs.add("https://s1.ax1x.com/2020/10/26/Bnw8pR.png");

        addTravelImg(imgs);


        List<String> showImg = new ArrayList<>();
        showImg.add("https://s1.ax1x.com/2020/10/26/BuPd41.png");

        // The detail images go through an adapter on a MyListView instead of the ViewPager, so
        // they are shown as a list.
        TravelImgAdapter adapter=new TravelImgAdapter(this,showImg);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();




    }

    @OnClick({R.id.activity_travel_detail_title_btnback,
            R.id.ac_travel_detail_add,
            R.id.ac_travel_detail_buy,
            R.id.activity_travel_detail_model_layout})
    @Override
    protected void onClickEvent(View v) {
        // All four annotated buttons arrive at this single method, and the view id picks the
        // branch.
        switch (v.getId()) {
            case R.id.activity_travel_detail_title_btnback:
                onBackPressed();
                break;
            case R.id.ac_travel_detail_add:
                // A fresh TravelDetail is built on every tap, so each dialog gets its own
                // instance.
                showReserveDialog(getTest(), 1);
                break;
            case R.id.ac_travel_detail_buy:
                showAttrDialog(getTest(), 1);
                break;
            case R.id.activity_travel_detail_model_layout:
                break;
            default:
                break;
        }
    }


    //todo 对话框示例
    private TravelDetail getTest() {

        // Builds a sku with three attribute labels, attaches it to a new TravelDetail, and returns
        // the detail for the dialogs to display.
        TravelSku sku = new TravelSku();
        List<String> list = new ArrayList<>();
        list.add("60分钟1人次");
        list.add("120分钟1人次");
        list.add("180分钟1人次");

        TravelDetail detail = new TravelDetail();
        detail.setTravelSku(sku);
        sku.setAttrs(list);

        return detail;
    }

    /**
     * Keeps only the most recently shown attribute dialog. Each tap replaces it with a new
     * instance from getInstance.
     */
    private TravelAttrDialogFragment attrDialogFragment;
    private void showAttrDialog(TravelDetail travelDetail, int checkType) {
        attrDialogFragment = TravelAttrDialogFragment.getInstance(travelDetail, true);
        // Both dialogs are shown with the same fragment-manager tag.
        attrDialogFragment.show(getSupportFragmentManager(), "属性");
    }

    private TravelReserveDialogFragment reserveDialogFragment;
    private void showReserveDialog(TravelDetail travelDetail, int checkType) {
        reserveDialogFragment = TravelReserveDialogFragment.getInstance(travelDetail, true);
        reserveDialogFragment.show(getSupportFragmentManager(), "属性");
    }


    /**
     * Keeps the gallery counter in step with the current page. The total is fixed at construction,
     * so it must equal the number of pages given to the adapter.
     */
    private class MyPageChangerListener implements ViewPager.OnPageChangeListener {
        private int length;

        private MyPageChangerListener(int size) {
            this.length = size;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        }

        @Override
        public void onPageSelected(int position) {
            // The page position starts at 0 but the counter starts at 1. For example, position 0
            // out of 3 pages shows "1/3", and position 2 shows "3/3".
            String index = (position + 1) + "/" + length;
            numImg.setText(index);
        }
    }

    /**
     * Turns each URL into a center-cropped ImageView loaded through GlideImageUtil, then attaches
     * the views to the ViewPager with a counter listener.
     */
    private void addTravelImg(List<String> imgs) {
        // A null or empty list returns before any view is touched, so the counter keeps whatever
        // visibility the layout gives it.
        if (imgs == null || imgs.size() == 0) {
            return;
        }
        for (int i = 0; i < imgs.size(); i++) {
            ImageView imageview = new ImageView(this);
            String imgUrl = imgs.get(i);
            // The white background shows behind each image until GlideImageUtil has loaded it.
            imageview.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageUtil.loadImage(imageview, imgUrl);
            imageview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Each view is inserted at the same index as its URL, so gallery order matches list
            // order.
            imgViews.add(i, imageview);
        }
        if (imgs.size() > 0) {
            GradientDrawableUtils.setBackgroundColor(pageBg, Color.BLACK, 50);
            // The counter is seeded with "1/n" here because ViewPager does not call onPageSelected
            // for the page it shows first.
            numImg.setText("1/" + imgs.size());
            imgsViewPager.setAdapter(new ImagePagerAdapter(imgViews));
            imgsViewPager.addOnPageChangeListener(new MyPageChangerListener(imgs.size()));
            numImg.setVisibility(View.VISIBLE);
        } else {
            numImg.setVisibility(View.GONE);
        }
    }


    public void toBuy(TravelDetail travelDetail){
        // 跳转确认订单页
        IntentUtil.gotoActivity(this, TravelConfirmOrderActivity.class);
    }

}
