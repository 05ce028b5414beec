/*
 * Gives WeightRecordingActivity a weightList response built from the current time and opens it
 * through DeviceTestSupport. It checks the lowest and highest weights shown for this week, then
 * steps back one week and checks again.
 */
package com.prinero.yijian.mvp.ui.my.bodydata;

import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.DeviceTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WeightRecordingActivityTest {

    @Before
    public void setUp() throws Exception {
        DeviceTestSupport.start();
    }

    @After
    public void tearDown() {
        // closeAll after every test pairs with start in setUp.
        DeviceTestSupport.closeAll();
    }

    /** This week's lowest and highest weights; the week before has its own records. */
    @Test
    public void showsTheWeeksRecords() {
        // add_time is written in seconds since the epoch.
        long now = System.currentTimeMillis() / 1000;
        // Exactly seven days earlier, which always lands in the previous week. For example, now =
        // 1,000,000 gives 1,000,000 - 604,800 = 395,200.
        long lastWeek = now - 7 * 24 * 3600;
        // This week has 65.0 and 66.0, a minute apart, so low and high differ. Last week has only
        // 67.5, so both of its values read 67.5.
        DeviceTestSupport.server.put("weightList", "{\"list\": ["
                + "{\"add_time\": \"" + now + "\", \"weight\": \"65.0\"},"
                + "{\"add_time\": \"" + (now - 60) + "\", \"weight\": \"66.0\"},"
                + "{\"add_time\": \"" + lastWeek + "\", \"weight\": \"67.5\"}]}");
        WeightRecordingActivity activity = DeviceTestSupport.open(WeightRecordingActivity.class);
        TextView low = activity.findViewById(R.id.weight_rec_low);
        TextView high = activity.findViewById(R.id.weight_rec_high);
        DeviceTestSupport.waitFor(() -> low.getText().toString().equals("65.0"));
        assertEquals("66.0", high.getText().toString());

        // The left arrow steps to the previous week.
        activity.findViewById(R.id.weight_rec_left).performClick();
        DeviceTestSupport.waitFor(() -> low.getText().toString().equals("67.5"));
        assertEquals("67.5", high.getText().toString());
    }
}
