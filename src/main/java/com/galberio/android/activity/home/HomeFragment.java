/*
 * Shows the home screen: a pull-to-refresh list of fixed sections built from one home-page
 * response, above a scrollable tab bar whose pages are goods lists, one per available type. Both
 * the first load and each pull-to-refresh call homePresenter.getHomePage(), and the presenter
 * reports back through success or onError. A success with flag 103 goes to showHome, which
 * rebuilds the list rows and then the tabs and pages, and finally closes the loading spinner and
 * the refresh header. homePresenter is only created in initEvent, so loadData and refresh need
 * initEvent to have run first. The title bar opens search or, for a logged-in user with camera
 * permission, a QR scanner whose result comes back as a toast.
 */
package com.galberio.android.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.WebViewActivity;
import com.galberio.android.activity.home.adapter.HomeAdapter;
import com.galberio.android.activity.home.adapter.ViewPagerAdapter;
import com.galberio.android.activity.home.bean.HomeListBean;
import com.galberio.android.activity.home.bean.HomeTitle;
import com.galberio.android.activity.home.presenter.HomePresenter;
import com.galberio.android.activity.login.LoginActivity;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.BaseFragment;
import com.galberio.android.utils.ImmersionBars;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.JsonUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.PermissionsUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.ptrframe.PtrFrameALayout;
import com.galberio.android.view.ptrframe.PtrHandlerManager;
import com.yzq.zxinglibrary.android.CaptureActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment implements AllListView {

    /**
     * Pull-to-refresh container around the list; the app bar listener in initEvent enables it only
     * while the bar is fully expanded.
     */
    @BindView(R.id.jsg_home_fresh)
    protected PtrFrameALayout ptrLayout;
    @BindView(R.id.lsg_home_recycler)
    protected RecyclerView recycler;
    @BindView(R.id.lsg_home_barlayout)
    protected AppBarLayout barLayout;
    @BindView(R.id.lsg_home_tablayout)
    protected TabLayout tabLayout;
    @BindView(R.id.jsg_home_viewpager)
    protected ViewPager viewPager;

    /**
     * Created in initEvent and handed out by getLinearLayoutManager, which returns null before
     * that.
     */
    private LinearLayoutManager linearLayoutManager;
    private HomePresenter homePresenter;
    private HomeAdapter homeAdapter;
    /**
     * Rows of the home list. Still null when the adapter is built in initEvent; showHome creates
     * it on the first response, then clears and refills the same instance.
     */
    private ArrayList<HomeListBean> beanList;

    /**
     * Tab definitions from the last parsed response; null or empty leaves the existing tabs and
     * pages in place.
     */
    private List<HomeTitle> titleList;
    /**
     * One goods-list page per entry of titleList, in the same order.
     */
    private ArrayList<GoodListFragment> mArrFragments;
    /**
     * Index of the selected tab. It is updated in onTabSelected and kept across responses, so
     * rebuilt tabs reselect the same index.
     */
    private int position = 0;
    /**
     * mTypeIds and mTitles run parallel to titleList: entry i holds the type id and label of page
     * i.
     */
    private String[] mTypeIds;
    private String[] mTitles;


    /**
     * Request code that ties the scanner's result to this fragment in onActivityResult.
     */
    public static final int REQUEST_CODE_SCAN = 1111;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle bdl = new Bundle();
        fragment.setArguments(bdl);
        return fragment;
    }


    @Override
    public int setView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void findViews(View view) {
        // Sizes the spacer view to the status bar height so content starts below it.
        ImmersionBars.getInstance().setStatusBarHeight(getActivity(), view.findViewById(R.id.lsg_home_bar_h));
    }

    @Override
    protected void init() {
        testTitle();
    }

    private void testTitle(){
    }

    @Override
    protected void initEvent() {
        // Creates the presenter, list manager and adapter, and wires the app bar and refresh
        // listeners; later data arrives through setAppList.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        homePresenter = new HomePresenter(getActivity(), this);
        recycler.setLayoutManager(linearLayoutManager);
        homeAdapter = new HomeAdapter(getActivity(),beanList,new HomeClassifyCallback());
        recycler.setAdapter(homeAdapter);


        // verticalOffset is 0 when the bar is fully expanded and negative as it collapses; for
        // example, after a 40 px collapse the value -40 disables refresh, so a downward drag
        // expands the bar instead of starting a refresh.
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    ptrLayout.setEnabled(true);
                } else {
                    ptrLayout.setEnabled(false);
                }
            }
        });
        // Each pull re-requests the home page; success or onError later closes the refresh header.
        ptrLayout.setPtrHandler(new PtrHandlerManager(recycler) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                homePresenter.getHomePage();
            }
        });
        ptrLayout.setMoveConflict(PtrFrameALayout.MoveConflict.HORIZONTAL);
    }

    @Override
    protected void loadData() {
        // The spinner shown here is closed by showHome, on both its paths, or by onError.
        homePresenter.getHomePage();
        LoadingProcessUtil.getInstance().showProcess(getActivity());
    }

    /**
     * Receives clicks from the adapter's rows: web links open WebViewActivity with the url under
     * "url", and products open GoodsDetailActivity with the id under "lsg_detail_key".
     */
    private class HomeClassifyCallback implements HomeAdapter.HomeCallBack{

        @Override
        public void buyVip() {

        }

        @Override
        public void gotoWeb(String url) {
            Bundle b = new Bundle();
            b.putString("url", url);
            IntentUtil.gotoActivity(getActivity(), WebViewActivity.class,b);
        }

        @Override
        public void gotoGoodsDetail(String productId) {
            Bundle bundle = new Bundle();
            bundle.putString("lsg_detail_key",productId);
            IntentUtil.gotoActivity(getActivity(), GoodsDetailActivity.class,bundle);

        }
    }

    /**
     * Rebuilds tabs and pages only when the response lists at least one type; the pages must exist
     * before showTitleView styles their tabs.
     */
    private void showTitles(){
        if(titleList==null||titleList.size()==0){
            return;
        }
        addFragments();
        showTitleView();
    }

    public void addFragments() {
        // Every response builds a new set of pages and a new adapter, replacing the old ones: the
        // old pages are removed, or the adapter would find and show them again by their tags.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        // The removal runs at once, before the new adapter adds its pages, and the state-loss
        // variant does not throw if the activity's state has already been saved.
        transaction.commitNowAllowingStateLoss();
        mArrFragments = new ArrayList<GoodListFragment>();

        // Both arrays are sized to the title count; with 3 titles, pages 0 to 2 get the type ids
        // of titles 0 to 2.
        mTypeIds = new String[titleList.size()];
        mTitles = new String[titleList.size()];
        for (int i = 0; i < titleList.size(); i++) {
            mTypeIds[i] = titleList.get(i).getTypeId();
            mTitles[i] = titleList.get(i).getLabel();
            GoodListFragment fragment = GoodListFragment.newInstance(mTypeIds[i]);
            mArrFragments.add(fragment);
        }

        // A new adapter per response; setupWithViewPager then recreates the tabs from the
        // adapter's titles, so getTabAt in showTitleView finds one tab per title.
        viewPager.setAdapter(new ViewPagerAdapter<GoodListFragment>(getChildFragmentManager(), mArrFragments, mTitles));
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode lets many tabs keep their width instead of being squeezed to fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Must run after addFragments, which creates the tabs. Puts a custom view on every tab, shows
     * the label and description, and colours only the remembered position blue.
     */
    public void showTitleView() {

        // ViewPager clamps an index past the last page, so a remembered position larger than the
        // new page count lands on the last page.
        viewPager.setCurrentItem(position);
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_home_title_layout);
            final TextView title = tab.getCustomView().findViewById(R.id.tv_title);
            final TextView show = tab.getCustomView().findViewById(R.id.tv_show);
            // Only this tab starts blue and selected; the others keep the layout's default colours
            // until onTabUnselected sets them grey.
            if(i==position){
                tab.getCustomView().findViewById(R.id.item_layout).setSelected(true);
                title.setTextColor(getActivity().getResources().getColor(R.color.lsg_blue));
                show.setTextColor(getActivity().getResources().getColor(R.color.lsg_blue));
            }
            title.setText(titleList.get(i).getLabel());
            show.setText(titleList.get(i).getDescription());
        }

        // Keeps tab colours, the pager page and the remembered position in step with the user's
        // tab choice.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are left unstyled.
                if (tab.getCustomView() == null) {
                    return;
                }
                tab.getCustomView().findViewById(R.id.item_layout).setSelected(true);
                final TextView title = tab.getCustomView().findViewById(R.id.tv_title);
                final TextView show = tab.getCustomView().findViewById(R.id.tv_show);
                title.setTextColor(getActivity().getResources().getColor(R.color.lsg_blue));
                show.setTextColor(getActivity().getResources().getColor(R.color.lsg_blue));
                viewPager.setCurrentItem(tab.getPosition());
                // Stored so the next response's rebuild selects this tab again.
                position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                tab.getCustomView().findViewById(R.id.item_layout).setSelected(false);
                final TextView title =
                        tab.getCustomView().findViewById(R.id.tv_title);
                final TextView show =
                        tab.getCustomView().findViewById(R.id.tv_show);
                title.setTextColor(getActivity().getResources().getColor(R.color.black_666));
                show.setTextColor(getActivity().getResources().getColor(R.color.black_666));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Search opens directly; the scanner needs a logged-in user and camera permission.
     */
    @OnClick({R.id.lsg_home_title_scan,R.id.lsg_home_title_msg, R.id.lsg_home_search_item})
    protected void onClickEvent(View v) {
        switch (v.getId()){
            case R.id.lsg_home_search_item:
                IntentUtil.gotoActivity(getActivity(), SearchGoodsActivity.class);
                break;
            case R.id.lsg_home_title_scan:
                // Without a login the user is sent to the login screen and the scanner is not
                // opened.
                if(!BApplication.getInstance().isLogin()){
                    IntentUtil.gotoActivity(getActivity(), LoginActivity.class);
                    return;
                }

                // The scanner opens only when the permission check returns true.
                if (PermissionsUtil.getInstance().getPERMISSIONS_CAMERA(getActivity())) {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    // The decoded text comes back through onActivityResult with REQUEST_CODE_SCAN.
                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                }
                break;
            case R.id.lsg_home_title_msg:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描二维码回调
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                ToastUtil.showToastShort("扫描结果为：" + content);
            }
        }
    }

    @Override
    protected FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    /**
     * The flag tells responses apart; only 103 is handled, and any other flag is dropped without
     * closing the spinner.
     */
    @Override
    public void success(String data, int flag) {
        if(flag==103){
            showHome(data);
        }
    }


    /**
     * Parses the JSON into one HomeListBean and spreads its parts over five rows in a fixed order:
     * banner, classify, team recommend, sale and advert.
     */
    private void showHome(String data){
        HomeListBean homeListBean = JsonUtil.parseJsonToBean(data, HomeListBean.class);
        // When parsing fails, the spinner and refresh header close but the list and tabs from the
        // last response stay on screen.
        if(homeListBean==null){
            LoadingProcessUtil.getInstance().closeProcess();
            // ptrLayout is null after the view binding is released, so a response that arrives
            // after the view is gone skips it.
            if (ptrLayout != null) {
                ptrLayout.closePtr();
            }
            return;
        }
        if(beanList==null){
            beanList = new ArrayList<>();
        }else {
            beanList.clear();
        }
        // Each row is created with the adapter view type that draws it and carries only the fields
        // that row needs.
        HomeListBean homeBanner = new HomeListBean(HomeAdapter.NB_ITEM_TYPE_BANNER);
        homeBanner.setBanner(homeListBean.getBanner());
        beanList.add(homeBanner);

        // The classify row takes no data from the response.
        HomeListBean homeOneCate = new HomeListBean(HomeAdapter.NB_ITEM_TYPE_CLASSIFY);
        beanList.add(homeOneCate);

        HomeListBean homeGoodRecommend = new HomeListBean(HomeAdapter.NB_ITEM_TYPE_TEAM);
        homeGoodRecommend.setProductRecommend(homeListBean.getProductRecommend());
        beanList.add(homeGoodRecommend);

        HomeListBean homeRules = new HomeListBean(HomeAdapter.NB_ITEM_TYPE_SALE);
        homeRules.setPromoLeft(homeListBean.getPromoLeft());
        homeRules.setPromoRight(homeListBean.getPromoRight());
        beanList.add(homeRules);

        HomeListBean homeCommon = new HomeListBean(HomeAdapter.NB_ITEM_TYPE_ADVERT);
        homeCommon.setPromoWide(homeListBean.getPromoWide());
        beanList.add(homeCommon);

        // The full list is replaced, so every row is redrawn rather than updated one by one.
        homeAdapter.setAppList(beanList);
        homeAdapter.notifyDataSetChanged();

        // Tabs and pages are rebuilt from the feed's available types on every response, including
        // refreshes.
        titleList = homeListBean.getHomepageFeed().getAvailableTypes();
        showTitles();
        LoadingProcessUtil.getInstance().closeProcess();
        if (ptrLayout != null) {
            ptrLayout.closePtr();
        }
    }

    /**
     * The message is not shown; only the spinner and refresh header close, and the current content
     * stays.
     */
    @Override
    public void onError(String msg, int flag) {
        LoadingProcessUtil.getInstance().closeProcess();
        if (ptrLayout != null) {
            ptrLayout.closePtr();
        }
    }
}
