/*
 * Shows an order confirmation screen for items passed in the launching intent, either a direct
 * purchase (goods mode) or a cart checkout. The items become a JSON array that asks the server for
 * an order preview. The preview supplies the item list, the out-of-stock items and the cacheId
 * that submit needs. The address presenter, order presenter and cart model all report to this
 * activity, and success tells their replies apart by the what code. Quantity changes clear the
 * preview and request a new one. Submit sends the cacheId and addressId, and the created order
 * opens the payment screen.
 */
package com.galberio.android.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galberio.android.R;
import com.galberio.android.activity.address.SelectAddressActivity;
import com.galberio.android.activity.address.bean.AddressBean;
import com.galberio.android.activity.address.presenter.AddressPresenter;
import com.galberio.android.activity.cart.bean.CartItem;
import com.galberio.android.activity.cart.bean.ItemCart;
import com.galberio.android.activity.cart.model.CartModel;
import com.galberio.android.activity.order.adapter.ConfirmOrderAdapter;
import com.galberio.android.activity.order.bean.ConfirmOrder;
import com.galberio.android.activity.order.bean.OrderResult;
import com.galberio.android.activity.order.fragment.NoneDialogFragment;
import com.galberio.android.activity.order.presenter.OrderListPresenter;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.bean.EventBusBean;
import com.galberio.android.utils.ConstantsUtil;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.JsonUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.StringUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.MyListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity implements AllListView {

    /**
     * Extra key for the serialized List of CartItem that this screen orders.
     */
    public static final String LSG_ORDER_KEY = "lsg_order_key";
    /**
     * Extra key for buyType: 0 selects goods mode, and any other value selects cart mode.
     */
    public static final String LSG_ORDER_TYPE = "lsg_order_type";
    /**
     * Stays 0, that is goods mode, when the intent has no extras.
     */
    private int buyType = 0;

    @BindView(R.id.activity_confirm_order_addr_default)
    protected TextView addr_default;
    @BindView(R.id.activity_confirm_order_addr_area)
    protected TextView addr_area;
    @BindView(R.id.activity_confirm_order_addr_detail)
    protected TextView addr_detail;
    @BindView(R.id.activity_confirm_order_addr_name)
    protected TextView addr_name;
    @BindView(R.id.activity_confirm_order_addr_phone)
    protected TextView addr_phone;
    @BindView(R.id.activity_confirm_order_addr_none)
    protected TextView addr_none;

    @BindView(R.id.activity_confirm_order_list)
    protected MyListView listView;
    private ConfirmOrderAdapter orderAdapter;
    private List<ItemCart> cartList;
    private ConfirmOrder confirmOrder;
    @BindView(R.id.activity_confirm_order_ticket)
    protected TextView tv_ticket;
    @BindView(R.id.activity_confirm_order_packet)
    protected TextView tv_packet;

    @BindView(R.id.activity_confirm_order_message)
    protected EditText et_message;
    @BindView(R.id.activity_confirm_order_goods_money)
    protected TextView tv_money;
    @BindView(R.id.activity_confirm_order_goods_freight)
    protected TextView tv_freight;
    @BindView(R.id.activity_confirm_order_goods_tallage)
    protected TextView tv_tallage;
    @BindView(R.id.activity_confirm_order_goods_total)
    protected TextView txtTotalPrice;


    private float freightMoney;//运费金额
    private float tallageMoney;//关税金额
    private float payMoney;//支付金额
    private float ticketMoney;//卡券金额
    private float orderMoney;//订单金额
    private float packetMoney;//积分抵扣金额
    /**
     * Null means no address has been chosen; submit stops with a toast until addressList or the
     * picker sets it.
     */
    public String addressId;

    private List<CartItem> itemCarts;
    private NoneDialogFragment noneFragment;
    /**
     * Items the last preview marked as not available; when it is non-empty, submit opens the
     * dialog instead of ordering.
     */
    private ArrayList<ItemCart> noneList;
    /**
     * Request body built from itemCarts. initData, sendNum and the 106 reply all reuse it, so it
     * must match the current quantities.
     */
    private JSONArray jsonArray;

    /**
     * 设置layout
     */
    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initView() {
        //注册订阅
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        txtTitle.setText("确认订单");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 for a missing key, which falls back to goods mode.
            buyType = bundle.getInt(LSG_ORDER_TYPE);
            itemCarts = (List<CartItem>) bundle.getSerializable(LSG_ORDER_KEY);
        }
        // Without items no request body can be built, so the screen closes.
        if (itemCarts == null || itemCarts.size() == 0) {
            ToastUtil.showToastShort("数据异常，请稍后请重试！");
            finish();
            return;
        }

        if (buyType == 0) {
            getGoodsArray();
        } else {
            getCartsArray();
        }
    }

    /**
     * Cart mode sends only item ids, since the cart already holds the quantities; two items give
     * an array of two ids.
     */
    private void getCartsArray(){
        jsonArray = new JSONArray();
        for (int i = 0; i < itemCarts.size(); i++) {
            jsonArray.put(itemCarts.get(i).getItemId());
        }
    }
    /**
     * Goods mode sends one object per item, such as {"num":2,"itemId":…}, because there is no cart
     * line to read quantities from. A JSONException from put still adds the object, possibly
     * without its fields.
     */
    private void getGoodsArray(){
        jsonArray = new JSONArray();
        for (int i = 0; i < itemCarts.size(); i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("num",itemCarts.get(i).getNum());
                object.put("itemId",itemCarts.get(i).getItemId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(object);
        }
    }
    private AddressPresenter addressPresenter;
    private OrderListPresenter orderListPresenter;
    private CartModel cartModel;

    @Override
    protected void initEvent() {
        // All three objects get this activity as their view, so every reply comes back through
        // success or onError.
        addressPresenter = new AddressPresenter(this, this);
        orderListPresenter = new OrderListPresenter(this, this);
        cartModel = new CartModel(this, this);
    }


    @Override
    protected void initData() {
        // Closed by initView for want of items: nothing to request.
        if (isFinishing()) return;
        // The address list and the preview are requested together; each reply is handled on its
        // own what code.
        addressPresenter.requestAddressList();

        if (buyType == 0) {
            orderListPresenter.showGoods(jsonArray);
        } else {
            orderListPresenter.showCarts(jsonArray);
        }


    }

    @Override
    @OnClick({R.id.activity_confirm_order_address_rl, R.id.activity_confirm_order_ticket_layout, R.id.activity_confirm_order_packet_layout,
            R.id.activity_confirm_order_btn_submit})
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_confirm_order_address_rl://地址
                Bundle b = new Bundle();
                b.putBoolean("is_select", true);
                // Request code 6020 asks the address screen to return a selection; is_select tells
                // that screen to pick a row rather than only list it.
                IntentUtil.gotoActivityForResult(this, SelectAddressActivity.class, b, 6020);
                break;
            case R.id.activity_confirm_order_btn_submit://提交订单

                // The checks run in a fixed order: unavailable items first, then the address, then
                // a current preview. Each check stops the submit with its own message.
                if (noneList != null && noneList.size() > 0) {
                    noneFragment = NoneDialogFragment.getInstance(noneList);
                    noneFragment.show(getSupportFragmentManager(), "无效");
                    return;
                }

                if (addressId == null) {
                    ToastUtil.showToastShort("请先填写收货地址");
                    return;
                }
                if (confirmOrder == null || TextUtils.isEmpty(confirmOrder.getCacheId())) {
                    ToastUtil.showToastShort("获取信息异常，请稍后重试");
                    return;
                }
                // Only the cacheId and addressId are sent. Quantities changed through plus/minus
                // made a new preview, and so the cacheId, in sendNum.
                orderListPresenter.createOrder(confirmOrder.getCacheId(),addressId);
                LoadingProcessUtil.getInstance().showProcess(this,"订单生成中...");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is read only when resultCode is 6020. Its extras carry the chosen AddressBean under
        // selected_address, and that bean replaces the shown address and addressId.
        switch (resultCode) {
            case 6020://地址
                if (data.getExtras() != null) {
                    AddressBean addressBean = (AddressBean) data.getExtras().getSerializable("selected_address");
                    onDefaultAddress(addressBean);
                }
                break;
        }

    }

    /**
     * Adapter row callbacks. Each one changes cartList in place, redraws the rows and the total at
     * once, and then asks the server to confirm the change through sendNum.
     */
    private class ConfirmOrderCallback implements  ConfirmOrderAdapter.Callback{

        @Override
        public void minus(int pos) {
            /* 此数量是商品的个数 */
            int goods_num = cartList.get(pos).getNum();
            // A quantity never drops below 1 here; pressing minus at 1 does nothing.
            if (goods_num > 1) {
                goods_num -- ;
                cartList.get(pos).setNum(goods_num);
                orderAdapter.notifyDataSetChanged();
                showTotalPrice();
                sendNum(pos, -1);
            }
        }

        @Override
        public void plus(int pos) {
            /* 添加商品数量 */
            int goods_num = cartList.get(pos).getNum();
            int stock_num = cartList.get(pos).getStockAmount();//商品库存
            int maxBuyNumber = cartList.get(pos).getMaxBuyNumber();//最大能购买数量

            // An item with no stock, or with a quantity already at stock, gets the stock toast and
            // stays unchanged.
            if (stock_num == 0 || goods_num >= stock_num) {
                ToastUtil.showToastShort("库存不足");
                return;
            }
            // At or above maxBuyNumber the limit toast shows. With num 3, stock 5 and max 3, the
            // toast shows, and the check below (3 < min(3,5)) fails, so the quantity stays 3.
            if (goods_num <= stock_num && goods_num >= maxBuyNumber) {
                ToastUtil.showToastShort("最大可购买" + maxBuyNumber + "件");
            }

            // The quantity rises only below both limits: num 2, stock 5, max 3 becomes 3. A
            // maxBuyNumber of 0 shows the toast and blocks every increase.
            if (goods_num < Math.min(maxBuyNumber,stock_num)) {
                goods_num ++ ;
                cartList.get(pos).setNum(goods_num);
                orderAdapter.notifyDataSetChanged();
                showTotalPrice();
                sendNum(pos, 1);
            }

        }
    }

    /**
     * The order is made from the server's preview, so a changed quantity asks for a new one: goods
     * mode sends the items again, cart mode first changes the cart line (what=106), from which the
     * cart preview takes its quantities. Until the new preview arrives submit has no cacheId.
     */
    private void sendNum(int pos, int change) {
        confirmOrder = null;
        if (buyType == 0) {
            // The preview row at pos is taken to be the intent item at the same pos, so the new
            // quantity is copied back before the goods array is rebuilt.
            itemCarts.get(pos).setNum(cartList.get(pos).getNum());
            getGoodsArray();
            orderListPresenter.showGoods(jsonArray);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("itemId", cartList.get(pos).getItemId());
            // Sends the signed step, +1 or -1, rather than the new total; the 106 reply then
            // requests the cart preview again.
            map.put("num", change + "");
            cartModel.addCart(map);
        }
    }

    private void showGoodsAdapter(){
        // A new adapter is built for each preview, because cartList is replaced by every preview
        // reply.
        orderAdapter = new ConfirmOrderAdapter(this, cartList,new ConfirmOrderCallback());
        listView.setAdapter(orderAdapter);
        showTotalPrice();
    }

    /** 总价 */
    private void showTotalPrice(){
        if (cartList == null || cartList.size() == 0) return ;
        float total_price = 0;
        for (int i = 0; i < cartList.size(); i ++) {
            total_price += Float.parseFloat(cartList.get(i).getPrice()) * cartList.get(i).getNum();
        }
        payMoney = total_price - ticketMoney;
        if (payMoney > 0) {
            tv_money.setText(StringUtil.getFormatPrice(payMoney));
            txtTotalPrice.setText(StringUtil.getFormatPrice(payMoney));
        } else {
            tv_money.setText("0.00");
            txtTotalPrice.setText("0.00");
        }
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        // This screen lists its items in a MyListView, so it has no layout manager to hand out.
        return null;
    }



    /**
     * This field lives on between address replies, so once a default has been found it stays true
     * for later lists.
     */
    boolean isDefault = false;

    /**
     * Shows the entry marked isDefault == 1 or, failing that, the first entry. An empty or
     * unparsable list clears addressId but leaves the address views as they were.
     */
    void addListBack(String result) {
        List<AddressBean> addressBeen = dataConvert(result);
        if (addressBeen == null || addressBeen.size() == 0) {
            addressId = null;
            return;
        }
        //是否默认地址
        for (AddressBean one : addressBeen) {
            if (one.getIsDefault() == 1) {
                onDefaultAddress(one);
                isDefault = true;
                break;
            }
        }
        if (!isDefault) {
            onDefaultAddress(addressBeen.get(0));
        }

    }

    //默认地址
    public void onDefaultAddress(AddressBean address) {
        boolean nullAddress = (address == null);
        addr_area.setVisibility(nullAddress ? View.INVISIBLE : View.VISIBLE);
        addr_detail.setVisibility(nullAddress ? View.INVISIBLE : View.VISIBLE);
        addr_name.setVisibility(nullAddress ? View.INVISIBLE : View.VISIBLE);
        addr_phone.setVisibility(nullAddress ? View.INVISIBLE : View.VISIBLE);
        addr_none.setVisibility(nullAddress ? View.VISIBLE : View.GONE);
        if (nullAddress) {//none
            addr_default.setVisibility(View.GONE);

        } else {//default
            addressId = address.getId();

            addr_area.setText(address.getAddressPro());
            addr_detail.setText(address.getAddress());
            addr_name.setText(address.getUsername());
            addr_phone.setText(address.getPhone());

        }


    }

    /**
     * Parses a JSON array of addresses with Gson; malformed JSON makes Gson throw rather than
     * return an empty list.
     */
    public ArrayList<AddressBean>  dataConvert(String result) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<AddressBean>>() {
        }.getType();
        ArrayList<AddressBean> addressBeen = gson.fromJson(result, type);
        return addressBeen;

    }

    @Override
    public void success(String result, int what) {
        // Reply codes: 100 address list, 101 goods, 102 cart, 103 created order, 106 cart line
        // changed.
        switch (what) {
            case 100://地址
                addListBack(result);
                break;

            case 101://商品
            case 102://购物车


               // The preview is replaced whether or not it parses, so a failed parse also leaves
               // submit without a cacheId.
               confirmOrder = JsonUtil.parseJsonToBean(result,ConfirmOrder.class);
                cartList = confirmOrder == null ? null : confirmOrder.getItemList();

                if (cartList == null || cartList.size() == 0) {
                    ToastUtil.showToastShort("数据异常，请稍后请重试！");
                    return;
                }
                // 无货商品，提交时在弹框中列出
                noneList = new ArrayList<>();
                for (ItemCart one : cartList) {
                    if (!one.isHave()) noneList.add(one);
                }
                showGoodsAdapter();
                break;

            case 103://确认支付
                // Closes the spinner that the submit click opened.
                LoadingProcessUtil.getInstance().closeProcess();

                OrderResult orderResult = JsonUtil.parseJsonToBean(result,OrderResult.class);
                if (orderResult == null) return;
                Bundle bundle = new Bundle();
                // The payment screen reads the created order from the lsg_pay_key extra.
                bundle.putSerializable("lsg_pay_key",orderResult);
                IntentUtil.gotoActivity(this, OrderPayActivity.class,bundle);
                break;

            case 106://购物车数量
                // The cart line has changed on the server, so the cart preview is fetched again
                // with the same id array to get a new cacheId.
                orderListPresenter.showCarts(jsonArray);
                break;
        }
    }

    @Override
    public void onError(String msg, int what) {
        // Any failed request lands here and closes the spinner. After a failed preview,
        // confirmOrder stays null and submit keeps refusing.
        ToastUtil.showToastShort(msg);
        LoadingProcessUtil.getInstance().closeProcess();
    }


    //事件监听
    @Subscribe
    public void onEventBus(EventBusBean evenBean) {
        // ConstantsUtil.R_10003 closes this screen whenever that event is posted.
        switch (evenBean.getWhat()) {
            case ConstantsUtil.R_10003:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

}
