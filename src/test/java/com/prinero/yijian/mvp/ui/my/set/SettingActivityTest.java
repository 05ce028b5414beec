/*
 * Walks SettingActivity through one flow. With a package named com.huawei.health installed and
 * SimHuaweiId signed in, the authorisation row reads 已授权, and the version row shows the server's
 * new version. The language row starts LanguageSettingActivity, whose English choice switches
 * Language and restarts MainActivity with the task cleared. Logging out empties the access token
 * and starts LoginBeforeActivity in a new, cleared task.
 */
package com.prinero.yijian.mvp.ui.my.set;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.huawei.hms.support.hwid.SimHuaweiId;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.my.MyTestSupport;
import com.prinero.yijian.mvp.ui.login.LoginBeforeActivity;
import com.prinero.yijian.mvp.ui.main.MainActivity;
import com.prinero.yijian.util.Language;
import com.prinero.yijian.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings shows the server's new version, the Huawei authorisation, changes the language and logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
    }

    @Test
    public void updateHuaweiLanguageAndLogout() {
        PackageInfo health = new PackageInfo();
        health.packageName = "com.huawei.health";
        // A PackageInfo that carries only the package name is enough for the package manager to
        // list the health app as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(health);
        SimHuaweiId.signIn("open-1", "华为用户");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView version = activity.findViewById(R.id.tv_version_name);
        MyTestSupport.waitFor(() -> version.getText().toString().equals("发现新版本2.0.0"));
        assertEquals("已授权", ((TextView) activity.findViewById(R.id.tv_shouquan)).getText().toString());

        activity.findViewById(R.id.language_setting).performClick();
        Intent language = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageSettingActivity.class.getName(), language.getComponent().getClassName());
        // The started intent is only recorded, so the language screen is built from it by hand and
        // keeps whatever extras the settings screen added.
        LanguageSettingActivity languageScreen = Robolectric.buildActivity(LanguageSettingActivity.class, language).setup().get();
        languageScreen.findViewById(R.id.tv_language_en).performClick();
        assertTrue(Language.isEnglish(languageScreen));
        Intent restart = shadowOf(languageScreen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so that the restart leaves none of the old task's
        // screens behind.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        activity.findViewById(R.id.setting_logout).performClick();
        // After logout the token reads as the empty string. The settings activity itself still
        // exists, so the login intent is read from its shadow.
        assertEquals("", SPUtils.getAccessToken(activity));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginBeforeActivity.class.getName(), login.getComponent().getClassName());
        // 登录页在清空了的任务里：返回键不回到已退出账号的设置页
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that each one is set, whatever other flags the intent
        // carries.
        assertEquals(task, login.getFlags() & task);
    }
}
