/*
 * Drives the category tab, the goods detail add-to-cart flow and the cart tab through the real
 * activities, with the server's in-memory store seeded and read directly. The helpers log in, seed
 * cart rows for uid 1 and build a MainActivity. They then wait until the cart's nested lists show
 * the expected number of lines, reaching those lines through the first shop row's child
 * RecyclerView. Tests tap checkboxes, plus and minus buttons and the edit and confirm buttons.
 * They then compare the on-screen total and texts with the server's "carts" rows, whose store
 * order several assertions rely on.
 */
package com.galberio.android;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galberio.android.activity.MainActivity;
import com.galberio.android.activity.cart.bean.CartItem;
import com.galberio.android.activity.classify.LsgClassifyActivity;
import com.galberio.android.activity.home.GoodsDetailActivity;
import com.galberio.android.activity.login.LoginActivity;
import com.galberio.android.activity.mine.MyCollectActivity;
import com.galberio.android.activity.order.ConfirmOrderActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: the category tab and the cart, against the shop server stand-in. */
public class CartTest extends AppTestBase {

    /**
     * Builds and sets up a fresh MainActivity and clicks the given tab id; anything that tab loads
     * still has to be waited for by the caller.
     */
    private static MainActivity tab(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, id);
        return main;
    }

    /** The cart tab of a logged-in user whose cart holds these lines (itemId, num, ...), listed. */
    private MainActivity cart(String... items) {
        login();
        // One "carts" row per (itemId, num) pair, with num parsed so the server stores a JSON
        // number; e.g. ("20102", "2", "20701", "1") seeds two rows and items.length / 2 = 2 is the
        // line count waited for below. An odd-length array makes items[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < items.length; i += 2) seed("carts", "itemId", items[i], "num", Integer.parseInt(items[i + 1]));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // lines() is null until the shop row is laid out, so it is checked before counting the
        // children.
        waitFor("cart", () -> lines(main) != null && lines(main).getChildCount() == items.length / 2);
        // Capturing the first load's adapter lets the next wait tell the reload's list from the
        // first one.
        RecyclerView.Adapter<?> first = lines(main).getAdapter();
        click(main, R.id.main_tab_cart); // showing the tab loads it again
        // Without the adapter check, the wait could pass on the first list while the reload is
        // still under way, and its answer could replace the lines after a test has started tapping
        // them.
        waitFor("cart again", () -> lines(main).getAdapter() != first && lines(main).getChildCount() == items.length / 2);
        return main;
    }

    /** The lines of the cart's (only) shop. */
    private static RecyclerView lines(MainActivity main) {
        RecyclerView shops = main.findViewById(R.id.lsg_cart_recycler);
        // Only the first shop row is looked at, so for a cart of several shops just that shop's
        // lines are reachable; null while the shop list has no laid-out row.
        return shops.getChildCount() == 0 ? null : shops.getChildAt(0).findViewById(R.id.cart_parent_recycler);
    }

    private static View line(MainActivity main, int i) {
        // The index counts laid-out child views, which matches the adapter position only while no
        // line is scrolled off.
        return lines(main).getChildAt(i);
    }

    private static void tapLine(MainActivity main, int i, int id) {
        tap(line(main, i).findViewById(id));
    }

    private static void tapRow(AdapterView<?> list, int i) {
        // Position and id are both passed as i; idling the main looper runs what the click posted
        // before the caller asserts.
        list.performItemClick(list.getChildAt(i), i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean checked(View v, int id) {
        return ((CheckBox) v.findViewById(id)).isChecked();
    }

    private static String total(MainActivity main) {
        return text(main, R.id.lsg_cart_total);
    }

    /** The server's cart lines as "itemId:num", in order. */
    private List<String> serverCart() {
        List<String> out = new ArrayList<>();
        // Reads the store itself rather than going over HTTP, so it shows the server's state at
        // once; num is read as a string, so a stored 2 becomes "2".
        for (JsonElement e : server.store.all("carts")) {
            out.add(e.getAsJsonObject().get("itemId").getAsString() + ":" + e.getAsJsonObject().get("num").getAsString());
        }
        return out;
    }

    private static List<String> texts(ListView list, int id) {
        List<String> out = new ArrayList<>();
        // getView(i, null, list) inflates a fresh row for every adapter position, so rows that are
        // not laid out are included too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(text(list.getAdapter().getView(i, null, list), id));
        return out;
    }

    @Test
    public void categoryTabShowsTheLevelsAndOpensACategorysGoodsPaged() {
        JsonArray products = server.store.all("products");
        // Nine copies of the third product, ids 300 to 308, share its category. The later waits
        // show that the category then has 11 goods: a first page of 10 and a second page of 1,
        // with copy 308 at position 10.
        for (int i = 0; i < 9; i++) {
            JsonObject copy = products.get(2).getAsJsonObject().deepCopy();
            copy.addProperty("productId", "30" + i);
            products.add(copy);
        }
        MainActivity main = tab(R.id.main_tab_classify);
        ListView left = main.findViewById(R.id.fragment_classify_left), right = main.findViewById(R.id.fragment_classify_right);
        // Three top-level categories are expected, and the wait passes only once all three rows
        // are laid out.
        waitFor("categories", () -> left.getAdapter() != null && left.getChildCount() == 3);
        assertEquals(Arrays.asList("数码家电", "服饰鞋包", "食品生鲜"), texts(left, R.id.item_classify_name));
        // Before any tap, the right list shows the first category's subcategories.
        assertEquals(Arrays.asList("手机通讯", "影音娱乐"), texts(right, R.id.item_classify_title));
        tapRow(left, 1);
        assertEquals(Arrays.asList("女装", "鞋靴"), texts(right, R.id.item_classify_title));
        // The chosen category's label turns blue and the one chosen before goes back to black.
        assertEquals(main.getResources().getColor(R.color.lsg_blue), ((TextView) left.getChildAt(1).findViewById(R.id.item_classify_name)).getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.black), ((TextView) left.getChildAt(0).findViewById(R.id.item_classify_name)).getCurrentTextColor());

        tapRow(left, 0);
        // The right list's second row holds the grid of that subcategory's leaf categories.
        AdapterView<?> grid = right.getChildAt(1).findViewById(R.id.item_classify_grid);
        assertEquals("耳机", text(grid.getChildAt(0), R.id.item_classify_item_name));
        tapRow(grid, 0);
        LsgClassifyActivity goods = next(LsgClassifyActivity.class);
        assertEquals("耳机", text(goods, R.id.actionbar_title_title));
        RecyclerView list = goods.findViewById(R.id.activity_classify_recycler);
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("降噪蓝牙耳机", "头戴式耳机"), Arrays.asList(text(list.getChildAt(0), R.id.item_goods_title), text(list.getChildAt(1), R.id.item_goods_title)));
        // Scrolling far past the end makes the list ask for the next page.
        list.scrollBy(0, 100000);
        waitFor("second page", () -> list.getAdapter().getItemCount() == 11);
        // A second scroll brings position 10 into view; findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        list.scrollBy(0, 100000);
        tap(list.findViewHolderForAdapterPosition(10).itemView);
        assertEquals("308", started(GoodsDetailActivity.class).getStringExtra("lsg_detail_key"));
    }

    @Test
    public void addToCartFromGoodsDetailAsksLoginThenAddsTheChosenSku() {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("lsg_detail_key", "201")).setup().get();
        waitFor("goods", () -> text(detail, R.id.activity_goods_detail_name).equals("星辰智能手机 X1"));
        // While logged out, adding to the cart starts the login screen; started() takes that
        // intent off the queue.
        click(detail, R.id.ac_goods_detail_add);
        started(LoginActivity.class);
        // login() clears the activities it started, so later started() calls see only what the
        // detail screen does next.
        login();
        click(detail, R.id.ac_goods_detail_add);
        View sku = pickSku(0, "库存: 50件");
        // The plus button raises the quantity from 1 to 2, which shows up on the server as row
        // 20101:2 under uid 1.
        tap(sku.findViewById(R.id.dialog_goods_attr_buy_plus));
        tap(sku.findViewById(R.id.dialog_goods_attr_btn));
        waitForToast("已添加至购物车");
        assertEquals(Arrays.asList("20101:2"), serverCart());
        assertEquals("1", server.store.all("carts").get(0).getAsJsonObject().get("uid").getAsString());

        // Resetting the toasts keeps waitForToast from matching the first add's toast.
        ShadowToast.reset();
        click(detail, R.id.ac_goods_detail_add);
        waitForToast("已添加至购物车");
        // The second add reuses the chosen SKU and quantity without a dialog pick, and the server
        // adds onto the same row (2 + 2 = 4) rather than making a second row.
        waitFor("added again", () -> serverCart().equals(Arrays.asList("20101:4")));
    }

    @Test
    public void cartTabShowsTheEmptyViewOrTheServersLines() {
        MainActivity main = tab(R.id.main_tab_cart);
        View none = main.findViewById(R.id.lsg_cart_none_layout);
        assertEquals(View.VISIBLE, none.getVisibility());
        // With no cart loaded, confirming still starts the order screen, with an empty list.
        click(main, R.id.lsg_cart_confirm); // no cart loaded: nothing to order
        assertTrue(((List<?>) started(ConfirmOrderActivity.class).getSerializableExtra(ConfirmOrderActivity.LSG_ORDER_KEY)).isEmpty());
        click(main, R.id.lsg_cart_none_right);
        started(MyCollectActivity.class);
        click(main, R.id.lsg_cart_none_left);
        // The empty view's left button switches the pager to page 0.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());

        // cart() logs in and builds a second MainActivity; the checks below use that one.
        MainActivity cart = cart("20102", "2", "20701", "1");
        assertEquals(View.GONE, cart.findViewById(R.id.lsg_cart_none_layout).getVisibility());
        assertEquals("优品自营店", text(cart.findViewById(R.id.lsg_cart_recycler), R.id.cart_parent_store));
        View first = line(cart, 0);
        assertEquals("星辰智能手机 X1", text(first, R.id.cart_child_goods_title));
        assertEquals("黑色 128G", text(first, R.id.cart_child_goods_sub_title));
        assertEquals("￥2899.00", text(first, R.id.cart_child_goods_price));
        assertEquals("2", text(first, R.id.cart_child_buy_number));
        assertEquals("轻跑运动鞋", text(line(cart, 1), R.id.cart_child_goods_title));
        waitFor("image", () -> ((ImageView) line(cart, 0).findViewById(R.id.cart_child_goods_pic)).getDrawable() != null);

        // Removing a row on the server and then leaving and re-entering the cart tab makes the tab
        // load again and show one line.
        server.store.all("carts").remove(0);
        click(cart, R.id.main_tab_home);
        click(cart, R.id.main_tab_cart);
        waitFor("reloaded", () -> lines(cart).getChildCount() == 1);
        server.store.all("carts").remove(0);
        click(cart, R.id.main_tab_home);
        click(cart, R.id.main_tab_cart);
        waitFor("empty", () -> cart.findViewById(R.id.lsg_cart_none_layout).getVisibility() == View.VISIBLE);
        // With an empty cart the edit button is hidden, and select-all leaves the total at zero.
        assertEquals(View.GONE, cart.findViewById(R.id.lsg_cart_title_right).getVisibility());
        click(cart, R.id.lsg_cart_checkbox);
        assertEquals("￥0.00", total(cart));
    }

    @Test
    public void checkingLinesTheShopOrAllSetsTheTotal() {
        MainActivity main = cart("20101", "1", "20202", "2");
        CheckBox all = main.findViewById(R.id.lsg_cart_checkbox);
        tapLine(main, 0, R.id.cart_child_checkbox);
        assertEquals("￥2599.00", total(main));
        tapLine(main, 1, R.id.cart_child_checkbox);
        assertEquals("￥2669.00", total(main));
        // The shop and select-all checkboxes are checked only while every line is checked.
        assertTrue(checked(shop(main), R.id.cart_parent_checkbox));
        assertTrue(all.isChecked());
        tapLine(main, 0, R.id.cart_child_checkbox);
        assertEquals("￥70.00", total(main));
        assertFalse(checked(shop(main), R.id.cart_parent_checkbox));
        assertFalse(all.isChecked());

        // The shop checkbox checks all of its lines at once and brings the total back to 2669.00.
        tap(shop(main).findViewById(R.id.cart_parent_checkbox));
        assertEquals("￥2669.00", total(main));
        assertTrue(checked(line(main, 0), R.id.cart_child_checkbox) && all.isChecked());
        // Select-all toggles every line and the shop off, then on again.
        tap(all);
        assertEquals("￥0.00", total(main));
        assertFalse(checked(line(main, 1), R.id.cart_child_checkbox) || checked(shop(main), R.id.cart_parent_checkbox));
        tap(all);
        assertEquals("￥2669.00", total(main));
        assertTrue(checked(line(main, 1), R.id.cart_child_checkbox));
    }

    @Test
    public void plusAndMinusKeepToStockMaximumAndOneAndTheServerFollows() {
        MainActivity main = cart("20102", "2", "20701", "3", "20101", "1");
        // 20102 goes from 2 to 3, and the server row follows once the update is answered.
        tapLine(main, 0, R.id.cart_child_btn_plus);
        assertEquals("3", text(line(main, 0), R.id.cart_child_buy_number));
        waitFor("server 3", () -> serverCart().get(0).equals("20102:3"));
        // A fourth unit exceeds the stock: the count stays 3 and a toast is shown.
        tapLine(main, 0, R.id.cart_child_btn_plus);
        waitForToast("库存不足");
        assertEquals("3", text(line(main, 0), R.id.cart_child_buy_number));
        // 20701 is already at 3, which the toast reports as the most one can buy, so it stays 3.
        tapLine(main, 1, R.id.cart_child_btn_plus);
        waitForToast("最大可购买3件");
        assertEquals("3", text(line(main, 1), R.id.cart_child_buy_number));
        // Minus at 1 keeps the quantity at 1.
        tapLine(main, 2, R.id.cart_child_btn_minus);
        assertEquals("1", text(line(main, 2), R.id.cart_child_buy_number));
        tapLine(main, 0, R.id.cart_child_btn_minus);
        assertEquals("2", text(line(main, 0), R.id.cart_child_buy_number));
        waitFor("server 2", () -> serverCart().get(0).equals("20102:2"));
        // The server's row order is unchanged by the updates.
        assertEquals(Arrays.asList("20102:2", "20701:3", "20101:1"), serverCart());
    }

    @Test
    public void editModeDeletesTheCheckedLinesAndReloads() {
        MainActivity main = cart("20101", "1", "20202", "2", "20701", "1");
        // Edit mode renames the title button and the confirm button, and it hides the total.
        click(main, R.id.lsg_cart_title_right);
        assertEquals("完成", text(main, R.id.lsg_cart_title_right));
        assertEquals("删除", text(main, R.id.lsg_cart_confirm));
        assertEquals(View.GONE, main.findViewById(R.id.lsg_cart_total_layout).getVisibility());
        // With nothing checked, delete opens no dialog and the server keeps all three rows.
        Dialog before = ShadowDialog.getLatestDialog();
        click(main, R.id.lsg_cart_confirm);
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(3, serverCart().size());

        tapLine(main, 0, R.id.cart_child_checkbox);
        tapLine(main, 2, R.id.cart_child_checkbox);
        click(main, R.id.lsg_cart_confirm);
        waitFor("reloaded", () -> lines(main) != null && lines(main).getChildCount() == 1);
        assertEquals("快充数据线", text(line(main, 0), R.id.cart_child_goods_title));
        assertEquals(Arrays.asList("20202:2"), serverCart());
        tapLine(main, 0, R.id.cart_child_checkbox);
        click(main, R.id.lsg_cart_confirm);
        waitFor("empty", () -> main.findViewById(R.id.lsg_cart_none_layout).getVisibility() == View.VISIBLE);
        assertTrue(serverCart().isEmpty());
    }

    @Test
    public void aDeletionWhoseReloadFailsLeavesNoOldLinesToTap() {
        MainActivity main = cart("20101", "1", "20202", "2");
        click(main, R.id.lsg_cart_title_right);
        tapLine(main, 0, R.id.cart_child_checkbox);
        // From now on every cart/list call fails with NOT_FOUND and the given message, so the
        // reload after the deletion fails.
        server.route("cart/list", r -> {
            throw new ShopServer.Fail(ShopServer.NOT_FOUND, "服务器繁忙");
        });
        click(main, R.id.lsg_cart_confirm);
        waitForToast("服务器繁忙");
        // After the failed reload the shop list holds no rows, so no line from before the deletion
        // can be tapped.
        waitFor("no old lines", () -> lines(main) == null);
    }

    @Test
    public void checkoutHandsTheCheckedLinesToTheOrderScreen() {
        MainActivity main = cart("20101", "1", "20202", "2", "20701", "3");
        tapLine(main, 0, R.id.cart_child_checkbox);
        tapLine(main, 2, R.id.cart_child_checkbox);
        click(main, R.id.lsg_cart_confirm);
        Intent order = started(ConfirmOrderActivity.class);
        assertEquals(1, order.getIntExtra(ConfirmOrderActivity.LSG_ORDER_TYPE, 0));
        List<String> items = new ArrayList<>();
        for (Object o : (List<?>) order.getSerializableExtra(ConfirmOrderActivity.LSG_ORDER_KEY)) {
            items.add(((CartItem) o).getItemId() + ":" + ((CartItem) o).getNum());
        }
        assertEquals(Arrays.asList("20101:1", "20701:3"), items);
    }

    @Test
    public void categorySortBarMarksTheChosenSort() {
        // Category "111" has a single good, so one item marks the end of the first load.
        LsgClassifyActivity goods = Robolectric.buildActivity(LsgClassifyActivity.class, new Intent().putExtra(LsgClassifyActivity.CLASSIFY_ID, "111")).setup().get();
        RecyclerView list = goods.findViewById(R.id.activity_classify_recycler);
        waitFor("goods", () -> list.getAdapter().getItemCount() == 1);
        // Choosing the sales sort turns its label blue and sets its icon to lsg_sale_down.
        click(goods, R.id.activity_classify_sale_layout);
        assertEquals(goods.getResources().getColor(R.color.lsg_blue), ((TextView) goods.findViewById(R.id.activity_classify_sale_show)).getCurrentTextColor());
        assertEquals(R.mipmap.lsg_sale_down, drawable(goods, R.id.activity_classify_sale_img));
        // Choosing the price sort puts the sales label and icon back to their default look.
        click(goods, R.id.activity_classify_price);
        assertEquals(goods.getResources().getColor(R.color.black_333), ((TextView) goods.findViewById(R.id.activity_classify_sale_show)).getCurrentTextColor());
        assertEquals(R.mipmap.lsg_sale_default, drawable(goods, R.id.activity_classify_sale_img));
    }

    private static View shop(MainActivity main) {
        // The first laid-out shop row, whose checkbox is the shop's checkbox.
        return ((RecyclerView) main.findViewById(R.id.lsg_cart_recycler)).getChildAt(0);
    }
}
