/*
 * Robolectric tests for the bike home fragment and its heart-run sibling, both hosted in a bare
 * AppCompatActivity. setUp adds the bike page, marks it visible and blocks until the distance
 * label reads 42.50, so every test starts after the total has loaded. tearDown closes what
 * DeviceTestSupport opened. The GO tests read the next started activity from the application
 * shadow. Whether GO leads to the ride or to the device list depends on whether a bike was
 * connected and saved as the bicycle MAC before the click.
 */
package com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.fragment;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.clj.fastble.sim.SimRideMachine;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.DeviceTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.RideTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.type.bicycle.FreeRideNewActivity;
import com.prinero.yijian.mvp.ui.home.device.list.TreadmillListActivity;
import com.prinero.yijian.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bike page shows the total distance from the server and, with the bike connected, GO starts a free
 * ride on it; without it GO opens the device list.
 */
@RunWith(RobolectricTestRunner.class)
public class HuaWeiRunHomeFragmentTest {

    private AppCompatActivity host;
    private HuaWeiRunHomeFragment page;

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
        host = DeviceTestSupport.open(AppCompatActivity.class);
        // The "bicycle" type given here comes back as extra_title_type in the ride intent and as
        // intent_ok in the list intent.
        page = HuaWeiRunHomeFragment.newInstance("bicycle");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Here the view exists before the page is made visible, which is the opposite order from
        // the third test.
        page.setUserVisibleHint(true);
        SportTestSupport.waitFor(() -> "42.50".equals(page.mDistance.getText().toString()));
    }

    @After
    public void tearDown() {
        DeviceTestSupport.closeAll();
    }

    @Test
    public void goStartsAFreeRideOnTheConnectedBike() {
        SimRideMachine bike = new SimRideMachine(SimRideMachine.BIKE);
        RideTestSupport.connect("bicycle", bike);
        // The connection and the stored bicycle MAC are both in place before the click, and the
        // ride intent must carry that same MAC.
        SPUtils.setBicycleMac(SportTestSupport.context(), bike.getMac());
        page.mGo.performClick();
        Intent ride = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FreeRideNewActivity.class.getName(), ride.getComponent().getClassName());
        assertEquals(bike.getMac(), ride.getStringExtra("extra_device_mac"));
        assertEquals("bicycle", ride.getStringExtra("extra_title_type"));
    }

    @Test
    public void goWithoutTheBikeOpensTheDeviceList() {
        // Nothing is connected or saved, so GO falls through to the device list and passes the
        // page type under intent_ok.
        page.mGo.performClick();
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TreadmillListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("bicycle", list.getStringExtra("intent_ok"));
    }

    /**
     * 翻页时先设成可见、后建视图的页面：不崩溃，视图建好后照样显示总里程
     */
    @Test
    public void pageMadeVisibleBeforeItsViewShowsTheTotalOnceBuilt() {
        HuaWeiRunHomeFragment early = HuaWeiRunHomeFragment.newInstance("bicycle");
        // The hint is set before commitNow, so the fragment counts as visible before its view is
        // built; the wait shows the total still reaches mDistance.
        early.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, early).commitNow();
        SportTestSupport.waitFor(() -> "42.50".equals(early.mDistance.getText().toString()));
    }

    /**
     * 心率跑页面：华为穿戴设备还没报来心率时显示未连接
     */
    @Test
    public void heartRunPageShowsTheWearableUnlinkedBeforeItReports() {
        // Clearing sticky events means no heart-rate event left sticky by another test can reach
        // the new fragment, so the label keeps its unlinked text.
        EventBus.getDefault().removeAllStickyEvents();
        HuaWeiRunHeartHomeFragment heart = HuaWeiRunHeartHomeFragment.newInstance("run");
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, heart).commitNow();
        assertEquals("未连接华为穿戴设备", ((TextView) heart.getView().findViewById(R.id.tv_bracelet_status)).getText().toString());
    }
}
