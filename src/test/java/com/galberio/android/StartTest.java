/*
 * Robolectric tests of the start path. SplashActivity waits about two seconds, then opens
 * GuidenceActivity on a first start, or MainActivity once the APP_WELCOME_KEY flag is stored
 * through SPUtil. The guide shows a ProtocolDialog over a three-page pager; its start button
 * stores the flag and opens main. Looper time is advanced by hand, which pins down the splash
 * delay and the pause of that delay while the splash is not resumed. The last test checks the four
 * main tabs.
 */
package com.galberio.android;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.galberio.android.activity.MainActivity;
import com.galberio.android.activity.guidance.GuidenceActivity;
import com.galberio.android.activity.guidance.SplashActivity;
import com.galberio.android.utils.SPUtil;
import com.galberio.android.view.dialog.ProtocolDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 2: the app starts from its launcher to the main screen. */
public class StartTest extends AppTestBase {

    private static void splashWaits() {
        // 1900 ms is just short of the splash delay. Nothing has started by then, and 200 ms more
        // opens the guide, so the delay lies between 1900 and 2100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
    }

    @Test
    public void firstStartShowsProtocolAndGuideThenMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        splashWaits();
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        GuidenceActivity guide = next(GuidenceActivity.class);

        Dialog protocol = ShadowDialog.getLatestDialog();
        assertTrue(protocol.isShowing());
        protocol.findViewById(R.id.dialog_protocol_agree).performClick();
        assertFalse(protocol.isShowing());

        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        // Idling after paging to the last page lets the pager settle before its start view is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(guide, R.id.start_layout);
        // Finishing the guide stores the flag that later starts check to skip it.
        assertTrue((boolean) SPUtil.get("APP_WELCOME_KEY", "APP_WELCOME_KEY", false));
        next(MainActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void decliningTheProtocolCallsItsCallback() {
        GuidenceActivity guide = Robolectric.buildActivity(GuidenceActivity.class).create().get();
        AtomicBoolean declined = new AtomicBoolean();
        // The second argument is the decline callback. An AtomicBoolean records the call because a
        // lambda can only capture effectively final locals.
        ProtocolDialog dialog = new ProtocolDialog(guide, () -> declined.set(true), null);
        dialog.show();
        dialog.findViewById(R.id.dialog_protocol_cancel).performClick();
        assertTrue(declined.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void laterStartsGoStraightToMain() {
        SPUtil.put("APP_WELCOME_KEY", "APP_WELCOME_KEY", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftEarlyOpensNothingAndOnReturnOpensMainOnce() {
        SPUtil.put("APP_WELCOME_KEY", "APP_WELCOME_KEY", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is paused one second in, and two more seconds start nothing. After resume,
        // two seconds open MainActivity, and the last null check shows only one start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        splash.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        splash.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(MainActivity.class);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void tabsShowAndSwitch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(main.findViewById(R.id.main_tab_home).isSelected());
        int[] tabs = {R.id.main_tab_classify, R.id.main_tab_cart, R.id.main_tab_mine, R.id.main_tab_home};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            // Tapping classify, cart, mine and home in turn gives pages 1, 2, 3 and 0, hence (i +
            // 1) % 4.
            assertEquals((i + 1) % 4, pager.getCurrentItem());
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
    }
}
