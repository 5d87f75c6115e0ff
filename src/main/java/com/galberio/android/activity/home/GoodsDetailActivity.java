/*
 * Shows one product's detail page and drives its cart, buy, favourite and area actions. initView
 * reads the product id from the intent extras and sizes the status bar and a square image pager.
 * initEvent creates the cart, home and collect presenters and wires the scroll listener, initData
 * requests recommended goods, and every onResume requests the product detail again. Presenters
 * answer through success, keyed by action code: the detail JSON fills images, info, reviews,
 * description and property rows, and later replies add the latest review, recommendations and
 * favourite or cart outcomes. Scrolling fades the title bar in over the image height and
 * highlights one of three title tabs by comparing the offset with locIndex1 and locIndex2.
 */
package com.galberio.android.activity.home;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.reflect.TypeToken;
import com.galberio.android.R;
import com.galberio.android.activity.cart.bean.CartItem;
import com.galberio.android.activity.cart.presenter.CartPresenter;
import com.galberio.android.activity.home.adapter.AppraisePicAdapter;
import com.galberio.android.activity.home.adapter.ImagePagerAdapter;
import com.galberio.android.activity.home.bean.CommentList;
import com.galberio.android.activity.home.bean.GoodsDetail;
import com.galberio.android.activity.home.bean.GoodsDetailSku;
import com.galberio.android.activity.home.bean.HomeGoods;
import com.galberio.android.activity.home.bean.IntroduceBean;
import com.galberio.android.activity.home.bean.SkuInfo;
import com.galberio.android.activity.home.fragment.ExplainDialogFragment;
import com.galberio.android.activity.home.fragment.SelectorAttrDialogFragment;
import com.galberio.android.activity.home.presenter.HomePresenter;
import com.galberio.android.activity.mine.presenter.CollectPresenter;
import com.galberio.android.activity.order.ConfirmOrderActivity;
import com.galberio.android.activity.travel.adapter.TravelImgAdapter;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.AllView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.bean.EventBusBean;
import com.galberio.android.biz.BaseCallBack;
import com.galberio.android.location.LocationBean;
import com.galberio.android.utils.ConstantsUtil;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.GradientDrawableUtils;
import com.galberio.android.utils.ImmersionBars;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.JsonPaserUitls;
import com.galberio.android.utils.JsonUtil;
import com.galberio.android.utils.KeybordUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.LoginIntentFactory;
import com.galberio.android.utils.MoneyMath;
import com.galberio.android.utils.StringUtil;
import com.galberio.android.utils.TimeUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.MyGridView;
import com.galberio.android.view.MyListView;
import com.galberio.android.view.ObservableScrollView;
import com.galberio.android.view.areacheck.bean.Region;
import com.galberio.android.view.areacheck.dialog.RegionPopWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements AllView and AllListView so the three presenters can report results to success and
 * failures to onError on this activity.
 */
public class GoodsDetailActivity extends BaseActivity implements AllView, AllListView {

    @BindView(R.id.action_title_layout)
    protected RelativeLayout rlTitleBarLayout;

    @BindView(R.id.ac_goods_detail_status_bar)
    protected View statusBar;

    @BindView(R.id.activity_goods_detail_viewpager)
    protected ViewPager imgsViewPager;

    @BindView(R.id.activity_goods_detail_name)
    protected TextView tv_name;
    @BindView(R.id.activity_goods_detail_tag)
    protected TextView tv_tag;

    @BindView(R.id.activity_goods_detail_page_sign)
    protected TextView numImg;

    @BindView(R.id.activity_goods_detail_video_layout)
    protected RelativeLayout video_layout;

    @BindView(R.id.activity_goods_detail_video)
    protected ImageView video_img;

    @BindView(R.id.ac_goods_detail_scrollView)
    protected ObservableScrollView mScrollView;

    @BindView(R.id.activity_goods_detail_price1)
    protected TextView tv_price1;

    @BindView(R.id.activity_goods_detail_price2)
    protected TextView tv_price2;

    @BindView(R.id.activity_goods_detail_repertory)
    protected TextView tv_repertory;

    @BindView(R.id.activity_goods_detail_sale)
    protected TextView tv_sale;

    @BindView(R.id.activity_goods_detail_dispatch)
    protected TextView txtDispatch;

    @BindView(R.id.activity_goods_detail_model)
    protected TextView txtModel;

    @BindView(R.id.activity_goods_detail_explain)
    protected TextView txtExplain;

    @BindView(R.id.activity_goods_detail_gallery)
    protected LinearLayout gallery;

    @BindView(R.id.ac_goods_detail_title_attention)
    protected ImageView collect_img;

    @BindView(R.id.activity_goods_detail_list)
    protected MyListView listView;

    @BindView(R.id.activity_goods_detail_info_layout)
    protected LinearLayout info_layout;

    @BindView(R.id.activity_goods_detail_look_all)
    protected TextView lookAll;

    @BindView(R.id.activity_goods_detail_appraise_total_layout)
    protected RelativeLayout total_layout;

    @BindView(R.id.activity_goods_detail_appraise_number)
    protected TextView appraise_number;

    @BindView(R.id.common_appraise_grid)
    protected MyGridView appraise_grid;

    @BindView(R.id.common_appraise_content)
    protected TextView appraise_content;

    @BindView(R.id.ac_goods_detail_title_layout)
    protected LinearLayout title_layout;

    @BindView(R.id.ac_goods_detail_title1)
    protected TextView tv_title1;

    @BindView(R.id.ac_goods_detail_title2)
    protected TextView tv_title2;

    @BindView(R.id.ac_goods_detail_title3)
    protected TextView tv_title3;

    @BindView(R.id.ac_goods_detail_line1)
    protected View tv_line1;

    @BindView(R.id.ac_goods_detail_line2)
    protected View tv_line2;

    @BindView(R.id.ac_goods_detail_line3)
    protected View tv_line3;

    @BindView(R.id.activity_goods_detail_recommend_grid)
    protected MyGridView recommend_grid;

    @BindView(R.id.activity_goods_detail_appraise_rate)
    protected TextView appraise_rate;

    @BindView(R.id.common_appraise_icon)
    protected ImageView appraise_icon;

    @BindView(R.id.common_appraise_name)
    protected TextView appraise_name;

    @BindView(R.id.common_appraise_rating)
    protected RatingBar appraise_rating;

    @BindView(R.id.common_appraise_models)
    protected TextView appraise_model;

    @BindView(R.id.common_appraise_time)
    protected TextView appraise_time;

    @BindView(R.id.activity_goods_detail_code)
    protected TextView txtCode;

    @BindView(R.id.activity_goods_detail_freight)
    protected TextView txtFreight;

    @BindView(R.id.activity_goods_detail_line4)
    protected View show_line4;

    @BindView(R.id.activity_goods_detail_line6)
    protected View show_line6;

    @BindView(R.id.activity_goods_detail_line9)
    protected View show_line9;

    /**标题栏，view */
    @BindView(R.id.actionbar_title_title)
    protected TextView actionTitle;

    @BindView(R.id.activity_goods_detail_parent_layout)
    protected LinearLayout parentLayout;

    /**标题栏背景Drawable*/
    private Drawable drawableTitle;
    /**
     * Extras key under which the caller puts the product id; initView reads it into productId.
     */
    public static final String LSG_DETAIL_KEY="lsg_detail_key";
    /**
     * Stays null when the intent has no extras; it is passed to getGoodsDetail, getReviewLatest
     * and the comment list screen.
     */
    private String productId;
    private SelectorAttrDialogFragment selectorFragment;
    private ExplainDialogFragment explainFragment;
    /**
     * Fixed scroll offsets in pixels for the second and third title tabs. locIndex2 is not final
     * because the review block's measured height is added to locIndex2Base at runtime.
     */
    public static final int locIndex1 = 1750;
    private static final int locIndex2Base = 2510;
    public int locIndex2 = locIndex2Base;

    /**
     * Null until the first action-104 reply parses; click handlers that read it return early while
     * it is null.
     */
    private GoodsDetail goodsDetail;
    private CartPresenter cartPresenter;
    private HomePresenter homePresenter;
    /**
     * Set only by toBuy; while it is null, the add and buy buttons open the attribute selector
     * instead of acting directly.
     */
    private SkuInfo skuInfo;
    private CollectPresenter collectPresenter;
    /*区域id*/
    private String areaId;
    /*区域选择*/
    private RegionPopWindow regionPopWindow;
    /*评价布局是否需要重新计入高度*/
    private boolean isCompletedDraw = false;


    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productId = bundle.getString(LSG_DETAIL_KEY);
        }
        //设置状态栏和图片轮播的尺寸
        ImmersionBars.getInstance().setViewSize(statusBar, ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBars.getInstance().getStatusBarHeight(this));
        // Width and height are both the screen width, so the image pager is square.
        ImmersionBars.getInstance().setViewSize(imgsViewPager, BApplication.getInstance().getWindowsPixSize()[0], BApplication.getInstance().getWindowsPixSize()[0]);

        // Keeps the title bar's background drawable so setTitleDrawableAlpha can change its alpha;
        // setting it back leaves that same instance on the view.
        drawableTitle = rlTitleBarLayout.getBackground();
        rlTitleBarLayout.setBackground(drawableTitle);
        //获取地址数据
        getRegionData();
        //显示区域
        showCity();
    }

    /**
     * Falls back to fixed default text when no location is known; otherwise joins province, city
     * and district with no separator.
     */
    private void showCity() {
        LocationBean locationBean = BApplication.getInstance().getLocationBean();
        if (locationBean == null) {
            txtDispatch.setText("广东省深圳市");
        } else {
            //设置默认省市区
            txtDispatch.setText(locationBean.getProvince() + locationBean.getCity() + locationBean.getDistrict());
        }
    }

    @Override
    protected void initEvent() {
        cartPresenter = new CartPresenter(this, this);
        homePresenter = new HomePresenter(this, this);
        collectPresenter = new CollectPresenter(this, this);
        // Every scroll change passes the vertical offset y on to the fade and tab highlighting.
        mScrollView.setOnScollChangedListener((scrollView, x, y, oldx, oldy) -> setTitleDrawableAlpha(y));
        // The fade distance is screen width minus status bar and title bar heights, e.g. 1080 - 72
        // - 144 = 864 px; at that offset the title becomes fully opaque.
        imgContentHeight = BApplication.getInstance().getWindowsPixSize()[0] - ImmersionBars.getInstance().getStatusBarHeight(this) - ImmersionBars.getInstance().getTitleBarHeight(this);
        // Starts fully transparent with the first tab highlighted before any scroll happens.
        setTitleDrawableAlpha(0);
        // This listener sets locIndex2 to its base plus the review block's height, so the third
        // tab's scroll target and highlight threshold move down by that height once reviews are
        // shown, however often they are reloaded.
        total_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //评价布局显示后，将其高度计入第三个标题的滚动位置
                if (!isCompletedDraw) return;
                isCompletedDraw = false;
                int height = total_layout.getMeasuredHeight();
                // Example: a review block measured at 420 px gives 2510 + 420 = 2930.
                locIndex2 = locIndex2Base + height;
            }
        });
    }

    @Override
    protected void initData() {
        // These settings are applied before requestFirstData; its reply arrives as action 100, and
        // recommendList reads the loaded list from the presenter.
        homePresenter.setCurType(1);
        homePresenter.setTypeId("");
        /*商品推荐*/
        homePresenter.requestFirstData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again on each resume, so favourite state and other fields reflect
        // the latest reply; the spinner is closed by showGoodsDetail or onError.
        homePresenter.getGoodsDetail(productId);
        LoadingProcessUtil.getInstance().showProcess(this, "加载中...");
    }


    /**
     * 商品信息
     */
    private void showGoodsInfo() {
        tv_repertory.setText("库存1000件");
        tv_sale.setText("已售" + goodsDetail.getSoldAmount()+"件");
        tv_name.setText(goodsDetail.getProductName());
        // Current and list prices go through the same getPrice and getSmallSize formatting.
        tv_price1.setText(StringUtil.getSmallSize(StringUtil.getPrice(goodsDetail.getPriceCurrent())));
        tv_price2.setText(StringUtil.getSmallSize(StringUtil.getPrice(goodsDetail.getPrice())));
        if(TextUtils.isEmpty(goodsDetail.getPromoTag())){
            tv_tag.setVisibility(View.GONE);
        }else{
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(goodsDetail.getPromoTag());
        }
        // An isFav of 1 shows the checked icon; any other value shows the unchecked one.
        if(goodsDetail.getIsFav()==1){
            collect_img.setImageResource(R.mipmap.lsg_attention_check);
        }else{
            collect_img.setImageResource(R.mipmap.lsg_attention_uncheck);
        }
    }

    /**
     * 商品评价
     */
    private void requestAppraise() {
        // The review count is a string; "0" or empty hides the review block and skips the request,
        // otherwise the latest review is requested and arrives as action 107.
        if (TextUtils.equals(goodsDetail.getReviewAmount(), "0") || TextUtils.isEmpty(goodsDetail.getReviewAmount())) {
            total_layout.setVisibility(View.GONE);
        } else {
            homePresenter.getReviewLatest(productId);
        }
    }

    /**
     * 显示评价
     */
    private void showAppraise(String data) {
        // If parsing yields null, the method returns and the review block keeps its previous
        // state.
        CommentList commentList=JsonUtil.parseJsonToBean(data,CommentList.class);
        if(commentList==null){
            return;
        }
        total_layout.setVisibility(View.VISIBLE);
        // Arms the layout listener so the next layout pass adds this block's height to locIndex2.
        isCompletedDraw = true;
        appraise_number.setText("商品评价(" + goodsDetail.getReviewAmount() + ")");
        // Like rate is likes divided by reviews to four decimals, then scaled by 100; e.g. 3 likes
        // of 4 reviews gives "0.7500" and the text "75.0%好评".
        String rate = MoneyMath.divide(goodsDetail.getLikesNums(), goodsDetail.getReviewAmount(), 4);
        appraise_rate.setText(Float.parseFloat(rate) * 100 + "%好评");
        GlideImageUtil.loadImage(appraise_icon, commentList.getHeadPic());
        appraise_name.setText(commentList.getUserDisplayName());
        appraise_rating.setRating(commentList.getReviewScore());
        appraise_model.setText(commentList.getItemName());
        appraise_time.setText(TimeUtil.getDateToYMD(commentList.getTimeCreated()));
        appraise_content.setText(commentList.getReviewContent());
        List<String> imgs = commentList.getImages();
        // With no images, the null adapter clears any pictures left by a previous review.
        if (imgs != null && imgs.size() > 0) {
            AppraisePicAdapter adapter = new AppraisePicAdapter(this, imgs);
            appraise_grid.setAdapter(adapter);
        } else {
            appraise_grid.setAdapter(null);
        }
    }
    /**
     * 文字图文描述
     */
    private void showImgAndText() {
        // The introduction entries are handed to TravelImgAdapter, which fills the list view.
        List<String> img = goodsDetail.getIntroduction();
        TravelImgAdapter adapter=new TravelImgAdapter(this,img);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * 商品属性简介
     */
    private void showIntroduce() {
        // With no properties, the whole info block is hidden and no rows are added.
        List<IntroduceBean> list= goodsDetail.getPropertyList();
        if(list==null||list.size()==0){
            info_layout.setVisibility(View.GONE);
            return;
        }
        int num;
        // More than six properties and not yet expanded shows only six plus the look-all button;
        // e.g. nine properties show six until the button sets isLookAll and rebuilds.
        if (list.size() > 6&&!isLookAll) {
            num = 6;
            lookAll.setVisibility(View.VISIBLE);
        } else {
            num = list.size();
            lookAll.setVisibility(View.GONE);
        }
        for (int i = 0; i < num; i++) {
            // Rows are appended to parentLayout, so callers clear it first (showGoodsDetail and
            // the look-all handler both do) or rows would repeat.
            LinearLayout childLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.good_detail_child_layout, null);
            parentLayout.addView(childLayout);
            initValue(list.get(i), childLayout);
        }
    }

    /**
     * Copies one property's name and value into an inflated row's two text views.
     */
    public void initValue(IntroduceBean bean, View view) {
        TextView title = view.findViewById(R.id.item_child_title);
        TextView value = view.findViewById(R.id.item_child_value);
        title.setText(bean.getName());
        value.setText(bean.getValue());
    }

    /**
     * Once set by the look-all click it stays true for the activity's life, so later reloads list
     * every property.
     */
    private boolean isLookAll = false;
    /**
     * 推荐商品，逐个添加到gallery布局
     *
     * @param showRecommends
     */
    private void showRecommend(ArrayList<HomeGoods> showRecommends) {
        // Each recommended product becomes a fixed-width card with 10 px side margins appended to
        // gallery; gallery is not cleared here, so each call adds cards.
        for (int i = 0; i < showRecommends.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_recommend_show, null);
            LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams((int)getResources().getDimension(R.dimen.space_size_130),LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10,0,10,0);
            view.setLayoutParams(lp);
            TextView title = view.findViewById(R.id.item_goods_title);
            TextView price1 = view.findViewById(R.id.item_goods_price1);
            TextView price2 = view.findViewById(R.id.item_goods_price2);
            ImageView img = view.findViewById(R.id.item_goods_img);
            title.setSingleLine(true);
            GlideImageUtil.loadImage(img, showRecommends.get(i).getThumbImage());
            title.setText(showRecommends.get(i).getProductName());
            price1.setText(StringUtil.getSmallSize(StringUtil.getPrice(showRecommends.get(i).getPriceCurrent())));
            price2.setText(StringUtil.getPrice(showRecommends.get(i).getPrice()));
            // Strikes through the original price so it reads as the pre-discount value.
            price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            gallery.addView(view);
        }
    }

    /**
     * ButterKnife routes clicks on every listed id here; the switch picks the action by view id.
     */
    @Override
    @OnClick({R.id.ac_goods_detail_add, R.id.ac_goods_detail_buy, R.id.ac_goods_detail_call_layout, R.id.ac_goods_detail_title_attention, R.id.activity_goods_detail_explain_layout, R.id.activity_goods_detail_dispatch_layout, R.id.activity_goods_detail_look_all, R.id.activity_goods_detail_appraise_layout, R.id.activity_goods_detail_model_layout, R.id.activity_goods_detail_title_btnback,R.id.ac_goods_detail_title_layout1,R.id.ac_goods_detail_title_layout2,R.id.ac_goods_detail_title_layout3})
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.ac_goods_detail_add:
                // Cart and buy both need a logged-in user and send others to the login screen
                // instead.
                if (!BApplication.getInstance().isLogin()) {
                    LoginIntentFactory.getInstance().gotoLoginActivity(this,(byte) 1);
                    return;
                }
                if(goodsDetail==null){
                    return;
                }
                // With no SKU chosen yet, the selector opens with checkType 1, and its callback
                // toBuy then adds to the cart.
                if (skuInfo == null) {
                    showSelectDialog(goodsDetail.getItemCategories(),1);
                    return;
                }
                addCart();
                break;
            case R.id.ac_goods_detail_buy:
                if (!BApplication.getInstance().isLogin()) {
                    LoginIntentFactory.getInstance().gotoLoginActivity(this,(byte) 1);
                    return;
                }
                if(goodsDetail==null){
                    return;
                }
                // checkType 2 makes toBuy go on to the order screen after the SKU is picked.
                if (skuInfo == null) {
                    showSelectDialog(goodsDetail.getItemCategories(),2);
                    return;
                }
                showOrder(skuInfo);
                break;
            case R.id.ac_goods_detail_call_layout:
                IntentUtil.call(this, "0000 000 00000");
                break;
            case R.id.ac_goods_detail_title_attention:
                showCollect();
                break;
            case R.id.ac_goods_detail_title_layout1:
                // Tabs scroll to fixed offsets and highlight at once; the scroll listener then
                // recomputes the highlight from the new offset.
                mScrollView.scrollTo(0,0);
                showTitleView(1);
                break;
            case R.id.ac_goods_detail_title_layout2:
                mScrollView.scrollTo(0,locIndex1);
                showTitleView(2);
                break;
            case R.id.ac_goods_detail_title_layout3:
                // locIndex2 already includes the review block's height once that block has been
                // measured.
                mScrollView.scrollTo(0, locIndex2);
                showTitleView(3);
                break;
            case R.id.activity_goods_detail_explain_layout:
                explainFragment = ExplainDialogFragment.getInstance();
                explainFragment.show(getSupportFragmentManager(), "说明");
                break;
            case R.id.activity_goods_detail_dispatch_layout:
                getProvince();
                break;
            // Expanding clears the existing rows and rebuilds them with every property.
            case R.id.activity_goods_detail_look_all:
                isLookAll = true;
                lookAll.setVisibility(View.GONE);
                parentLayout.removeAllViews();
                showIntroduce();
                break;
            case R.id.activity_goods_detail_appraise_layout:
                if(goodsDetail==null){
                    return;
                }
                // Passes the product id, the displayed like-rate text and the review count to the
                // comment list screen.
                Bundle bundle=new Bundle();
                bundle.putString("lsg_comment_key",productId);
                bundle.putString("lsg_comment_rate",appraise_rate.getText().toString());
                bundle.putString("lsg_comment_total",goodsDetail.getReviewAmount());
                IntentUtil.gotoActivity(this,CommentListActivity.class,bundle);
                break;
            case R.id.activity_goods_detail_model_layout:
                if(goodsDetail==null){
                    return;
                }
                // checkType 0 only picks attributes; toBuy then shows the choice in the model row.
                showSelectDialog(goodsDetail.getItemCategories(),0);
                break;
            case R.id.activity_goods_detail_title_btnback:
                onBackPressed();
                break;
        }
    }

    /**
     * 关注按钮相应方法
     */
    private void showCollect(){
        // Toggles by the current isFav flag; the reply comes back as action 202 or 203, where the
        // flag and icon are updated.
        if(goodsDetail==null){
            return;
        }
        if(goodsDetail.getIsFav()==1){
            collectPresenter.delCollect(goodsDetail.getProductId());
        }else{
            collectPresenter.addCollect(goodsDetail.getProductId());
        }
    }

    /*添加到购物车*/
    private void addCart() {
        // The item id and quantity are sent as strings; the reply arrives as action 106, which
        // closes this spinner.
        Map<String, String> map=new HashMap<>();
        map.put("itemId",skuInfo.getItemId());
        map.put("num", "" + skuInfo.getBuyNum());
        cartPresenter.addCart(map);
        LoadingProcessUtil.getInstance().showProcess(this, "正在添加...");
    }


    /**
     * checkType 0为选择属性，1为添加购物车，2为购买
     */
    private void showSelectDialog(GoodsDetailSku goodsDetailSku,int checkType) {
        // Stamps the product's current price on the SKU data before the dialog shows it.
        goodsDetailSku.setPrice(goodsDetail.getPriceCurrent());
        selectorFragment = SelectorAttrDialogFragment.getInstance(goodsDetailSku,checkType);
        selectorFragment.show(getSupportFragmentManager(), "属性");
    }

    /**
     * 属性选择回调
     */
    public void toBuy(SkuInfo skuInfo,int type) {
        // The chosen SKU is kept in every case, so later add or buy clicks skip the dialog; type 1
        // adds to cart, 2 goes to the order, other values only show the selection text.
        this.skuInfo = skuInfo;
        if(type==1){
            addCart();
            return;
        }
        if(type==2){
            showOrder(skuInfo);
            return;
        }
        txtModel.setText(skuInfo.getCheckText());
    }

    /*跳转确认订单*/
    private void showOrder(SkuInfo skuInfo) {
        // Builds a one-item list with the SKU's id and quantity and sends it as a serializable
        // extra under "lsg_order_key".
        ArrayList<CartItem> carts=new ArrayList<>();
        CartItem cartItem=new CartItem();
        cartItem.setNum(skuInfo.getBuyNum());
        cartItem.setItemId(skuInfo.getItemId());
        carts.add(cartItem);
        Bundle bundle=new Bundle();
        bundle.putSerializable("lsg_order_key",carts);
        IntentUtil.gotoActivity(this,ConfirmOrderActivity.class,bundle);
    }

    /**
     * Pager pages for the product images; showGoodsDetail replaces it with a new list before each
     * refill.
     */
    private ArrayList<ImageView> imgViews = new ArrayList<>();

    /**
     * 添加商品图片和页码
     *
     * @param goodsImgs 图片数组
     */
    private void addGoodsImgs(List<String> goodsImgs) {
        // Null or empty input returns early, leaving the pager and page sign as they were.
        if (goodsImgs == null || goodsImgs.size() == 0) return;
        for (int i = 0; i < goodsImgs.size(); i++) {
            ImageView imageview = new ImageView(this);
            String imgUrl = goodsImgs.get(i);
            imageview.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageUtil.loadImage(imageview, imgUrl);
            imageview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // On the fresh list, inserting at index i appends the views in image order.
            imgViews.add(i,imageview);
        }
        if (goodsImgs.size() > 0) {
            GradientDrawableUtils.setBackgroundColor(numImg, 0x99000000, 50);
            // The page sign starts at "1/n" with n the image count.
            numImg.setText("1/"+goodsImgs.size());
            imgsViewPager.setAdapter(new ImagePagerAdapter(imgViews));
            // The listener is given the total so each page change can rewrite the sign.
            imgsViewPager.addOnPageChangeListener(new MyPageChangerListener(goodsImgs.size()));
            numImg.setVisibility(View.VISIBLE);
        }else {
            numImg.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the page sign from the zero-based page position; e.g. position 2 of 5 images shows
     * "3/5".
     */
    private class  MyPageChangerListener implements ViewPager.OnPageChangeListener{
        private int length;
        private MyPageChangerListener(int size){
            length=size;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            numImg.setText((position+1)+"/"+length);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * This page lays out its own status bar view and title bar, bound above; these three flags are
     * read by BaseActivity.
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

    /**商品图片高度*/
    private int imgContentHeight = 0;


    /**
     * 状态栏和Title背景颜色渐变
     */
    private void setTitleDrawableAlpha(int y) {
        int alpha = 0;
        if (y < 0) {
            alpha = 0;// 滑动值为负时完全透明
        } else {
            // Alpha is y * 255 / imgContentHeight clamped to 0..255; with a height of 864, y = 432
            // gives 127 and any y of 864 or more gives 255.
            alpha = Math.max(Math.min(y * 0xFF / imgContentHeight, 0xFF), 0);
        }
        // The same alpha drives the white status bar, the title background drawable, and the tab
        // layout as a 0..1 fraction.
        statusBar.setBackgroundColor(Color.argb(alpha, 0xFF, 0xFF, 0xFF));
        drawableTitle.setAlpha(alpha);
        float layoutAlpha=alpha/255f;
        title_layout.setAlpha(layoutAlpha);
        // Each scroll also re-picks the highlighted tab from the same offset.
        setCheckTitle(y);
        Log.d("====", "---Y:" + y);
    }

    private void setCheckTitle(int y) {
        // With locIndex2 at 2930, y = 3000 picks tab 3, y = 2000 tab 2, y = 1000 tab 1; an offset
        // exactly equal to locIndex1 or locIndex2 falls to tab 1.
        if (y > locIndex2) {
            showTitleView(3);
        } else if (y < locIndex2 && y > locIndex1) {
            showTitleView(2);
        } else {
            showTitleView(1);
        }
    }

    /**
     * Index 1 or 2 selects that tab and any other value selects tab 3; the active tab turns blue
     * with its underline visible, and the others turn black with underlines INVISIBLE so they keep
     * their space.
     */
    private void showTitleView(int index) {
        if(index==1){
            tv_title1.setTextColor(getResources().getColor(R.color.lsg_blue));
            tv_title2.setTextColor(getResources().getColor(R.color.black));
            tv_title3.setTextColor(getResources().getColor(R.color.black));
            tv_line1.setVisibility(View.VISIBLE);
            tv_line2.setVisibility(View.INVISIBLE);
            tv_line3.setVisibility(View.INVISIBLE);
        }else if(index==2){
            tv_title1.setTextColor(getResources().getColor(R.color.black));
            tv_title2.setTextColor(getResources().getColor(R.color.lsg_blue));
            tv_title3.setTextColor(getResources().getColor(R.color.black));
            tv_line1.setVisibility(View.INVISIBLE);
            tv_line2.setVisibility(View.VISIBLE);
            tv_line3.setVisibility(View.INVISIBLE);
        }else{
            tv_title1.setTextColor(getResources().getColor(R.color.black));
            tv_title2.setTextColor(getResources().getColor(R.color.black));
            tv_title3.setTextColor(getResources().getColor(R.color.lsg_blue));
            tv_line1.setVisibility(View.INVISIBLE);
            tv_line2.setVisibility(View.INVISIBLE);
            tv_line3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No list layout manager is supplied for this page.
     */
    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return null;
    }

    /**
     * Dispatches presenter replies by action code; codes not listed are ignored.
     */
    @Override
    public void success(String data, int action) {
        switch (action){
            case 104://详情
                showGoodsDetail(data);
                break;
            case 100://首页数据
                recommendList();
                break;
            case 202://收藏成功
                // Reached only after showCollect, which returns when goodsDetail is null, so the
                // detail exists here.
                goodsDetail.setIsFav(1);
                collect_img.setImageResource(R.mipmap.lsg_attention_check);
                ToastUtil.showToastShort("收藏成功");
                LoadingProcessUtil.getInstance().closeProcess();
                break;
            case 203://取消收藏
                goodsDetail.setIsFav(0);
                collect_img.setImageResource(R.mipmap.lsg_attention_uncheck);
                ToastUtil.showToastShort("已取消收藏");
                LoadingProcessUtil.getInstance().closeProcess();
                break;
            case 106://添加购物车
                ToastUtil.showToastShort("已添加至购物车");
                LoadingProcessUtil.getInstance().closeProcess();
                break;
            case 107://最新评价
                showAppraise(data);
                break;
        }
    }

    /**
     * 推荐商品
     */
    private void recommendList() {
        // Keeps at most the first five loaded goods; e.g. 8 loaded gives 5 cards and 3 loaded
        // gives 3.
        ArrayList<HomeGoods> list=new ArrayList<>();
        ArrayList<HomeGoods> goods = homePresenter.getArrayList();
        if (goods.size() > 5) {
            for (int i = 0; i < 5; i++) {
                list.add(goods.get(i));
            }
        } else {
            list.addAll(goods);
        }
        showRecommend(list);
    }

    /**
     * 显示商品详情
     * @param data
     */
    private void showGoodsDetail(String data) {
        // The spinner is closed before parsing, so it closes even when the JSON does not parse.
        LoadingProcessUtil.getInstance().closeProcess();
        goodsDetail = JsonUtil.parseJsonToBean(data, GoodsDetail.class);
        if (goodsDetail == null) {
            return;
        }
        // Images, info, reviews, description and properties are all filled from the same parsed
        // goodsDetail, so each of these steps needs it to be non-null.
        // Every resume loads the goods again: drop the images, pager listener and rows of the last load.
        imgViews = new ArrayList<>();
        // Without clearing, each reload would add one more page listener updating the sign.
        imgsViewPager.clearOnPageChangeListeners();
        parentLayout.removeAllViews();
        addGoodsImgs(goodsDetail.getPreviewImages());
        showGoodsInfo();
        requestAppraise();
        showImgAndText();
        showIntroduce();
    }

    /**
     * Any failed request shows its message and closes whatever spinner is open.
     */
    @Override
    public void onError(String msg, int flag) {
        ToastUtil.showToastShort(msg);
        LoadingProcessUtil.getInstance().closeProcess();
    }

    /**
     * regionList is filled once from a raw resource; childList and childClassLists are shared with
     * the region popup and refilled each time it opens.
     */
    private List<Region> regionList=new ArrayList<>();
    private List<Region.Children> childList=new ArrayList<>();
    private List<Region.Children.ChildClass> childClassLists=new ArrayList<Region.Children.ChildClass>();


    private void getRegionData() {
        // The Guava TypeToken subclass keeps the generic List<Region> type so the parser can build
        // a typed list.
        Type responseType = new TypeToken<List<Region>>() {
        }.getType();
        JsonPaserUitls.getInstance().parserRegionJson(this, R.raw.duihuan, responseType, new BaseCallBack() {
            @Override
            public void success(Object data) {
                List<Region> regionListData = (List<Region>) data;
                // Appends, so it relies on being called once, from initView.
                regionList.addAll(regionListData);
            }

            @Override
            public void failed(int code, String msg) {
            }
        });
    }

    /**
     * 显示区域选择
     */
    private void getProvince() {
        // Hides the keyboard before the popup opens over the page.
        KeybordUtil.hidKeyBoard(this);
        //默认展示第一个省份下的城市和区县
        if (regionList.size() != 0) {
            // Prefills the popup with the first province's cities and that first city's districts.
            List<Region.Children> childrenList = regionList.get(0).getChildren();
            childList.clear();
            childList.addAll(childrenList);
            if (childList.size() != 0) {
                List<Region.Children.ChildClass> childClassList = childList.get(0).getChildren();
                if (childClassList != null) {
                    childClassLists.clear();
                    childClassLists.addAll(childClassList);
                }
            }
        }
        // The popup writes the chosen names into txtDispatch and the area code into txtCode;
        // confirmClick reads both back.
        regionPopWindow = new RegionPopWindow(this, regionList, childList, childClassLists, txtDispatch,txtCode,new RegionPopWindow.OnViewClickListener() {
            @Override
            public void confirmClick() {
                // The area code is read from txtCode after the popup has written it.
                areaId=txtCode.getText().toString();
                // The popup is expected to write province, city and district into txtDispatch
                // separated by commas.
                String[] pros= txtDispatch.getText().toString().split(",");
                // Joins the three parts with no separator, e.g. "A,B,C" becomes "ABC".
                txtDispatch.setText(pros[0]+pros[1]+pros[2]);
            }
        });
        regionPopWindow.show(txtDispatch);
    }


    /**
     * 事件总线通知，收到10003时关闭页面
     */
    @Subscribe
    public void onEventBus(EventBusBean evenBean) {
        // An event whose what equals ConstantsUtil.R_10003 finishes this page; other events are
        // ignored.
        if (evenBean.getWhat() == ConstantsUtil.R_10003) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setTitleDrawableAlpha(locIndex1);
        // Unregisters from EventBus, matching the registration made in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
