/*
 * Drives the app's personal-area screens under Robolectric against a local test server whose store
 * the tests seed beforehand and read back afterwards. Each test opens real activities, clicks and
 * types into them, waits out the asynchronous server round trips, and then checks both the views
 * and the server's records. The private helpers build the common starting points (the logged-in
 * mine tab, the settings screen), read fields of the seeded user back from the store, place a PNG
 * fetched from the server where the image picker can find it, run that picker to completion, and
 * reach rows of recycler lists. Anything that touches the mine tab through mine() logs in first,
 * while tests that build an activity directly decide for themselves whether to log in.
 */
package com.galberio.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.donkingliang.imageselector.utils.ImageSelectorActivity;
import com.galberio.android.activity.MainActivity;
import com.galberio.android.activity.home.GoodsDetailActivity;
import com.galberio.android.activity.login.AuthPhoneActivity;
import com.galberio.android.activity.login.ForgetActivity;
import com.galberio.android.activity.mine.AboutUsActivity;
import com.galberio.android.activity.mine.AccountSafetyActivity;
import com.galberio.android.activity.mine.AfterSaleDetailActivity;
import com.galberio.android.activity.mine.AfterSalesActivity;
import com.galberio.android.activity.mine.ApplyAfterSaleActivity;
import com.galberio.android.activity.mine.BindAccountActivity;
import com.galberio.android.activity.mine.BindEmailActivity;
import com.galberio.android.activity.mine.BrowseHistoryActivity;
import com.galberio.android.activity.mine.FeedbackActivity;
import com.galberio.android.activity.mine.MyCollectActivity;
import com.galberio.android.activity.mine.ReviewCenterActivity;
import com.galberio.android.activity.mine.ReviewInfoActivity;
import com.galberio.android.activity.mine.SettingActivity;
import com.galberio.android.activity.mine.UpdateNameActivity;
import com.galberio.android.activity.mine.UserCenterActivity;
import com.galberio.android.activity.mine.WriteAfterSaleActivity;
import com.galberio.android.activity.mine.WriteLogisticsActivity;
import com.galberio.android.activity.mine.WriteReviewActivity;
import com.galberio.android.activity.order.MyOrderActivity;
import com.galberio.android.application.BApplication;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.view.SmsDownButton;
import com.google.common.io.ByteStreams;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: the mine tab, settings, profile, email, password, feedback, favourites, history, after-sales and reviews. */
public class MineTest extends AppTestBase {

    /** The main screen on its mine tab, with the seeded user logged in and shown. */
    private MainActivity mine() {
        // Logging in has to happen before the activity is built. The first test shows the same
        // tab, built without a session, with an empty nickname and zero counts.
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_mine);
        // The nickname only appears once the user info has come back from the server, so this wait
        // keeps every caller from reading a tab that has not been filled yet.
        waitFor("user info", () -> text(main, R.id.lsg_mine_nick).equals("小买家"));
        return main;
    }

    /**
     * Reaches settings through mine(), so the settings screen always belongs to a logged-in user.
     */
    private SettingActivity settings() {
        click(mine(), R.id.lsg_mine_setting);
        return next(SettingActivity.class);
    }

    /** A field of the seeded user as the server holds it. */
    private String user(String key) {
        // Reads the store directly rather than the app's copy, so tests can check what the app
        // actually sent. If the key is absent, get returns null and the getAsString call throws.
        return server.store.find("users", "id", "1").get(key).getAsString();
    }

    /** Puts a PNG (drawn by the server) in the device's Pictures folder, for the picker stand-in. */
    private byte[] photo() throws Exception {
        // The bytes come over HTTP from the server, so a later upload can be compared byte for
        // byte with the picture the picker offered.
        byte[] png = served("img/photo.png");
        picture("photo.png", png);
        return png;
    }

    /**
     * Reads the whole response into memory. Try-with-resources closes the stream even when reading
     * fails.
     */
    private byte[] served(String path) throws Exception {
        try (InputStream in = new URL(server.url() + "/" + path).openStream()) {
            return ByteStreams.toByteArray(in);
        }
    }

    /** Runs the picker the activity started and hands its result back. */
    private static void pick(Activity a) {
        // This consumes the activity's pending request. If no request was started, the call
        // returns null and the field access throws. Reusing the same intent gives the picker the
        // extras the activity set.
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        ShadowActivity picker = shadowOf(Robolectric.buildActivity(ImageSelectorActivity.class, intent).setup().get());
        // The result is delivered under the original request intent, so the activity can match it
        // to the request it made.
        shadowOf(a).receiveResult(intent, picker.getResultCode(), picker.getResultIntent());
        // Idling the main looper runs whatever the activity posts on receiving the result, such as
        // starting an upload.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the add tile (the last cell) of a photo grid. */
    private static void addTile(GridView grid) {
        // Taps the last laid-out child, so the add tile must be last and on screen. A grid showing
        // only the tile has one child, so position 0 is tapped; with one photo and the tile,
        // position 1 is tapped.
        grid.performItemClick(null, grid.getChildCount() - 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts adapter items rather than laid-out views, so rows scrolled off screen are included.
     */
    private static int rows(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    /** The row at that position of a list, scrolled into view. */
    private static View row(Activity a, int id, int position) {
        RecyclerView list = a.findViewById(id);
        // A RecyclerView only creates holders for positions near the viewport, so the lookup
        // returns null until the scroll has been laid out. That is why it waits before reading.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void mineTabShowsTheUserAndItsCountsLoggedInOnly() {
        // Built with no session, the tab must show the empty state: no nickname, zero favourites
        // and the default avatar.
        MainActivity out = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(out, R.id.main_tab_mine);
        assertEquals("", text(out, R.id.lsg_mine_nick));
        assertEquals("0", text(out, R.id.mine_collect_num));
        assertEquals(R.mipmap.lsg_person_default, drawable(out, R.id.mine_head_icon));

        // The head picture is set on the stored user before logging in, so the logged-in tab loads
        // it. Two favourites and one history entry are seeded for the counts checked below.
        server.store.find("users", "id", "1").addProperty("headPic", "img/head.png");
        seed("favs", "productId", "201", "time", 1);
        seed("favs", "productId", "202", "time", 2);
        seed("history", "productId", "203", "time", 3);
        MainActivity main = mine();
        // The middle four digits of the phone number are masked.
        assertEquals("138****0000", text(main, R.id.lsg_mine_phone));
        // The collect count of 2 and the history count of 1 match the two favourites and one
        // history entry seeded above.
        assertEquals(Arrays.asList("2", "2", "1", "1"), Arrays.asList(text(main, R.id.mine_attention_num),
                text(main, R.id.mine_collect_num), text(main, R.id.mine_history_num), text(main, R.id.mine_ticket_num)));
        ImageView head = main.findViewById(R.id.mine_head_icon);
        // The avatar loads asynchronously, so the wait requires a drawable that is no longer the
        // default resource.
        waitFor("avatar", () -> head.getDrawable() != null && drawable(main, R.id.mine_head_icon) != R.mipmap.lsg_person_default);
    }

    @Test
    public void orderShortcutsAndServicePhone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_mine);
        int[] orders = {R.id.mine_order_look_layout, R.id.mine_order_dfk_layout, R.id.mine_order_dfh_layout,
                R.id.mine_order_dsh_layout, R.id.mine_order_dpj_layout, R.id.mine_order_zsh_layout};
        // Each shortcut passes its index in this array as check_page_key, so the first opens page
        // 0 and the last page 5. A value of -1 would mean the extra is missing.
        for (int i = 0; i < orders.length; i++) {
            click(main, orders[i]);
            assertEquals(i, started(MyOrderActivity.class).getIntExtra("check_page_key", -1));
        }
        GridView grid = main.findViewById(R.id.lsg_mine_grid);
        assertEquals(2, grid.getAdapter().getCount());
        // The grid holds two entries, and the one at position 1 dials the service number. The dial
        // intent is read from the application's shadow.
        grid.performItemClick(null, 1, 1);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0123 456 78900"), dial.getData());
    }

    @Test
    public void settingsOpenTheirScreensAndLogOutReturnsHome() {
        // One cart item is seeded and the test waits for the empty-cart layout to hide. This
        // proves the cart loaded while logged in, so its reappearing after logout shows the logout
        // cleared it.
        seed("carts", "itemId", "20101", "num", 1);
        MainActivity main = mine();
        waitFor("cart", () -> main.findViewById(R.id.lsg_cart_none_layout).getVisibility() == View.GONE);
        click(main, R.id.lsg_mine_setting);
        SettingActivity settings = next(SettingActivity.class);
        assertEquals("小买家", text(settings, R.id.setting_user_name));
        click(settings, R.id.setting_user_layout);
        assertEquals("小买家", text(next(UserCenterActivity.class), R.id.user_center_name));
        click(settings, R.id.setting_account_layout);
        next(AccountSafetyActivity.class);
        click(settings, R.id.setting_about_layout);
        AboutUsActivity about = next(AboutUsActivity.class);
        assertEquals("版本 1.0", text(about, R.id.about_us_version));
        click(settings, R.id.setting_question_layout);
        next(FeedbackActivity.class);

        // Logging out clears both the login flag and the cached user info, then starts
        // MainActivity. The existing instance is left on the home page, item 0, with the home tab
        // selected.
        click(settings, R.id.lsg_setting_exit);
        assertEquals("退出登录成功", toast());
        assertFalse(BApplication.getInstance().isLogin());
        assertNull(BApplication.getInstance().getUserInfo());
        started(MainActivity.class);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
        assertTrue(main.findViewById(R.id.main_tab_home).isSelected());
        click(main, R.id.main_tab_mine);
        assertEquals("", text(main, R.id.lsg_mine_nick));
        assertEquals("", text(main, R.id.lsg_mine_phone));
        click(main, R.id.main_tab_cart);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lsg_cart_none_layout).getVisibility());
    }

    @Test
    public void profileChangesNicknameAndAvatar() throws Exception {
        click(mine(), R.id.mine_user_layout);
        UserCenterActivity center = next(UserCenterActivity.class);
        click(center, R.id.user_center_name_layout);
        UpdateNameActivity name = next(UpdateNameActivity.class);
        assertEquals("小买家", text(name, R.id.lsg_update_name));
        // An empty nickname is rejected on the spot, so toast() can read it at once. A valid name
        // needs a server round trip, which is why that case waits for its toast.
        type(name, R.id.lsg_update_name, "");
        click(name, R.id.lsg_update_submit);
        assertEquals("请输入用户昵称", toast());
        type(name, R.id.lsg_update_name, "大买家");
        click(name, R.id.lsg_update_submit);
        waitForToast("修改昵称成功");
        assertTrue(name.isFinishing());
        // Checks both the server record and the app's cached user, which shows the app updates its
        // own copy after a successful save.
        assertEquals("大买家", user("nickName"));
        assertEquals("大买家", BApplication.getInstance().getUserInfo().getNickName());

        // The picture has to be on the device before the picker is opened.
        byte[] png = photo();
        click(center, R.id.user_center_icon_layout);
        pick(center);
        waitForToast("修改头像成功");
        assertTrue(center.isFinishing());
        String headPic = user("headPic");
        assertTrue(headPic, headPic.startsWith("img/avatar-"));
        // The server keeps the relative path under its avatar prefix, while the app caches the
        // full URL (server URL, a slash, then the path). Fetching that path back returns exactly
        // the picked PNG.
        assertEquals(server.url() + "/" + headPic, BApplication.getInstance().getUserInfo().getHeadPic());
        assertArrayEquals(png, served(headPic));
    }

    @Test
    public void bindOrChangeEmailChecksThenSendsCodeAndSubmits() {
        click(settings(), R.id.setting_account_layout);
        click(next(AccountSafetyActivity.class), R.id.account_safety_email);
        BindEmailActivity bind = next(BindEmailActivity.class);
        // A user who already has an email gets the change title and sees the current address.
        // accountSafetyForAUserWithoutEmail covers the bind case.
        assertEquals("修改邮箱", text(bind, R.id.actionbar_title_title));
        assertEquals("buyer@example.com", text(bind, R.id.bind_email_show));
        // Input is validated in this order: no email, then a malformed email, then submitting
        // before a code has been requested.
        click(bind, R.id.bind_email_sms);
        assertEquals("请先输入邮箱", toast());
        type(bind, R.id.bind_email_input, "new@");
        click(bind, R.id.bind_email_sms);
        assertEquals("输入邮箱不合理", toast());
        type(bind, R.id.bind_email_input, "new@example.com");
        click(bind, R.id.bind_email_submit);
        assertEquals("请先获取验证码", toast());

        click(bind, R.id.bind_email_sms);
        SmsDownButton sms = bind.findViewById(R.id.bind_email_sms);
        // Sending the code disables the countdown button. The wait covers the request to the
        // server.
        waitFor("the code sent", () -> !sms.isEnabled());
        assertEquals("五分钟内有效", sms.getText().toString());
        click(bind, R.id.bind_email_submit);
        assertEquals("请先输入验证码", toast());
        // A wrong code is rejected by the server, so the test waits for the toast instead of
        // reading it immediately.
        type(bind, R.id.bind_email_code, "000000");
        click(bind, R.id.bind_email_submit);
        waitForToast("验证码错误");
        // The real code is read from server.codes, keyed by purpose and address, so the test never
        // has to guess it.
        type(bind, R.id.bind_email_code, server.codes.get("modifyEmail:new@example.com"));
        click(bind, R.id.bind_email_submit);
        waitForToast("绑定成功");
        assertTrue(bind.isFinishing());
        assertEquals("new@example.com", user("email"));
    }

    @Test
    public void changePasswordFromAccountSafety() {
        click(settings(), R.id.setting_account_layout);
        click(next(AccountSafetyActivity.class), R.id.account_safety_password);
        // Changing the password reuses ForgetActivity under a different title. Its phone option
        // leads to phone verification.
        ForgetActivity forget = next(ForgetActivity.class);
        assertEquals("修改密码", text(forget, R.id.actionbar_title_title));
        click(forget, R.id.lsg_forget_phone);
        next(AuthPhoneActivity.class);
    }

    @Test
    public void feedbackTypeCounterAndSend() {
        click(settings(), R.id.setting_question_layout);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        // Type 1 is selected by default. Choosing type 3 deselects it, so only one type can be
        // selected at a time.
        assertTrue(feedback.findViewById(R.id.activity_feedback_type1).isSelected());
        click(feedback, R.id.activity_feedback_type3_layout);
        assertFalse(feedback.findViewById(R.id.activity_feedback_type1).isSelected());
        assertTrue(feedback.findViewById(R.id.activity_feedback_type3).isSelected());
        click(feedback, R.id.activity_feedback_confirm);
        assertEquals("反馈内容不能为空！", toast());
        // new char[501] is all '\0', and replacing that character gives 501 copies of one
        // character. The field keeps 500, the counter reads 500/500, and a toast reports the
        // limit.
        type(feedback, R.id.activity_feedback_edit, new String(new char[501]).replace('\0', '好'));
        assertEquals("500/500", text(feedback, R.id.activity_feedback_show));
        assertEquals("最多可输入500字符", toast());
        // Typing replaces the text, and the counter then counts its six characters.
        type(feedback, R.id.activity_feedback_edit, "页面偶尔卡顿");
        assertEquals("6/500", text(feedback, R.id.activity_feedback_show));
        click(feedback, R.id.activity_feedback_confirm);
        waitForToast("反馈成功");
        assertTrue(feedback.isFinishing());
        // The server receives the seeded user's id, the type "3" chosen above, the content and the
        // app version.
        JsonObject sent = server.store.all("feedback").get(0).getAsJsonObject();
        assertEquals("1", sent.get("uid").getAsString());
        assertEquals("3", sent.get("type").getAsString());
        assertEquals("页面偶尔卡顿", sent.get("content").getAsString());
        assertEquals("1.0", sent.get("productVersion").getAsString());
    }

    @Test
    public void favouritesPageRefreshOpenAndCancel() throws Exception {
        // Seeds twelve favourites for products 201 to 212, with times 1 to 12.
        for (int i = 1; i <= 12; i++) seed("favs", "productId", String.valueOf(200 + i), "time", i);
        click(mine(), R.id.mine_collect_layout);
        MyCollectActivity collect = next(MyCollectActivity.class);
        // The first page holds ten rows. Scrolling far past the end loads the second page, which
        // brings the total to twelve.
        waitFor("first page", () -> rows(collect, R.id.lsg_collect_recycler) == 10);
        assertEquals("夏威夷果", text(row(collect, R.id.lsg_collect_recycler, 0), R.id.item_collect_title));
        ((RecyclerView) collect.findViewById(R.id.lsg_collect_recycler)).scrollBy(0, 100000);
        waitFor("second page", () -> rows(collect, R.id.lsg_collect_recycler) == 12);

        // Removes the store's first entry (product 201). A pull-to-refresh then reloads only the
        // first page, ten of the eleven that remain.
        server.store.all("favs").remove(0);
        refresh(collect.findViewById(R.id.lsg_collect_ptr));
        waitFor("refreshed", () -> rows(collect, R.id.lsg_collect_recycler) == 10);
        tap(row(collect, R.id.lsg_collect_recycler, 0).findViewById(R.id.item_collect_list));
        // The top row opens product 212, the one with the latest time, so the list is ordered
        // newest first.
        assertEquals("212", started(GoodsDetailActivity.class).getStringExtra("lsg_detail_key"));

        // Edit mode relabels the button and reveals each row's check box.
        click(collect, R.id.lsg_collect_edit);
        assertEquals("完成", text(collect, R.id.lsg_collect_edit));
        assertEquals(View.VISIBLE, row(collect, R.id.lsg_collect_recycler, 0).findViewById(R.id.item_collect_check).getVisibility());
        Thread.sleep(1100);
        // In edit mode a tap checks the row instead of opening it. Row 1 is product 211, so
        // cancelling removes it and leaves ten in the store.
        tap(row(collect, R.id.lsg_collect_recycler, 1).findViewById(R.id.item_collect_list));
        click(collect, R.id.lsg_collect_cancel);
        waitFor("one cancelled", () -> server.store.all("favs").size() == 10);
        assertNull(server.store.find("favs", "productId", "211"));
        waitFor("reloaded", () -> text(row(collect, R.id.lsg_collect_recycler, 1), R.id.item_collect_title).equals("手机支架"));

        // Select-all checks every shown row. All ten remaining favourites are shown, so cancelling
        // empties the store and the placeholder appears.
        click(collect, R.id.lsg_collect_check_layout);
        click(collect, R.id.lsg_collect_cancel);
        waitFor("all shown cancelled", () -> rows(collect, R.id.lsg_collect_recycler) == 0);
        assertEquals(0, server.store.all("favs").size());
        assertEquals(View.VISIBLE, collect.findViewById(R.id.lsg_collect_no_data).getVisibility());
        assertEquals("还没有收藏商品哦", text(collect, R.id.item_notify_txt));
    }

    @Test
    public void favouritesSelectAllEndsWithEditModeSoAReloadChecksNothing() {
        // Select-all is turned on, then edit mode is left and entered again. The select-all icon
        // must be back to unchecked.
        login();
        seed("favs", "productId", "201", "time", 1);
        seed("favs", "productId", "202", "time", 2);
        ActivityController<MyCollectActivity> c = Robolectric.buildActivity(MyCollectActivity.class).setup();
        MyCollectActivity collect = c.get();
        waitFor("list", () -> rows(collect, R.id.lsg_collect_recycler) == 2);
        click(collect, R.id.lsg_collect_edit);
        click(collect, R.id.lsg_collect_check_layout);
        click(collect, R.id.lsg_collect_edit);
        click(collect, R.id.lsg_collect_edit);
        assertEquals(R.mipmap.lsg_selector_uncheck, drawable(collect, R.id.lsg_collect_check));
        // Pausing and resuming reloads the list. Because no row is checked, cancelling afterwards
        // removes nothing and both favourites stay in the store.
        c.pause().resume();
        settle();
        click(collect, R.id.lsg_collect_cancel);
        settle();
        assertEquals(2, server.store.all("favs").size());
    }

    @Test
    public void historyGroupedByDayPagedOpenedAndDeleted() throws Exception {
        // Noon local time on a reference day, in milliseconds. Starting at noon keeps offsets of a
        // few minutes on the same local day; 86400000 ms is one day and 60000 ms is one minute.
        long day = LocalDate.of(2024, 6, 1).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Products 201 and 202 are two days earlier, one minute apart. Products 203 to 212 are on
        // the reference day, at 3 to 12 minutes past noon.
        seed("history", "productId", "201", "time", day - 2 * 86400000L);
        seed("history", "productId", "202", "time", day - 2 * 86400000L + 60000);
        for (int i = 3; i <= 12; i++) seed("history", "productId", String.valueOf(200 + i), "time", day + i * 60000);
        click(mine(), R.id.mine_history_layout);
        BrowseHistoryActivity history = next(BrowseHistoryActivity.class);
        int list = R.id.lsg_history_recycler;
        // Newest first, the ten same-day items fill the first page. Row 0 carries the date header
        // and row 1, from the same day, hides it.
        waitFor("first page", () -> rows(history, list) == 10);
        assertEquals("2024-06-01", text(row(history, list, 0), R.id.item_brows_time));
        assertEquals(View.GONE, row(history, list, 1).findViewById(R.id.item_brows_time).getVisibility());
        ((RecyclerView) history.findViewById(list)).scrollBy(0, 100000);
        waitFor("second page", () -> rows(history, list) == 12);
        // Row 10 starts the earlier day, so it shows a header, and it holds product 202, the later
        // of the two.
        assertEquals("2024-05-30", text(row(history, list, 10), R.id.item_brows_time));
        tap(row(history, list, 10).findViewById(R.id.item_brows_list));
        assertEquals("202", started(GoodsDetailActivity.class).getStringExtra("lsg_detail_key"));

        // The right button toggles edit mode and shows the bottom bar. Deleting with nothing
        // checked shows no loading and removes nothing.
        click(history, R.id.actionbar_title_btn_right);
        assertEquals("完成", text(history, R.id.actionbar_title_btn_right));
        assertEquals(View.VISIBLE, history.findViewById(R.id.lsg_history_bottom_layout).getVisibility());
        click(history, R.id.lsg_history_delete);
        assertFalse(LoadingProcessUtil.getInstance().isShow());
        assertEquals(12, server.store.all("history").size());
        Thread.sleep(1100);
        // Checking row 10 (product 202) and deleting removes it on the server. The reload then
        // resets the list to a first page of ten.
        tap(row(history, list, 10).findViewById(R.id.item_brows_list));
        click(history, R.id.lsg_history_delete);
        waitForToast("删除成功");
        assertNull(server.store.find("history", "productId", "202"));
        waitFor("reloaded", () -> rows(history, list) == 10);

        // Select-all covers only the ten loaded rows, products 203 to 212. Deleting them leaves
        // product 201 as the only row and the only record.
        click(history, R.id.lsg_history_check_layout);
        click(history, R.id.lsg_history_delete);
        waitFor("page deleted", () -> rows(history, list) == 1);
        assertEquals("201", server.store.all("history").get(0).getAsJsonObject().get("productId").getAsString());
    }

    @Test
    public void afterSalesTabsRefreshApplyAndDetail() throws Exception {
        login();
        for (int i = 1; i <= 12; i++) seed("favs", "productId", String.valueOf(200 + i), "time", i);
        AfterSalesActivity sales = Robolectric.buildActivity(AfterSalesActivity.class).setup().get();
        ViewPager pager = sales.findViewById(R.id.activity_after_sale_vp);
        // The third tab's title. Before any refresh the first page shows three rows that need no
        // server; the first offers an apply button and hides its status.
        assertEquals("待退款", pager.getAdapter().getPageTitle(2));
        View page = page(sales, R.id.activity_after_sale_vp);
        RecyclerView list = page.findViewById(R.id.my_sale_recycler);
        waitFor("local rows", () -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("申请售后", text(first, R.id.item_sale_submit));
        assertEquals(View.GONE, first.findViewById(R.id.item_sale_status).getVisibility());

        tap(first.findViewById(R.id.item_sale_submit));
        // This refund option opens the form with its apply section shown. Its photo grid starts
        // with only the add tile, and one pick makes two cells.
        click(next(ApplyAfterSaleActivity.class), R.id.apply_sale_refund2);
        WriteAfterSaleActivity write = next(WriteAfterSaleActivity.class);
        assertEquals(View.VISIBLE, write.findViewById(R.id.write_sale_apply_layout).getVisibility());
        GridView photos = write.findViewById(R.id.write_sale_apply_grid);
        assertEquals(1, photos.getAdapter().getCount());
        photo();
        addTile(photos);
        pick(write);
        assertEquals(2, photos.getAdapter().getCount());

        // Pull-to-refresh replaces the three local rows with the server's first page of ten.
        // Scrolling to the end loads the remaining two.
        refresh(page.findViewById(R.id.my_sale_ptr));
        waitFor("the server's first page", () -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);

        // The tab strip's first child holds the tab views, so child 1 is the second tab.
        tap(((ViewGroup) ((ViewGroup) sales.findViewById(R.id.activity_after_sale_stl)).getChildAt(0)).getChildAt(1));
        RecyclerView applied = page(sales, R.id.activity_after_sale_vp).findViewById(R.id.my_sale_recycler);
        waitFor("申请中 rows", () -> applied.findViewHolderForAdapterPosition(1) != null);
        View second = applied.findViewHolderForAdapterPosition(1).itemView;
        // The second tab's row 1 shows its status and type. Tapping it opens the detail screen,
        // whose address section is visible for that status.
        assertEquals("申请中", text(second, R.id.item_sale_status));
        assertEquals("退货退款", text(second, R.id.item_sale_type));
        tap(second);
        AfterSaleDetailActivity detail = next(AfterSaleDetailActivity.class);
        assertEquals("申请中", text(detail, R.id.after_sale_detail_status));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.after_sale_detail_address_layout).getVisibility());
        click(detail, R.id.after_sale_detail_submit);
        WriteLogisticsActivity logistics = next(WriteLogisticsActivity.class);
        // The courier picker is a dialog with six names. Choosing position 2 closes the dialog and
        // fills the company field.
        click(logistics, R.id.write_logistics_company);
        Dialog couriers = ShadowDialog.getLatestDialog();
        ListView names = couriers.findViewById(R.id.dialog_one_item_list);
        assertEquals(6, names.getAdapter().getCount());
        names.performItemClick(null, 2, 2);
        assertFalse(couriers.isShowing());
        assertEquals("圆通快递", text(logistics, R.id.write_logistics_company));
    }

    @Test
    public void reviewCentreTabsWriteAndView() throws Exception {
        // Built without logging in, the list still shows five rows to review.
        ReviewCenterActivity center = Robolectric.buildActivity(ReviewCenterActivity.class).setup().get();
        int list = R.id.lsg_review_recycler;
        waitFor("to review", () -> rows(center, list) == 5 && ((RecyclerView) center.findViewById(list)).findViewHolderForAdapterPosition(0) != null);
        assertEquals("立即评价", text(row(center, list, 0), R.id.item_review_submit));
        // The second tab shows its underline, and its rows switch to the view-review action, which
        // opens the review info screen.
        click(center, R.id.lsg_review_layout2);
        assertEquals(View.VISIBLE, center.findViewById(R.id.lsg_review_line2).getVisibility());
        waitFor("reviewed", () -> ((RecyclerView) center.findViewById(list)).findViewHolderForAdapterPosition(0) != null
                && text(row(center, list, 0), R.id.item_review_submit).equals("查看评价"));
        tap(row(center, list, 0).findViewById(R.id.item_review_submit));
        started(ReviewInfoActivity.class);

        click(center, R.id.lsg_review_layout1);
        waitFor("to review again", () -> ((RecyclerView) center.findViewById(list)).findViewHolderForAdapterPosition(0) != null
                && text(row(center, list, 0), R.id.item_review_submit).equals("立即评价"));
        tap(row(center, list, 0).findViewById(R.id.item_review_submit));
        WriteReviewActivity write = next(WriteReviewActivity.class);
        // Tapping the third star fills stars one to three and leaves four and five empty.
        click(write, R.id.review_write_rating3);
        int[] stars = {R.id.review_write_rating1, R.id.review_write_rating2, R.id.review_write_rating3, R.id.review_write_rating4, R.id.review_write_rating5};
        for (int i = 0; i < 5; i++) {
            assertEquals(i < 3 ? R.mipmap.rating_yes_big : R.mipmap.rating_no_big, drawable(write, stars[i]));
        }
        GridView photos = write.findViewById(R.id.review_write_grid);
        photo();
        addTile(photos);
        pick(write);
        assertEquals(2, photos.getAdapter().getCount());
        // The delete button lives on the grid's child views, so the test waits for layout.
        // Deleting the one photo leaves only the add tile.
        waitFor("grid laid out", () -> photos.getChildCount() == 2);
        tap(photos.getChildAt(0).findViewById(R.id.item_image_del));
        assertEquals(1, photos.getAdapter().getCount());

        // The video is chosen through the generic content picker, filtered to video types. No
        // assertion follows, so this step only checks that handling the returned URI does not
        // throw.
        click(write, R.id.review_write_video);
        ShadowActivity.IntentForResult video = shadowOf(write).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, video.intent.getAction());
        assertEquals("video/*", video.intent.getType());
        shadowOf(write).receiveResult(video.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/video/1")));
    }

    @Test
    public void emptyListsShowTheirPlaceholdersUntilRefreshed() {
        // The seeded user has no history and no favourites, so both screens show their
        // placeholders and hide their edit controls.
        MainActivity main = mine();
        click(main, R.id.mine_history_layout);
        BrowseHistoryActivity history = next(BrowseHistoryActivity.class);
        waitFor("no history", () -> history.findViewById(R.id.lsg_history_no_data).getVisibility() == View.VISIBLE);
        assertEquals("还没有浏览记录哦", text(history, R.id.item_notify_txt));
        assertEquals(View.GONE, history.findViewById(R.id.actionbar_title_btn_right).getVisibility());

        click(main, R.id.mine_collect_layout);
        MyCollectActivity collect = next(MyCollectActivity.class);
        waitFor("no favourites", () -> collect.findViewById(R.id.lsg_collect_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, collect.findViewById(R.id.lsg_collect_top_layout).getVisibility());
        assertEquals(View.GONE, collect.findViewById(R.id.lsg_collect_bottom_layout).getVisibility());

        // After one favourite is seeded and the list refreshed, the list shows it, the placeholder
        // hides and the top bar appears, while the bottom bar stays hidden.
        seed("favs", "productId", "201", "time", 1);
        refresh(collect.findViewById(R.id.lsg_collect_ptr));
        waitFor("refreshed", () -> rows(collect, R.id.lsg_collect_recycler) == 1);
        assertEquals(View.GONE, collect.findViewById(R.id.lsg_collect_no_data).getVisibility());
        assertEquals(View.VISIBLE, collect.findViewById(R.id.lsg_collect_top_layout).getVisibility());
        assertEquals(View.GONE, collect.findViewById(R.id.lsg_collect_bottom_layout).getVisibility());
    }

    @Test
    public void avatarPickCancelledOrRefusedKeepsTheOldPicture() throws Exception {
        click(mine(), R.id.mine_user_layout);
        UserCenterActivity center = next(UserCenterActivity.class);
        click(center, R.id.user_center_icon_layout);
        pick(center); // no picture on the device: the picker is cancelled
        assertFalse(center.isFinishing());

        photo();
        // Clearing the server's sessions makes the upload fail. The screen stays open and the
        // stored head picture keeps its empty value.
        server.sessions.clear();
        click(center, R.id.user_center_icon_layout);
        pick(center);
        waitForToast("上传失败");
        assertFalse(center.isFinishing());
        assertEquals("", user("headPic"));
    }

    @Test
    public void accountSafetyForAUserWithoutEmail() {
        // The email is removed before login, so the app loads a user with no email.
        server.store.find("users", "id", "1").remove("email");
        click(settings(), R.id.setting_account_layout);
        AccountSafetyActivity safety = next(AccountSafetyActivity.class);
        click(safety, R.id.account_safety_email);
        BindEmailActivity bind = next(BindEmailActivity.class);
        // Without an email the screen is titled for binding and the current-address row is hidden.
        assertEquals("绑定邮箱", text(bind, R.id.actionbar_title_title));
        assertEquals(View.GONE, bind.findViewById(R.id.bind_email_show_layout).getVisibility());
        click(safety, R.id.account_safety_bind);
        next(BindAccountActivity.class);
        click(safety, R.id.account_safety_password);
        ForgetActivity forget = next(ForgetActivity.class);
        // The email option refuses with a toast and starts no activity.
        click(forget, R.id.lsg_forget_email);
        assertEquals("您还没有绑定邮箱", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anAvatarUploadTheServerAnswersSlowlyStillSucceeds() throws Exception {
        // Replaces the upload route with one that answers after two seconds, giving a fixed path.
        server.route("upload/avatar", r -> {
            Thread.sleep(2000);
            JsonObject data = new JsonObject();
            data.addProperty("fullPath", "img/slow.png");
            return data;
        });
        click(mine(), R.id.mine_user_layout);
        UserCenterActivity center = next(UserCenterActivity.class);
        photo();
        click(center, R.id.user_center_icon_layout);
        pick(center);
        waitForToast("修改头像成功");
        // The stored head picture equals the path this route returned, so the value reaches the
        // user record from the upload's answer even after the delay.
        assertEquals("img/slow.png", user("headPic"));
    }
}
