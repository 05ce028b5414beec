package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.clj.fastble.sim.SimTreadmill;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.bean.event.target.RunHomeTargetEvent;
import com.prinero.yijian.manager.ActivityManager;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.dialog.BaseRunDialog;
import com.prinero.yijian.mvp.ui.home.device.run.done.SportDoneDetailActivity;
import com.prinero.yijian.mvp.ui.home.device.run.setting.VoiceSettingActivity;
import com.prinero.yijian.util.RunStartValueConfig;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.voice.SoundPoolVoice;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.TreadmillTestSupport.home;
import static com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.TreadmillTestSupport.idle;
import static com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.TreadmillTestSupport.touch;
import static com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.TreadmillTestSupport.treadmill;
import static com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.TreadmillTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Treadmill sessions through the real service, controller and the simulated treadmill.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.prinero.yijian.service", "io.reactivex"})
public class FreeRunActivityTest {

    // Set by open; tearDown reads it, so every test must call open before it ends.
    private ActivityController<FreeRunActivity> run;

    @Before
    public void setUp() throws Exception {
        // an earlier test's prompts may still be going on their timer (real time): start from a quiet voice
        SoundPoolVoice.getInstance().shutUp();
        // A fresh simulated treadmill for each test, so no speed, incline or step count carries
        // over.
        TreadmillTestSupport.start(new SimTreadmill());
    }

    @After
    public void tearDown() {
        // Skips the destroy when a test already destroyed the screen itself, as the home key test
        // does.
        if (!run.get().isDestroyed()) {
            run.destroy();
        }
        TreadmillTestSupport.finish();
    }

    // Takes the intent the show method queued on the home screen, so it must follow a showFree or
    // showTarget call.
    private FreeRunActivity open() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        run = Robolectric.buildActivity(FreeRunActivity.class, intent).setup();
        // Pushed onto the app's screen stack so that finish in tearDown closes it with the rest.
        ActivityManager.getSingleManager().pushActivity(run.get());
        return run.get();
    }

    /** Holds a +/- button (it repeats from a thread of its own) until the value it changes has moved. */
    private static void hold(View button, SportTestSupport.Condition changed) throws InterruptedException {
        // The hold lasts in real time until the condition is met, because the repeat runs on its
        // own thread.
        touch(button, MotionEvent.ACTION_DOWN);
        until(changed);
        touch(button, MotionEvent.ACTION_UP);
    }

    @Test
    public void freeRunCountsDownDrivesTheBeltPausesStopsAndUploads() throws Exception {
        FreeRunActivity.showFree(home, SimTreadmill.MAC);
        FreeRunActivity activity = open();
        // Three seconds in the countdown is still running, so the belt must not have started yet.
        idle(3);
        assertFalse(treadmill.isRunning());
        // 倒计时的语音
        SoundPool voice = ReflectionHelpers.getStaticField(SoundPoolVoice.class, "sp");
        assertTrue(shadowOf(voice).wasResourcePlayed(R.raw.s3));
        idle(3);
        assertTrue(TreadmillValue.isStartTime);
        // After six seconds the belt is at its start speed of 8, which is 0.8 km/h.
        assertEquals(8, treadmill.getSpeed());

        hold(activity.findViewById(R.id.controller_add_btn), () -> TreadmillValue.currentSpeed > 8);
        // Switches the +/- buttons from speed to incline, so the second hold raises currentPo.
        activity.findViewById(R.id.slope_controller_ll).performClick();
        hold(activity.findViewById(R.id.controller_add_btn), () -> TreadmillValue.currentPo > 0);
        idle(2);
        // Two more seconds let the commands reach the machine, whose speed and incline must then
        // match the screen's values.
        assertEquals(TreadmillValue.currentSpeed, treadmill.getSpeed());
        assertEquals(TreadmillValue.currentPo, treadmill.getIncline());
        int speed = treadmill.getSpeed();

        treadmill.press(SimTreadmill.KEY_PAUSE);
        until(() -> !treadmill.isRunning());
        // currentTime must not move while paused: 5 s later it is still the value read here.
        int pausedAt = TreadmillValue.currentTime;
        idle(5);
        assertEquals(pausedAt, TreadmillValue.currentTime);
        treadmill.press(SimTreadmill.KEY_START);
        idle(2);
        // After a restart the belt returns to the speed it had before the pause.
        assertEquals(speed, treadmill.getSpeed());

        idle(60);
        // Only a press is sent, with 2 s of clock after it; no ACTION_UP follows.
        touch(activity.findViewById(R.id.run_stop), MotionEvent.ACTION_DOWN);
        idle(2);
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent it found, since a local it captures
        // must be effectively final.
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(SportDoneDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
        JSONObject upload = SportTestSupport.lastSession();
        assertTrue(upload.getInt("total_time") >= 60);
        assertEquals(1, upload.getInt("sport_mode"));
        // Steps uploaded may differ from the machine's own count by up to 5.
        assertEquals(treadmill.getSteps(), upload.getInt("total_step"), 5);
        idle(1);
        assertFalse(treadmill.isRunning());
    }

    @Test
    public void targetRunEndsAtItsTarget() throws Exception {
        // Target type 1 with goal "1"; the upload below expects goal_type 2, goal "1", and a
        // total_time of 60.
        FreeRunActivity.showTarget(home, SimTreadmill.MAC, new RunHomeTargetEvent("run", 1, "1"));
        FreeRunActivity activity = open();
        idle(6);
        assertTrue(treadmill.isRunning());
        idle(58);
        // At 64 s after opening, with about 6 s of countdown, the belt has run under 60 s, so no
        // end dialog yet; 3 s later it has passed 60 s.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        idle(3);
        AlertDialog finished = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(finished.isShowing());
        finished.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The target session uploads sport_mode "5" rather than the free run's 1.
        until(() -> SportTestSupport.server.get("addSportData").contains("\"sport_mode\":\"5\""));
        JSONObject upload = SportTestSupport.lastSession();
        assertEquals(60, upload.getInt("total_time"));
        assertEquals(2, upload.getInt("goal_type"));
        assertEquals("1", upload.getString("goal"));
        idle(1);
        assertFalse(treadmill.isRunning());
    }

    /** At 0.17 km a 0.17 km goal's percentage comes out just under 100, at 0.18 over it: the goal still ends. */
    @Test
    public void distanceTargetRunEndsOnceTheDistanceIsReached() throws Exception {
        // Target type 0 with a 0.17 km goal.
        FreeRunActivity.showTarget(home, SimTreadmill.MAC, new RunHomeTargetEvent("run", 0, "0.17"));
        open();
        idle(6);
        assertTrue(treadmill.isRunning());
        // 在跑步机上加速到 10 km/h
        while (TreadmillValue.currentSpeed < 100) {
            treadmill.press(SimTreadmill.KEY_SPEED_UP);
            idle(0.1);
        }
        // At 10 km/h, 0.17 km takes 0.017 h, about 61 s, so the 90 s bound leaves room; the loop
        // also stops once a dialog shows or the shown distance reaches 0.2.
        for (int i = 0; i < 90 && ShadowAlertDialog.getLatestAlertDialog() == null && TreadmillValue.currentKmForShow < 0.2; i++) {
            idle(1);
        }
        AlertDialog finished = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(finished != null && finished.isShowing());
        finished.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> SportTestSupport.server.get("addSportData").contains("\"goal\":\"0.17\""));
        idle(1);
        assertFalse(treadmill.isRunning());
    }

    @Test
    public void homeKeyMarksTheRunWhileTheScreenIsOpen() {
        FreeRunActivity.showFree(home, SimTreadmill.MAC);
        open();
        Intent homeKey = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        // Cleared first so that only the broadcast can set it.
        RunStartValueConfig.isStart_FreeRunActivity = false;
        RuntimeEnvironment.getApplication().sendBroadcast(homeKey);
        idle(1);
        assertTrue(RunStartValueConfig.isStart_FreeRunActivity);

        // Once the screen is destroyed, the same broadcast must leave the flag false.
        run.destroy();
        RunStartValueConfig.isStart_FreeRunActivity = false;
        RuntimeEnvironment.getApplication().sendBroadcast(homeKey);
        idle(1);
        assertFalse(RunStartValueConfig.isStart_FreeRunActivity);
    }

    @Test
    public void metricPickerChangesWhatTheFirstSlotShows() {
        FreeRunActivity.showFree(home, SimTreadmill.MAC);
        FreeRunActivity activity = open();
        activity.findViewById(R.id.params1_ll).performClick();
        idle(1);
        BaseRunDialog dialog = (BaseRunDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.run_dialog_rv);
        // The dialog's list has no size until measured and laid out, so without these two calls it
        // would hold no child views; 480 by 800 fits all 9 rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(9, list.getChildCount());
        // Row positions follow the type constants, so the speed constant doubles as its row index.
        list.getChildAt(FreeRunActivity.DISPLAY_PARAMS_TYPE_SPEED).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(FreeRunActivity.DISPLAY_PARAMS_TYPE_SPEED, SPUtils.getRunParams1Type(activity));
        // Six seconds get past the countdown so the slots are refreshed with the chosen type.
        idle(6);
        assertEquals(activity.getString(R.string.speed_unit), ((TextView) activity.findViewById(R.id.params1_unit_tv)).getText().toString());

        // The settings button leads to the voice settings screen.
        activity.findViewById(R.id.setting_btn).performClick();
        assertEquals(VoiceSettingActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
