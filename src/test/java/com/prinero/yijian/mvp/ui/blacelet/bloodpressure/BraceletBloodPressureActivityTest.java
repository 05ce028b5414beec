/*
 * Syncs a band with two blood-pressure readings through BTestSupport and opens the blood-pressure
 * page. It checks each reading's status against the ranges in the test's comment, then checks that
 * the left arrow moves the date.
 */
package com.prinero.yijian.mvp.ui.blacelet.bloodpressure;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.BTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BraceletBloodPressureActivityTest {

    @Before
    public void setUp() throws Exception {
        BTestSupport.start();
    }

    /**
     * 当天各次血压：收缩压90-140且舒张压60-90为正常，其余异常
     */
    @Test
    public void readingsOfTheDayWithTheirStatus() {
        BTestSupport.syncedBand();
        BraceletBloodPressureActivity bp = Robolectric.setupActivity(BraceletBloodPressureActivity.class);
        RecyclerView rv = bp.findViewById(R.id.recyclerView);
        // The list fills from an answer that arrives later, so the test waits for both rows before
        // laying the list out.
        BTestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // 118/76 lies inside 90-140 and 60-90, so the first row is normal; 145/92 is above both
        // bounds, so the second row is abnormal.
        assertEquals("血压正常", text(rv, 0, R.id.tv_item_normal));
        assertEquals("118", text(rv, 0, R.id.tv_bot_big));
        assertEquals("血压异常", text(rv, 1, R.id.tv_item_normal));

        String today = ((TextView) bp.findViewById(R.id.tv_center_date)).getText().toString();
        // BTestSupport.click resets the debounce and fast-click state first, so this click is not
        // dropped.
        BTestSupport.click(bp.findViewById(R.id.iv_date_left));
        assertEquals(false, today.equals(((TextView) bp.findViewById(R.id.tv_center_date)).getText().toString()));
    }

    /**
     * Reads a TextView in the row bound at a position; the RecyclerView must already be laid out,
     * or the holder lookup returns null.
     */
    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
