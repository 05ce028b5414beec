/*
 * Robolectric tests for the splash screen: the privacy consent dialog, the server's ad and its
 * countdown, and where the app goes afterwards. setUp starts the server through LaunchTestSupport
 * and keeps it so that recorded requests can be checked. Tests with no sign-in see the consent
 * dialog first. Tests that sign in first wait for the ad straight away. The countdown is driven by
 * moving the main looper's clock with idleFor, and the started activities are read from the
 * splash's shadow.
 */
package com.prinero.yijian.mvp.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prinero.yijian.LaunchTestSupport;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.html.HtmlAct;
import com.prinero.yijian.mvp.ui.login.LoginBeforeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.AppServer;

import static android.os.Looper.getMainLooper;
import static com.prinero.yijian.LaunchTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 启动页：没有 token 时先同意隐私协议，再显示服务端的广告并倒计时，之后按 token 和资料状态去登录页或主页面
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Used to read the requests the splash sent, such as the ad display report.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = LaunchTestSupport.server();
    }

    @Test
    public void consentDialogKeepsSubmitDisabledUntilCheckedAndExitFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the dialog, which is shown from the main looper, actually appear before it is
        // looked up.
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View submit = dialog.findViewById(R.id.submit_btn);
        // Submit follows the checkbox both ways: disabled, enabled once checked, and disabled
        // again once unchecked.
        assertFalse(submit.isEnabled());
        CheckBox box = dialog.findViewById(R.id.check_cb);
        box.setChecked(true);
        assertTrue(submit.isEnabled());
        box.setChecked(false);
        assertFalse(submit.isEnabled());
        dialog.findViewById(R.id.tv_exit).performClick();
        assertTrue(splash.isFinishing());
        // Exit only finishes the splash and starts no other screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Turned while the consent dialog shows, the page shows one full dialog again and no empty one. */
    @Test
    public void turnedPageShowsNoEmptyConsentDialog() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        // recreate runs the screen again as a configuration change would, with the first dialog
        // already shown.
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        int showing = 0;
        // Every dialog shown so far is listed, so only the ones still showing are counted. Each of
        // them must have its submit button, which rules out an empty one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                showing++;
                assertNotNull(dialog.findViewById(R.id.submit_btn));
            }
        }
        assertEquals(1, showing);
    }

    @Test
    public void afterConsentTheServerAdCountsDownAndSkipOpensLogin() {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.check_cb)).setChecked(true);
        dialog.findViewById(R.id.submit_btn).performClick();
        await(() -> splash.findViewById(R.id.ad_view).getVisibility() == View.VISIBLE);
        TextView skip = splash.findViewById(R.id.splash_skip_time);
        shadowOf(getMainLooper()).idle();
        // one less a second, from the first tick's value (5, or 4 once the clock has moved on by a millisecond)
        int shown = Integer.parseInt(skip.getText().toString().substring(3));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds later the count is two less, so 5 becomes "跳过 3".
        assertEquals("跳过 " + (shown - 2), skip.getText().toString());
        // 广告的展示报给了服务器
        await(() -> server.get("showSplashAd").contains("\"ad_id\":\"101\""));
        skip.performClick();
        // Without sign-in, skip goes to the login screen and the splash finishes.
        assertEquals(LoginBeforeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOnTheAdOpensItsPageOverTheMainScreenWhenSignedIn() throws Exception {
        LaunchTestSupport.signIn("13800000000");
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> splash.findViewById(R.id.ad_view).getVisibility() == View.VISIBLE);
        splash.findViewById(R.id.ad_view).performClick();
        // 最后打开的在最前：广告页在主页面之上
        ShadowActivity shadow = shadowOf(splash);
        // Started intents are read back newest first here, so the ad page comes out ahead of the
        // main screen.
        Intent ad = shadow.getNextStartedActivity();
        assertEquals(HtmlAct.class.getName(), ad.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // 倒计时结束时不再打开第二个页面
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Six seconds is past the whole countdown, and still no third screen is started.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void countdownEndOpensLoginWhenTheProfileIsNotSet() throws Exception {
        // This account is signed in but its profile is not set, so the end of the countdown leads
        // to login instead of the main screen.
        LaunchTestSupport.signIn("13900000000");
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> splash.findViewById(R.id.ad_view).getVisibility() == View.VISIBLE);
        // Five seconds runs the countdown to its end.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(LoginBeforeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
