/*
 * Tests the measuring flow with a simulated Bluetooth scale from the fastble sim package. The home
 * screen's start button gives the intent for the measuring screen, which is opened after a
 * SimScale has been set up so that the scan can find it. DeviceTestSupport.pass moves time forward
 * so that connecting, reading and posting take place. The results are checked on the intent that
 * opens the report, on the body posted to createMeasureRecord and on a reopened home screen. A
 * second test lets the search run out with no scale present.
 */
package com.prinero.yijian.mvp.ui.fat;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clj.fastble.sim.SimScale;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bean.fat.FatScaleMeasureBean;
import com.prinero.yijian.mvp.ui.DeviceTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FatScaleScanAndMeasureActivityTest {

    @Before
    public void setUp() throws Exception {
        DeviceTestSupport.start();
    }

    @After
    public void tearDown() {
        DeviceTestSupport.closeAll();
    }

    /**
     * The start button measures on the simulated scale, posts weight and impedance, and opens the report; the
     * measurement then heads the history.
     */
    @Test
    public void measurementIsSavedAndItsReportOpens() {
        FatScaleHomeActivity home = DeviceTestSupport.open(FatScaleHomeActivity.class);
        home.findViewById(R.id.start_tv).performClick();
        Intent measure = DeviceTestSupport.nextStarted(home);

        SimScale scale = new SimScale(true);
        // The reading of 65.3 with impedance 482 is set before the measuring screen opens, so it
        // is ready as soon as the scan connects.
        scale.stepOn(65.3f, 482);
        FatScaleScanAndMeasureActivity activity = DeviceTestSupport.open(FatScaleScanAndMeasureActivity.class, measure);
        DeviceTestSupport.waitFor(scale::isConnected);
        // Five seconds of simulated time is enough here for the reading to be taken and posted and
        // for the report screen to be started.
        DeviceTestSupport.pass(Duration.ofSeconds(5));

        Intent report = DeviceTestSupport.nextStarted(activity);
        assertEquals(FatScaleDetailActivity.class.getName(), report.getComponent().getClassName());
        // key_bean carries the saved measurement, which must hold both record id 13 and the
        // scale's weight.
        FatScaleMeasureBean bean = (FatScaleMeasureBean) report.getSerializableExtra("key_bean");
        assertEquals(13, bean.getRecord_id());
        assertEquals("65.3", bean.getWeight());
        // The impedance is posted as a quoted string, so the check matches the JSON text
        // "impedance":"482".
        assertTrue(DeviceTestSupport.server.get("createMeasureRecord").contains("\"impedance\":\"482\""));
        assertTrue(activity.isFinishing());

        LinearLayout history = DeviceTestSupport.open(FatScaleHomeActivity.class).findViewById(R.id.container_ll);
        // Seven rows: the five canned rows plus a new day title and the new measurement (5 + 2).
        DeviceTestSupport.waitFor(() -> history.getChildCount() == 7);
        // Today's day title, in yyyy-MM-dd, comes first, ahead of the older days.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) history.getChildAt(0).findViewById(R.id.item_title_tv)).getText().toString());
        assertEquals("体重65.3公斤", ((TextView) history.getChildAt(1).findViewById(R.id.item_weight_tv)).getText().toString());
    }

    /** Nobody on the scale: nothing is found and nothing is posted. */
    @Test
    public void noScaleNoMeasurement() {
        FatScaleScanAndMeasureActivity activity = DeviceTestSupport.open(FatScaleScanAndMeasureActivity.class);
        // Thirty-one seconds of simulated time pass with no scale added, which is long enough for
        // the search to give up and show the not found state.
        DeviceTestSupport.pass(Duration.ofSeconds(31));
        TextView state = activity.findViewById(R.id.measure_state_tv);
        assertEquals(activity.getString(R.string.fat_scale_measure_not_found), state.getText().toString());
        // request returns null when no such request has been seen.
        assertNull(DeviceTestSupport.request("POST createMeasureRecord"));
    }
}
