/*
 * Runs the heart-rate run screen against a simulated BLE treadmill and reads the belt speed the
 * screen has written at chosen seconds of the session. TreadmillTestSupport provides the home
 * activity, the treadmill, idle, touch and until. setUp starts it with a fresh SimTreadmill, and
 * tearDown destroys the run before finish. The Config loads the app's service package and RxJava
 * through Robolectric's instrumenting class loader. startHeartRun must come first in every test,
 * because it creates the controller that tearDown destroys.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;

import com.clj.fastble.sim.SimTreadmill;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.data.resp.heartdrun.HeartDriveAIRunTypeResp;
import com.prinero.yijian.manager.ActivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

import static com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.TreadmillTestSupport.home;
import static com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.TreadmillTestSupport.touch;
import static com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.TreadmillTestSupport.treadmill;
import static com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.TreadmillTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The heart-rate ("AI") run drives the simulated treadmill's belt through the stages of its scheme.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.prinero.yijian.service", "io.reactivex"})
public class FreeHeartRunActivityTest {

    // Set only by startHeartRun. tearDown calls destroy on it, so a test that never opened the run
    // would throw NullPointerException there.
    private ActivityController<FreeHeartRunActivity> run;

    @Before
    public void setUp() throws Exception {
        TreadmillTestSupport.start(new SimTreadmill());
    }

    @After
    public void tearDown() {
        run.destroy();
        TreadmillTestSupport.finish();
    }

    /** Runs on to second t of the session, then lets the next speed write reach the belt. */
    private static int beltAt(int t) {
        // currentTime is the session's count of seconds. Idling in 0.1 s steps stops at the first
        // tick where it reaches t.
        while (TreadmillValue.currentTime < t) {
            TreadmillTestSupport.idle(0.1);
        }
        // The extra 1.5 s lets the speed write for that stage reach the belt. getSpeed is in
        // tenths of km/h, so 35 means 3.5 km/h.
        TreadmillTestSupport.idle(1.5);
        return treadmill.getSpeed();
    }

    /**
     * Opens heart-rate scheme 1 from the home screen and waits for its countdown; returns the speech
     * engine, connected.
     */
    private ShadowTextToSpeech startHeartRun() throws InterruptedException {
        HeartDriveAIRunTypeResp scheme = new HeartDriveAIRunTypeResp();
        scheme.id = "1";
        FreeHeartRunActivity.showHeartRate(home, SimTreadmill.MAC, null, 1, 20, 30, true, scheme);
        Intent intent = shadowOf(home).getNextStartedActivity();
        run = Robolectric.buildActivity(FreeHeartRunActivity.class, intent).setup();
        ActivityManager.getSingleManager().pushActivity(run.get());
        // the preparation bar fills from a timer thread (about 20 s), then the countdown runs
        until(() -> run.get().findViewById(R.id.down_timer_anim).getVisibility() == View.VISIBLE);
        // 欢迎语交给了系统的语音合成(这里由测试告诉它引擎已连上)
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    @Test
    public void heartRateRunChangesTheSpeedByStage() throws Exception {
        List<String> spoken = startHeartRun().getSpokenTextList();
        assertTrue(spoken.toString(), spoken.get(0).startsWith("欢迎开始智能跑"));
        until(() -> TreadmillValue.isStartTime);

        // phase 1.1, male: 1.0 km/h, steps of 1.0 every 10 s up to 3.5 before the lift at 30 s,
        // then steps of 0.5 every 3 s up to the standard 8.0
        assertEquals(10, beltAt(5));
        assertEquals(20, beltAt(15));
        assertEquals(30, beltAt(25));
        assertEquals(35, beltAt(31));
        // From 3.5 at 30 s, nine steps of 0.5 every 3 s reach 8.0 at about 57 s, so second 59
        // reads 80.
        assertEquals(80, beltAt(59));
    }

    /** Speeding up by hand during the scheme ends its automatic changes: the belt keeps the runner's speed. */
    @Test
    public void speedSetByHandIsNotOverriddenByTheScheme() throws Exception {
        startHeartRun();
        until(() -> TreadmillValue.isStartTime);
        assertEquals(35, beltAt(31));
        // the page counts a press as the runner's own only a wall-clock second after the scheme's last
        // change; the test's run clock outpaces the wall clock, so let that second pass as on a real belt
        Thread.sleep(1100);

        View faster = run.get().findViewById(R.id.controller_add_btn);
        touch(faster, MotionEvent.ACTION_DOWN);
        // Holding the add button raises the speed step by step until it reaches 5.0 km/h or more.
        // The button is then released, so the last write is the runner's.
        until(() -> TreadmillValue.currentSpeed >= 50);
        touch(faster, MotionEvent.ACTION_UP);
        // Whatever speed past 50 was reached at release is the one the belt must still show at
        // second 59.
        int mine = TreadmillValue.currentSpeed;
        // the scheme alone would have reached 8.0 km/h by now
        assertEquals(mine, beltAt(59));
    }
}
