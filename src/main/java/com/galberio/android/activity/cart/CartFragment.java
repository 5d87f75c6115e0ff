/*
 * Shows the shopping cart as one group of items in a RecyclerView, with check boxes on the header,
 * the group and each item. It also has quantity buttons, a running total, and a bottom button that
 * either opens order confirmation or deletes the checked items. CartPresenter does the network
 * work: loadData asks it for the cart list, and the reply (code 107) is parsed into childList and
 * wrapped in a single CartBean in parentList for CartParentAdapter. A finished removal (code 108)
 * reloads the list. The adapter callbacks change check and quantity fields on the beans in
 * parentList in place, then post an adapter refresh and recompute the total. isPayment switches
 * the screen between checkout mode and edit mode.
 */
package com.galberio.android.activity.cart;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galberio.android.R;
import com.galberio.android.activity.cart.adapter.CartParentAdapter;
import com.galberio.android.activity.cart.bean.CartBean;
import com.galberio.android.activity.cart.bean.CartItem;
import com.galberio.android.activity.cart.bean.ItemCart;
import com.galberio.android.activity.cart.presenter.CartPresenter;
import com.galberio.android.activity.home.GoodsDetailActivity;
import com.galberio.android.activity.mine.MyCollectActivity;
import com.galberio.android.activity.order.ConfirmOrderActivity;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.AllView;
import com.galberio.android.base.BaseFragment;
import com.galberio.android.bean.LoginMessage;
import com.galberio.android.utils.ImmersionBars;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.MoneyMath;
import com.galberio.android.utils.StringUtil;
import com.galberio.android.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CartFragment extends BaseFragment implements AllView {

    /**
     * Sends the cart-list, quantity-change and removal requests. Results come back through success
     * and onError.
     */
    private CartPresenter cartPresenter;

    @BindView(R.id.lsg_cart_recycler)
    protected RecyclerView recyclerView;


    @BindView(R.id.lsg_cart_checkbox)
    protected CheckBox checkBox;


    private RecyclerView.LayoutManager manager;
    private CartParentAdapter adapter;
    /**
     * The groups shown by the adapter. showCart always fills it with exactly one CartBean whose
     * item list is childList.
     */
    private List<CartBean> parentList;
    /**
     * Items from the last cart-list response. It is null until a response arrives, and can be null
     * or empty after one.
     */
    private List<ItemCart> childList;
    /**
     * Item ids chosen for the last delete, rebuilt on each deleteCart call.
     */
    private List<String> deleteList;


    /**
     * true in checkout mode, where the total shows and the bottom button orders. false in edit
     * mode, where the bottom button deletes.
     */
    private boolean isPayment = true;
    /**
     * The quantity an item had before the latest plus or minus tap. updateCart subtracts it from
     * the new quantity to get the change to send.
     */
    private int currNum = 0;

    @BindView(R.id.lsg_cart_total_layout)
    protected LinearLayout total_layout;


    @BindView(R.id.lsg_cart_total)
    protected TextView tv_total;

    @BindView(R.id.lsg_cart_title_right)
    protected TextView tv_right;

    @BindView(R.id.lsg_cart_confirm)
    protected TextView tv_confirm;


    @BindView(R.id.lsg_cart_none_layout)
    protected LinearLayout none_layout;


    /**
     * The arguments are an empty Bundle, and the fragment reads nothing from them.
     */
    public static CartFragment newInstance() {
        CartFragment fragment = new CartFragment();
        Bundle bdl = new Bundle();
        fragment.setArguments(bdl);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void findViews(View v) {
        // Sizes the status-bar spacer view in the layout to the status bar height.
        ImmersionBars.getInstance().setStatusBarHeight(getActivity(), v.findViewById(R.id.lsg_cart_bar_h));
    }

    @Override
    protected void init() {
        cartPresenter = new CartPresenter(getActivity(), this);
        // parentList has to exist before initEvent hands it to the adapter.
        parentList = new ArrayList<>();
    }



    /**
     * Wires the list and every check and quantity listener. Each listener edits the beans in
     * parentList in place and then refreshes the adapter and the total.
     */
    @Override
    protected void initEvent() {
        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        adapter = new CartParentAdapter(parentList);
        recyclerView.setAdapter(adapter);

        // CompoundButton calls this only on a real state change, but that includes the setChecked
        // calls made from OnCheckListener and showCart, not just user taps.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the header marks every group and every item, so the total then covers
                // the whole cart.
                if (isChecked) {
                    // 全选
                    for (int i = 0; i < parentList.size(); i++) {
                        if (!parentList.get(i).isCheck()) {
                            parentList.get(i).setCheck(true);
                        }
                        for (int j = 0; j < parentList.get(i).getList().size(); j++) {
                            if (!parentList.get(i).getList().get(j).isCheck()) {
                                parentList.get(i).getList().get(j).setCheck(true);
                            }
                        }

                    }

                } else {
                    // 取消全选
                    if (allSelect() == parentList.size()) {
                        // Clearing runs only if every group was checked. When OnCheckListener
                        // unchecks the header because one group lost its check, allSelect is below
                        // the group count here, so the other selections stay.
                        for (int i = 0; i < parentList.size(); i++) {
                            if (parentList.get(i).isCheck()) {
                                parentList.get(i).setCheck(false);
                            }
                            for (int j = 0; j < parentList.get(i).getList().size(); j++) {
                                if (parentList.get(i).getList().get(j).isCheck()) {
                                    parentList.get(i).getList().get(j).setCheck(false);
                                }
                            }
                        }
                    }
                }
                // Both run on either branch, even when the uncheck guard changed nothing.
                UpdateRecyclerView();
                showTotalPrice();
            }
        });


        // Positions index parentList, and child positions index that group's item list.
        adapter.setCallBack(new CartParentAdapter.allCheck() {
            @Override
            public void OnChildItemListener(final String productId) {
                // Opens the product page with the tapped item's product id under lsg_detail_key.
                Bundle bundle = new Bundle();
                bundle.putString("lsg_detail_key", productId);
                IntentUtil.gotoActivity(getActivity(), GoodsDetailActivity.class, bundle);
            }

            @Override
            public void OnCheckListener(boolean isSelected, int position) {
                // The header box follows whether every group is now checked. With the single group
                // from showCart, checking the group checks the header, whose listener then checks
                // every item as well.
                parentList.get(position).setCheck(isSelected);
                if (allSelect() == parentList.size()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

                // Checking a group checks all of its items.
                if (isSelected) {
                    // 全选
                    for (int i = 0; i < parentList.get(position).getList().size(); i++) {
                        if (!parentList.get(position).getList().get(i).isCheck()) {
                            parentList.get(position).getList().get(i).setCheck(true);
                        }
                    }

                } else {
                    // 取消全选
                    if (allChildSelect(position) == parentList.get(position).getList().size()) {
                        // Items are cleared only when all of them were checked, so unchecking a
                        // group that already had some unchecked items leaves the others checked.
                        for (int i = 0; i < parentList.get(position).getList().size(); i++) {
                            if (parentList.get(position).getList().get(i).isCheck()) {
                                parentList.get(position).getList().get(i).setCheck(false);
                            }
                        }
                    }
                }
                UpdateRecyclerView();
                showTotalPrice();
            }

            @Override
            public void OnItemCheckListener(boolean isSelected, int parentposition, int chaildposition) {
                // The group's check then follows whether every item in it is checked: 3 of 3
                // checked sets it, and 2 of 3 clears it. The header box is not updated here.
                parentList.get(parentposition).getList().get(chaildposition).setCheck(isSelected);

                if (allChildSelect(parentposition) == parentList.get(parentposition).getList().size()) {
                    parentList.get(parentposition).setCheck(true);
                } else {
                    parentList.get(parentposition).setCheck(false);
                }
                UpdateRecyclerView();
                showTotalPrice();
            }



            @Override
            public void OnPlusListener(int position, int childPosition) {
                String itemId = parentList.get(position).getList().get(childPosition).getItemId();
                int goods_num = parentList.get(position).getList().get(childPosition).getNum();
                // The old quantity is recorded before any change, so updateCart can compute the
                // difference.
                currNum = goods_num;
                int stock_num = parentList.get(position).getList().get(childPosition).getStockAmount();
                int maxBuyNumber = parentList.get(position).getList().get(childPosition).getMaxBuyNumber();
                // At zero stock, or with the quantity already at or above stock, only the stock
                // toast shows. Otherwise the quantity rises by one only while it is below the
                // smaller of maxBuyNumber and stock. The limit toast shows when the quantity has
                // reached maxBuyNumber. For stock 5 and max 3: quantity 2 becomes 3 and sends a
                // change of 1, while quantity 3 shows only the limit toast.
                if (stock_num != 0 && goods_num < stock_num) {
                    if (goods_num <= stock_num && goods_num >= maxBuyNumber) {
                        ToastUtil.showToastShort("最大可购买" + maxBuyNumber + "件");
                    }
                    if (goods_num < Math.min(maxBuyNumber,stock_num)) {
                        goods_num += 1;
                        // The bean changes first, so the row and total update before any server
                        // reply.
                        parentList.get(position).getList().get(childPosition).setNum(goods_num);
                        UpdateRecyclerView();
                        showTotalPrice();
                        updateCart(itemId, goods_num);
                    }

                } else {
                    ToastUtil.showToastShort("库存不足");
                }


            }

            @Override
            public void OnMinusListener(int position, int childPosition) {
                String itemId = parentList.get(position).getList().get(childPosition).getItemId();
                int goods_num = parentList.get(position).getList().get(childPosition).getNum();
                currNum = goods_num;
                // The quantity never goes below 1. At 1 the tap does nothing and no request is
                // sent.
                if (goods_num > 1) {
                    goods_num -= 1;
                    parentList.get(position).getList().get(childPosition).setNum(goods_num);
                    UpdateRecyclerView();
                    showTotalPrice();
                    updateCart(itemId, goods_num);
                }
            }

        });
    }

    /**
     * Sends only the change, not the new quantity: going from 2 to 3 sends num "1", and from 3 to
     * 2 sends "-1". Equal values send nothing. This relies on currNum having been set by the
     * tapping listener just before.
     */
    private void updateCart(String itemId, int goodNum) {
        if (currNum == goodNum) {
            return;
        }
        int num = goodNum - currNum;
        Map<String, String> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("num", num + "");
        // The same addCart call raises or lowers the quantity, depending on the sign of num.
        cartPresenter.addCart(map);
    }

    // 计算总价格
    private void showTotalPrice() {
        // In edit mode the total always shows zero.
        if (!isPayment) {
            tv_total.setText(StringUtil.getSmallSize("￥0.00"));
            return;
        }
        String totalPrice = "0.00";

        // Sums price times quantity over every checked item using MoneyMath's string arithmetic.
        // Checked items priced 12.50 with quantity 2 and 3.00 with quantity 1 add up to 28.
        for (int i = 0; i < parentList.size(); i++) {
            for (int j = 0; j < parentList.get(i).getList().size(); j++) {
                if (parentList.get(i).getList().get(j).isCheck()) {
                    totalPrice = MoneyMath.add(totalPrice, MoneyMath.multiply(parentList.get(i).getList().get(j).getPrice(), "" + parentList.get(i).getList().get(j).getNum()));
                }
            }
        }

        // A total equal to the text "0.00" shows the fixed zero text. Any other total is shown
        // prefixed with ￥.
        if (TextUtils.equals("0.00", totalPrice)) {
            tv_total.setText(StringUtil.getSmallSize("￥0.00"));
        } else {
            tv_total.setText(StringUtil.getSmallSize("￥" + totalPrice));
        }


    }

    /**
     * Posts notifyDataSetChanged to the calling thread's looper instead of calling it directly, so
     * the full refresh runs after the current listener or callback has returned.
     */
    private void UpdateRecyclerView() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                adapter.notifyDataSetChanged();
            }
        };
        handler.post(r);
    }

    /**
     * Counts checked groups. The listeners compare this with parentList.size() to decide the
     * header box.
     */
    private int allSelect() {
        int sum = 0;
        for (int i = 0; i < parentList.size(); i++) {
            if (parentList.get(i).isCheck()) {
                sum++;
            }
        }
        System.out.println(sum);
        return sum;
    }

    /**
     * Counts checked items in one group. The listeners compare this with that group's item count.
     */
    private int allChildSelect(int position) {
        int sum = 0;
        for (int i = 0; i < parentList.get(position).getList().size(); i++) {
            if (parentList.get(position).getList().get(i).isCheck()) {
                sum++;
                System.out.println(position + ":" + i + ":" + parentList.get(position).getList().get(i).isCheck());
            }

        }
        return sum;
    }


    @Override
    protected void loadData() {
        // No request is made when the user is not logged in, so the cart keeps its initial empty
        // list.
        if (BApplication.getInstance().isLogin()) {
            cartPresenter.cartList();
        }

    }


    @Override
    public void onResume() {
        super.onResume();

    }


    @OnClick({R.id.lsg_cart_title_right, R.id.lsg_cart_confirm, R.id.lsg_cart_none_left, R.id.lsg_cart_none_right})
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.lsg_cart_none_left:
                // Posts a LoginMessage on EventBus, then leaves with IntentUtil's exit animation.
                EventBus.getDefault().post(new LoginMessage(false, "首页"));
                IntentUtil.exitAnim(getActivity());
                break;
            case R.id.lsg_cart_none_right:
                IntentUtil.gotoActivity(getActivity(), MyCollectActivity.class);
                break;

            // Each tap flips between checkout and edit mode. Checks are kept across the switch.
            case R.id.lsg_cart_title_right:
                // 编辑
                isPayment = !isPayment;
                showBottomView();
                break;
            // The bottom button orders in checkout mode and deletes in edit mode.
            case R.id.lsg_cart_confirm:
                if (isPayment) {
                    // 结算
                    showOrder();
                } else {
                    // 删除
                    deleteCart();
                }
                break;
        }
    }

    /**
     * childList is the same list held by the single group, so checks made through parentList show
     * up here. An empty selection, or a cart not loaded (childList null), still opens the order
     * screen with an empty list.
     */
    private void showOrder() {
        ArrayList<CartItem> list = new ArrayList<>();
        for (int i = 0; childList != null && i < childList.size(); i++) {
            if (childList.get(i).isCheck()) {
                CartItem cartItem = new CartItem();
                cartItem.setNum(childList.get(i).getNum());
                cartItem.setItemId(childList.get(i).getItemId());
                list.add(cartItem);
            }
        }

        Bundle bundle = new Bundle();

        bundle.putInt("lsg_order_type", 1);
        bundle.putSerializable("lsg_order_key", list);
        IntentUtil.gotoActivity(getActivity(), ConfirmOrderActivity.class, bundle);
    }

    private void deleteCart() {
        // Gathers the ids of checked items and sends them as one JSON array string under itemIds,
        // such as ["a1","b2"]. With nothing checked, it returns before any request or progress
        // dialog. The dialog is closed by success code 108 or by onError.
        deleteList = new ArrayList<>();
        for (int i = 0; i < parentList.size(); i++) {
            for (int j = 0; j < parentList.get(i).getList().size(); j++) {
                if (parentList.get(i).getList().get(j).isCheck()) {
                    deleteList.add(parentList.get(i).getList().get(j).getItemId());
                }
            }
        }
        if (deleteList.size()==0){
            return;
        }
        Map<String, String> map = new HashMap<>();
        String json = new Gson().toJson(deleteList);
        map.put("itemIds", json);
        cartPresenter.cartRemove(map);
        LoadingProcessUtil.getInstance().showProcess(getActivity(), "正在移除...");
    }


    /**
     * Returning to checkout mode recomputes the total, since edit mode showed zero.
     */
    private void showBottomView() {
        if (isPayment) {
            tv_right.setText("编辑");
            tv_confirm.setText("合计");
            total_layout.setVisibility(View.VISIBLE);
            showTotalPrice();
        } else {
            tv_right.setText("完成");
            tv_confirm.setText("删除");
            total_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void success(String data, int what) {
        switch (what) {
            case 107:
                // Code 107 carries the cart as a JSON array of ItemCart.
                childList = dataConvert(data);
                if (childList == null || childList.size() == 0) {
                    // The old lines go, so no check or total stays from them.
                    parentList.clear();
                    adapter.notifyDataSetChanged();
                    showTotalPrice();
                    none_layout.setVisibility(View.VISIBLE);
                    tv_right.setVisibility(View.GONE);
                    // The header box is cleared after the list is emptied, so its listener finds
                    // no groups to change.
                    checkBox.setChecked(false);

                } else {
                    showCart();
                }
                break;
            // Code 108 means the removal finished. The list is emptied now and refilled when the
            // new cart list arrives as code 107.
            case 108:
                LoadingProcessUtil.getInstance().closeProcess();
                cartPresenter.cartList();
                if (parentList != null) {
                    parentList.clear();
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void showCart() {
        // The header is cleared while parentList still holds the previous groups. If every group
        // was checked, the listener clears their checks before they are dropped.
        checkBox.setChecked(false);
        tv_total.setText(StringUtil.getSmallSize("￥0.00"));
        if (parentList == null) {
            parentList = new ArrayList<>();
        } else {
            parentList.clear();
        }
        // All items go into one CartBean group with a fixed store name.
        CartBean b = new CartBean();
        b.setName("优品自营店");
        b.setList(childList);
        parentList.add(b);
        // The adapter gets the fresh list and is set on the RecyclerView again before the empty
        // view is hidden.
        adapter.setList(parentList);
        recyclerView.setAdapter(adapter);
        tv_right.setVisibility(View.VISIBLE);
        none_layout.setVisibility(View.GONE);

    }

    @Override
    public void onError(String msg, int what) {
        // A failure for any request code shows its message and closes the removal progress dialog.
        ToastUtil.showToastShort(msg);
        LoadingProcessUtil.getInstance().closeProcess();
    }

    /**
     * Parses the cart JSON array into ItemCart objects. Gson may return null, which success treats
     * like an empty cart.
     */
    public ArrayList<ItemCart> dataConvert(String data) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ItemCart>>() {
        }.getType();
        ArrayList<ItemCart> list = gson.fromJson(data, type);
        return list;
    }
}
