/*
 * Drives the bracelet add flow. The scan page runs for ten simulated seconds with the bands in
 * range. It then opens the list page with what it found, or, when nothing is found, stays and
 * shows a dialog. Picking a band in the list saves its address, and the SDK helper's init then
 * connects to that exact SimBand.
 */
package com.prinero.yijian.mvp.ui.blacelet.add;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.BTestSupport;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSDKHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.yc.pedometer.sdk.SimBand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BraceletAddActivityTest {

    @Before
    public void setUp() throws Exception {
        BTestSupport.start();
    }

    /**
     * 扫描10秒后列出名字含DB92N的手环；点选即保存地址，SDK按此地址连接并绑定
     */
    @Test
    public void scanListsTheBandAndPickingItBindsIt() {
        SimBand band = BTestSupport.band();
        // This band lacks DB92N in its name, so the list must leave it out, which is why the count
        // below is 1.
        SimBand.add(new SimBand("OtherWatch", "C1:02:03:04:05:07"));
        BraceletAddActivity scan = Robolectric.buildActivity(BraceletAddActivity.class).setup().get();
        // Ten seconds of simulated time lets the scan run out, so the page hands over its results.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(BraceletAddListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(scan.isFinishing());

        // The list page is built from the intent the scan page started, which carries the scan
        // results.
        ActivityController<BraceletAddListActivity> list = Robolectric.buildActivity(BraceletAddListActivity.class, next).setup();
        RecyclerView rv = list.get().findViewById(R.id.recyclerView);
        // Robolectric does not lay out views on its own. Measuring and laying out the RecyclerView
        // binds its view holders so position 0 can be found and clicked.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(BTestSupport.MAC, BraceletSPUtils.getBraceletBlueAddress());
        assertTrue(list.get().isFinishing());
        // init connects to the address just saved. Once getBlueState turns true, lastConnected
        // must be the very band returned by band().
        BraceletSDKHelper.getInstance().init(RuntimeEnvironment.getApplication());
        BTestSupport.waitFor(BraceletSPUtils::getBlueState);
        assertSame(band, SimBand.lastConnected());
    }

    /**
     * 没有扫到手环：不进列表页，弹出提示
     */
    @Test
    public void nothingInRangeStaysOnScanScreen() {
        BraceletAddActivity scan = Robolectric.buildActivity(BraceletAddActivity.class).setup().get();
        // With no band in range, the scan ends without starting a page and shows a dialog as its
        // notice.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(null, shadowOf(scan).getNextStartedActivity());
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
