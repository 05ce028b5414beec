/*
 * Drives the rope screens with a SimRope added to SimPeripherals and its MAC saved, so
 * RopeHomeActivity links it on opening. The first test follows a count session from the home
 * through ReadyStartRopeActivity to StartRopeActivity, advancing time with DeviceTestSupport.pass
 * so the rope jumps. It then checks that the server's start and end uploads reach the home,
 * RopeStatisticsActivity and RopeRankListActivity, and that the result can be shared. The second
 * test checks that a custom count refused by the dialog leaves the target at 500. closeAll runs
 * after every test.
 */
package com.prinero.yijian.mvp.ui.rope.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.clj.fastble.SimPeripherals;
import com.clj.fastble.sim.SimRope;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.rope.RopeDeviceInfo;
import com.prinero.yijian.mvp.ui.DeviceTestSupport;
import com.prinero.yijian.mvp.ui.home.steps.ShareActivity;
import com.prinero.yijian.mvp.ui.rope.ranklist.RopeRankListActivity;
import com.prinero.yijian.mvp.ui.rope.run.ReadyStartRopeActivity;
import com.prinero.yijian.mvp.ui.rope.statistics.RopeStatisticsActivity;
import com.prinero.yijian.mvp.ui.rope.run.StartRopeActivity;
import com.prinero.yijian.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RopeHomeActivityTest {

    @Before
    public void setUp() throws Exception {
        DeviceTestSupport.start();
    }

    @After
    public void tearDown() {
        DeviceTestSupport.closeAll();
    }

    /**
     * The home links the saved rope and reads its info; a count session started from there counts
     * the rope's jumps to the target, uploads start and end (the home and the statistics then count it), and the
     * result can be shared.
     */
    @Test
    public void countedSessionOnTheSavedRope() {
        // The 300 given here matches the 300 jumps per minute, or 5 per second, that the timing
        // below assumes.
        SimRope rope = new SimRope(300, 80);
        SimPeripherals.add(rope);
        // The MAC is saved before the home opens, and that is what lets the home link the rope
        // without going through the add screen.
        SPUtils.setRopeMac(DeviceTestSupport.context(), SimRope.MAC);

        RopeHomeActivity home = DeviceTestSupport.open(RopeHomeActivity.class);
        TextView status = home.findViewById(R.id.tv_connect_status);
        DeviceTestSupport.waitFor(() -> status.getText().toString().equals(home.getString(R.string.rope_linked)));
        // 上次跳绳(服务器)
        TextView lastNumber = home.findViewById(R.id.tv_mod_number);
        // 590 comes from the server's last session, recorded before this test adds one.
        DeviceTestSupport.waitFor(() -> lastNumber.getText().toString().equals("590"));
        // One more second passes so that the home can read the rope's info, which the ready intent
        // carries as key_bean.
        DeviceTestSupport.pass(Duration.ofSeconds(1));

        home.findViewById(R.id.ll_mod2_number).performClick();
        Intent ready = DeviceTestSupport.nextStarted(home);
        assertEquals(ReadyStartRopeActivity.class.getName(), ready.getComponent().getClassName());
        assertEquals(SimRope.MODEL, ((RopeDeviceInfo) ready.getSerializableExtra("key_bean")).getModel());

        ReadyStartRopeActivity readyActivity = DeviceTestSupport.open(ReadyStartRopeActivity.class, ready);
        readyActivity.findViewById(R.id.tv_start_count_rope).performClick();
        Intent start = DeviceTestSupport.nextStarted(readyActivity);
        assertEquals(StartRopeActivity.class.getName(), start.getComponent().getClassName());
        // The target is whatever ReadyStartRopeActivity chose for the count start. The timing and
        // the totals below are all derived from it.
        int target = start.getIntExtra("key_int1", 0);

        StartRopeActivity session = DeviceTestSupport.open(StartRopeActivity.class, start);
        DeviceTestSupport.pass(Duration.ofSeconds(5));
        // The start upload must name R1. The end upload later depends on the log id that comes
        // back from it.
        DeviceTestSupport.waitFor(() -> DeviceTestSupport.server.get("v5/skip/start").contains("R1"));
        // the session has the start's answer (its log id, which the end upload names) before its time passes
        DeviceTestSupport.waitFor(() -> (int) ReflectionHelpers.getField(session, "mLogId") != 0);
        // The rope is jumping only once the session has told it to start.
        assertTrue(rope.isJumping());

        // 300 个/分钟
        DeviceTestSupport.pass(Duration.ofSeconds(target / 5 + 2));
        // At 5 jumps per second, target / 5 seconds reaches the target, and the 2 extra seconds
        // cover the start and the end. For a target of 500 that is 102 seconds, and the count must
        // stop exactly at the target.
        assertEquals(target, rope.getJumped());
        assertEquals(String.valueOf(target), ((TextView) session.findViewById(R.id.tv_rope_run_num)).getText().toString());
        // Progress is the jump count over the target, so reaching the target reads 100%.
        assertEquals("100%", ((TextView) session.findViewById(R.id.tv_rope_run_progress)).getText().toString());
        // the uploaded session is now the last one on the home, and the statistics count it
        DeviceTestSupport.waitFor(() -> lastNumber.getText().toString().equals(String.valueOf(target)));
        TextView total = DeviceTestSupport.open(RopeStatisticsActivity.class).findViewById(R.id.tv_rope_total_num);
        // 910 is the statistics total before this session, so the new total is 910 plus the
        // target, for example 1410 for a target of 500.
        DeviceTestSupport.waitFor(() -> total.getText().toString().equals(String.valueOf(910 + target)));
        // and the ranking of the day and of the week: 我 third, after 2400 and 1500
        for (Fragment page : DeviceTestSupport.open(RopeRankListActivity.class).getSupportFragmentManager().getFragments()) {
            // Every page, the day and the week, must show the session in third place, in the top-3
            // count view with the 个 unit.
            TextView mine = page.getView().findViewById(R.id.sport_km_top3_tv);
            DeviceTestSupport.waitFor(() -> mine.getText().toString().equals(target + "个"));
        }

        // The session screen stays open after the target is reached, so its share control can
        // start ShareActivity.
        session.findViewById(R.id.tv_share_rope_record).performClick();
        Intent share = DeviceTestSupport.nextStarted(session);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
    }

    /** A custom count the dialog refuses (under 50) does not become the target of the count start. */
    @Test
    public void refusedCustomCountIsNotTheTarget() {
        // The device info is built from SimRope's constants, so this test needs neither a linked
        // rope nor the home screen.
        Intent intent = new Intent(DeviceTestSupport.context(), ReadyStartRopeActivity.class).putExtra("key_int", 2)
                .putExtra("key_bean", new RopeDeviceInfo(SimRope.MODEL, "H1.0", "S1.2", "SN", SimRope.MAC));
        ReadyStartRopeActivity ready = DeviceTestSupport.open(ReadyStartRopeActivity.class, intent);
        ready.findViewById(R.id.tv_start_count_rope_custom).performClick();
        DeviceTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_num_et)).setText("30");
        // 30 is under the minimum of 50, so the right button shows the tip toast instead of taking
        // the value.
        dialog.findViewById(R.id.right_btn).performClick();
        DeviceTestSupport.waitFor(() -> ready.getString(R.string.rope_count_jump_num_tip).equals(ShadowToast.getTextOfLatestToast()));
        // The left button closes the dialog without a value.
        dialog.findViewById(R.id.left_btn).performClick();

        ready.findViewById(R.id.tv_start_count_rope).performClick();
        // The plain count start still carries 500, so the refused 30 never replaced the target.
        assertEquals(500, DeviceTestSupport.nextStarted(ready).getIntExtra("key_int1", 0));
    }
}
