/*
 * Runs the Wi-Fi heart-rate session against a simulated treadmill over a real link: setUp starts
 * the machine, turns Wi-Fi on and connects, tearDown resets the link. The test opens the screen
 * from a filled heart-drive plan, passes the preparation and countdown on the main looper, then
 * waits while each of the three stage labels is enabled in turn and the done screen opens. The
 * upload must carry the heart-rate mode and the plan's id.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1;

import android.content.Intent;

import com.prinero.yijian.data.resp.heartdrun.HeartDriveAIRunTypeResp;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.done.SportDoneDetailActivity;
import com.prinero.yijian.wificonect.WifiTestLink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.WifiTreadmill;

import static com.prinero.yijian.wificonect.WifiTestLink.MAC;
import static com.prinero.yijian.wificonect.WifiTestLink.context;
import static com.prinero.yijian.wificonect.WifiTestLink.started;
import static com.prinero.yijian.wificonect.WifiTestLink.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FreeCPHeartRunActivityTest {
    private WifiTreadmill treadmill;

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
        // A machine of TYPE_JF at the shared MAC, whose simulated time steps every 25 ms.
        treadmill = WifiTreadmill.start(WifiTreadmill.TYPE_JF, MAC);
        treadmill.setTickMillis(25);
        WifiTestLink.onWifi();
        WifiTestLink.connect(treadmill, 1);
    }

    @After
    public void tearDown() {
        WifiTestLink.reset(treadmill);
    }

    /** The heart-rate run over Wi-Fi goes through its three stages on the treadmill and uploads. */
    @Test
    public void heartRunFollowsItsStages() throws Exception {
        // Short phase lengths keep each stage brief, so the whole run fits inside waitFor's
        // limits.
        HeartDriveAIRunTypeResp ai = new HeartDriveAIRunTypeResp();
        ai.id = "7";
        ai.phase11Time = 4;
        ai.phase11LiftTime = 2;
        ai.phase12Time = 2;
        ai.phase13Time = 2;
        ai.phase3TotalTime = 4;
        ai.phase3FallTime = 2;
        // a man of 30, one minute of the keep-speed stage
        FreeCPHeartRunActivity.showHeartRate2(context(), MAC, null, FreeCPRunActivity.CONNECT_TYPE_JIAN_FENG, 0, 1, 30, true, ai, true);
        // started returns the intent the show call queued for this screen.
        Intent intent = started(FreeCPHeartRunActivity.class);
        FreeCPHeartRunActivity activity = WifiTestLink.open(FreeCPHeartRunActivity.class, intent);
        // 20 s of preparation, then the countdown
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        waitFor(() -> "running".equals(treadmill.state()) && activity.tvPhases.get(0).isEnabled());
        // no heart rate in the gathering stage: the basic target of the keep-speed stage
        waitFor(() -> activity.tvPhases.get(1).isEnabled() && treadmill.targetSpeed() == 105);
        waitFor(() -> activity.tvPhases.get(2).isEnabled());
        waitFor(() -> started(SportDoneDetailActivity.class) != null);
        waitFor(() -> !"running".equals(treadmill.state()));

        org.json.JSONObject posted = SportTestSupport.lastSession();
        // sport_mode 6 marks the heart-rate session; the plan's id "7" goes up unchanged.
        assertEquals(6, posted.getInt("sport_mode"));
        assertEquals("7", posted.getString("heart_rate_programme_id"));
    }
}
