package com.prinero.yijian.mvp.ui.home.device.weight;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.clj.fastble.sim.SimScale;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.DeviceTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WeightDriveActivityTest {

    @Before
    public void setUp() throws Exception {
        DeviceTestSupport.start();
    }

    @After
    public void tearDown() {
        DeviceTestSupport.closeAll();
    }

    /** The records come from the server; a weighing on the simulated scale adds one. */
    @Test
    public void recordsAWeighing() {
        // The weighing of 64.5 is set up before the screen opens, so it arrives as soon as the
        // scale connects.
        SimScale scale = new SimScale(false);
        scale.stepOn(64.5f, 0);
        WeightDriveActivity activity = DeviceTestSupport.open(WeightDriveActivity.class);
        RecyclerView list = activity.findViewById(R.id.weight_drive_rv);
        // The server's list holds two records to start with.
        DeviceTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);

        DeviceTestSupport.waitFor(scale::isConnected);
        // Three seconds let the reading settle and be shown before it is checked.
        DeviceTestSupport.pass(Duration.ofSeconds(3));
        assertEquals("64.5公斤", ((TextView) activity.findViewById(R.id.weight_drive_weight_tv)).getText().toString());
        // The weighing adds a third record, and the upload carries the weight as the string
        // "64.5".
        DeviceTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(DeviceTestSupport.server.get("weightList").contains("\"weight\":\"64.5\""));
    }

    /** The goal chosen on the ruler is saved. */
    @Test
    public void savesTheGoal() {
        WeightDriveActivity activity = DeviceTestSupport.open(WeightDriveActivity.class);
        activity.findViewById(R.id.weight_drive_goal_tv).performClick();
        // Confirms the ruler's default without moving it, so the goal saved starts with 60.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        DeviceTestSupport.waitFor(() -> DeviceTestSupport.server.get("ownMessage").contains("\"weight_goal\":\"60"));
        TextView goal = activity.findViewById(R.id.weight_drive_goal_tv);
        // The goal slot shows the saved value after the server replies.
        DeviceTestSupport.waitFor(() -> goal.getText().toString().startsWith("目标体重60"));
    }
}
