/*
 * Pairs a rope from the home screen. With a SimFasciaGun and a SimRope both present, the link
 * button starts RopeAddActivity, whose list shows both devices found. Clicking the rope's row
 * saves its MAC through SPUtils and starts RopeConnectSuccessActivity. The home, still open, then
 * links that rope and opens its device info with the model.
 */
package com.prinero.yijian.mvp.ui.rope.link;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.clj.fastble.SimPeripherals;
import com.clj.fastble.sim.SimFasciaGun;
import com.clj.fastble.sim.SimRope;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.DeviceTestSupport;
import com.prinero.yijian.mvp.ui.rope.home.RopeHomeActivity;
import com.prinero.yijian.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RopeAddActivityTest {

    @Before
    public void setUp() throws Exception {
        DeviceTestSupport.start();
    }

    @After
    public void tearDown() {
        DeviceTestSupport.closeAll();
    }

    /** "link" on the rope home lists the devices around; the picked one is saved and the home links it. */
    @Test
    public void pairsTheRopePicked() {
        SimPeripherals.add(new SimFasciaGun());
        SimRope rope = new SimRope();
        SimPeripherals.add(rope);
        RopeHomeActivity home = DeviceTestSupport.open(RopeHomeActivity.class);
        home.findViewById(R.id.tv_link).performClick();
        Intent add = DeviceTestSupport.nextStarted(home);

        RopeAddActivity activity = DeviceTestSupport.open(RopeAddActivity.class, add);
        RecyclerView list = activity.findViewById(R.id.rv_rope_add_list);
        // Two rows show that the scan list also includes a device that is not a rope, so the row
        // must be chosen by its name.
        DeviceTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Layout is forced so that the recycler view has child rows. The order of the two rows is
        // not fixed, so the name is checked and the other row is taken if it does not match.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View ropeRow = list.getChildAt(0);
        if (!SimRope.NAME.equals(((TextView) ropeRow.findViewById(R.id.tv_scan_ble_name)).getText().toString())) {
            ropeRow = list.getChildAt(1);
        }
        ropeRow.performClick();

        Intent success = DeviceTestSupport.nextStarted(activity);
        assertEquals(RopeConnectSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The saved MAC is the one the home links next.
        assertEquals(SimRope.MAC, SPUtils.getRopeMac(DeviceTestSupport.context()));
        TextView status = home.findViewById(R.id.tv_connect_status);
        DeviceTestSupport.waitFor(() -> status.getText().toString().equals(home.getString(R.string.rope_linked)));
        // A second passes so that the home can read the rope's info before the info button is
        // used.
        DeviceTestSupport.pass(Duration.ofSeconds(1));
        home.findViewById(R.id.rhb_device_info).performClick();
        Intent info = DeviceTestSupport.nextStarted(home);
        // The device info screen receives the model in key_string.
        assertEquals(SimRope.MODEL, info.getStringExtra("key_string"));
    }
}
