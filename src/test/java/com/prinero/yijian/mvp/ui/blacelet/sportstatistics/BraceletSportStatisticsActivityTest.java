/*
 * Robolectric tests for the bracelet sport statistics screen. Each test opens the activity and
 * polls with BTestSupport.waitFor until the loaded day totals appear, then checks the text views
 * and the record list. The second test then switches the sport type from the title's dialog and
 * checks that the totals, the list and the shared data all drop to zero. The calorie total and the
 * record count are read at once after the kilometre text changes, so the test relies on them
 * changing together.
 */
package com.prinero.yijian.mvp.ui.blacelet.sportstatistics;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.ShareDataEvent;
import com.prinero.yijian.mvp.ui.blacelet.BTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BraceletSportStatisticsActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so both tests open the activity from the same BTestSupport start
        // state.
        BTestSupport.start();
    }

    /**
     * 运动统计日页：选中日的里程、卡路里、时长和当天的运动记录
     */
    @Test
    public void dayShowsServerTotalsAndRecords() {
        BraceletSportStatisticsActivity stats = Robolectric.setupActivity(BraceletSportStatisticsActivity.class);
        TextView km = stats.findViewById(R.id.total_kilometer);
        // Polls rather than asserting at once, because the kilometre total is filled only after
        // the day's data has loaded.
        BTestSupport.waitFor(() -> "3.2".contentEquals(km.getText()));
        assertEquals("199", ((TextView) stats.findViewById(R.id.total_ac_cal)).getText().toString());
        RecyclerView records = stats.findViewById(R.id.rclv);
        // The adapter may still be null while the records load, so it is checked before the item
        // count.
        BTestSupport.waitFor(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 0);
    }

    /** A sport type with no sessions shows and shares zero totals and no records, not the type before it. */
    @Test
    public void sportTypeWithNoSessionsShowsNothingOfThePreviousType() {
        BraceletSportStatisticsActivity stats = Robolectric.setupActivity(BraceletSportStatisticsActivity.class);
        TextView km = stats.findViewById(R.id.total_kilometer);
        RecyclerView records = stats.findViewById(R.id.rclv);
        // Waits for both the loaded total and a non-empty list first, so the later zero checks
        // cannot pass just because nothing had loaded yet.
        BTestSupport.waitFor(() -> "3.2".contentEquals(km.getText()) && records.getAdapter().getItemCount() > 0);

        stats.toolbar_title.performClick();
        // Index 2 picks the third entry of the dialog that the title tap opens, which is the sport
        // type with no sessions.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // The switch reloads the totals, so the test waits for the kilometre text to reach "0"
        // before reading the other values.
        BTestSupport.waitFor(() -> "0".contentEquals(km.getText()));
        assertEquals("0", ((TextView) stats.findViewById(R.id.total_ac_cal)).getText().toString());
        assertEquals(0, records.getAdapter().getItemCount());
        stats.toolbarMenu.performClick();
        // The share menu starts an activity whose "share_data" extra carries a ShareDataEvent; its
        // kcal must be "0", not the earlier "199".
        ShareDataEvent shared = shadowOf(stats).getNextStartedActivity().getParcelableExtra("share_data");
        assertEquals("0", shared.getKcal());
    }
}
