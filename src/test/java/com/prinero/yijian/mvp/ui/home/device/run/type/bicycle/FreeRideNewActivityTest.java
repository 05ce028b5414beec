/*
 * Runs whole sessions of the ride screen against simulated BLE machines, with time moved forward
 * by idling the Robolectric main looper. Each test connects the machine as the device list would
 * and lets a static show method record the screen's start. It then builds the activity from that
 * intent and passes the countdown. ride advances the session one second at a time, and holdStop
 * with awaitSummary ends it and returns the summary intent. The tests compare that intent's
 * intent_ok with the upload the server received. setUp gives every test a signed-in user and no
 * peripherals in range.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.bicycle;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.clj.fastble.SimPeripheral;
import com.clj.fastble.sim.SimFtmsElliptical;
import com.clj.fastble.sim.SimRideMachine;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.target.RunHomeTargetEvent;
import com.prinero.yijian.mvp.ui.home.device.run.RideTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.done.SportDoneDetailActivity;
import com.prinero.yijian.mvp.ui.my.totalsport.TotalActionActivity;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.util.BytesUtil;
import com.prinero.yijian.util.SPUtils;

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

/**
 * A ride, rowing or elliptical session against a simulated machine: the countdown prepares and starts it,
 * the controller's polls fill the screen, pause/resume reach the machine, stopping uploads the session and
 * opens the summary with the server's id.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeRideNewActivityTest {

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
    }

    /** Connects the machine as the device list does for that type, then opens the session the given way. */
    private FreeRideNewActivity open(String type, SimPeripheral machine, Runnable show) {
        // The machine is connected before the screen exists, as it is when the device list opens a
        // session.
        RideTestSupport.connect(type, machine);
        show.run();
        // The show method only records a start on the application. The activity is built here from
        // that intent, so its extras are exactly those showFree or showTarget set.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FreeRideNewActivity activity = Robolectric.buildActivity(FreeRideNewActivity.class, intent).setup().get();
        // 3-2-1-GO
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        return activity;
    }

    private static void ride(int seconds) {
        // Stepping one second per idle lets repeating timers and BLE polls fire once per step, as
        // they would on a wall clock. ride(30) gives 30 such seconds.
        for (int i = 0; i < seconds; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** Holding the stop button fills the ring; when it is full the session ends. */
    private static void holdStop(FreeRideNewActivity activity) {
        long t = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, never ACTION_UP, so the button stays held while two seconds of
        // looper time fill the ring.
        activity.mRunStop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static Intent awaitSummary(FreeRideNewActivity activity) {
        // The summary can only open once the upload has returned its id, so this polls. The class
        // check then fails if some other screen opened instead.
        SportTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SportDoneDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void freeRideReadsTheBikePausesResumesStopsAndUploads() throws Exception {
        SimRideMachine bike = new SimRideMachine(SimRideMachine.BIKE);
        FreeRideNewActivity activity = open("bicycle", bike, () ->
                FreeRideNewActivity.showFree(RuntimeEnvironment.getApplication(), bike.getMac(), "bicycle"));
        assertEquals(SimRideMachine.STATE_RUNNING, bike.getState());

        ride(30);
        // 公里 / 时长 / 速度
        assertTrue(Double.parseDouble(activity.mParams1Tv.getText().toString()) > 0);
        assertTrue(activity.mParams2Tv.getText().toString().startsWith("00:00:"));
        assertEquals("20.00", activity.mParams3Tv.getText().toString());

        activity.mRunPause.performClick();
        // The pause command reaches the machine through posted work, and one idle delivers it
        // before the state is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(SimRideMachine.STATE_PAUSED, bike.getState());
        activity.mRunResume.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SimRideMachine.STATE_RUNNING, bike.getState());

        ride(40);
        holdStop(activity);
        Intent summary = awaitSummary(activity);
        JSONObject ride = SportTestSupport.lastSession();
        // Ties the summary to the upload: the intent's intent_ok must equal the id the server
        // stored with the session.
        assertEquals(ride.getInt("id"), summary.getIntExtra("intent_ok", -1));
        assertEquals(SimRideMachine.STATE_STANDBY, bike.getState());
        // A bicycle session uploads sport_type 2 and equip_id 3; the rowing test expects 3 and 5.
        // getInt also reads these when they are sent as strings.
        assertTrue(ride.toString(), ride.getInt("sport_type") == 2 && ride.getInt("equip_id") == 3);
        assertTrue(activity.isFinishing());

        // the summary shows this ride, and My -> sport statistics counts it
        SportDoneDetailActivity done = Robolectric.buildActivity(SportDoneDetailActivity.class, summary).setup().get();
        TextView km = done.findViewById(R.id.spdd_km);
        SportTestSupport.waitFor(() -> km.getText().toString().matches("[0-9.]+"));
        assertEquals(ride.getDouble("total_kilometer"), Double.parseDouble(km.getText().toString()), 0.001);
        assertEquals(DateUtil.getFormateDate1(ride.getLong("sport_start_time")),
                ((TextView) done.findViewById(R.id.spdd_date)).getText().toString());
        TotalActionActivity totals = Robolectric.buildActivity(TotalActionActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        TextView days = totals.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.total_total_days);
        // Two days: the day already in the server's data plus today, the day of this ride.
        SportTestSupport.waitFor(() -> "2".equals(days.getText().toString()));
        // 记录里也有它：今天一行和这次骑行，在原来那天(一行两条)之上
        RecyclerView records = totals.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rclv);
        SportTestSupport.waitFor(() -> records.getAdapter().getItemCount() == 5);
    }

    @Test
    public void gripHeartRateAbove127ShowsAsItIs() {
        SimRideMachine bike = new SimRideMachine(SimRideMachine.BIKE);
        // A reading above 127 must reach the third column as 150, unchanged.
        bike.setHeartRate(150);
        // 第三格选了心率
        SPUtils.setRunParams3Type(SportTestSupport.context(), FreeRideNewActivity.DISPLAY_PARAMS_TYPE_HEART);
        FreeRideNewActivity activity = open("bicycle", bike, () ->
                FreeRideNewActivity.showFree(RuntimeEnvironment.getApplication(), bike.getMac(), "bicycle"));
        ride(5);
        assertEquals("150", activity.mParams3Tv.getText().toString());
    }

    @Test
    public void stoppingBeforeAMinuteSavesNothing() throws Exception {
        SimRideMachine bike = new SimRideMachine(SimRideMachine.BIKE);
        FreeRideNewActivity activity = open("bicycle", bike, () ->
                FreeRideNewActivity.showFree(RuntimeEnvironment.getApplication(), bike.getMac(), "bicycle"));
        // Ten seconds is under the one-minute mark named by the test, so the hold on stop raises a
        // dialog instead of uploading.
        ride(10);
        holdStop(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leaves without saving. The screen finishes and the bike goes back to
        // standby.
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(SimRideMachine.STATE_STANDBY, bike.getState());
        // only the two sessions of the data file: nothing uploaded
        assertEquals(2, new org.json.JSONArray(SportTestSupport.server.get("addSportData")).length());
    }

    @Test
    public void rowingShowsStrokeRateFirstAndUploadsAsRowing() throws Exception {
        SimRideMachine rower = new SimRideMachine(SimRideMachine.ROWING);
        // A 5 kcal target, as the comment below reads it. The upload then carries goal_type 3 and
        // sport_mode 5.
        RunHomeTargetEvent target = new RunHomeTargetEvent("rowing", 2, "5");
        FreeRideNewActivity activity = open("rowing", rower, () ->
                FreeRideNewActivity.showTarget(RuntimeEnvironment.getApplication(), rower.getMac(), target, "rowing"));
        ride(10);
        // For rowing the first column shows the stroke rate, 24 after 10 s, where the bike shows
        // kilometres.
        assertEquals("24", activity.mParams1Tv.getText().toString());

        // 5 千卡的目标：到了就停机并提示
        ride(50);
        // By about 60 s the target is met. The rower is already in standby before the dialog is
        // confirmed, and only the confirmation leads on to the summary.
        assertEquals(SimRideMachine.STATE_STANDBY, rower.getState());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        awaitSummary(activity);
        String uploaded = SportTestSupport.lastSession().toString();
        // These are matched as quoted strings in the raw JSON, so the upload must send them as
        // strings; the bike test's getInt would accept either form.
        assertTrue(uploaded, uploaded.contains("\"sport_type\":\"3\"") && uploaded.contains("\"equip_id\":\"5\"")
                && uploaded.contains("\"sport_mode\":\"5\"") && uploaded.contains("\"goal_type\":\"3\""));
    }

    @Test
    public void huaweiEllipticalIsDrivenOverFtms() {
        SimFtmsElliptical elliptical = new SimFtmsElliptical();
        // 扫描时记下的广播数据：华为协议的椭圆机
        SPUtils.setEllipticalHuaweiScanRecord(SportTestSupport.context(), BytesUtil.bytes2Hex(elliptical.getScanRecord()));
        FreeRideNewActivity activity = open("elliptical", elliptical, () ->
                FreeRideNewActivity.showFree(RuntimeEnvironment.getApplication(), elliptical.getMac(), "elliptical"));
        assertEquals(SimFtmsElliptical.STATE_RUNNING, elliptical.getState());
        ride(5);
        // 1826 is the Fitness Machine service and 2ace the Cross Trainer Data characteristic of
        // the Bluetooth FTMS standard. The screen must have subscribed to it within the first 5 s.
        assertTrue(elliptical.isSubscribed("1826", "2ace"));

        activity.mRunPause.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SimFtmsElliptical.STATE_PAUSED, elliptical.getState());
        activity.mRunResume.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SimFtmsElliptical.STATE_RUNNING, elliptical.getState());

        // 横机数据(2ace)：公里 / 时长
        ride(65);
        assertTrue(Double.parseDouble(activity.mParams1Tv.getText().toString()) > 0.1);
        // 5 s before the pause plus 65 s after it make 70 s, so the clock reads 00:01:10 or close
        // to it. Pausing and resuming did not advance the looper.
        assertTrue(activity.mParams2Tv.getText().toString(), activity.mParams2Tv.getText().toString().startsWith("00:01:"));
        holdStop(activity);
        awaitSummary(activity);
        // Stopping leaves the FTMS elliptical in STATE_STOPPED, while the ride machine above ends
        // in STATE_STANDBY.
        assertEquals(SimFtmsElliptical.STATE_STOPPED, elliptical.getState());
        assertTrue(SportTestSupport.server.get("addSportData").contains("\"equip_id\":\"7\""));
    }
}
