/*
 * Tests the bracelet heart-rate pages against a synced or linked SimBand. The day page shows the
 * range and average of the band's day, does not move past today, and opens the detail page with
 * the same BHeartRateResp. The real-time page shows the rate the band measures, and it keeps
 * charting and saving points after the page is stopped and restarted.
 */
package com.prinero.yijian.mvp.ui.blacelet.heartrate;

import android.content.Intent;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BHeartRateResp;
import com.prinero.yijian.mvp.ui.blacelet.BTestSupport;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.yc.pedometer.sdk.SimBand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BraceletHeartRateActivityTest {

    @Before
    public void setUp() throws Exception {
        BTestSupport.start();
    }

    /**
     * 当天心率：手环上报的范围和均值，详情页拿到同一份数据；今天之后不能再往后翻
     */
    @Test
    public void dayShowsServerRangeAndOpensDetail() {
        BTestSupport.syncedBand();
        BraceletHeartRateActivity day = Robolectric.setupActivity(BraceletHeartRateActivity.class);
        TextView scope = day.findViewById(R.id.tv_hearate_scope);
        // 72 and 126 are the two readings from syncedBand, so the range starts with 72-126 and the
        // average is (72 + 126) / 2 = 99.
        BTestSupport.waitFor(() -> scope.getText().toString().startsWith("72-126"));
        assertEquals("99次/分", ((TextView) day.findViewById(R.id.tv_hearate_average)).getText().toString());
        String today = ((TextView) day.findViewById(R.id.tv_center_date)).getText().toString();
        // Tapping the right arrow while on today must leave the date unchanged.
        BTestSupport.click(day.findViewById(R.id.iv_date_right));
        assertEquals(today, ((TextView) day.findViewById(R.id.tv_center_date)).getText().toString());

        BTestSupport.click(day.findViewById(R.id.ll_rate_detail));
        Intent detail = shadowOf(day).getNextStartedActivity();
        assertEquals(BraceletHeartRateDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page receives the bean as a Serializable extra, so its maximum, 126, is the
        // same as on the day page.
        assertEquals(126, ((BHeartRateResp) detail.getSerializableExtra("key_bean")).getMax_heart());
    }

    /**
     * 实时心率：手环测得的心率显示出来
     */
    @Test
    public void realTimeShowsRateMeasuredByBand() {
        SimBand band = BTestSupport.linkedBand();
        // The reading is given after linking, and the live page must pick it up and show 88.
        band.heartRate(600, 88);
        BraceletRealTimeHeartRateActivity live = Robolectric.setupActivity(BraceletRealTimeHeartRateActivity.class);
        TextView rate = live.findViewById(R.id.tv_realtime_heart);
        BTestSupport.waitFor(() -> "88".contentEquals(rate.getText()));
    }

    /**
     * 实时心率：离开页面再回来，图表接着每5秒记点并保存
     */
    @Test
    public void realTimeChartGoesOnAfterComingBack() throws InterruptedException {
        BTestSupport.linkedBand();
        ActivityController<BraceletRealTimeHeartRateActivity> live = Robolectric.buildActivity(BraceletRealTimeHeartRateActivity.class).setup();
        // Pausing and stopping first shows that the charting survives a trip away from the page.
        live.pause().stop();
        // a tick already under way when the page stopped lands now
        Thread.sleep(300);
        // Running that late tick now keeps it from saving a point after the list is cleared.
        ShadowLooper.idleMainLooper();
        // Clearing the saved list means a non-null list later can only come from a point saved
        // after the restart.
        BraceletSPUtils.cleanHeartRateList();
        live.restart().start().resume();
        BTestSupport.waitFor(() -> BraceletSPUtils.getHeartRateList() != null);
        // The page is destroyed so that it ends within this test.
        live.pause().stop().destroy();
    }
}
