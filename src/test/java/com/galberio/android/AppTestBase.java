package com.galberio.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galberio.android.activity.home.adapter.ViewPagerAdapter;
import com.galberio.android.activity.login.LoginActivity;
import com.galberio.android.application.BApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh shop server stand-in on a free loopback port; the app reaches it through
 * the shop.server setting. Images the code names on outside https hosts go to it as well (as a proxy
 * that can't serve them), so no test leaves the machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("shop.server", server.url());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", server.url().replaceAll(".*:", ""));
    }

    @After
    public void stopServer() {
        // calls still under way answer no screen of the next test
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        System.clearProperty("shop.server");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every request made so far is answered, then runs what the answers posted. */
    protected static void settle() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor("answers", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (ToastUtil shows it in its own view), or null. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        TextView text = toast.getView().findViewById(R.id.toast_txt);
        if (text == null) text = toast.getView().findViewById(R.id.toast_layout_collect_txt);
        return text == null ? null : text.getText().toString();
    }

    protected static void waitForToast(String expected) {
        waitFor("toast " + expected, () -> expected.equals(toast()));
    }

    /** The intent of the activity the app started last, checked for its class. */
    protected static Intent started(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity the app started last, checked for its class and brought up. */
    protected static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        tap(view);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The resource id of the drawable an ImageView shows. */
    protected static int drawable(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The view of the page a ViewPager shows (null until made). */
    protected static View page(Activity activity, int pagerId) {
        ViewPager pager = activity.findViewById(pagerId);
        return ((ViewPagerAdapter<?>) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Pulls a list to refresh; the test's clock stands still, so no animation and no minimum loading time. */
    protected static void refresh(PtrFrameLayout ptr) {
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
        ptr.setLoadingMinTime(0);
        ptr.autoRefresh(true);
    }

    /** In the goods SKU dialog shown, picks the second row's choice at that index and waits for its stock; the dialog's view. */
    protected static View pickSku(int index, String stock) {
        View sku = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(((ViewGroup) sku.findViewById(R.id.dialog_goods_attr_flow2)).getChildAt(index));
        waitFor(stock, () -> text(sku, R.id.dialog_goods_attr_stock).equals(stock));
        return sku;
    }

    /** Puts a file into the device's Pictures folder, where the picker and scanner stand-ins look. */
    protected static void picture(String name, byte[] bytes) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), bytes);
    }

    /** Adds a row of the seeded user (uid 1) to a collection on the server: key, value, key, value... */
    protected JsonObject seed(String collection, Object... fields) {
        JsonObject row = new JsonObject();
        row.addProperty("uid", "1");
        for (int i = 0; i < fields.length; i += 2) row.add((String) fields[i], new Gson().toJsonTree(fields[i + 1]));
        server.store.all(collection).add(row);
        return row;
    }

    /** Fills in and sends the login screen's password form. */
    protected static void loginByPass(LoginActivity login, String name, String pass) {
        type(login, R.id.lsg_login_name, name);
        type(login, R.id.lsg_login_pass, pass);
        click(login, R.id.lsg_login_submit);
    }

    /** Logs in the seeded user by password on the login screen, as a user would. */
    protected void login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.lsg_login_way);
        loginByPass(login, "buyer", "abc12345");
        waitFor("login", () -> BApplication.getInstance().isLogin());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
