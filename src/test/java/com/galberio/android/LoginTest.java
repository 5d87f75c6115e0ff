/*
 * Drives login by SMS code and by password, password reset through phone or email, and session
 * expiry under Robolectric against the local server. The server's codes map holds each code it
 * sent, keyed by purpose and address such as "login:" plus the phone, so tests read the correct
 * code from it and use a wrong one on purpose where needed. Login state is read from the
 * BApplication singleton, and password() reads user 1's stored password to prove a reset did or
 * did not reach the server. Most tests reach the login screen through the home tab's scan button
 * while logged out.
 */
package com.galberio.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.galberio.android.activity.MainActivity;
import com.galberio.android.activity.home.GoodsDetailActivity;
import com.galberio.android.activity.login.AuthEmailActivity;
import com.galberio.android.activity.login.AuthPhoneActivity;
import com.galberio.android.activity.login.ForgetActivity;
import com.galberio.android.activity.login.LoginActivity;
import com.galberio.android.activity.login.ResetPassActivity;
import com.galberio.android.activity.login.ResetSuccessActivity;
import com.galberio.android.application.BApplication;
import com.galberio.android.bean.AppToken;
import com.galberio.android.view.SmsDownButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3: login by code or password, forgotten password by phone or email, session expiry. */
public class LoginTest extends AppTestBase {
    /**
     * Phone and email of the seeded account buyer, whose password is abc12345; all three
     * identifiers log in as that account.
     */
    private static final String PHONE = "13800000000", EMAIL = "buyer@example.com";

    /** The home tab's scan button needs a user: logged out, it opens the login screen. */
    private static LoginActivity openLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged out, the scan button opens the login screen instead of scanning.
        click(main, R.id.lsg_home_title_scan);
        return next(LoginActivity.class);
    }

    private static boolean loggedIn() {
        return BApplication.getInstance().isLogin();
    }

    private static void sendCode(Activity a, int id) {
        click(a, id);
        // The code request is asynchronous, so the helper returns only once the button's countdown
        // has started.
        waitFor("the countdown", () -> ((SmsDownButton) a.findViewById(id)).isStarted());
    }

    private String password() {
        // Reads user 1's password as stored on the server, not as the app remembers it.
        return server.store.find("users", "id", "1").get("password").getAsString();
    }

    @Test
    public void sendCodeStartsCountdown() {
        LoginActivity login = openLogin();
        // Without a phone number no code is requested; only the toast shows.
        click(login, R.id.lsg_login_sms);
        assertEquals("请先输入手机号码", toast());
        type(login, R.id.lsg_login_phone, PHONE);
        sendCode(login, R.id.lsg_login_sms);
        // The server recorded the code under the login purpose for this number.
        assertTrue(server.codes.containsKey("login:" + PHONE));
        assertEquals(View.VISIBLE, login.findViewById(R.id.lsg_login_hint_layout).getVisibility());
        // While counting down, the button shows the remaining seconds in parentheses and is
        // disabled.
        assertTrue(text(login, R.id.lsg_login_sms).matches("\\(\\d+秒\\)"));
        assertFalse(login.findViewById(R.id.lsg_login_sms).isEnabled());
        // Advancing looper time by 60 seconds ends the countdown, re-enabling the button with its
        // resend label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(login, R.id.lsg_login_sms));
        assertTrue(login.findViewById(R.id.lsg_login_sms).isEnabled());
    }

    @Test
    public void loginByCodeMakesAccountAndOpensMain() {
        // A number not yet registered: a successful code login creates the account, named u plus
        // the phone.
        String phone = "13900001111";
        LoginActivity login = openLogin();
        type(login, R.id.lsg_login_phone, phone);
        sendCode(login, R.id.lsg_login_sms);
        type(login, R.id.lsg_login_pass, "000000");
        click(login, R.id.lsg_login_submit);
        // A wrong code is refused by the server and leaves the user logged out.
        waitForToast("验证码错误");
        assertFalse(loggedIn());

        // The code field is the same view as the password field in the other mode.
        type(login, R.id.lsg_login_pass, server.codes.get("login:" + phone));
        click(login, R.id.lsg_login_submit);
        waitFor("login", LoginTest::loggedIn);
        assertEquals("登录成功", toast());
        next(MainActivity.class);
        // A successful login opens the main screen and finishes the login screen.
        assertTrue(login.isFinishing());
        assertEquals(phone, BApplication.getInstance().getUserInfo().getPhone());
        assertEquals("u" + phone, server.store.find("users", "phone", phone).get("username").getAsString());
    }

    @Test
    public void loginForCallerReturnsResult() {
        Intent intent = new Intent().putExtra(GoodsDetailActivity.LSG_DETAIL_KEY, "1");
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // Logged out, the add button starts login for a result with request code 2000.
        click(goods, R.id.ac_goods_detail_add);
        assertEquals(2000, shadowOf(goods).getNextStartedActivityForResult().requestCode);
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.lsg_login_way);
        loginByPass(login, "buyer", "abc12345");
        waitFor("login", LoginTest::loggedIn);
        assertTrue(login.isFinishing());
        // Started for a result, login sets result code 2000 and finishes without opening the main
        // screen.
        assertEquals(2000, shadowOf(login).getResultCode());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginByPasswordWithPhoneEmailOrName() {
        LoginActivity login = openLogin();
        // Switches to password login; the switch then offers code login as its label.
        click(login, R.id.lsg_login_way);
        assertEquals("验证码登录", text(login, R.id.lsg_login_way));
        loginByPass(login, EMAIL, "wrong123");
        waitForToast("账号或密码错误");
        assertFalse(loggedIn());

        EditText pass = login.findViewById(R.id.lsg_login_pass);
        // The eye button shows once in password mode and toggles between hidden and plain text on
        // each click.
        assertEquals(View.VISIBLE, login.findViewById(R.id.lsg_login_look).getVisibility());
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.lsg_login_look);
        assertTrue(pass.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(login, R.id.lsg_login_look);
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);

        for (String name : new String[]{EMAIL, PHONE, "buyer"}) {
            // Each successful login finishes the screen, so before the next identifier the loop
            // clears the saved login, opens a new screen and switches it to password mode again.
            if (login.isFinishing()) {
                BApplication.getInstance().clearAllLoginInfo();
                login = openLogin();
                click(login, R.id.lsg_login_way);
            }
            loginByPass(login, name, "abc12345");
            waitFor("login as " + name, LoginTest::loggedIn);
            assertEquals("buyer", BApplication.getInstance().getUserInfo().getUsername());
            next(MainActivity.class);
        }
    }

    @Test
    public void forgotPasswordByPhoneThenLogin() {
        LoginActivity login = openLogin();
        click(login, R.id.lsg_login_forget);
        ForgetActivity forget = next(ForgetActivity.class);
        click(forget, R.id.lsg_forget_phone);
        AuthPhoneActivity auth = next(AuthPhoneActivity.class);
        type(auth, R.id.lsg_auth_phone, PHONE);
        sendCode(auth, R.id.lsg_auth_sms);
        type(auth, R.id.lsg_auth_code, server.codes.get("resetPass:" + PHONE));
        click(auth, R.id.lsg_auth_submit);
        ResetPassActivity reset = next(ResetPassActivity.class);

        // Each row is password, repeat and the expected toast; all are refused in the app, and the
        // unchanged stored password below shows none reached the server.
        String[][] refused = {{"12345", "12345", "密码不能少于6个字符"}, {"123456", "123456", "密码不能为纯数字"},
                {"new12345", "new12346", "两次密码输入不一致"}};
        for (String[] r : refused) {
            type(reset, R.id.lsg_reset_pass_one, r[0]);
            type(reset, R.id.lsg_reset_pass_two, r[1]);
            click(reset, R.id.lsg_reset_submit);
            assertEquals(r[2], toast());
        }
        assertEquals("abc12345", password());
        // Only the repeat is typed again; the first field still holds new12345 from the last
        // refused row, so both now match.
        type(reset, R.id.lsg_reset_pass_two, "new12345");
        click(reset, R.id.lsg_reset_submit);
        waitForToast("重置成功");
        next(ResetSuccessActivity.class);
        // Success finishes the forget, auth and reset screens, leaving the original login screen
        // below.
        assertTrue(forget.isFinishing() && auth.isFinishing() && reset.isFinishing());
        assertEquals("new12345", password());

        // The original login screen is still open and logs in with the new password.
        click(login, R.id.lsg_login_way);
        loginByPass(login, PHONE, "new12345");
        waitFor("login with the new password", LoginTest::loggedIn);
    }

    @Test
    public void forgotPasswordByEmail() {
        LoginActivity login = openLogin();
        click(login, R.id.lsg_login_forget);
        ForgetActivity forget = next(ForgetActivity.class);
        click(forget, R.id.lsg_forget_email);
        AuthEmailActivity auth = next(AuthEmailActivity.class);
        type(auth, R.id.lsg_auth_email, EMAIL);
        click(auth, R.id.lsg_email_send);
        // Once sent, the button shows the validity text and stays disabled.
        waitFor("the code sent", () -> "五分钟内有效".equals(text(auth, R.id.lsg_email_send)));
        assertFalse(auth.findViewById(R.id.lsg_email_send).isEnabled());
        type(auth, R.id.lsg_email_code, server.codes.get("resetPass:" + EMAIL));
        click(auth, R.id.lsg_email_submit);
        ResetPassActivity reset = next(ResetPassActivity.class);
        type(reset, R.id.lsg_reset_pass_one, "mail1234");
        type(reset, R.id.lsg_reset_pass_two, "mail1234");
        click(reset, R.id.lsg_reset_submit);
        waitForToast("重置成功");
        next(ResetSuccessActivity.class);
        assertTrue(forget.isFinishing() && auth.isFinishing() && reset.isFinishing());
        assertEquals("mail1234", password());
    }

    @Test
    public void expiredSessionOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a token from before a server restart: the server no longer knows it
        AppToken stale = new AppToken();
        stale.setToken("stale");
        stale.setSessionId("stale");
        // The stale token is set after the main screen exists, so the next request needing a
        // session is refused by the server.
        BApplication.getInstance().setAppToken(stale);
        click(main, R.id.main_tab_mine);
        waitForToast("登录失效，请重新登录");
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        // The login screen is started for a result with activity_type 102, and the app has dropped
        // the login.
        assertEquals(102, started.intent.getByteExtra("activity_type", (byte) 0));
        assertFalse(loggedIn());
    }

    @Test
    public void loginFormChecksInOrder() {
        LoginActivity login = openLogin();
        // Code mode checks in order: phone, then whether a code was requested, then the code
        // itself.
        click(login, R.id.lsg_login_submit);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.lsg_login_phone, PHONE);
        click(login, R.id.lsg_login_submit);
        assertEquals("请先获取验证码", toast());
        sendCode(login, R.id.lsg_login_sms);
        click(login, R.id.lsg_login_submit);
        assertEquals("请输入短信验证码", toast());

        click(login, R.id.lsg_login_way);
        click(login, R.id.lsg_login_submit);
        assertEquals("请输入账号", toast());
        type(login, R.id.lsg_login_name, "buyer");
        // Clears the field shared by code and password, since it still holds what code mode left
        // in it.
        type(login, R.id.lsg_login_pass, "");
        click(login, R.id.lsg_login_submit);
        assertEquals("请输入密码", toast());
        assertFalse(loggedIn());
    }

    @Test
    public void resetRefusesBadEmailAndWrongCode() {
        LoginActivity login = openLogin();
        click(login, R.id.lsg_login_forget);
        click(next(ForgetActivity.class), R.id.lsg_forget_email);
        AuthEmailActivity auth = next(AuthEmailActivity.class);
        // A malformed address is refused before any code is sent.
        type(auth, R.id.lsg_auth_email, "buyer@");
        click(auth, R.id.lsg_email_send);
        assertEquals("输入邮箱不合理", toast());
        type(auth, R.id.lsg_auth_email, EMAIL);
        // Submitting before a code was sent is refused too.
        click(auth, R.id.lsg_email_submit);
        assertEquals("请先获取验证码", toast());
        click(auth, R.id.lsg_email_send);
        waitFor("the code sent", () -> !auth.findViewById(R.id.lsg_email_send).isEnabled());
        // A wrong code passes this screen; the server refuses it only at the reset step, which
        // stays open and leaves the password unchanged.
        type(auth, R.id.lsg_email_code, "000000");
        click(auth, R.id.lsg_email_submit);
        ResetPassActivity reset = next(ResetPassActivity.class);
        type(reset, R.id.lsg_reset_pass_one, "mail1234");
        type(reset, R.id.lsg_reset_pass_two, "mail1234");
        click(reset, R.id.lsg_reset_submit);
        waitForToast("验证码错误");
        assertFalse(reset.isFinishing());
        assertEquals("abc12345", password());
    }

    @Test
    public void aLoginAnswerThatIsAnEmptyObjectIsShownAsAFailure() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.lsg_login_way);
        // The server answers with an empty JSON object, which carries no user or token, so the app
        // must show its generic failure toast and stay logged out.
        server.raw = "{}";
        loginByPass(login, "buyer", "abc12345");
        waitForToast("服务器开小差，请稍后再试");
        assertFalse(loggedIn());
    }
}
