/*
 * Shows the orders for one status in a pull-to-refresh RecyclerView and routes row actions to an
 * OrderListPresenter. The status travels from newInstance through the fragment arguments into
 * init, and loadData hands it to the presenter before the first request. The presenter reports
 * back through the AllListView callbacks success and onError, keyed by an integer flag: flag 100
 * redraws the list, while the cancel, delete and 107 replies trigger a fresh request. Row
 * callbacks from the adapter either open the detail or payment screen or start a presenter call
 * behind a loading spinner. An EventBus message with what R_10002 also reloads the list.
 */
package com.galberio.android.activity.order.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galberio.android.R;
import com.galberio.android.activity.order.OrderDetailActivity;
import com.galberio.android.activity.order.OrderPayActivity;
import com.galberio.android.activity.order.adapter.OrderListAdapter;
import com.galberio.android.activity.order.bean.OrderList;
import com.galberio.android.activity.order.bean.OrderResult;
import com.galberio.android.activity.order.presenter.OrderListPresenter;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.BaseFragment;
import com.galberio.android.bean.EventBusBean;
import com.galberio.android.utils.ConstantsUtil;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.dialog.BaseDialog;
import com.galberio.android.view.dialog.CommonTextDialog;
import com.galberio.android.view.dialog.ConfirmDialog;
import com.galberio.android.view.ptrframe.PtrFrameALayout;
import com.galberio.android.view.ptrframe.PtrHandlerManager;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc：我的订单列表页，按 status 筛选订单
 */
public class MyOrderFragment extends BaseFragment implements AllListView {
    @BindView(R.id.my_order_ptr)
    protected PtrFrameALayout ptrFrameLayout;
    @BindView(R.id.my_order_recycler)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.my_order_no_data)
    protected View viewNoData;
    @BindView(R.id.item_notify_img)
    protected ImageView imgNoData;
    @BindView(R.id.item_notify_txt)
    protected TextView txtNoData;

    private LinearLayoutManager linearLayoutManager;

    private OrderListPresenter orderPresenter;
    private OrderListAdapter orderAdapter;
    /**
     * Status filter read from the arguments; it stays null when no arguments were set and is
     * handed to the presenter as it is.
     */
    private String status;

    /**
     * The status is stored under the "status" argument key that init reads back, so the filter
     * survives the system re-creating the fragment.
     */
    public static MyOrderFragment newInstance(String status) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void findViews(View view) {
        // greenrobot EventBus throws if the same subscriber registers twice, so the check guards
        // against findViews running again on a recreated view; onDestroyView undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getString("status");
        }
        ptrFrameLayout.setBackground(null);
        viewNoData.setVisibility(View.GONE);
        imgNoData.setImageResource(R.mipmap.order_default_img);
        txtNoData.setText("暂无数据");
    }


    @Override
    protected void initEvent() {
        // The presenter must exist before the adapter and the scroll listener, because both take
        // their list and listener from it.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        orderPresenter = new OrderListPresenter(getContext(), this);
        orderAdapter = new OrderListAdapter(getContext(), orderPresenter.getArrayList(), new OrderAdapterCallbackMonitor());

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addOnScrollListener(orderPresenter.getScrollListenerMonitor());
        if (orderAdapter != null) {
            mRecyclerView.setAdapter(orderAdapter);
        }
        // Pull-to-refresh only starts a request; the header is closed later by orderList or
        // onError when the reply arrives.
        ptrFrameLayout.setPtrHandler(new PtrHandlerManager(mRecyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                orderPresenter.requestOrderList();
            }
        });
        ptrFrameLayout.setMoveConflict(PtrFrameALayout.MoveConflict.HORIZONTAL);
    }

    @Override
    protected void loadData() {
        // The status has to be set before requestOrderList so the first request is already
        // filtered; the spinner shown here is closed by orderList or onError.
        orderPresenter.setStatus(status);
        orderPresenter.requestOrderList();
        LoadingProcessUtil.getInstance().showProcess(getContext());
    }

    public void orderList() {
        // The adapter gets a new ArrayList holding the same OrderList objects as the presenter's
        // list, and an empty result shows the no-data view instead of rows.
        ArrayList<OrderList> list = new ArrayList<>();
        list.addAll(orderPresenter.getArrayList());
        orderAdapter.setAppList(list);
        orderAdapter.notifyDataSetChanged();
        if (list.size() == 0) {
            // These views become null once the ButterKnife binding is cleared, so a reply arriving
            // after the view is gone must not touch them.
            if (viewNoData != null) {
                viewNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewNoData != null) {
                viewNoData.setVisibility(View.GONE);
            }
        }
        LoadingProcessUtil.getInstance().closeProcess();
        if (ptrFrameLayout != null) {
            ptrFrameLayout.closePtr();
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

    @Override
    public void success(String data, int flag) {
        // Each handled flag closes the spinner, flag 100 doing so inside orderList; 104, 105 and
        // 107 then reload the list so the changed order shows its new state, while 109 only
        // confirms with a dialog. Other flags are ignored.
        switch (flag) {
            case 100:
                orderList();
                break;
            case 104:
                ToastUtil.showToastShort("取消订单成功");
                LoadingProcessUtil.getInstance().closeProcess();
                orderPresenter.requestOrderList();
                break;
            case 105:
                ToastUtil.showToastShort("删除订单成功");
                LoadingProcessUtil.getInstance().closeProcess();
                orderPresenter.requestOrderList();
                break;
            case 107:
                LoadingProcessUtil.getInstance().closeProcess();
                orderPresenter.requestOrderList();
                break;
            case 109:
                LoadingProcessUtil.getInstance().closeProcess();
                new CommonTextDialog(getActivity(), "温馨提示", "提醒成功，卖家将尽快为您发货").show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String msg, int flag) {
        // Any failure, whatever its flag, ends both the refresh header and the spinner and shows
        // the presenter's message as a toast.
        if (ptrFrameLayout != null) {
            ptrFrameLayout.closePtr();
        }
        ToastUtil.showToastShort(msg);
        LoadingProcessUtil.getInstance().closeProcess();
    }


    /**
     * Receives row actions from OrderListAdapter; detail and payment open new screens, the rest
     * call the presenter with the order key and show a spinner that success or onError closes.
     */
    private class OrderAdapterCallbackMonitor implements OrderListAdapter.Callback {

        @Override
        public void selectorItemOrder(String key) {
            Bundle bundle = new Bundle();
            bundle.putString("order_detail_key", key);
            IntentUtil.gotoActivity(getActivity(), OrderDetailActivity.class, bundle);
        }

        @Override
        public void payMoney(OrderList bean) {
            // Only the id, paid amount and creation time are copied, so transactionId stays null
            // and timeUpdated stays 0 in the OrderResult sent under lsg_pay_key.
            OrderResult orderResult = new OrderResult();
            orderResult.setOrderId(bean.getOrderId());
            orderResult.setAmountPaid(bean.getAmountPaid());
            orderResult.setTimeCreated(bean.getTimeCreated());
            Bundle bundle = new Bundle();
            bundle.putSerializable("lsg_pay_key", orderResult);
            IntentUtil.gotoActivity(getActivity(), OrderPayActivity.class, bundle);
        }

        @Override
        public void cancelOrder(String key) {
            orderPresenter.cancelOrder(key);
            LoadingProcessUtil.getInstance().showProcess(getActivity(), "正在取消...");
        }

        @Override
        public void deleteOrder(String key) {
            orderPresenter.deleteOrder(key);
            LoadingProcessUtil.getInstance().showProcess(getActivity(), "正在删除...");
        }

        @Override
        public void submitGoods(final String orderId) {
            // Receipt confirmation asks the user first through showSubmitDialog instead of calling
            // the presenter straight away.
            showSubmitDialog(orderId);
        }

        @Override
        public void alertDeliver(String orderId) {
            orderPresenter.orderAlert(orderId);
            LoadingProcessUtil.getInstance().showProcess(getActivity(), "提醒发货中...");
        }

    }

    private void showSubmitDialog(final String orderId) {
        // The left button does nothing, so backing out leaves the order untouched; only the right
        // button calls finishOrder and shows the spinner.
        new ConfirmDialog(getActivity(), "确定确认收货吗？请确保已收到商品", new BaseDialog.Callback() {
            @Override
            public void btnLeft(Bundle bundle) {

            }

            @Override
            public void btnRight(Bundle bundle) {
                orderPresenter.finishOrder(orderId);
                LoadingProcessUtil.getInstance().showProcess(getActivity());
            }
        }).show();
    }

    /**
     * 在主线程接收 EventBus 消息，what 为 10002 时刷新订单列表
     *
     * @param eventBusBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateOrder(EventBusBean eventBusBean) {
        // Other what values are ignored. The presenter is only created in initEvent, so an event
        // delivered before that is dropped by the null check.
        switch (eventBusBean.getWhat()) {
            case ConstantsUtil.R_10002:
                if (orderPresenter != null)
                    orderPresenter.requestOrderList();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {//注销
            EventBus.getDefault().unregister(this);
        }
    }
}
