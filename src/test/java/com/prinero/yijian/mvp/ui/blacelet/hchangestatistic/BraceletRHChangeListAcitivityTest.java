package com.prinero.yijian.mvp.ui.blacelet.hchangestatistic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.data.req.heartdrun.HeartRateChartsBean;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The heart-run history lists the server's records by date and opens one record's charts.
 */
@RunWith(RobolectricTestRunner.class)
public class BraceletRHChangeListAcitivityTest {

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
    }

    @Test
    public void listsRecordsAndOpensOneWithItsHeartRateChart() {
        BraceletRHChangeListAcitivity list = Robolectric.buildActivity(BraceletRHChangeListAcitivity.class).setup().get();
        RecyclerView rv = list.getRecyclerView();
        // 两天的记录摊平成一列，每天只有第一条带日期
        SportTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Exact specs of 480 by 1600 give the RecyclerView a fixed size, so the first rows are
        // laid out and get holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        View second = rv.findViewHolderForAdapterPosition(1).itemView;
        // Row 1 is the second record of the first day, so its date is hidden.
        assertEquals(View.GONE, second.findViewById(R.id.tv_item_date).getVisibility());
        assertEquals("3.00", ((TextView) second.findViewById(R.id.tv_item_km)).getText().toString());

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_heart_change).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(BraceletHeartChangeStaActivity.class.getName(), opened.getComponent().getClassName());
        // key_string carries the record id as text; the chart page uses it to fetch the record.
        assertEquals("11", opened.getStringExtra("key_string"));

        BraceletHeartChangeStaActivity chart = Robolectric.buildActivity(BraceletHeartChangeStaActivity.class, opened).setup().get();
        SportTestSupport.waitFor(() -> chart.heartChart1.getData() != null);
        assertEquals(7, chart.heartChart1.getData().getEntryCount());
    }

    /**
     * 记录只有心率和配速、没有距离：心率图照样画出来；只有配速没有心率：页面不崩溃
     */
    @Test
    public void recordWithoutDistancesStillDrawsItsHeartRates() {
        Intent open = new Intent(SportTestSupport.context(), BraceletHeartChangeStaActivity.class).putExtra("key_string", "11");
        // The page first loads its record, so its charts exist before the callback is fed records
        // directly.
        BraceletHeartChangeStaActivity chart = Robolectric.buildActivity(BraceletHeartChangeStaActivity.class, open).setup().get();
        SportTestSupport.waitFor(() -> chart.heartChart1.getData() != null);

        HeartRateChartsBean record = new HeartRateChartsBean();
        // Three heart rates give three chart entries, even though the record has no distances.
        record.setHeartrate_datas("98,112,126");
        record.setSpeed_data("6.0,7.5,8.0");
        chart.getHeartRateDataCallback(record);
        assertEquals(3, chart.heartChart1.getData().getEntryCount());

        // With only speeds, heartChart2 still gets its three entries and the call must not fail on
        // the missing heart rates.
        HeartRateChartsBean speedsOnly = new HeartRateChartsBean();
        speedsOnly.setSpeed_data("6.0,7.5,8.0");
        chart.getHeartRateDataCallback(speedsOnly);
        assertEquals(3, chart.heartChart2.getData().getEntryCount());
    }
}
