/*
 * Tests the bracelet main activity against SimBand, a simulated band, and BTestSupport's stub
 * server. setUp starts the support, takes the default band and saves its MAC as bound, so opening
 * the activity connects and syncs unless a test clears that address first. Tests drive the page
 * through BTestSupport.click and the bottom navigation bar, and poll asynchronous results with
 * waitFor. They then check started intents, toasts, values read through BraceletSPUtils, the
 * band's own fields and the JSON the server received.
 */
package com.prinero.yijian.mvp.ui.blacelet.main;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.BTestSupport;
import com.prinero.yijian.mvp.ui.blacelet.bloodpressure.BraceletBloodPressureActivity;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSDKHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.blacelet.set.BraceletSetAppNotificationActivity;
import com.prinero.yijian.mvp.ui.blacelet.set.appnotification.ComeMessage;
import com.yc.pedometer.sdk.SimBand;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BraceletMainActivityTest {

    /**
     * The band returned by BTestSupport.band(); tests seed its records or settings before the
     * activity opens, since opening it starts the sync.
     */
    private SimBand band;

    @Before
    public void setUp() throws Exception {
        BTestSupport.start();
        band = BTestSupport.band();
        // 绑定过的手环：打开手环主页即连接并同步
        BraceletSPUtils.saveBraceletBlueAddress(BTestSupport.MAC);
    }

    /**
     * 首页：连接手环，依次同步步数、睡眠、心率、血压并上报，再显示服务器按上报算出的汇总；同步完能进详情
     */
    @Test
    public void homeSyncsBandUploadsAndShowsServerData() throws Exception {
        // The shown steps are the sum of both activities: 1200 walking plus 800 running gives the
        // 2000步 awaited below. The report keeps them as two entries, with the walk first.
        band.walk(8 * 60, 1200, 15);
        band.run(18 * 60, 800, 6);
        // The two sleep calls are expected to reach the server as a single sleeps entry.
        band.sleep(-30, 120, 1);
        band.sleep(6 * 60, 390, 2);
        // A single reading of 72 makes both ends of the displayed range 72, giving 72-72次/分.
        band.heartRate(10 * 60, 72);
        band.bloodPressure(10 * 60 + 5, 118, 76);
        BraceletMainActivity host = Robolectric.setupActivity(BraceletMainActivity.class);
        TextView steps = host.findViewById(R.id.tv_item_desc1);
        // a sync chain left running by an earlier test may upload first; wait for this band's report
        BTestSupport.waitFor(() -> "2000步".contentEquals(steps.getText()) && !BTestSupport.field("bracelet/reportData", "steps").isEmpty());
        assertEquals("72-72次/分", ((TextView) host.findViewById(R.id.tv_item_desc5)).getText().toString());
        // The body the stub server recorded for bracelet/reportData is parsed here to check each
        // record type.
        JSONObject report = new JSONObject(BTestSupport.server.get("bracelet/reportData"));
        assertEquals(2, report.getJSONArray("steps").length());
        assertEquals(1200, report.getJSONArray("steps").getJSONObject(0).getInt("step"));
        assertEquals("72", report.getJSONArray("hearts").getJSONObject(0).getString("heart"));
        assertEquals(1, report.getJSONArray("blood_pressures").length());
        assertEquals(1, report.getJSONArray("sleeps").length());

        // The detail row opens only after a completed sync, which the awaited upload guarantees
        // here.
        BTestSupport.click(host.findViewById(R.id.ll_item6));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BraceletBloodPressureActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * 没绑定手环、附近也没有手环时点"同步睡眠"：页面照常，不崩溃；没同步过进不了详情
     */
    @Test
    public void syncSleepWithoutBoundBandDoesNothing() {
        // Removing every simulated band and the bound address leaves the scan nothing to find or
        // connect to.
        SimBand.clear();
        BraceletSPUtils.cleanBraceletBlueAddress();
        BraceletMainActivity host = Robolectric.setupActivity(BraceletMainActivity.class);
        BTestSupport.click(host.findViewById(R.id.tv_sync_sleep));
        // Only the page staying open and the sync button staying shown are checked; no sync result
        // is expected.
        assertTrue(!host.isFinishing() && host.findViewById(R.id.tv_sync_sleep).isShown());
        BTestSupport.click(host.findViewById(R.id.ll_item6));
        // Without a finished sync, the detail row shows a toast instead of starting an activity.
        assertEquals("数据同步未完成", BTestSupport.toast());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    /**
     * 设置Tab：解除绑定清掉地址、断开手环并关闭手环主页
     */
    @Test
    public void settingsTabUnbindsTheBand() {
        BraceletMainActivity host = Robolectric.setupActivity(BraceletMainActivity.class);
        // Unbinding is tested from a connected state, so the test first waits for the blue state
        // flag to become true.
        BTestSupport.waitFor(BraceletSPUtils::getBlueState);
        ViewGroup tabs = host.findViewById(R.id.main_bottom_navigation_bar);
        // Child 2 of the navigation bar is the settings tab, which matches pager page 2.
        tabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) host.findViewById(R.id.viewPager)).getCurrentItem());

        BTestSupport.click(host.findViewById(R.id.tv_submit));
        // right_btn confirms the dialog that tv_submit opened; both the bound and last-linked
        // addresses must then be empty.
        BTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        assertEquals("", BraceletSPUtils.getBraceletBlueAddress());
        assertEquals("", BraceletSPUtils.getLastLinkedAddress());
        // The disconnect happens asynchronously, so the flag is polled rather than asserted at
        // once.
        BTestSupport.waitFor(() -> !BraceletSPUtils.getBlueState());
        assertTrue(host.isFinishing());
    }

    /**
     * 恢复出厂：手环上的数据和设置清空，服务器的手环设置重置
     */
    @Test
    public void factoryResetClearsTheBand() {
        // A non-null sedentary setting gives the reset something to clear; waiting for null below
        // proves the band received the reset.
        band.sedentary = new int[]{1, 60, 9, 0, 18, 0, 1};
        BraceletMainActivity host = Robolectric.setupActivity(BraceletMainActivity.class);
        BTestSupport.waitFor(BraceletSPUtils::getBlueState);
        ((ViewGroup) host.findViewById(R.id.main_bottom_navigation_bar)).getChildAt(2).performClick();

        BTestSupport.click(host.findViewById(R.id.bsl_item12));
        BTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        BTestSupport.waitFor(() -> band.sedentary == null);
        assertTrue(host.isFinishing());
    }

    /**
     * 消息提醒：没有通知使用权时打开授权设置页；有了才进入app消息设置
     */
    @Test
    public void appNotificationNeedsNotificationAccess() {
        Application app = RuntimeEnvironment.getApplication();
        // These runtime permissions are granted so that only notification-listener access decides
        // where the item leads.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        BraceletMainActivity host = Robolectric.setupActivity(BraceletMainActivity.class);
        ((ViewGroup) host.findViewById(R.id.main_bottom_navigation_bar)).getChildAt(2).performClick();

        BTestSupport.click(host.findViewById(R.id.bsl_item5));
        // Without listener access, the item starts the system notification-listener settings
        // screen.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(host).getNextStartedActivity().getAction());

        // Writing the listener's flattened component name into enabled_notification_listeners
        // grants access, so the second click opens the app notification page instead.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, ComeMessage.Listener.class).flattenToString());
        BTestSupport.click(host.findViewById(R.id.bsl_item5));
        assertEquals(BraceletSetAppNotificationActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * 首页"去运动"切到运动Tab
     */
    @Test
    public void goSportOpensSportTab() {
        BraceletMainActivity host = Robolectric.setupActivity(BraceletMainActivity.class);
        TextView go = host.findViewById(R.id.tv_go_sport);
        // The wait covers the button becoming shown after start-up; clicking it earlier would test
        // nothing.
        BTestSupport.waitFor(() -> go.isShown());
        BTestSupport.click(go);
        // Pager page 1 is the sport tab.
        assertEquals(1, ((ViewPager) host.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /**
     * 上次运行留下了"已连接"，重新打开应用：手环主页照样去连接手环
     */
    @Test
    public void connectedStateLeftByLastRunStillLinksTheBand() {
        // A true blue state left over from a previous process must not stop the connect; success
        // is SimBand.lastConnected becoming this band.
        BraceletSPUtils.saveBlueState(true);
        BraceletSDKHelper.CURRENT_STATUS = 3; // 新启动的进程：还没有连上
        Robolectric.setupActivity(BraceletMainActivity.class);
        BTestSupport.waitFor(() -> SimBand.lastConnected() == band);
    }

    /**
     * 只记得上次连过的手环：扫描找到并连上，扫描的10秒到了也不改成"没有连过的设备"
     */
    @Test
    public void bandFoundByTheScanIsNotReportedMissingAfterwards() {
        // Only the bound address is cleared, which leaves the last-linked address for the scan to
        // match.
        BraceletSPUtils.cleanBraceletBlueAddress();
        BraceletMainActivity host = Robolectric.setupActivity(BraceletMainActivity.class);
        BTestSupport.waitFor(BraceletSPUtils::getBlueState);
        // Eleven seconds on the main looper runs any callback posted for the end of the scan, and
        // the no-linked-device hint must still be gone.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(View.GONE, host.findViewById(R.id.tv_no_linked_device).getVisibility());
    }
}
