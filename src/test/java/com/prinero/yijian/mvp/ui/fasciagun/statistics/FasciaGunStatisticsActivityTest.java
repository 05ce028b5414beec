/*
 * Robolectric tests of the fascia gun statistics screen, opened through DeviceTestSupport and
 * closed after each test. One test waits until the usage count shows the test server's value. The
 * other checks that the toolbar share view carries a left drawable.
 */
package com.prinero.yijian.mvp.ui.fasciagun.statistics;

import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.DeviceTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class FasciaGunStatisticsActivityTest {

    @Before
    public void setUp() throws Exception {
        DeviceTestSupport.start();
    }

    @After
    public void tearDown() {
        DeviceTestSupport.closeAll();
    }

    /** The day statistics show the server's usage totals (the newest day's uses). */
    @Test
    public void showsTheServersUsage() {
        FasciaGunStatisticsActivity activity = DeviceTestSupport.open(FasciaGunStatisticsActivity.class);
        TextView times = activity.findViewById(R.id.tv_rope_total_num);
        // The expected "2" is the use count that the test server's usage data yields.
        DeviceTestSupport.waitFor(() -> times.getText().toString().equals("2"));
    }

    /** The toolbar's share button shows its icon (the button has no text). */
    @Test
    public void shareButtonShowsItsIcon() {
        FasciaGunStatisticsActivity activity = DeviceTestSupport.open(FasciaGunStatisticsActivity.class);
        TextView share = activity.toolbarMenu;
        assertNotNull(share.getCompoundDrawables()[0]);
        // A drawable whose bounds were never set has empty bounds and draws nothing, so non-empty
        // bounds show that the icon is visible.
        assertFalse(share.getCompoundDrawables()[0].getBounds().isEmpty());
    }
}
