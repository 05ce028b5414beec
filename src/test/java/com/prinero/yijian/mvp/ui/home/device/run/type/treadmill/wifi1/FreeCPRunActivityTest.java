/*
 * Runs the Wi-Fi free-run screen against a simulated screen treadmill of TYPE_JF. startFree opens
 * the session, passes the countdown and waits until the belt's running time shows; the tests then
 * set speed and incline, stop and check the upload, or inject a machine fault. Each test gets a
 * fresh machine linked in setUp and reset in tearDown, and the fault test then links it again
 * itself.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.done.SportDoneDetailActivity;
import com.prinero.yijian.util.DoubleFormatTools;
import com.prinero.yijian.wificonect.WifiTestLink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.WifiTreadmill;

import static com.prinero.yijian.wificonect.WifiTestLink.MAC;
import static com.prinero.yijian.wificonect.WifiTestLink.context;
import static com.prinero.yijian.wificonect.WifiTestLink.hold;
import static com.prinero.yijian.wificonect.WifiTestLink.started;
import static com.prinero.yijian.wificonect.WifiTestLink.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FreeCPRunActivityTest {
    private WifiTreadmill treadmill;

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
        treadmill = WifiTreadmill.start(WifiTreadmill.TYPE_JF, MAC);
        treadmill.setTickMillis(25);
        WifiTestLink.onWifi();
        WifiTestLink.connect(treadmill, 1);
    }

    @After
    public void tearDown() {
        WifiTestLink.reset(treadmill);
    }

    /**
     * Returns only once the treadmill is running and the time slot has left 00:00:00, so the tests
     * after it can drive the belt.
     */
    private FreeCPRunActivity startFree() {
        FreeCPRunActivity.showFree(context(), MAC, FreeCPRunActivity.CONNECT_TYPE_JIAN_FENG);
        Intent intent = started(FreeCPRunActivity.class);
        FreeCPRunActivity activity = WifiTestLink.open(FreeCPRunActivity.class, intent);
        // the 3-2-1 countdown
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // the screen shows the belt's running time once the belt is up to its start speed
        TextView time = activity.findViewById(R.id.params2_tv);
        waitFor(() -> "running".equals(treadmill.state()) && !"00:00:00".equals(time.getText().toString()));
        return activity;
    }

    /** A free run starts the screen treadmill, sets speed and slope, shows its data, stops and uploads. */
    @Test
    public void freeRunDrivesTheTreadmillAndUploads() throws Exception {
        FreeCPRunActivity activity = startFree();

        // The machine's target speed must rise above the start speed of 8 after a 400 ms hold.
        hold(activity.findViewById(R.id.controller_add_btn), 400);
        waitFor(() -> treadmill.targetSpeed() > 8);
        int target = treadmill.targetSpeed();
        TextView speed = activity.findViewById(R.id.params3_tv);
        // The speed slot shows the machine's target in km/h with one decimal: a target of 12 shows
        // "1.2".
        waitFor(() -> speed.getText().toString().equals(DoubleFormatTools.format1points(target * 0.1)));

        activity.findViewById(R.id.slope_controller_ll).performClick();
        // Now in slope mode, the same + button raises the incline.
        hold(activity.findViewById(R.id.controller_add_btn), 200);
        waitFor(() -> treadmill.incline() > 0);

        // 62 s on the machine, so that total_time of at least 60 holds after stopping.
        waitFor(() -> treadmill.seconds() >= 62);
        // Stop is held for 2 s.
        hold(activity.findViewById(R.id.run_stop), 2000);
        waitFor(() -> !"running".equals(treadmill.state()));
        waitFor(() -> started(SportDoneDetailActivity.class) != null);

        org.json.JSONObject posted = SportTestSupport.lastSession();
        // equip_id 2 and sport_mode 1 are the values expected for this free run.
        assertEquals(2, posted.getInt("equip_id"));
        assertEquals(1, posted.getInt("sport_mode"));
        assertTrue(posted.getInt("total_time") >= 60);
    }

    /**
     * A fault on the treadmill ends the session and drops the link, keeping the code to show. Once the screen
     * is closed, the machine (reset with its stop key, linked again) opens a session from its start key.
     */
    @Test
    public void errorStateEndsTheSession() {
        // the screen the run is started from
        WifiTestLink.open(Activity.class, null);
        FreeCPRunActivity activity = startFree();
        // Fault "3" is kept as "E03" in TreadmillValue.wifi_errorCode.
        treadmill.fault("3");
        waitFor(activity::isFinishing);
        assertEquals("E03", TreadmillValue.wifi_errorCode);
        waitFor(() -> !treadmill.connected());

        WifiTestLink.close(activity);
        treadmill.pressStop();
        WifiTestLink.connect(treadmill, 1);
        // Cleared so started below finds only the intent the start key causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        treadmill.pressStart();
        waitFor(() -> started(FreeCPRunActivity.class) != null);
    }
}
