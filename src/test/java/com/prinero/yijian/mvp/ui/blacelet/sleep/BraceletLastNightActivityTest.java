/*
 * Checks the sleep screen against a band that BTestSupport.syncedBand has synced: last night's
 * total and deep sleep, the bar split between deep and light sleep, and then, through the right
 * arrow, the sleep statistics page, whose day view shows the same night.
 */
package com.prinero.yijian.mvp.ui.blacelet.sleep;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.BTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BraceletLastNightActivityTest {

    @Before
    public void setUp() throws Exception {
        BTestSupport.start();
    }

    /**
     * 昨晚睡眠：手环上报的总时长和深浅睡；睡眠统计的日页显示最后一天
     */
    @Test
    public void lastNightThenSleepStatistics() {
        BTestSupport.syncedBand();
        BraceletLastNightActivity night = Robolectric.setupActivity(BraceletLastNightActivity.class);
        TextView total = night.findViewById(R.id.tv_item_sta);
        // Polled because the total is filled in only after the band data has been read; 08时30分 is
        // 8 h 30 min, of which 6 h 30 min is deep sleep.
        BTestSupport.waitFor(() -> "08时30分".contentEquals(total.getText()));
        assertEquals("06时30分", ((TextView) night.findViewById(R.id.tv_sleep_deep)).getText().toString());
        // 条形图按各段占比分：深睡76%，浅睡24%
        assertEquals(76f, ((LinearLayout.LayoutParams) night.findViewById(R.id.tv_weight1).getLayoutParams()).weight, 0);
        assertEquals(24f, ((LinearLayout.LayoutParams) night.findViewById(R.id.tv_weight2).getLayoutParams()).weight, 0);

        BTestSupport.click(night.findViewById(R.id.iv_right));
        Intent next = shadowOf(night).getNextStartedActivity();
        // Robolectric records startActivity but never launches it, so the recorded intent is
        // replayed into a freshly built activity.
        SleepStatisticsActivity stats = Robolectric.buildActivity(SleepStatisticsActivity.class, next).setup().get();
        TextView day = stats.findViewById(R.id.tv_day_sleep);
        BTestSupport.waitFor(() -> "08时30分".contentEquals(day.getText()));
        assertEquals("21:30", ((TextView) stats.findViewById(R.id.tv_last_night)).getText().toString());
    }
}
