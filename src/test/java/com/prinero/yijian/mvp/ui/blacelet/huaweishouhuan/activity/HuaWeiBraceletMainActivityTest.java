/*
 * Tests the Huawei band host, authorization on the settings page, and Huawei real-time heart rate.
 * Each test runs with the Huawei ID stub signed out and a package installed under the Huawei
 * Health name. Without authorization, the sport tab and the go-sport button are refused with a
 * toast. After signing in through SimHuaweiId, the settings page authorizes and the host points to
 * the Huawei Health app instead. Pages opened through DeviceTestSupport are destroyed in tearDown,
 * and the real-time test feeds EventBus events instead of a band.
 */
package com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.activity;

import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.support.hwid.SimHuaweiId;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BRealTimeHeartRateBean;
import com.prinero.yijian.mvp.ui.DeviceTestSupport;
import com.prinero.yijian.mvp.ui.blacelet.BTestSupport;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.my.set.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HuaWeiBraceletMainActivityTest {

    @Before
    public void setUp() throws Exception {
        BTestSupport.start();
        // Each test starts signed out, so authorization only exists in a test that signs in
        // itself.
        SimHuaweiId.signOut();
        // Installing a package under that name lets the app find Huawei Health as installed; only
        // the package name is set.
        PackageInfo health = new PackageInfo();
        health.packageName = "com.huawei.health";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(health);
    }

    @After
    public void tearDown() {
        // Destroys the pages opened through DeviceTestSupport.open, so none of them stays
        // subscribed to EventBus into the next test.
        DeviceTestSupport.closeAll();
    }

    /**
     * 未授权：运动Tab和去运动都被拒绝，提示去设置页授权；首页显示未连接
     */
    @Test
    public void notAuthorizedRefusesSport() {
        HuaWeiBraceletMainActivity host = DeviceTestSupport.open(HuaWeiBraceletMainActivity.class);
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_no_linked_device).getVisibility());
        ((ViewGroup) host.findViewById(R.id.main_bottom_navigation_bar)).getChildAt(1).performClick();
        assertEquals("请到设置页面对华为运动健康授权", BTestSupport.toast());
        // The pager staying on page 0 shows the tab change was refused, not just announced.
        assertEquals(0, ((ViewPager) host.findViewById(R.id.viewPager)).getCurrentItem());
        // BTestSupport.click clears the debounce and fast-click state, so this second tap is not
        // dropped.
        BTestSupport.click(host.findViewById(R.id.tv_go_sport));
        assertEquals("请到设置页面对华为运动健康授权", BTestSupport.toast());
    }

    /**
     * 设置页：华为帐号未登录为未授权；登录后静默授权成功，手环主页改为提示去运动健康app连接设备
     */
    @Test
    public void authorizationInSettingsReachesTheHost() {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        TextView state = setting.findViewById(R.id.tv_shouquan);
        BTestSupport.waitFor(() -> "未授权".contentEquals(state.getText()));

        SimHuaweiId.signIn("hw-open-id", "跑者小明");
        // A fresh settings page is set up after signing in so that it reads the state again.
        setting = Robolectric.setupActivity(SettingActivity.class);
        TextView authorized = setting.findViewById(R.id.tv_shouquan);
        BTestSupport.waitFor(() -> "已授权".contentEquals(authorized.getText()));

        HuaWeiBraceletMainActivity host = DeviceTestSupport.open(HuaWeiBraceletMainActivity.class);
        ((ViewGroup) host.findViewById(R.id.main_bottom_navigation_bar)).getChildAt(1).performClick();
        assertEquals("请到华为运动健康app连接设备", BTestSupport.toast());
        BTestSupport.click(host.findViewById(R.id.ll_item0_bt));
        // With authorization in place, the item's tap now answers with a prompt to check the
        // device connection.
        assertEquals("请确认设备是否已连接", BTestSupport.toast());
    }

    /**
     * 实时心率：离开页面再回来，图表接着每5秒记下手表报来的心率
     */
    @Test
    public void realTimeChartGoesOnAfterComingBack() throws InterruptedException {
        ActivityController<HuaWeiBraceletRealTimeHeartRateActivity> live = Robolectric.buildActivity(HuaWeiBraceletRealTimeHeartRateActivity.class).setup();
        live.pause().stop();
        // a tick already under way when the page stopped lands now
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        live.restart().start().resume();
        // The two events are posted in this order; the wait needs the 77 from the second event to
        // reach the saved list.
        EventBus.getDefault().post(new EventBusUtils.Events<>(true, 4002));
        EventBus.getDefault().post(new EventBusUtils.Events<>(77, 4001));
        BTestSupport.waitFor(() -> lastRate() == 77);
        live.pause().stop().destroy();
    }

    /** The rate of the newest point the real-time screen saved. */
    private static int lastRate() {
        // The newest point is the last one in the saved Huawei list.
        List<BRealTimeHeartRateBean> points = BraceletSPUtils.getHeartRateListHuaWei().getHeartRateBeans();
        return points.get(points.size() - 1).getRate();
    }
}
