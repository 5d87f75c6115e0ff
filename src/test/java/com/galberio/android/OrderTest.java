/*
 * Robolectric tests of checkout, payment and the order screens, driven through the real activities
 * and checked against the JSON collections in server.store. Most tests reach a loaded
 * ConfirmOrderActivity through buyNow or checkout. They then submit it to get an OrderPayActivity
 * and read the newest stored order. The order-list tests open MyOrderActivity through orders and
 * read its rows with statuses and row. Screens load asynchronously, so every read waits first
 * through waitFor, settle or waitForToast. Several tests write straight into server.store before
 * tapping, to make states such as an expired or already cancelled order.
 */
package com.galberio.android;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.galberio.android.activity.MainActivity;
import com.galberio.android.activity.address.SelectAddressActivity;
import com.galberio.android.activity.cart.bean.CartItem;
import com.galberio.android.activity.home.GoodsDetailActivity;
import com.galberio.android.activity.order.ConfirmOrderActivity;
import com.galberio.android.activity.order.LogisticsActivity;
import com.galberio.android.activity.order.MyOrderActivity;
import com.galberio.android.activity.order.OrderDetailActivity;
import com.galberio.android.activity.order.OrderPayActivity;
import com.galberio.android.activity.order.PayStateActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: checkout, payment and orders, against the shop server stand-in. */
public class OrderTest extends AppTestBase {

    /**
     * Peeks instead of taking the next started activity, so a later next(...) can still take it.
     * It serves both as a wait condition and as proof that a tap opened nothing.
     */
    private static boolean startedAny() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /**
     * Looks the order up by its orderId. The delete test relies on this giving null once the order
     * is gone.
     */
    private JsonObject order(String id) {
        return server.store.find("orders", "orderId", id);
    }

    /** The newest order on the server. */
    private JsonObject newest() {
        // Takes the last element to be the order just submitted, which holds only while new orders
        // are appended at the end. With no orders, get(-1) throws.
        JsonArray orders = server.store.all("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    private static ListView rows(ConfirmOrderActivity confirm) {
        return confirm.findViewById(R.id.activity_confirm_order_list);
    }

    /** The confirm screen loaded: address and items shown. */
    private static ConfirmOrderActivity loaded(ConfirmOrderActivity confirm, int rows) {
        // Checks the row count as well as the adapter, so a preview with the wrong number of lines
        // keeps the wait going instead of passing early. settle then lets the address and total
        // views catch up.
        waitFor("preview", () -> rows(confirm).getAdapter() != null && rows(confirm).getAdapter().getCount() == rows);
        settle();
        return confirm;
    }

    /** Buy now on goods 201: 黑色 64G, two of them. */
    private ConfirmOrderActivity buyNow() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("lsg_detail_key", "201");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitFor("goods", () -> text(detail, R.id.activity_goods_detail_name).equals("星辰智能手机 X1"));
        click(detail, R.id.ac_goods_detail_buy);
        // Picks the first SKU while checking its stock label. One tap on plus then raises the
        // quantity to the two that the confirm screen is expected to show.
        View sku = pickSku(0, "库存: 50件");
        tap(sku.findViewById(R.id.dialog_goods_attr_buy_plus));
        tap(sku.findViewById(R.id.dialog_goods_attr_btn));
        // Buy now carries a single goods line, so one row is awaited.
        return loaded(next(ConfirmOrderActivity.class), 1);
    }

    /** Checkout from the cart tab of the logged-in user, whose cart holds these lines (itemId, num, ...), all checked. */
    private ConfirmOrderActivity checkout(String... itemNums) {
        // Reads the arguments in pairs, itemId then num, so ("20201","2","20301","1") seeds two
        // cart lines. An odd count throws on the missing num. The cart belongs to the logged-in
        // user, so callers log in first.
        for (int i = 0; i < itemNums.length; i += 2) seed("carts", "itemId", itemNums[i], "num", Integer.parseInt(itemNums[i + 1]));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_cart);
        settle();
        // One tap on the cart checkbox is relied on to check every seeded line before confirming.
        click(main, R.id.lsg_cart_checkbox);
        click(main, R.id.lsg_cart_confirm);
        // The row count follows from the pairs: four arguments give two rows.
        return loaded(next(ConfirmOrderActivity.class), itemNums.length / 2);
    }

    /** The confirm screen opened again as before. */
    private static ConfirmOrderActivity reopen(ConfirmOrderActivity confirm) {
        // Reuses the first screen's intent, so the same lines are previewed again against the
        // server's current addresses and stock. It waits for one row, so it only suits single-line
        // checkouts.
        return loaded(Robolectric.buildActivity(ConfirmOrderActivity.class, confirm.getIntent()).setup().get(), 1);
    }

    /** Taps that button of the first row and waits for the preview asked for again. */
    private static void change(ConfirmOrderActivity confirm, int button) {
        // Each new preview installs a new adapter, so the old one is kept and compared by
        // identity. Comparing row counts would miss a reload in which the number of rows stays the
        // same.
        ListAdapter before = rows(confirm).getAdapter();
        tap(rows(confirm).getChildAt(0).findViewById(button));
        waitFor("new preview", () -> rows(confirm).getAdapter() != before);
    }

    private static OrderPayActivity submit(ConfirmOrderActivity confirm) {
        click(confirm, R.id.activity_confirm_order_btn_submit);
        // Waits for any activity start, then takes that start as the pay screen.
        waitFor("pay screen", OrderTest::startedAny);
        return next(OrderPayActivity.class);
    }

    /** My orders opened from the mine tab's row of that page. */
    private MyOrderActivity orders(int row) {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_mine);
        click(main, row);
        return next(MyOrderActivity.class);
    }

    private static RecyclerView list(MyOrderActivity orders) {
        // The ViewPager's current page may not exist yet. The null returned then makes statuses
        // keep waiting.
        View page = page(orders, R.id.activity_my_order_vp);
        return page == null ? null : page.findViewById(R.id.my_order_recycler);
    }

    /** The status texts of the rows shown, once the tab shows that many orders. */
    private static List<String> statuses(MyOrderActivity orders, int count) {
        // Waits until the adapter holds count orders, no layout is pending and, unless count is 0,
        // rows are laid out. Only laid-out children are read afterwards, so with many orders the
        // returned list can be shorter than count.
        waitFor(count + " rows", () -> list(orders) != null && list(orders).getAdapter().getItemCount() == count
                && !list(orders).isLayoutRequested() && (count == 0 || list(orders).getChildCount() > 0));
        List<String> statuses = new ArrayList<>();
        for (int i = 0; i < list(orders).getChildCount(); i++) statuses.add(text(list(orders).getChildAt(i), R.id.item_order_status));
        return statuses;
    }

    /** Taps a tab once the pages shown so far have loaded (a page kept aside loads again when shown). */
    private static void tab(MyOrderActivity orders, int i) {
        settle();
        // The tab strip's first child holds one view per tab, so child i is tab i. settle runs
        // first because a page loads again when it is shown.
        tap(((ViewGroup) ((ViewGroup) orders.findViewById(R.id.activity_my_order_stl)).getChildAt(0)).getChildAt(i));
    }

    private static View row(MyOrderActivity orders, int i) {
        return list(orders).getChildAt(i);
    }

    @Test
    public void buyNowFromGoodsDetailShowsTheDefaultAddressItemAndTotal() {
        ConfirmOrderActivity confirm = buyNow();
        assertEquals("小买家", text(confirm, R.id.activity_confirm_order_addr_name));
        assertEquals("广东省深圳市南山区", text(confirm, R.id.activity_confirm_order_addr_area));
        assertEquals("科技园路1号", text(confirm, R.id.activity_confirm_order_addr_detail));
        View item = rows(confirm).getAdapter().getView(0, null, rows(confirm));
        assertEquals("星辰智能手机 X1", text(item, R.id.item_confirm_order_goods_title));
        assertEquals("黑色 64G", text(item, R.id.item_confirm_order_goods_sub_title));
        assertEquals("x 2", text(item, R.id.item_confirm_order_buy_quantity));
        // 5198.00 is two units at 2599.00 each.
        assertEquals("5198.00", text(confirm, R.id.activity_confirm_order_goods_total));
    }

    @Test
    public void cartCheckoutPreviewsTheCartsItemsAndItsOrderLeavesTheCart() {
        login();
        // Seeds 20201 × 2 and 20301 × 1, for a total of 457.00.
        ConfirmOrderActivity confirm = checkout("20201", "2", "20301", "1");
        assertEquals("457.00", text(confirm, R.id.activity_confirm_order_goods_total));
        assertEquals("降噪蓝牙耳机", text(rows(confirm).getAdapter().getView(1, null, rows(confirm)), R.id.item_confirm_order_goods_title));
        // This cart line is added after the preview, so it is not part of the order and must be
        // the only line left once the order is made.
        JsonObject other = seed("carts", "itemId", "21001", "num", 1);
        submit(confirm);
        assertEquals(1, server.store.all("carts").size());
        assertEquals(other, server.store.all("carts").get(0));
        assertEquals("457.00", newest().get("amountPaid").getAsString());
        assertEquals(2, newest().getAsJsonArray("itemList").size());
    }

    @Test
    public void quantitiesChangedOnTheConfirmScreenAreOrdered() {
        ConfirmOrderActivity confirm = buyNow();
        // Plus on the only row raises the quantity from 2 to 3, so the total becomes 3 × 2599.00 =
        // 7797.00, and the order keeps that amount.
        change(confirm, R.id.item_confirm_order_btn_plus);
        assertEquals("7797.00", text(confirm, R.id.activity_confirm_order_goods_total));
        submit(confirm);
        assertEquals("7797.00", newest().get("amountPaid").getAsString());

        ConfirmOrderActivity cart = checkout("20201", "2", "20301", "1");
        change(cart, R.id.item_confirm_order_btn_minus);
        submit(cart);
        assertEquals("428.00", newest().get("amountPaid").getAsString());
        assertEquals(1, newest().getAsJsonArray("itemList").get(0).getAsJsonObject().get("num").getAsInt());
        // Both checked-out lines leave the cart even though a quantity was changed on the confirm
        // screen.
        assertEquals(0, server.store.all("carts").size());
    }

    @Test
    public void aPreviewReplyThatCannotBeReadIsReported() {
        login();
        // The preview route answers null, so the screen receives a reply it cannot read and must
        // toast instead of showing rows.
        server.route("order/preview", r -> null);
        CartItem item = new CartItem();
        item.setItemId("20101");
        item.setNum(1);
        // Builds the CartItem list the confirm screen reads under LSG_ORDER_KEY, so the screen
        // opens without going through the cart.
        Intent intent = new Intent().putExtra(ConfirmOrderActivity.LSG_ORDER_KEY, new ArrayList<>(Arrays.asList(item)));
        Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup();
        waitForToast("数据异常，请稍后请重试！");
    }

    @Test
    public void addressIsChangedThroughTheAddressListInSelectMode() {
        ConfirmOrderActivity confirm = buyNow();
        click(confirm, R.id.activity_confirm_order_address_rl);
        SelectAddressActivity select = next(SelectAddressActivity.class);
        assertEquals("选择收货地址", text(select, R.id.actionbar_title_title));
        RecyclerView addresses = select.findViewById(R.id.select_address_recycler);
        // The second address row is awaited by its name, because the list loads after the screen
        // opens.
        waitFor("addresses", () -> addresses.getChildCount() == 2 && text(addresses.getChildAt(1), R.id.item_address_name).equals("王小二"));
        tap(addresses.getChildAt(1));
        // Picking an address finishes the select screen with result code 6020.
        assertTrue(select.isFinishing());
        assertEquals(6020, shadowOf(select).getResultCode());
        // Robolectric does not pass a finished activity's result back by itself, so the select
        // screen's code and data are delivered to the confirm screen here.
        shadowOf(confirm).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("王小二", text(confirm, R.id.activity_confirm_order_addr_name));
        assertEquals("浙江省杭州市西湖区", text(confirm, R.id.activity_confirm_order_addr_area));
        submit(confirm);
        // The order stores area and street joined into one string, together with the chosen
        // address's mobile.
        assertEquals("浙江省杭州市西湖区文三路2号", newest().get("receiverAddress").getAsString());
        assertEquals("13900000001", newest().get("receiverMobile").getAsString());
    }

    @Test
    public void submitMakesAnUnpaidOrderAndOpensPaymentWithCountdownAndAmount() {
        ConfirmOrderActivity confirm = buyNow();
        OrderPayActivity pay = submit(confirm);
        // Submitting finishes the confirm screen as well as opening payment.
        assertTrue(confirm.isFinishing());
        assertEquals("¥5198.00", text(pay, R.id.activity_pay_order_price));
        String time = text(pay, R.id.activity_pay_order_time);
        // The regex accepts 01:59:50 to 01:59:59: a two-hour window that has lost only a few
        // seconds since the order was made.
        assertTrue(time, time.matches("请在01:59:5\\d内完成支付"));
        JsonObject order = newest();
        // A new order is stored with status "0", as an unpaid order.
        assertEquals("0", order.get("orderStatus").getAsString());
        assertEquals("5198.00", order.get("amountPaid").getAsString());
        assertEquals(2, order.getAsJsonArray("itemList").get(0).getAsJsonObject().get("num").getAsInt());
        assertEquals("广东省深圳市南山区科技园路1号", order.get("receiverAddress").getAsString());
    }

    @Test
    public void payingFailsUnpaidSucceedsWhenPaidWeChatNeedsItsAppAndBackGivesUp() throws Exception {
        ConfirmOrderActivity confirm = buyNow();
        OrderPayActivity pay = submit(confirm);
        Intent payIntent = pay.getIntent();
        click(pay, R.id.activity_pay_order_wxpay_layout);
        click(pay, R.id.activity_pay_order_submit);
        // Paying by WeChat stops at this toast in this environment.
        waitForToast("请安装最新版微信");
        click(pay, R.id.activity_pay_order_alipay_layout);
        click(pay, R.id.activity_pay_order_submit);
        waitForToast("支付失败，请稍后重试！");
        // With PayTask's starting status the Alipay attempt fails and no result screen opens.
        assertFalse(startedAny());

        // Sets PayTask's static resultStatus field through reflection to "9000", with which the
        // next Alipay attempt finishes the screen. The finally puts back "6001" so later tests see
        // the earlier value.
        Field status = PayTask.class.getDeclaredField("resultStatus");
        status.setAccessible(true);
        status.set(null, "9000");
        try {
            click(pay, R.id.activity_pay_order_submit);
            waitFor("paid", pay::isFinishing);
        } finally {
            status.set(null, "6001");
        }
        assertEquals("支付成功", toast());
        next(PayStateActivity.class);
        // This path does not update the server: the stored order keeps status "0".
        assertEquals("0", newest().get("orderStatus").getAsString());

        // The first pay screen has finished, so a second one is built from the same intent to try
        // the back press.
        OrderPayActivity again = Robolectric.buildActivity(OrderPayActivity.class, payIntent).setup().get();
        again.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您将取消支付，是否继续？", text(ask.getWindow().getDecorView(), R.id.dialog_confirm_title));
        tap(ask.findViewById(R.id.dialog_confirm_btn_left));
        assertTrue(again.isFinishing());
        // Giving up on payment opens MyOrderActivity on page 1.
        assertEquals(1, next(MyOrderActivity.class).<ViewPager>findViewById(R.id.activity_my_order_vp).getCurrentItem());
    }

    @Test
    public void weChatsAnswerCountsOnceThoughPaymentWasStartedTwice() {
        OrderPayActivity pay = submit(buyNow());
        click(pay, R.id.activity_pay_order_wxpay_layout);
        for (int i = 0; i < 2; i++) {
            // Toasts are reset so that the second wait sees a new toast and not the first one.
            ShadowToast.reset();
            click(pay, R.id.activity_pay_order_submit);
            waitForToast("请安装最新版微信");
        }
        // A single WXPay broadcast must open PayStateActivity once, even though payment was
        // started twice. The last check shows that no second start is queued.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("WXPay").putExtra("WXPay_Type", 0));
        shadowOf(Looper.getMainLooper()).idle();
        next(PayStateActivity.class);
        assertFalse(startedAny());
    }

    @Test
    public void payResultLeadsHomeOrToTheOrders() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_mine);
        PayStateActivity state = Robolectric.buildActivity(PayStateActivity.class).setup().get();
        click(state, R.id.pay_state_home);
        next(MainActivity.class);
        // Home returns to MainActivity on page 0 even though the mine tab was showing.
        assertEquals(0, main.<ViewPager>findViewById(R.id.main_viewpager).getCurrentItem());
        click(state, R.id.pay_state_look);
        assertTrue(state.isFinishing());
        MyOrderActivity orders = next(MyOrderActivity.class);
        // The seeded data hold one order awaiting shipment.
        assertEquals(Arrays.asList("待发货"), statuses(orders, 1));
    }

    @Test
    public void myOrdersShowEachTabsOrdersPageAndRefresh() {
        MyOrderActivity orders = orders(R.id.mine_order_look_layout);
        // All six seeded orders show on the first tab, the unpaid one at the top.
        assertEquals("待付款", statuses(orders, 6).get(0));
        View two = row(orders, 1);
        // Row 1 counts 3 pieces for ¥595.00.
        assertEquals("共3件，订单金额：", text(two, R.id.item_order_total_number));
        assertEquals("¥595.00", text(two, R.id.item_order_total_price));
        JsonArray all = server.store.all("orders");
        // Twelve copies of order 9004 with new ids are added straight to the stored array,
        // bringing it to 18 orders. A refresh shows the first page of 10, and scrolling far down
        // loads the other 8.
        for (int i = 0; i < 12; i++) {
            JsonObject copy = order("9004").deepCopy();
            copy.addProperty("orderId", "95" + i);
            all.add(copy);
        }
        refresh((PtrFrameLayout) list(orders).getParent());
        statuses(orders, 10);
        list(orders).scrollBy(0, 100000);
        statuses(orders, 18);

        String[] tabs = {"待付款", "待发货", "待收货", "已完成", "已退款", "已取消"};
        for (int i = 1; i <= 6; i++) {
            tab(orders, i);
            // Tabs 1 to 6 are the status tabs in array order. Only tab 4 expects a full first page
            // of 10 once the copies are added. Each of the other tabs expects one order.
            assertEquals(tabs[i - 1], statuses(orders, i == 4 ? 10 : 1).get(0));
        }
    }

    @Test
    public void cancelDeleteRemindAndConfirmReceiptFollowTheServer() {
        MyOrderActivity orders = orders(R.id.mine_order_dfk_layout);
        statuses(orders, 1);
        tap(row(orders, 0).findViewById(R.id.item_order_cancel));
        waitForToast("取消订单成功");
        // Cancelling sets order 9001 to "7", and the unpaid tab then empties.
        assertEquals("7", order("9001").get("orderStatus").getAsString());
        waitFor("no data", () -> list(orders).getAdapter().getItemCount() == 0);

        tab(orders, 6);
        // The cancelled tab now holds two orders. The same button on its second row, order 9006,
        // deletes that order from the server, leaving one row.
        assertEquals(Arrays.asList("已取消", "已取消"), statuses(orders, 2));
        tap(row(orders, 1).findViewById(R.id.item_order_cancel));
        waitForToast("删除订单成功");
        assertNull(order("9006"));
        statuses(orders, 1);

        tab(orders, 2);
        statuses(orders, 1);
        tap(row(orders, 0).findViewById(R.id.item_order_submit));
        // The reminder shows a tip dialog. The wait checks for its text view because an earlier
        // dialog may still be the latest one.
        waitFor("tip", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_show) != null);
        assertEquals("提醒成功，卖家将尽快为您发货", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_text_show));

        tab(orders, 3);
        statuses(orders, 1);
        tap(row(orders, 0).findViewById(R.id.item_order_submit));
        // Confirming receipt asks first. The right button confirms, which sets 9003 to "3" and
        // removes it from this tab.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn_right));
        waitFor("received", () -> list(orders).getAdapter().getItemCount() == 0);
        assertEquals("3", order("9003").get("orderStatus").getAsString());
    }

    @Test
    public void orderDetailShowsTheOrderItsShipmentAndTracesLatestFirst() {
        MyOrderActivity orders = orders(R.id.mine_order_dsh_layout);
        statuses(orders, 1);
        tap(row(orders, 0));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        // The shipment block becomes visible only once logistics have loaded, so reads wait for
        // it.
        waitFor("shipment", () -> detail.findViewById(R.id.order_detail_logistics_layout).getVisibility() == View.VISIBLE);
        assertEquals("待收货", text(detail, R.id.order_detail_title));
        assertEquals("小买家", text(detail, R.id.order_detail_address_name));
        assertEquals("广东省深圳市南山区科技园路1号", text(detail, R.id.order_detail_address_detail));
        assertEquals(1, detail.<ListView>findViewById(R.id.order_detail_list).getAdapter().getCount());
        assertEquals("¥2599.00", text(detail, R.id.order_detail_total_money));
        // With no discount, the amount to pay equals the 2599.00 total.
        assertEquals("- ¥0.00", text(detail, R.id.order_detail_discount_money));
        assertEquals("¥2599.00", text(detail, R.id.order_detail_pay_money));
        assertEquals("9003", text(detail, R.id.order_detail_order_number));
        assertEquals("确认收货", text(detail, R.id.order_detail_btn_submit));
        assertEquals("【深圳市南山区】派件员正在为您派件", text(detail, R.id.order_detail_logistics_show));

        click(detail, R.id.order_detail_logistics_layout);
        LogisticsActivity logistics = next(LogisticsActivity.class);
        assertEquals("顺丰速运", text(logistics, R.id.lsg_logistics_name));
        assertEquals("SF109003", text(logistics, R.id.lsg_logistics_num));
        RecyclerView traces = logistics.findViewById(R.id.lsg_logistics_xrv);
        assertEquals(3, traces.getAdapter().getItemCount());
        assertEquals("【深圳市南山区】派件员正在为您派件", text(traces.getChildAt(0), R.id.item_logistics_title));
        // Traces run newest first: the detail shows the same trace as row 0, and the first scan of
        // the parcel is row 2 of 3.
        assertEquals("【杭州市】顺丰速运 已收取快件", text(traces.getChildAt(2), R.id.item_logistics_title));

        // Confirming from the detail sets the title to done and hides the button bar.
        click(detail, R.id.order_detail_btn_submit);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn_right));
        waitFor("done", () -> text(detail, R.id.order_detail_title).equals("已完成"));
        assertEquals(View.GONE, detail.findViewById(R.id.order_detail_button_layout).getVisibility());
        assertEquals("3", order("9003").get("orderStatus").getAsString());
    }

    @Test
    public void unpaidDetailCountsDownPaysAndExpires() {
        MyOrderActivity orders = orders(R.id.mine_order_dfk_layout);
        statuses(orders, 1);
        // 7_200_000 ms is two hours, so a creation time of now − 2 h + 600_000 ms leaves ten
        // minutes, and the countdown reads 00:09:5x.
        order("9001").addProperty("timeCreated", System.currentTimeMillis() - 7_200_000 + 600_000);
        tap(row(orders, 0));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitFor("countdown", () -> text(detail, R.id.order_detail_show_time).endsWith("后订单将会失效"));
        assertTrue(text(detail, R.id.order_detail_show_time).startsWith("00:09:5"));
        assertEquals("待付款", text(detail, R.id.order_detail_title));
        click(detail, R.id.order_detail_btn_submit);
        // Paying from the detail opens payment for order 9001's amount, ¥58.00.
        assertEquals("¥58.00", text(next(OrderPayActivity.class), R.id.activity_pay_order_price));
        // A second detail screen is created and destroyed. After ten more minutes its text is
        // unchanged, while the first screen, still alive, counts down to expiry.
        ActivityController<OrderDetailActivity> left = Robolectric.buildActivity(OrderDetailActivity.class, detail.getIntent()).setup();
        waitFor("its countdown", () -> text(left.get(), R.id.order_detail_show_time).endsWith("后订单将会失效"));
        left.pause().stop().destroy();
        String stopped = text(left.get(), R.id.order_detail_show_time);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(stopped, text(left.get(), R.id.order_detail_show_time));
        assertEquals("订单已失效", text(detail, R.id.order_detail_show_time));
        assertEquals("订单详情", text(detail, R.id.order_detail_title));
        // Once the order has expired, the pay button opens nothing.
        click(detail, R.id.order_detail_btn_submit);
        assertFalse(startedAny());
    }

    @Test
    public void submitNeedsAnAddressAndGoodsInStock() {
        login();
        JsonArray addresses = server.store.all("addresses");
        // Removing index 0 twice clears both stored addresses. The first one is kept so it can be
        // added back later.
        JsonElement home = addresses.remove(0);
        addresses.remove(0);
        ConfirmOrderActivity confirm = checkout("20104", "1");
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.activity_confirm_order_addr_none).getVisibility());
        click(confirm, R.id.activity_confirm_order_btn_submit);
        waitForToast("请先填写收货地址");

        addresses.add(home);
        ConfirmOrderActivity again = reopen(confirm);
        // Stock drops to zero after the preview has loaded, so the goods still show and the
        // refusal comes from submit, naming the goods.
        server.store.find("items", "itemId", "20104").addProperty("stockAmount", 0);
        click(again, R.id.activity_confirm_order_btn_submit);
        waitForToast("星辰智能手机 X1库存不足");

        ConfirmOrderActivity third = reopen(confirm);
        View item = rows(third).getAdapter().getView(0, null, rows(third));
        assertEquals(View.VISIBLE, item.findViewById(R.id.item_confirm_order_goods_none).getVisibility());
        click(third, R.id.activity_confirm_order_btn_submit);
        // Once reopened with no stock, submit shows a dialog fragment tagged "无效" that lists the
        // one unavailable line instead of making an order.
        DialogFragment none = (DialogFragment) third.getSupportFragmentManager().findFragmentByTag("无效");
        assertEquals(1, ((ListView) none.getDialog().findViewById(R.id.dialog_none_list)).getAdapter().getCount());
        settle();
        // None of the three attempts made an order: there are still six orders, and the cart line
        // is kept.
        assertEquals(6, server.store.all("orders").size());
        assertEquals(1, server.store.all("carts").size());
    }

    @Test
    public void staleActionsAreRefusedAndAnExpiredOrderCannotBePaid() {
        MyOrderActivity orders = orders(R.id.mine_order_dfk_layout);
        statuses(orders, 1);
        // Order 9001 as seeded is past its payment window, so the pay screen shows it expired and
        // its submit button is disabled.
        tap(row(orders, 0).findViewById(R.id.item_order_submit));
        OrderPayActivity pay = next(OrderPayActivity.class);
        assertEquals("订单已失效", text(pay, R.id.activity_pay_order_time));
        assertFalse(pay.findViewById(R.id.activity_pay_order_submit).isEnabled());
        tap(row(orders, 0));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitFor("detail", () -> text(detail, R.id.order_detail_order_number).equals("9001"));
        assertEquals("订单已失效", text(detail, R.id.order_detail_show_time));
        click(detail, R.id.order_detail_btn_submit);
        assertFalse(startedAny());

        // The status changes on the server while the list still shows the old row, so cancelling
        // is refused with a prompt to refresh, and "7" stays.
        order("9001").addProperty("orderStatus", "7");
        tap(row(orders, 0).findViewById(R.id.item_order_cancel));
        waitForToast("订单状态已变更，请刷新");
        assertEquals("7", order("9001").get("orderStatus").getAsString());
    }

    @Test
    public void aPreviewAnswerThatIsAnEmptyObjectIsShownAsAFailure() {
        ConfirmOrderActivity confirm = buyNow();
        // Making the reply the literal "{}" gives an object without data. The screen shows a
        // different toast for it than for the unreadable reply.
        server.raw = "{}";
        Robolectric.buildActivity(ConfirmOrderActivity.class, confirm.getIntent()).setup();
        waitForToast("服务器开小差，请稍后再试");
    }
}
