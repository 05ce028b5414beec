/*
 * Opens TotalActionActivity and checks its first fragment, TotalActionTotalFragment, against the
 * server's sessions. It checks the total days and kilometres, a record list grouped by day, a
 * record row that starts SportDoneDetailActivity, and the toolbar menu that starts ShareActivity
 * with a ShareDataEvent of the totals.
 */
package com.prinero.yijian.mvp.ui.my.totalsport.totalAction;

import android.content.Intent;
import android.view.View;

import com.prinero.yijian.bean.event.ShareDataEvent;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.done.SportDoneDetailActivity;
import com.prinero.yijian.mvp.ui.home.steps.ShareActivity;
import com.prinero.yijian.mvp.ui.my.totalsport.TotalActionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The total statistics page shows the totals of the sessions on the server and records by day, opens a record's
 * summary and shares the totals.
 */
@RunWith(RobolectricTestRunner.class)
public class TotalActionTotalFragmentTest {

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
    }

    @Test
    public void totalsAndRecordsComeFromTheServer() {
        TotalActionActivity activity = Robolectric.buildActivity(TotalActionActivity.class).setup().visible().get();
        // Idling lets the pending fragment transaction run, so that fragment 0 exists.
        ShadowLooper.idleMainLooper();
        TotalActionTotalFragment page = (TotalActionTotalFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // At least three items means the day header plus both records of that day.
        SportTestSupport.waitFor(() -> page.rclv.getAdapter().getItemCount() >= 3);
        assertEquals("1", page.totalTotalDays.getText().toString());
        assertEquals("8.3", page.totalKilometer.getText().toString());
        assertEquals(View.VISIBLE, page.totalTotalAllLl.getVisibility());

        // 日期一行，下面两条记录，当天较晚的一次在上
        page.rclv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        // Measuring and laying out at 480 by 1600 creates the view holders.
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        page.rclv.layout(0, 0, 480, 1600);
        // Position 1 is the first record under the date, the later session of that day.
        page.rclv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent summary = shadowOf(activity).getNextStartedActivity();
        assertEquals(SportDoneDetailActivity.class.getName(), summary.getComponent().getClassName());
        // intent_ok must be 1; the default of -1 would show that the extra was missing.
        assertEquals(1, summary.getIntExtra("intent_ok", -1));

        activity.toolbarMenu.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareDataEvent totals = share.getParcelableExtra("share_data");
        // share_type 0 is the kind this totals page sends, and kcal carries the totals' 260 as
        // text.
        assertEquals(0, totals.getShare_type());
        assertEquals("260", totals.getKcal());
    }
}
