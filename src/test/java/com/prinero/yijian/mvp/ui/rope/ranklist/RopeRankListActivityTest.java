/*
 * Opens the rope ranking screen against the test server that DeviceTestSupport.start prepares,
 * then waits until the first-place name field shows the expected user. setUp must call start
 * before any screen opens. tearDown closes every screen so the next test starts clean.
 */
package com.prinero.yijian.mvp.ui.rope.ranklist;

import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.DeviceTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RopeRankListActivityTest {

    @Before
    public void setUp() throws Exception {
        DeviceTestSupport.start();
    }

    @After
    public void tearDown() {
        DeviceTestSupport.closeAll();
    }

    /** The ranking shows the server's leaders. */
    @Test
    public void showsTheServersRanking() {
        RopeRankListActivity activity = DeviceTestSupport.open(RopeRankListActivity.class);
        TextView first = activity.findViewById(R.id.sport_km_top1_username_tv);
        // waitFor polls the condition instead of checking once. A single check right after open
        // could run before the ranking has filled the name field.
        DeviceTestSupport.waitFor(() -> first.getText().toString().equals("跳跳"));
    }
}
