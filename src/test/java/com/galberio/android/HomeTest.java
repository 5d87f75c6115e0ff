/*
 * Drives the home tab, product search, search results and goods detail screens under Robolectric
 * against a local server whose stored records (server.store) the tests edit before or during a run
 * and whose routes they can replace. The helpers build screens in the order the app reaches them:
 * home waits until the home list has its five sections and the advert image; goods opens the
 * detail from the first shown recommended page; results types a keyword into a fresh search screen
 * and follows the result screen it starts. Server loads are asynchronous, so every check on loaded
 * data goes through waitFor, while checks on purely local UI changes assert at once.
 */
package com.galberio.android;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galberio.android.activity.MainActivity;
import com.galberio.android.activity.WebViewActivity;
import com.galberio.android.activity.home.CommentListActivity;
import com.galberio.android.activity.home.GoodsDetailActivity;
import com.galberio.android.activity.home.LookLargeImageActivity;
import com.galberio.android.activity.home.SearchGoodsActivity;
import com.galberio.android.activity.home.SearchResultActivity;
import com.galberio.android.activity.hotel.LsgHotelActivity;
import com.galberio.android.activity.travel.LsgTravelActivity;
import com.galberio.android.view.areacheck.dialog.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: the home tab, search and goods detail, against the shop server stand-in. */
public class HomeTest extends AppTestBase {

    /** The main screen with its home tab loaded: banner, tiles, recommended, promo cards, advert. */
    private MainActivity home() {
        // setup() only drives the activity to resumed; the home sections arrive later from the
        // server, so the method must not return before the wait below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = main.findViewById(R.id.lsg_home_recycler);
        // Both conditions are needed: the adapter can report five items before the advert row is
        // bound, and the advert image view only exists once that row is laid out.
        waitFor("home page", () -> rows.getAdapter().getItemCount() == 5 && main.findViewById(R.id.item_home_advert_img) != null);
        return main;
    }

    /** The page a ViewPager shows. */
    private static View shown(ViewPager pager) {
        // A ViewPager keeps neighbouring pages as children too, so child order says nothing about
        // what is visible; the shown page is the one whose left edge equals the pager's scroll
        // offset, e.g. with 1080-pixel pages and item 1 current, scrollX is 1080 and the child
        // laid out at 1080 is returned.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        // Reached when no child lines up with the scroll offset, for example before layout or
        // mid-scroll, so callers idle the looper after moving the pager.
        throw new AssertionError("no page shown");
    }

    /** The goods detail of the first recommended goods (201), as opened from the home page. */
    private ActivityController<GoodsDetailActivity> goods() {
        MainActivity main = home();
        // The tap starts the detail screen; building it from that same intent gives it the extras
        // the app chose, so the detail loads the goods that was tapped.
        tap(shown(main.findViewById(R.id.item_home_pager)));
        ActivityController<GoodsDetailActivity> c = Robolectric.buildActivity(GoodsDetailActivity.class, started(GoodsDetailActivity.class)).setup();
        // The name appears only after the detail's server load, so returning earlier would let
        // tests read an empty screen.
        waitFor("goods", () -> text(c.get(), R.id.activity_goods_detail_name).equals("星辰智能手机 X1"));
        return c;
    }

    /**
     * Starts from a new search screen each call, so earlier history or input on another instance
     * does not affect the keyword searched.
     */
    private SearchResultActivity results(String keyword) {
        SearchGoodsActivity search = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        type(search, R.id.lsg_goods_search_input, keyword);
        click(search, R.id.lsg_goods_search_button);
        return next(SearchResultActivity.class);
    }

    /** The texts of the views of that id within the children of a list or flow, in order. */
    private static List<String> texts(ViewGroup parent, int id) {
        List<String> texts = new ArrayList<>();
        // One entry per current child, so the list follows child order; for a RecyclerView that
        // covers only the rows laid out, not every adapter item.
        for (int i = 0; i < parent.getChildCount(); i++) texts.add(text(parent.getChildAt(i), id));
        return texts;
    }

    /**
     * Returns null while the tab page is missing, e.g. right after the tabs are rebuilt, so waits
     * call it inside their condition instead of caching the view.
     */
    private static RecyclerView feed(MainActivity main) {
        View page = page(main, R.id.jsg_home_viewpager);
        // The feed list lives inside the page shown by the tab pager, not in the activity layout,
        // which is why it is looked up in that page.
        return page == null ? null : page.findViewById(R.id.good_list_recycler);
    }

    @Test
    public void homePageShowsTheServersSectionsAndRefreshes() throws Exception {
        MainActivity main = home();
        ViewPager recommended = main.findViewById(R.id.item_home_pager);
        // Three recommended goods, with the first one's title and current price on the shown page.
        assertEquals(3, recommended.getAdapter().getCount());
        assertEquals("星辰智能手机 X1", text(shown(recommended), R.id.item_team_title));
        assertEquals("￥2599.00", text(shown(recommended), R.id.item_team_price1));
        assertEquals("限时秒杀", text(main, R.id.item_sale_left_show));
        assertEquals("￥399.00", text(main, R.id.item_sale_left_price1));
        assertEquals("领券更优惠", text(main, R.id.item_sale_right_price2));
        TabLayout tabs = main.findViewById(R.id.lsg_home_tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("数码", text(tabs.getTabAt(1).getCustomView(), R.id.tv_title));
        assertEquals("新品尝鲜", text(tabs.getTabAt(1).getCustomView(), R.id.tv_show));

        // Changing the stored record changes what the next request returns, so the later price
        // check proves the refresh reloaded from the server.
        server.store.all("products").get(0).getAsJsonObject().addProperty("priceCurrent", "2499.00");
        // Fetches the current homepage answer straight from the server and keeps its data object,
        // so the replaced route serves every section unchanged except the one removed next.
        JsonObject withoutLeft = new JsonParser().parse(new InputStreamReader(new URL(server.url() + "/homepage/mobile").openStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        withoutLeft.remove("promoLeft");
        // From here on every homepage request gets this object, including the refresh below.
        server.route("homepage/mobile", r -> withoutLeft);
        refresh(main.findViewById(R.id.jsg_home_fresh));
        waitFor("refreshed price", () -> text(shown(main.findViewById(R.id.item_home_pager)), R.id.item_team_price1).equals("￥2499.00"));
        // Still three tabs after the refresh, so a reload replaces the tabs rather than adding to
        // them.
        assertEquals(3, tabs.getTabCount());
        // With promoLeft absent from the answer, its label is cleared to empty instead of keeping
        // the previous text.
        assertEquals("", text(main, R.id.item_sale_left_show));
        // The feed page is rebuilt with the new tabs and must fill again with its first ten goods.
        waitFor("rebuilt feed page", () -> feed(main) != null && feed(main).getAdapter().getItemCount() == 10);
    }

    @Test
    public void emptyHomePageAnswerClosesTheLoadingDialogAndTheRefresh() {
        // A JSON null answer makes the homepage load produce no data at all.
        server.route("homepage/mobile", r -> JsonNull.INSTANCE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The loading dialog must be dismissed even when no data arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        PtrFrameLayout ptr = main.findViewById(R.id.jsg_home_fresh);
        refresh(ptr);
        settle();
        // The pull-to-refresh must also end after a null answer, or the list would stay stuck
        // refreshing.
        assertFalse(ptr.isRefreshing());
    }

    @Test
    public void bannerPromoAndAdvertLinksOpenGoodsOrWeb() {
        MainActivity main = home();
        // The banner widget holds its ViewPager as its first child, which is what gets tapped.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.item_mall_home_banner_b)).getChildAt(0);
        tap(shown(banner));
        // The first banner links goods 201, passed under the key lsg_detail_key.
        assertEquals("201", started(GoodsDetailActivity.class).getStringExtra("lsg_detail_key"));
        // Passing false jumps without animation; idling the main looper then lays the pager out
        // again so shown can find the new page.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(shown(banner));
        // The second banner carries a web link, so the tap opens the web screen with that URL.
        assertEquals("https://www.example.com/vip", started(WebViewActivity.class).getStringExtra("url"));
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(shown(banner));
        // The third banner is expected to start nothing at all when tapped.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The left promo card opens goods 203 and the right one opens a web page.
        click(main, R.id.item_sale_left_layout);
        assertEquals("203", started(GoodsDetailActivity.class).getStringExtra("lsg_detail_key"));
        click(main, R.id.item_sale_right_layout);
        assertEquals("https://www.example.com/coupon", started(WebViewActivity.class).getStringExtra("url"));
        click(main, R.id.item_home_advert_img);
        // The advert's link is checked where it ends up, as the URL the web screen's WebView last
        // loaded, not only as an intent extra.
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("https://www.example.com/snack", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void feedTabsPageOnScrollAndOpenGoods() {
        MainActivity main = home();
        // The first feed page holds ten goods.
        waitFor("first page", () -> feed(main) != null && feed(main).getAdapter().getItemCount() == 10);
        // Position 1 in the feed is goods 202.
        tap(feed(main).findViewHolderForAdapterPosition(1).itemView);
        assertEquals("202", started(GoodsDetailActivity.class).getStringExtra("lsg_detail_key"));
        // Scrolling far past the end reaches the bottom and loads the next page; the total of 12
        // means that page added two goods.
        feed(main).scrollBy(0, 10000);
        waitFor("second page", () -> feed(main).getAdapter().getItemCount() == 12);

        TabLayout tabs = main.findViewById(R.id.lsg_home_tablayout);
        // Selecting the second tab replaces the feed with that category's goods, four adapter
        // items in all.
        tabs.getTabAt(1).select();
        waitFor("数码 tab", () -> feed(main) != null && feed(main).getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("星辰智能手机 X1", "降噪蓝牙耳机"), texts(feed(main), R.id.item_goods_title));
    }

    @Test
    public void categoryTilesOpenTravelAndHotelOthersToast() throws Exception {
        MainActivity main = home();
        click(main, R.id.item_home_classify_lay1);
        next(LsgTravelActivity.class);
        // Sleeps over a second of real wall-clock time, which idling the looper does not supply,
        // before the next tile click.
        Thread.sleep(1100);
        click(main, R.id.item_home_classify_lay2);
        next(LsgHotelActivity.class);
        Thread.sleep(1100);
        click(main, R.id.item_home_classify_lay3);
        // The third tile opens no screen; it only shows the toast, which the next line confirms.
        waitForToast("睐思购努力中，敬请期待...");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void searchPageKeepsHistoryShowsHotWordsAndSearchesTheHint() {
        click(home(), R.id.lsg_home_search_item);
        SearchGoodsActivity search = next(SearchGoodsActivity.class);
        ViewGroup hot = search.findViewById(R.id.lsg_search_hot_flow);
        // The hot words come from the server and fill the flow layout later, four of them in this
        // order.
        waitFor("hot words", () -> hot.getChildCount() == 4);
        assertEquals(Arrays.asList("手机", "耳机", "连衣裙", "零食"), texts(hot, R.id.item_hot_tv));
        String hint = ((TextView) search.findViewById(R.id.lsg_goods_search_input)).getHint().toString();
        // The hint is one of three candidates, not a fixed one; passing it as the message shows
        // the actual value on failure.
        assertTrue(hint, Arrays.asList("蓝牙耳机", "运动鞋", "坚果").contains(hint));
        // With no history saved yet, the empty-history view is visible.
        assertEquals(View.VISIBLE, search.findViewById(R.id.lsg_search_history_none).getVisibility());

        // Searching with an empty input searches the hint text.
        click(search, R.id.lsg_goods_search_button);
        assertEquals(hint, started(SearchResultActivity.class).getStringExtra(SearchResultActivity.SEARCH_RESULT_KEY));
        type(search, R.id.lsg_goods_search_input, "手机");
        click(search, R.id.lsg_goods_search_button);
        assertEquals("手机", started(SearchResultActivity.class).getStringExtra(SearchResultActivity.SEARCH_RESULT_KEY));
        // Tapping a hot word searches that word directly.
        tap(hot.getChildAt(1));
        assertEquals("耳机", started(SearchResultActivity.class).getStringExtra(SearchResultActivity.SEARCH_RESULT_KEY));

        // Searches a word already in history; trace of the searches so far: hint, 手机, 耳机, then 手机
        // again, which gives the newest-first list 手机, 耳机, hint checked below, with the repeat
        // moved to the front and not duplicated.
        type(search, R.id.lsg_goods_search_input, "手机");
        click(search, R.id.lsg_goods_search_button);
        started(SearchResultActivity.class);

        // A new instance reads the saved history, so the list below has outlived the first screen.
        SearchGoodsActivity again = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        ViewGroup history = again.findViewById(R.id.lsg_search_history_flow);
        assertEquals(Arrays.asList("手机", "耳机", hint), texts(history, R.id.item_history_tv));
        click(again, R.id.lsg_goods_search_delete);
        // The left dialog button dismisses without deleting, leaving all three entries.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn_left));
        assertEquals(3, history.getChildCount());
        click(again, R.id.lsg_goods_search_delete);
        // The right button confirms; history empties and the empty view shows again.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn_right));
        assertEquals(0, history.getChildCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.lsg_search_history_none).getVisibility());
        // A fresh screen also shows no history, so the deletion was saved and not only removed
        // from the view.
        SearchGoodsActivity later = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) later.findViewById(R.id.lsg_search_history_flow)).getChildCount());
    }

    @Test
    public void searchResultsFollowTheSortTabsOrShowNoData() {
        SearchResultActivity result = results("手机");
        // Expected titles per sort tab; the price tab appears twice because a second click
        // reverses the price order.
        String[][] orders = {
                {"星辰智能手机 X1", "快充数据线", "手机支架"}, // 综合
                {"快充数据线", "手机支架", "星辰智能手机 X1"}, // 销量
                {"星辰智能手机 X1", "快充数据线", "手机支架"}, // 价格, dearest first
                {"手机支架", "快充数据线", "星辰智能手机 X1"}, // 价格 again, cheapest first
                {"手机支架", "星辰智能手机 X1", "快充数据线"}}; // 新品
        // Index i pairs each tab with its row of orders; 0 stands for the default tab, which is
        // already active and is not clicked.
        int[] tabs = {0, R.id.activity_search_sale, R.id.activity_search_price_layout, R.id.activity_search_price_layout, R.id.activity_search_new};
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != 0) click(result, tabs[i]);
            List<String> expected = Arrays.asList(orders[i]);
            // expected is a new local each pass so the lambda captures that pass's list.
            waitFor("order " + i, () -> expected.equals(texts(result.findViewById(R.id.item_classify_recycler), R.id.item_goods_title)));
        }
        assertEquals(View.GONE, result.findViewById(R.id.item_classify_no_data).getVisibility());

        // A keyword matching nothing shows the no-data view and leaves the list adapter empty.
        SearchResultActivity none = results("不存在的商品");
        waitFor("no data", () -> none.findViewById(R.id.item_classify_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.item_classify_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void goodsDetailShowsGoodsReviewRecommendationsAndItsDialogs() {
        GoodsDetailActivity detail = goods().get();
        ViewPager images = detail.findViewById(R.id.activity_goods_detail_viewpager);
        assertEquals(3, images.getAdapter().getCount());
        // The page sign is one-based current over total, so moving to item 2 shows 3/3.
        assertEquals("1/3", text(detail, R.id.activity_goods_detail_page_sign));
        images.setCurrentItem(2, false);
        assertEquals("3/3", text(detail, R.id.activity_goods_detail_page_sign));
        assertEquals("¥2599.00", text(detail, R.id.activity_goods_detail_price1));
        assertEquals("¥2999.00", text(detail, R.id.activity_goods_detail_price2));
        assertEquals("已售1200件", text(detail, R.id.activity_goods_detail_sale));
        assertEquals("新品", text(detail, R.id.activity_goods_detail_tag));
        ViewGroup rows = detail.findViewById(R.id.activity_goods_detail_parent_layout);
        // Six attribute rows at first; look-all adds the remaining two, making eight, the last
        // holding 深圳.
        assertEquals(6, rows.getChildCount());
        click(detail, R.id.activity_goods_detail_look_all);
        assertEquals(8, rows.getChildCount());
        assertEquals("深圳", text(rows.getChildAt(7), R.id.item_child_value));
        waitFor("latest review", () -> text(detail, R.id.common_appraise_name).equals("老王"));
        // The count and rate agree with three good reviews out of four, 3/4 = 75.0%; the later
        // review test keeps the same three and reaches 3/12 = 25.0%.
        assertEquals("商品评价(4)", text(detail, R.id.activity_goods_detail_appraise_number));
        assertEquals("75.0%好评", text(detail, R.id.activity_goods_detail_appraise_rate));
        assertEquals("性价比高，推荐购买", text(detail, R.id.common_appraise_content));
        // Five recommended goods fill the gallery after their own load.
        waitFor("recommended", () -> ((ViewGroup) detail.findViewById(R.id.activity_goods_detail_gallery)).getChildCount() == 5);

        click(detail, R.id.activity_goods_detail_explain_layout);
        Dialog explain = ShadowDialog.getLatestDialog();
        // The explain dialog lists three entries and its close button dismisses it.
        assertEquals(3, ((ListView) explain.findViewById(R.id.dialog_explain_list)).getAdapter().getCount());
        tap(explain.findViewById(R.id.dialog_explain_close));
        assertFalse(explain.isShowing());

        click(detail, R.id.activity_goods_detail_dispatch_layout);
        // The dispatch row opens the region picker as a popup window; setting its wheel and
        // confirming writes the chosen region and its code back to the detail.
        PopupWindow region = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) region.getContentView().findViewById(R.id.periodTime_wheelView)).setCurrentItem(1);
        tap(region.getContentView().findViewById(R.id.btn_confirm));
        assertEquals("广东省广州市越秀区", text(detail, R.id.activity_goods_detail_dispatch));
        assertEquals("440104", text(detail, R.id.activity_goods_detail_code));

        click(detail, R.id.ac_goods_detail_call_layout);
        // The call row starts a dial intent rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void skuPickerLoadsItemPriceAndStockAndSetsTheChoice() {
        GoodsDetailActivity detail = goods().get();
        click(detail, R.id.activity_goods_detail_model_layout);
        // The picker's views are found from its window's decor view.
        View sku = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup colours = sku.findViewById(R.id.dialog_goods_attr_flow1), sizes = sku.findViewById(R.id.dialog_goods_attr_flow2);
        assertEquals("颜色:", text(sku, R.id.dialog_goods_attr_title1));
        assertEquals("容量:", text(sku, R.id.dialog_goods_attr_title2));
        assertEquals(Arrays.asList("黑色", "白色"), texts(colours, R.id.view_goods_attr_txt));
        // The first colour is preselected, and the price shows the lowest one with the 起 suffix
        // until a full choice is made.
        assertTrue(colours.getChildAt(0).isSelected());
        assertEquals("¥2599.00起", text(sku, R.id.dialog_goods_attr_price));
        assertEquals("确认选择", text(sku, R.id.dialog_goods_attr_btn));

        // After choosing the second capacity, that item's price and stock are shown, here a stock
        // of 3.
        pickSku(1, "库存: 3件");
        assertEquals("¥2899.00", text(sku, R.id.dialog_goods_attr_price));
        assertEquals("黑色 128G", text(sku, R.id.dialog_goods_attr_sku));
        // Starting from 1, two taps reach 2 and 3; the third would exceed the stock of 3, so the
        // count stays at 3 and the stock toast shows.
        for (int i = 0; i < 3; i++) tap(sku.findViewById(R.id.dialog_goods_attr_buy_plus));
        assertEquals("3", text(sku, R.id.dialog_goods_attr_buy_num));
        waitForToast("库存不足");
        // Three taps down from 3 stop at 1, never below.
        for (int i = 0; i < 3; i++) tap(sku.findViewById(R.id.dialog_goods_attr_minus));
        assertEquals("1", text(sku, R.id.dialog_goods_attr_buy_num));
        // The item image opens the large view labelled with the chosen colour.
        tap(sku.findViewById(R.id.dialog_goods_attr_icon));
        assertEquals("黑色", text(next(LookLargeImageActivity.class), R.id.look_large_show));

        // White with the first capacity has zero stock, which disables the confirm button.
        tap(colours.getChildAt(1));
        tap(sizes.getChildAt(0));
        assertEquals("库存: 0件", text(sku, R.id.dialog_goods_attr_stock));
        assertFalse(sku.findViewById(R.id.dialog_goods_attr_btn).isEnabled());
        tap(sku.findViewById(R.id.dialog_goods_attr_icon));
        LookLargeImageActivity large = next(LookLargeImageActivity.class);
        assertEquals("白色", text(large, R.id.look_large_show));

        // A choice with stock 8 re-enables confirm; confirming closes the dialog and writes colour
        // and capacity, joined by 、, to the detail's model row.
        pickSku(1, "库存: 8件");
        tap(sku.findViewById(R.id.dialog_goods_attr_btn));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("白色、128G", text(detail, R.id.activity_goods_detail_model));
    }

    @Test
    public void favouriteToggleIsKeptByTheServer() {
        ActivityController<GoodsDetailActivity> c = goods();
        // Logs in after the detail has opened, so the favourite click runs as user 1.
        login();
        click(c.get(), R.id.ac_goods_detail_title_attention);
        waitForToast("收藏成功");
        // The server keeps the favourite as a record of the user id and goods id.
        JsonObject fav = server.store.all("favs").get(0).getAsJsonObject();
        assertEquals("1", fav.get("uid").getAsString());
        assertEquals("201", fav.get("productId").getAsString());
        server.store.all("products").get(0).getAsJsonObject().addProperty("soldAmount", 1201);
        // Pausing and resuming makes the detail reload; the sold count changed on the server
        // proves that reload, after which the favourite icon must show the checked state.
        c.pause().resume();
        waitFor("reload", () -> text(c.get(), R.id.activity_goods_detail_sale).equals("已售1201件"));
        assertEquals(R.mipmap.lsg_attention_check, drawable(c.get(), R.id.ac_goods_detail_title_attention));

        // A second click removes the server record and sets the icon back to unchecked.
        click(c.get(), R.id.ac_goods_detail_title_attention);
        waitForToast("已取消收藏");
        assertEquals(0, server.store.all("favs").size());
        assertEquals(R.mipmap.lsg_attention_uncheck, drawable(c.get(), R.id.ac_goods_detail_title_attention));
    }

    @Test
    public void reviewsFilterCountAndPage() {
        JsonArray reviews = server.store.all("reviews");
        for (int i = 0; i < 8; i++) {
            // Each deep copy of review 2 gets its own id, 900 to 907, so twelve reviews in all and
            // no copy shares an object with the original.
            JsonObject copy = reviews.get(2).getAsJsonObject().deepCopy();
            copy.addProperty("reviewId", "90" + i);
            reviews.add(copy);
        }
        GoodsDetailActivity detail = goods().get();
        // The detail's total rises from 4 to 12 with the copies.
        waitFor("latest review", () -> text(detail, R.id.activity_goods_detail_appraise_number).equals("商品评价(12)"));
        click(detail, R.id.activity_goods_detail_appraise_layout);
        CommentListActivity comments = next(CommentListActivity.class);
        RecyclerView list = comments.findViewById(R.id.comment_list_recycler);
        // Comments load ten per page, so scrolling to the end brings the last two.
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("商品评价(12)", text(comments, R.id.comment_list_title_number));
        assertEquals("25.0%好评", text(comments, R.id.comment_list_title_rate));
        assertEquals("全部(12)", text(comments, R.id.comment_list_show_all));
        // The copies keep review 2's flags, so each filter count grows by 8 exactly when review 2
        // matches it: pictures stay at 2 while follow-ups reach 2 + 8 = 10.
        assertEquals("有图(2)", text(comments, R.id.comment_list_show_pic));
        assertEquals("追评(10)", text(comments, R.id.comment_list_show_chase));
        // The newest review comes first.
        assertEquals("老王", text(list.getChildAt(0), R.id.common_appraise_name));
        list.scrollBy(0, 100000);
        waitFor("second page", () -> list.getAdapter().getItemCount() == 12);

        click(comments, R.id.comment_list_show_pic);
        waitFor("with pictures", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("老王", "小买家"), texts(list, R.id.common_appraise_name));
        click(comments, R.id.comment_list_show_chase);
        waitFor("follow-ups", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("阿花", text(list.getChildAt(1), R.id.common_appraise_name));
        // That follow-up review has no pictures, so its image grid is empty.
        assertEquals(0, ((AdapterView<?>) list.getChildAt(1).findViewById(R.id.common_appraise_grid)).getCount());
    }

    @Test
    public void detailReloadOnReturnKeepsOneSetAndRegionTakesAMunicipality() {
        ActivityController<GoodsDetailActivity> c = goods();
        GoodsDetailActivity detail = c.get();
        click(detail, R.id.activity_goods_detail_look_all);
        server.store.all("products").get(0).getAsJsonObject().addProperty("soldAmount", 1201);
        // Reloads on return after look-all, checking the detail does not add a second set of data.
        c.pause().resume();
        waitFor("reload", () -> text(detail, R.id.activity_goods_detail_sale).equals("已售1201件"));
        ViewPager images = detail.findViewById(R.id.activity_goods_detail_viewpager);
        // Still three images, not six, and the page sign follows the pager after the reload.
        assertEquals(3, images.getAdapter().getCount());
        images.setCurrentItem(1, false);
        assertEquals("2/3", text(detail, R.id.activity_goods_detail_page_sign));
        // Still eight rows: the expanded attribute list is neither duplicated nor collapsed by the
        // reload.
        assertEquals(8, ((ViewGroup) detail.findViewById(R.id.activity_goods_detail_parent_layout)).getChildCount());

        // Turning the other wheel to item 3 picks a municipality, whose province and city share
        // the name 北京市, with its region code.
        click(detail, R.id.activity_goods_detail_dispatch_layout);
        PopupWindow region = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) region.getContentView().findViewById(R.id.date_wheelView)).setCurrentItem(3);
        tap(region.getContentView().findViewById(R.id.btn_confirm));
        assertEquals("北京市北京市东城区", text(detail, R.id.activity_goods_detail_dispatch));
        assertEquals("110101", text(detail, R.id.activity_goods_detail_code));
    }

    @Test
    public void goodsGoneFromTheServerIsToldAndItsButtonsDoNothing() {
        MainActivity main = home();
        // The goods is removed before the tap, so the detail's load finds nothing and shows the
        // not-found toast.
        server.store.all("products").remove(0);
        tap(shown(main.findViewById(R.id.item_home_pager)));
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        waitForToast("数据不存在");
        // With no goods loaded, the spec and favourite buttons open nothing; no dialog fragment is
        // added under the tag 属性, and the last toast is still the not-found one.
        click(detail, R.id.activity_goods_detail_model_layout);
        click(detail, R.id.ac_goods_detail_title_attention);
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("属性"));
        assertEquals("数据不存在", toast());
    }

    @Test
    public void skuSubmitAndQuantityNeedAChoice() {
        GoodsDetailActivity detail = goods().get();
        click(detail, R.id.activity_goods_detail_model_layout);
        View sku = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View size = ((ViewGroup) sku.findViewById(R.id.dialog_goods_attr_flow2)).getChildAt(1);
        // Clicking the same capacity twice selects and then deselects it, leaving no full choice.
        size.performClick();
        size.performClick();
        settle();
        // With no full choice the quantity cannot rise above 1.
        tap(sku.findViewById(R.id.dialog_goods_attr_buy_plus));
        assertEquals("1", text(sku, R.id.dialog_goods_attr_buy_num));
        // Confirming without a choice only toasts and leaves the dialog open.
        tap(sku.findViewById(R.id.dialog_goods_attr_btn));
        waitForToast("请选择规格");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void goodsWithOneSpecLevelIsChosenByIt() {
        // Removing childrenLabel leaves a single spec level, so the preselected first colour is
        // already a full choice with its own stock, and confirming needs no further tap.
        server.store.all("products").get(0).getAsJsonObject().getAsJsonObject("itemCategories").remove("childrenLabel");
        GoodsDetailActivity detail = goods().get();
        click(detail, R.id.activity_goods_detail_model_layout);
        View sku = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor("stock", () -> text(sku, R.id.dialog_goods_attr_stock).equals("库存: 50件"));
        tap(sku.findViewById(R.id.dialog_goods_attr_btn));
        assertEquals("黑色、64G", text(detail, R.id.activity_goods_detail_model));
    }
}
