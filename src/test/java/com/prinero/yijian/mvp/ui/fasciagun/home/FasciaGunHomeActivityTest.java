/*
 * Robolectric tests of the fascia gun home screen against a simulated gun that is added to
 * SimPeripherals, with its MAC saved before each test. Each test waits for a poll to show the
 * battery, starts the massage program, and advances simulated time. It then checks the report
 * requests that the test support records, and finally today's total on the statistics screen. The
 * two polled helpers synchronise with the once-a-second poll thread, one on a shown text and the
 * other on the gun's count of state reports.
 */
package com.prinero.yijian.mvp.ui.fasciagun.home;

import android.widget.TextView;

import com.clj.fastble.SimPeripherals;
import com.clj.fastble.sim.SimFasciaGun;
import com.prinero.yijian.MyApplication;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.DeviceTestSupport;
import com.prinero.yijian.mvp.ui.fasciagun.statistics.FasciaGunStatisticsActivity;
import com.prinero.yijian.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The fascia gun home; its presenter reads the saved gun through MyApplication. */
@RunWith(RobolectricTestRunner.class)
public class FasciaGunHomeActivityTest {

    private SimFasciaGun gun;

    @Before
    public void setUp() throws Exception {
        DeviceTestSupport.start();
        // The 90 given here is what the first poll must show as "90 %".
        gun = new SimFasciaGun(90);
        SimPeripherals.add(gun);
        // Saved before any activity is built, so the screen has a gun to link when it starts.
        SPUtils.setFasciaMac(DeviceTestSupport.context(), SimFasciaGun.MAC);
    }

    @After
    public void tearDown() {
        DeviceTestSupport.closeAll();
    }

    /** The state poll (a timer thread, once a second) has answered with the gun's state. */
    private void polled(TextView view, String text) {
        DeviceTestSupport.waitFor(() -> view.getText().toString().equals(text));
    }

    /** Two more polls answered, so the screen has seen the gun's present state. */
    private void polled() {
        int reports = gun.getStateReports();
        // Waiting for two more reports rather than one makes sure at least one poll started after
        // the caller's last action.
        DeviceTestSupport.waitFor(() -> gun.getStateReports() >= reports + 2);
    }

    /** Links the saved gun, runs a program, changes gear, switches off; each finished stretch is uploaded. */
    @Test
    public void modeGearAndSwitchOffAreUploaded() {
        ActivityController<FasciaGunHomeActivity> controller = Robolectric.buildActivity(FasciaGunHomeActivity.class).setup();
        FasciaGunHomeActivity activity = controller.get();
        TextView power = activity.findViewById(R.id.tv_power);
        polled(power, "90 %");

        activity.findViewById(R.id.card_massage).performClick();
        DeviceTestSupport.waitFor(() -> gun.getMode() == 4);
        polled();
        // Advances the simulated clock by 30 seconds, which the duration view shows as 00:00:30
        // once a poll lands.
        DeviceTestSupport.pass(Duration.ofSeconds(30));
        TextView duration = activity.findViewById(R.id.tv_strike_duration);
        polled(duration, "00:00:30");

        // 换档：枪改为按档位运行，按摩的 30 秒上报
        activity.findViewById(R.id.iv_add_gear).performClick();
        DeviceTestSupport.waitFor(() -> gun.getMode() == 1 && gun.getGear() == 2);
        polled((TextView) activity.findViewById(R.id.tv_current_gear), "二");
        // Changing gear ends the massage stretch, so the test waits for its report before reading
        // it.
        DeviceTestSupport.waitFor(() -> DeviceTestSupport.request("GET v5/jmq/report") != null);
        String massage = DeviceTestSupport.request("GET v5/jmq/report");
        // The request doubles as the assertion message, so a failure shows exactly what was sent.
        assertTrue(massage, massage.contains("type=301") && massage.contains("total_time=30"));

        DeviceTestSupport.pass(Duration.ofSeconds(20));
        // The duration restarted with the gear stretch, so 20 seconds later it reads 00:00:20 and
        // not 00:00:50.
        polled(duration, "00:00:20");
        activity.findViewById(R.id.iv_close_fascia_gun).performClick();
        DeviceTestSupport.waitFor(() -> gun.getMode() == 0);
        controller.pause().stop().destroy();
        // The whole request log is searched because the massage report is already recorded ahead
        // of this one.
        DeviceTestSupport.waitFor(() -> DeviceTestSupport.requests.stream()
                .anyMatch(r -> r.startsWith("GET v5/jmq/report") && r.contains("type=502") && r.contains("total_time=20")));

        // 统计页的今天：这两段，共 50 秒
        FasciaGunStatisticsActivity stats = DeviceTestSupport.open(FasciaGunStatisticsActivity.class);
        TextView total = stats.findViewById(R.id.tv_rope_total_count);
        // 00:00:50 is the sum of the 30-second and 20-second stretches uploaded above.
        DeviceTestSupport.waitFor(() -> total.getText().toString().equals("00:00:50"));
    }

    /** The gun goes out of range during a program: its time is uploaded once, and not again when the screen closes. */
    @Test
    public void aLostGunsTimeIsUploadedOnce() {
        ActivityController<FasciaGunHomeActivity> controller = Robolectric.buildActivity(FasciaGunHomeActivity.class).setup();
        FasciaGunHomeActivity activity = controller.get();
        polled((TextView) activity.findViewById(R.id.tv_power), "90 %");
        activity.findViewById(R.id.card_massage).performClick();
        DeviceTestSupport.waitFor(() -> gun.getMode() == 4);
        polled();
        DeviceTestSupport.pass(Duration.ofSeconds(30));
        polled((TextView) activity.findViewById(R.id.tv_strike_duration), "00:00:30");

        // Removing the gun from the simulator takes it out of range in the middle of the program.
        SimPeripherals.remove(gun);
        DeviceTestSupport.waitFor(() -> DeviceTestSupport.request("GET v5/jmq/report") != null);
        // The screen is destroyed only after the loss report, so the count below shows that
        // closing adds no second upload.
        controller.pause().stop().destroy();

        // 统计页的今天：只有这一段 30 秒
        FasciaGunStatisticsActivity stats = DeviceTestSupport.open(FasciaGunStatisticsActivity.class);
        TextView total = stats.findViewById(R.id.tv_rope_total_count);
        // Waits past the blank and zero states so the equality check reads the loaded value.
        DeviceTestSupport.waitFor(() -> !total.getText().toString().isEmpty() && !total.getText().toString().equals("00:00:00"));
        assertEquals("00:00:30", total.getText().toString());
        assertEquals(1, DeviceTestSupport.requests.stream().filter(r -> r.startsWith("GET v5/jmq/report")).count());
    }
}
