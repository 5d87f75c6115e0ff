/*
 * Shows the user's shipping addresses and, when opened with is_select set to true, returns the
 * tapped one to the caller. The list lives in AddressPresenter: requestAddressList is called at
 * start, on pull-to-refresh and whenever an R_10002 event arrives, and a success with flag 100
 * copies the presenter's list into the adapter and into addressInfoList. The activity registers
 * with EventBus in initView and unregisters in onDestroy, which lets CustomerAddressActivity
 * trigger a reload after a save or delete. Tapping edit on a row opens CustomerAddressActivity
 * with that row's bean.
 */
package com.galberio.android.activity.address;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.address.adapter.AddressAdapter;
import com.galberio.android.activity.address.bean.AddressBean;
import com.galberio.android.activity.address.presenter.AddressPresenter;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.bean.EventBusBean;
import com.galberio.android.utils.ConstantsUtil;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.ptrframe.PtrFrameALayout;
import com.galberio.android.view.ptrframe.PtrHandlerManager;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地址列表
 * <p/>
 * 如果是跳转过来需要用到点击回调选择收货地址 则通过putExtra传is_select boolen值 true 表示跳转过来
 * 否则为跳转 查看地址列表
 */

public class SelectAddressActivity extends BaseActivity implements AllListView{
    /**
     * Extras key for a boolean; only a present key with value true turns on selection mode.
     */
    public static final String LSG_ADDRESS_KEY="is_select";
    @BindView(R.id.select_address_ptr)
    protected PtrFrameALayout ptrFrameLayout;                       //上下拉刷新
    @BindView(R.id.select_address_recycler)
    protected RecyclerView recycler;                               //地址列表显示
    @BindView(R.id.select_address_no_data)
    protected View viewNoData;                                     //没有地址显示
    @BindView(R.id.item_notify_txt)
    protected TextView txtNoData;
    @BindView(R.id.item_notify_img)
    protected ImageView imgNoData;

    private LinearLayoutManager  linearLayoutManager;
    private AddressPresenter addressPresenter;
    private AddressAdapter addressAdapter;

    /**
     * Used to look up the tapped row by position; it is refilled from the same presenter list as
     * the adapter's copy, so positions line up.
     */
    private List<AddressBean> addressInfoList=new ArrayList<>();

    private boolean  isSelectActivity;            //判断是否为选择跳转过来

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initView() {
        // The guard avoids EventBus's error on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewNoData.setVisibility(View.GONE);
        txtNoData.setText("你还未添加收货地址");
        Bundle b=getIntent().getExtras();
        if (b!=null&&b.containsKey(LSG_ADDRESS_KEY)){
            txtTitle.setText("选择收货地址");
            isSelectActivity=b.getBoolean(LSG_ADDRESS_KEY);
        }else{
            txtTitle.setText("收货地址");
            isSelectActivity=false;
        }
    }

    @Override
    protected void initEvent() {
        linearLayoutManager=new LinearLayoutManager(this);

        addressPresenter=new AddressPresenter(this,this);
        addressAdapter=new AddressAdapter(this,addressPresenter.getArrayList(),new AddressAdapterCallbackMonitor());
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addOnScrollListener(addressPresenter.getScrollListenerMonitor());
        recycler.setAdapter(addressAdapter);

        // A pull only re-requests the list; closePtr in addressList or onError ends the refresh.
        ptrFrameLayout.setPtrHandler(new PtrHandlerManager(recycler) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                addressPresenter.requestAddressList();        //请求地址数据
            }
        });
    }

    @Override
    protected void initData() {
        addressPresenter.requestAddressList();

        // Three empty address beans are shown until the first response replaces them in
        // addressList.
        LoadingProcessUtil.getInstance().showProcess(this);
        ArrayList<AddressBean> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            AddressBean bean = new AddressBean();
            bean.setItemViewType(AddressAdapter.NB_ITEM_VIEW_TYPE_ADDRESS);
            list.add(bean);
        }
        addressAdapter.setAppList(list);
        addressAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.select_address_add)
    @Override
    protected void onClickEvent(View v) {
        if (v.getId()==R.id.select_address_add){
            // Once the new address is saved, the R_10002 event reloads this list.
            IntentUtil.gotoActivity(this, CustomerAddressActivity.class);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateOrder(EventBusBean eventBusBean) {
        // Other event codes are ignored.
        if (eventBusBean.getWhat() == ConstantsUtil.R_10002) {
            addressPresenter.requestAddressList();
        }
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public void success(String data, int flag) {
        // Only flag 100, the list reply, updates the screen.
        if (flag == 100) {
            addressList();
        }
    }

    private void addressList() {
        addressInfoList.clear();
        addressInfoList.addAll(addressPresenter.getArrayList());
        // The adapter gets its own list object, separate from addressInfoList.
        ArrayList<AddressBean> list = new ArrayList<>();
        list.addAll(addressPresenter.getArrayList());
        addressAdapter.setAppList(list);
        addressAdapter.notifyDataSetChanged();//更新列表显示
        // An empty reply shows the no-data view; a non-empty one hides it.
        if (list.size() == 0) {
            if (viewNoData != null) {
                viewNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewNoData != null) {
                viewNoData.setVisibility(View.GONE);
            }
        }
        // Both the loading dialog from initData and a running pull-to-refresh are closed once the
        // list is shown.
        LoadingProcessUtil.getInstance().closeProcess();
        if (ptrFrameLayout != null) {
            ptrFrameLayout.closePtr();                    //关闭上下拉刷新
        }
    }

    @Override
    public void onError(String msg, int flag) {
        // Errors end the refresh and loading state but keep the current list on screen.
        if (ptrFrameLayout != null) {
            ptrFrameLayout.closePtr();
        }
        LoadingProcessUtil.getInstance().closeProcess();
        ToastUtil.showToastShort(msg);

    }
    /**
     * 事件监听回调
     */
    private class AddressAdapterCallbackMonitor implements AddressAdapter.Callback{

        @Override
        public void selectorItemAddress(int position) {
            // Outside selection mode a tap on a row does nothing here.
            if (isSelectActivity){
                //返回选择的收货地址
                Bundle bBack=new Bundle();
                bBack.putSerializable("selected_address",addressInfoList.get(position));
                // The chosen bean goes back under "selected_address" with code 6020 for the caller
                // to check.
                IntentUtil.backActivityForResult(SelectAddressActivity.this,bBack, 6020);
            }
        }

        @Override
        public void editAddress(AddressBean addressBean) {                //编辑地址信息
            Bundle bundle=new Bundle();
            bundle.putSerializable(CustomerAddressActivity.LSG_CREATE_KEY,addressBean);
            IntentUtil.gotoActivity(SelectAddressActivity.this,CustomerAddressActivity.class,bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
