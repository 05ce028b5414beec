/*
 * Runs the band's outdoor run from BraceletMainActivity's sport page, feeding location fixes
 * through LocationClient.feedLocation and reading the track, time and distance that BUtils keeps
 * in static fields. The main test goes from the location gate through the run page, pause,
 * long-press stop and upload to the report and statistics pages, then starts a second run. Because
 * these statics and the last fed fix outlive a test, runs are ended with events 2105 and 2103 or
 * BUtils is reset, and tearDown overwrites the last fix.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.SoundPool;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.BTestSupport;
import com.prinero.yijian.mvp.ui.blacelet.common.BUtils;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.blacelet.main.BraceletMainActivity;
import com.prinero.yijian.mvp.ui.blacelet.main.adapter.BlaceletMainVPAdapter;
import com.prinero.yijian.mvp.ui.blacelet.sportstatistics.BraceletSportStatisticsActivity;
import com.prinero.yijian.util.voice.SoundPoolVoice;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BraceletStartRunOutdoorActivityTest {

    @Before
    public void setUp() throws Exception {
        BTestSupport.start();
        BTestSupport.band();
        // The saved band MAC is what the upload later reports in its mac field; with GPS enabled
        // in the shadow LocationManager, the first tv_go click fails only for want of a fix.
        BraceletSPUtils.saveBraceletBlueAddress(BTestSupport.MAC);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** 不给后面的测试留下有效的定位：它们开始时还没有定位 */
    @After
    public void tearDown() {
        LocationClient.feedLocation(new BDLocation(4.9E-324, 4.9E-324, 10f, null));
    }

    /** 等手环连上，再打开运动页的室外跑 */
    private static Fragment outdoorPage(BraceletMainActivity host) {
        // Polls until the band reports connected, taps the second bottom tab, pages to the third
        // sport page and takes that fragment from the adapter.
        BTestSupport.waitFor(BraceletSPUtils::getBlueState);
        ((ViewGroup) host.findViewById(R.id.main_bottom_navigation_bar)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        ViewPager sportPager = host.findViewById(R.id.vp_pager);
        sportPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        return ((BlaceletMainVPAdapter) sportPager.getAdapter()).getItem(2);
    }

    /**
     * 室外跑：定位有效才能开始；计时、暂停不计时、长按结束后上传轨迹并打开报告
     */
    @Test
    public void outdoorRunTimesPausesAndUploadsTrack() throws Exception {
        BraceletMainActivity host = Robolectric.setupActivity(BraceletMainActivity.class);
        Fragment outdoor = outdoorPage(host);

        BTestSupport.click(outdoor.getView().findViewById(R.id.tv_go));
        // No fix has been fed yet, so starting is refused with the map-location toast.
        assertEquals("地图定位失败，请退出后再重试", BTestSupport.toast());
        LocationClient.feedLocation(new BDLocation(40.0, 116.4, 10f, null));
        ShadowLooper.idleMainLooper();
        BTestSupport.click(outdoor.getView().findViewById(R.id.tv_go));
        Intent start = shadowOf(host).getNextStartedActivity();
        // The start intent carries key_int 1, the same value the upload later reports as its type.
        assertEquals(1, start.getIntExtra("key_int", 0));

        BraceletStartRunOutdoorActivity run = Robolectric.buildActivity(BraceletStartRunOutdoorActivity.class, start).setup().get();
        for (int i = 1; i <= 3; i++) {
            // Each step moves 0.0002° of latitude, about 22 m, so every fix joins the track: the
            // start fix plus three gives the four points asserted below.
            LocationClient.feedLocation(new BDLocation(40.0 + 0.0002 * i, 116.4, 10f, null));
            ShadowLooper.idleMainLooper();
        }
        assertEquals(4, BUtils.POINTS.size());
        // Five seconds of looper time get past the 5-second delay before the timer starts; waitFor
        // then polls until ten seconds are counted and a 10-second refresh has set a distance.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // 开始后5秒起每秒计一秒，每10秒刷新距离和卡路里
        BTestSupport.waitFor(20, () -> BUtils.sportTime >= 10 && BUtils.totalDistance > 0);

        BTestSupport.click(run.findViewById(R.id.iv_pause));
        int paused = BUtils.sportTime;
        // Real time passes as well as looper idling, so a timer that went on counting while paused
        // would have moved sportTime.
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper();
        assertEquals(paused, BUtils.sportTime);
        BTestSupport.click(run.findViewById(R.id.iv_start_continue));

        // Only ACTION_DOWN is sent: holding the stop button for two seconds of looper time ends
        // the run, and no ACTION_UP is needed.
        run.findViewById(R.id.iv_stop).dispatchTouchEvent(
                MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        BTestSupport.waitFor(run::isFinishing);
        Intent report = shadowOf(run).getNextStartedActivity();
        assertEquals(BraceletSprotReportOutdoorActivity.class.getName(), report.getComponent().getClassName());
        // The server keeps every sportUpload body in an array; the last one is this run, and its
        // id is what the report page was opened with.
        org.json.JSONArray runs = new org.json.JSONArray(BTestSupport.server.get("bracelet/sportUpload"));
        JSONObject upload = runs.getJSONObject(runs.length() - 1);
        assertEquals(upload.getString("id"), report.getStringExtra("key_string"));
        assertEquals(4, upload.getJSONArray("lnglat").length());
        assertEquals(1, upload.getInt("type"));
        assertEquals(BTestSupport.MAC, upload.getString("mac"));

        // 报告页：这次跑步的里程和轨迹
        BraceletSprotReportOutdoorActivity rep = Robolectric.buildActivity(BraceletSprotReportOutdoorActivity.class, report).setup().get();
        TextView km = rep.findViewById(R.id.tv_kilometer);
        String uploadedKm = upload.getString("kilometer");
        BTestSupport.waitFor(() -> uploadedKm.contentEquals(km.getText()));
        // 不到一分钟的跑步也有平均速度：跑步页停下时算的最后一个速度
        String[] speeds = upload.getString("space").split(",");
        // That speed is the last comma-separated value of the uploaded space field, compared to
        // within 0.0005.
        assertEquals(Double.parseDouble(speeds[speeds.length - 1]),
                Double.parseDouble(((TextView) rep.findViewById(R.id.tv_top2)).getText().toString()), 0.0005);
        // The last Polyline among the map overlays is the route, and it must hold the same four
        // points as the upload.
        Polyline route = null;
        for (Overlay overlay : ((MapView) rep.findViewById(R.id.bmapView)).getMap().getOverlays()) {
            if (overlay instanceof Polyline) {
                route = (Polyline) overlay;
            }
        }
        assertEquals(4, route.getPoints().size());

        // 运动统计：今天这一柱就是这次跑步，各页的记录都到了
        BraceletSportStatisticsActivity stats = Robolectric.setupActivity(BraceletSportStatisticsActivity.class);
        TextView dayKm = stats.findViewById(R.id.total_kilometer);
        BTestSupport.waitFor(() -> uploadedKm.contentEquals(dayKm.getText()));
        // Every page of the statistics activity must list at least one record.
        for (Fragment page : stats.getSupportFragmentManager().getFragments()) {
            RecyclerView records = page.getView().findViewById(R.id.rclv);
            BTestSupport.waitFor(() -> records.getAdapter().getItemCount() > 0);
        }

        // 同一次打开里再跑一次，起点离上次终点一公里多：新跑的第一个定位点起始轨迹
        LocationClient.feedLocation(new BDLocation(40.01, 116.4, 10f, null));
        BTestSupport.click(outdoor.getView().findViewById(R.id.tv_go));
        for (int i = 1; i <= 3; i++) {
            LocationClient.feedLocation(new BDLocation(40.01 + 0.0002 * i, 116.4, 10f, null));
            ShadowLooper.idleMainLooper();
        }
        // Four again, not eight: the new track holds its own first fix and three 22 m steps, none
        // of the first run's points.
        assertEquals(4, BUtils.POINTS.size());
        // 结束这次跑步，如运动页退出时
        EventBus.getDefault().post(new EventBusUtils.Events<>(2105));
        EventBus.getDefault().post(new EventBusUtils.Events<>(2103));
    }

    /**
     * 定位跳到50米外(如出隧道)：之后离跳点近的定位点照常记进轨迹
     */
    @Test
    public void trackGoesOnAfterALocationJump() {
        BraceletMainActivity host = Robolectric.setupActivity(BraceletMainActivity.class);
        Fragment outdoor = outdoorPage(host);
        LocationClient.feedLocation(new BDLocation(40.0, 116.4, 10f, null));
        ShadowLooper.idleMainLooper();
        BTestSupport.click(outdoor.getView().findViewById(R.id.tv_go));

        // 111米的一跳不记，之后每步22米
        for (int i = 0; i <= 2; i++) {
            // i = 0 gives 40.001, 0.001° or about 111 m from the start, which is not recorded;
            // 40.0012 and 40.0014 are 22 m steps from that jump point and are recorded, so the
            // track holds the start fix plus two.
            LocationClient.feedLocation(new BDLocation(40.001 + 0.0002 * i, 116.4, 10f, null));
            ShadowLooper.idleMainLooper();
        }
        // No run activity is built in this test, so the points are gathered in BUtils without
        // BraceletStartRunOutdoorActivity.
        assertEquals(3, BUtils.POINTS.size());
        EventBus.getDefault().post(new EventBusUtils.Events<>(2105));
        EventBus.getDefault().post(new EventBusUtils.Events<>(2103));
    }

    /**
     * 开着语音跑过0.5公里（分段距离加起来0.52公里）播报一次；小数点是逗号的语言（德语）下刷新也不崩溃
     */
    @Test
    public void passingHalfAKilometreIsAnnouncedAlsoWithCommaDecimals() {
        Locale locale = Locale.getDefault();
        // The original default locale is put back in finally so later tests do not run under
        // German formatting.
        Locale.setDefault(Locale.GERMANY);
        try {
            BraceletSPUtils.saveSportVoiceState(true);
            BUtils.resetSportData();
            BUtils.POINTS.add(new LatLng(40.0, 116.4));
            // 0.0047° of latitude is about 0.522 km; the exact match with 0.52 below shows that
            // totalDistance holds it cut to two decimals.
            BUtils.POINTS.add(new LatLng(40.0047, 116.4));
            BUtils.sportTime = 240;
            Context app = RuntimeEnvironment.getApplication();
            // Throwaway TextViews give BUtils somewhere to write; setting the data views and then
            // the time view runs the refresh and the announcement.
            BUtils.setOutdoorViewData(new TextView(app), new TextView(app), new TextView(app));
            BUtils.setOutdoorViewTime(new TextView(app));
            assertEquals(0.52, BUtils.totalDistance, 1e-9);
            // SoundPoolVoice keeps its SoundPool in the private static field sp, which is read by
            // reflection so the shadow can report which raw resource played.
            SoundPool voice = ReflectionHelpers.getStaticField(SoundPoolVoice.class, "sp");
            assertTrue(shadowOf(voice).wasResourcePlayed(R.raw.ni_yi_jing_yun_dong_le));
        } finally {
            Locale.setDefault(locale);
            BUtils.setOutdoorViewTime(null);
            BUtils.setOutdoorViewData(null, null, null);
            BUtils.resetSportData();
        }
    }
}
