/*
 * Opens the rope day-statistics screen against the test server that DeviceTestSupport.start
 * prepares and waits until the total field shows the server's count. tearDown closes every opened
 * screen, so each test begins with none.
 */
package com.prinero.yijian.mvp.ui.rope.statistics;

import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.DeviceTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RopeStatisticsActivityTest {

    @Before
    public void setUp() throws Exception {
        DeviceTestSupport.start();
    }

    @After
    public void tearDown() {
        DeviceTestSupport.closeAll();
    }

    /** The day statistics show the server's totals. */
    @Test
    public void showsTheServersStatistics() {
        RopeStatisticsActivity activity = DeviceTestSupport.open(RopeStatisticsActivity.class);
        TextView total = activity.findViewById(R.id.tv_rope_total_num);
        // The total arrives after the screen is created, so the text is polled rather than read
        // once.
        DeviceTestSupport.waitFor(() -> total.getText().toString().equals("910"));
    }
}
