/*
 * Checks today's steps on BraceletTodayStepsActivity against a synced band, then the step
 * statistics page reached through the right arrow. A second test checks that the statistics share
 * button sends the page that is showing. Intents are taken from the shadow and replayed into new
 * activities; getNextStartedActivity consumes each one, so successive calls see successive starts.
 */
package com.prinero.yijian.mvp.ui.blacelet.todaystep;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.ShareDataEvent;
import com.prinero.yijian.mvp.ui.blacelet.BTestSupport;
import com.prinero.yijian.mvp.ui.blacelet.stepstatistics.BraceletSetpStatisticsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BraceletTodayStepsActivityTest {

    @Before
    public void setUp() throws Exception {
        BTestSupport.start();
    }

    /**
     * 今日步数：手环上报的总数和各时段(柱在记录结束的整点)；步数统计的日页显示最后一天(今天)
     */
    @Test
    public void todayStepsThenDayStatistics() {
        BTestSupport.syncedBand();
        BraceletTodayStepsActivity today = Robolectric.setupActivity(BraceletTodayStepsActivity.class);
        TextView count = today.findViewById(R.id.tv_steps_count);
        // 2000 is the sum of the two hourly records, 1200 and 800, which are also the two rows of
        // the list.
        BTestSupport.waitFor(() -> "2000".contentEquals(count.getText()));
        assertEquals(2, ((RecyclerView) today.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // each hour's bar stands at the hour its record ends: 08-09 at 09:00, 18-19 at 19:00, none at midnight
        IBarDataSet bars = ((BarChart) today.findViewById(R.id.bar_chart2)).getData().getDataSetByIndex(0);
        assertEquals(0f, bars.getEntryForIndex(0).getY(), 0f);
        assertEquals(1200f, bars.getEntryForIndex(9).getY(), 0f);
        assertEquals(800f, bars.getEntryForIndex(19).getY(), 0f);

        BTestSupport.click(today.findViewById(R.id.iv_right));
        Intent next = shadowOf(today).getNextStartedActivity();
        assertEquals(BraceletSetpStatisticsActivity.class.getName(), next.getComponent().getClassName());
        BraceletSetpStatisticsActivity stats = Robolectric.buildActivity(BraceletSetpStatisticsActivity.class, next).setup().get();
        TextView steps = stats.findViewById(R.id.tv_steps);
        BTestSupport.waitFor(() -> "2000".contentEquals(steps.getText()));
        // The day page shows today, the last day, with the same 2000 steps and 1.2 km.
        assertEquals("1.2", ((TextView) stats.findViewById(R.id.tv_kilometer)).getText().toString());
    }

    /**
     * 步数统计的分享：四页一起加载，分享的是看得见的日页；切到周页后分享周
     */
    @Test
    public void statisticsShareTakesTheVisiblePage() {
        // Every page gets the same one-entry report, so each of the four fragments can be awaited
        // on 2000.
        BTestSupport.server.put("bracelet/reportData", "{\"steps\": [{\"step\": 2000, \"distance\": 1200, \"calorie\": 60}]}");
        BraceletSetpStatisticsActivity stats = Robolectric.setupActivity(BraceletSetpStatisticsActivity.class);
        // All pages load together; waiting on each one before sharing makes sure the share reads
        // data that is already there.
        for (Fragment page : stats.getSupportFragmentManager().getFragments()) {
            TextView steps = page.getView().findViewById(R.id.tv_steps);
            BTestSupport.waitFor(() -> "2000".contentEquals(steps.getText()));
        }
        BTestSupport.click(stats.findViewById(R.id.toolbar_menu));
        ShareDataEvent day = shadowOf(stats).getNextStartedActivity().getParcelableExtra("share_data");
        // time_type 1 is the day page, which shows first; after tab 1 is selected, the same button
        // gives time_type 2.
        assertEquals(1, day.getTime_type());

        ((TabLayout) stats.findViewById(R.id.total_action_tab)).getTabAt(1).select();
        // Idling lets the tab selection reach the pager before the next share.
        ShadowLooper.idleMainLooper();
        BTestSupport.click(stats.findViewById(R.id.toolbar_menu));
        ShareDataEvent week = shadowOf(stats).getNextStartedActivity().getParcelableExtra("share_data");
        assertEquals(2, week.getTime_type());
    }
}
