/*
 * Drives a free-mode rope session from start to finish. A simulated rope is linked as the "rope"
 * device and its MAC is saved, then StartRopeActivity opens with the extras of a free jump while
 * simulated time moves forward. After the count-down the rope must be jumping. After another 70 s,
 * the screen's jump count and its time must agree with what the rope itself reports.
 */
package com.prinero.yijian.mvp.ui.rope.run;

import android.content.Intent;
import android.widget.TextView;

import com.clj.fastble.sim.SimRope;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.rope.RopeDeviceInfo;
import com.prinero.yijian.mvp.ui.DeviceTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.RideTestSupport;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.TimeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartRopeActivityTest {

    @Before
    public void setUp() throws Exception {
        DeviceTestSupport.start();
    }

    @After
    public void tearDown() {
        DeviceTestSupport.closeAll();
    }

    /** Free mode: after the count-down the linked rope jumps with no target and the screen counts its jumps. */
    @Test
    public void freeSessionStartsAndCounts() {
        // The rope must be connected and its MAC saved before the activity opens, because the
        // session looks for an already linked rope.
        SimRope rope = new SimRope();
        RideTestSupport.connect("rope", rope);
        SPUtils.setRopeMac(DeviceTestSupport.context(), SimRope.MAC);
        // 同 ReadyStartRopeActivity 的自由跳
        Intent intent = new Intent(DeviceTestSupport.context(), StartRopeActivity.class).putExtra("key_int", 1)
                .putExtra("key_int2", 10).putExtra("key_bean", new RopeDeviceInfo(SimRope.MODEL, "H1.0", "S1.2", "SN", SimRope.MAC));
        StartRopeActivity session = DeviceTestSupport.open(StartRopeActivity.class, intent);
        // Five seconds cover the count-down; the rope is only told to jump once it ends.
        DeviceTestSupport.pass(Duration.ofSeconds(5));
        assertTrue(rope.isJumping());

        // 120 个/分钟，没有目标
        DeviceTestSupport.pass(Duration.ofSeconds(70));
        // At 120 jumps a minute, 70 s give about 140 jumps, so "more than 130" leaves slack. Free
        // mode has no target, so the rope must still be jumping.
        assertTrue(rope.isJumping() && rope.getJumped() > 130);
        assertEquals(String.valueOf(rope.getJumped()), ((TextView) session.findViewById(R.id.tv_rope_run_num)).getText().toString());
        // The expected time is derived from the rope's own count at two jumps a second. For
        // example, 140 jumps must show as formalHMS(70).
        assertEquals(TimeUtil.formalHMS(rope.getJumped() / 2), ((TextView) session.findViewById(R.id.tv_rope_run_time)).getText().toString());
    }
}
