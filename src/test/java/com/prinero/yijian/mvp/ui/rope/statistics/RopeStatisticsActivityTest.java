/*
 * Robolectric tests for the rope statistics screen. DeviceTestSupport sets up each test, opens the
 * screen and closes every screen again in tearDown. Totals are polled until the server's value
 * "910" shows. The second test switches between the day and week tabs, then checks the date the
 * share carries.
 */
package com.prinero.yijian.mvp.ui.rope.statistics;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.DeviceTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RopeStatisticsActivityTest {

    @Before
    public void setUp() throws Exception {
        DeviceTestSupport.start();
    }

    @After
    public void tearDown() {
        // Closes every opened screen so the next test does not start with one already in front.
        DeviceTestSupport.closeAll();
    }

    /** The day statistics show the server's totals. */
    @Test
    public void showsTheServersStatistics() {
        RopeStatisticsActivity activity = DeviceTestSupport.open(RopeStatisticsActivity.class);
        TextView total = activity.findViewById(R.id.tv_rope_total_num);
        DeviceTestSupport.waitFor(() -> total.getText().toString().equals("910"));
    }

    /** Back on the day page after the week page has loaded, the share carries the day's date again. */
    @Test
    public void shareFollowsThePageInFront() {
        RopeStatisticsActivity activity = DeviceTestSupport.open(RopeStatisticsActivity.class);
        TabLayout tabs = activity.findViewById(R.id.total_action_tab);
        TextView dayTotal = activity.findViewById(R.id.tv_rope_total_num);
        DeviceTestSupport.waitFor(() -> dayTotal.getText().toString().equals("910"));
        tabs.getTabAt(1).select();
        // The week page reuses the same view id, so its total is looked up in the second
        // fragment's own view and not through the activity.
        TextView weekTotal = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.tv_rope_total_num);
        DeviceTestSupport.waitFor(() -> weekTotal.getText().toString().equals("910"));
        tabs.getTabAt(0).select();
        activity.findViewById(R.id.toolbar_menu).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The share must carry the day page's date "12-13" once that page is back in front.
        assertEquals("12-13", share.getStringExtra("date"));
    }
}
