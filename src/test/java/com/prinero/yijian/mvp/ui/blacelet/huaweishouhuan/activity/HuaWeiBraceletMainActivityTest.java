package com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.activity;

import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.support.hwid.SimHuaweiId;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.DeviceTestSupport;
import com.prinero.yijian.mvp.ui.blacelet.BTestSupport;
import com.prinero.yijian.mvp.ui.my.set.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HuaWeiBraceletMainActivityTest {

    @Before
    public void setUp() throws Exception {
        BTestSupport.start();
        SimHuaweiId.signOut();
        PackageInfo health = new PackageInfo();
        health.packageName = "com.huawei.health";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(health);
    }

    @After
    public void tearDown() {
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
        assertEquals(0, ((ViewPager) host.findViewById(R.id.viewPager)).getCurrentItem());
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
        setting = Robolectric.setupActivity(SettingActivity.class);
        TextView authorized = setting.findViewById(R.id.tv_shouquan);
        BTestSupport.waitFor(() -> "已授权".contentEquals(authorized.getText()));

        HuaWeiBraceletMainActivity host = DeviceTestSupport.open(HuaWeiBraceletMainActivity.class);
        ((ViewGroup) host.findViewById(R.id.main_bottom_navigation_bar)).getChildAt(1).performClick();
        assertEquals("请到华为运动健康app连接设备", BTestSupport.toast());
        BTestSupport.click(host.findViewById(R.id.ll_item0_bt));
        assertEquals("请确认设备是否已连接", BTestSupport.toast());
    }
}
