/*
 * Covers sign-in on LoginBeforeActivity against the server given by LaunchTestSupport. Password
 * sign-in stores the token, user id and data-set type, then starts MainActivity on a cleared task.
 * A wrong password shows the server's message, and a short phone number is refused. Code sign-in
 * of 13900000000 leads to BindSuccessActivity and then SettingDataActivity, whose single button
 * moves step by step through nickname, gender, birthday and interests. After the last step it
 * finishes to MainActivity and sends the profile to the server.
 */
package com.prinero.yijian.mvp.ui.login;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prinero.yijian.LaunchTestSupport;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.main.MainActivity;
import com.prinero.yijian.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

import static com.prinero.yijian.LaunchTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 登录：保存 token 后进主页面，资料没设置的账号经注册成功页和资料向导；错误时提示服务端的消息
 */
@RunWith(RobolectricTestRunner.class)
public class LoginBeforeActivityTest {

    private AppServer server;
    /**
     * The application context is the one SPUtils reads the stored session from.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = LaunchTestSupport.server();
    }

    @Test
    public void passwordSignInStoresTheSessionAndOpensMain() {
        final LoginBeforeActivity login = Robolectric.buildActivity(LoginBeforeActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("123456");
        login.findViewById(R.id.login_bt).performClick();
        // The screen finishes only after the sign-in answer is handled, so the stored values below
        // are read after they were saved.
        await(login::isFinishing);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK means back from the main screen does not return to login.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(SPUtils.getAccessToken(context).length() > 0);
        assertEquals(1L, SPUtils.getUserId(context));
        // A data-set type of 1 is also what the profile wizard leaves behind below. This account
        // therefore counts as already set up.
        assertEquals(1, SPUtils.getDataSetType(context));
    }

    @Test
    public void wrongPasswordShowsTheServerErrorAndStoresNothing() {
        final LoginBeforeActivity login = Robolectric.buildActivity(LoginBeforeActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("000000");
        login.findViewById(R.id.login_bt).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.getAccessToken(context));
        // No screen starts after the error, so the user stays on login.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void badPhoneIsRefusedBeforeAnyRequest() {
        LoginBeforeActivity login = Robolectric.buildActivity(LoginBeforeActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText("1380000");
        login.findViewById(R.id.login_bt).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeSignInOfANewAccountRunsThroughTheProfileWizard() {
        final LoginBeforeActivity login = Robolectric.buildActivity(LoginBeforeActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText("13900000000");
        // Switches to code sign-in, where the code button and code field are used instead of the
        // password.
        login.findViewById(R.id.login_switch_tv).performClick();
        final TextView codeBt = login.findViewById(R.id.login_code_bt);
        codeBt.performClick();
        await(() -> !codeBt.isEnabled());
        // While counting down, the button label ends with "秒后重发".
        assertTrue(codeBt.getText().toString().endsWith("秒后重发"));
        ((EditText) login.findViewById(R.id.login_code_et)).setText("1234");
        login.findViewById(R.id.login_bt).performClick();
        await(login::isFinishing);
        Intent bind = shadowOf(login).getNextStartedActivity();
        // "register_type_register" marks the account as just registered, which routes it through
        // the success screen and the wizard.
        assertEquals("register_type_register", bind.getStringExtra("register_type"));

        BindSuccessActivity success = Robolectric.buildActivity(BindSuccessActivity.class, bind).setup().get();
        success.findViewById(R.id.bind_success_bt).performClick();
        Intent wizard = shadowOf(success).getNextStartedActivity();
        assertEquals(SettingDataActivity.class.getName(), wizard.getComponent().getClassName());

        final SettingDataActivity data = Robolectric.buildActivity(SettingDataActivity.class, wizard).setup().get();
        ((EditText) data.findViewById(R.id.et_nickname)).setText("新跑者");
        // Each tap of setting_bt checks the current step and moves on only when it is filled in.
        // Nickname, then gender, pass here, but the birthday step stops with a toast.
        data.findViewById(R.id.setting_bt).performClick();
        ((RadioButton) data.findViewById(R.id.setting_rb_woman)).setChecked(true);
        data.findViewById(R.id.setting_bt).performClick();
        await(() -> "请选择生日".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) data.findViewById(R.id.tv_set_birthday)).setText("1995-03-08");
        data.findViewById(R.id.setting_bt).performClick();
        final RecyclerView interests = data.findViewById(R.id.setdata_interest_rv);
        // The interest list comes from the server and holds 4 items once loaded.
        await(() -> interests.getAdapter().getItemCount() == 4);
        // The activity was never made visible, so the list has no child views until it is measured
        // and laid out by hand. Without this, getChildAt returns null.
        interests.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        interests.layout(0, 0, 600, 800);
        interests.getChildAt(0).performClick();
        // Picks the first and third items. The request sends "2,6", so it sends each item's id,
        // not its position.
        interests.getChildAt(2).performClick();
        data.findViewById(R.id.setting_bt).performClick();
        await(data::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, SPUtils.getDataSetType(context));
        // server.get returns the text the server holds for the "ownMessage" path. Passing it as
        // the assertion message shows the whole body if the check fails.
        String profile = server.get("ownMessage");
        assertTrue(profile, profile.contains("\"nick_name\":\"新跑者\"") && profile.contains("\"gender\":\"2\"")
                && profile.contains("\"label_ids\":\"2,6\""));
    }
}
