/*
 * Drives the password reset from start to end against the server given by LaunchTestSupport. The
 * code button stays disabled until a phone number is typed. A wrong code brings back the server's
 * message, and the right code starts ModifyPwdActivity. That screen rejects two different
 * passwords locally, and on success it reopens the login screen with CLEAR_TOP. The last step
 * signs in with the new password to show the server stored it.
 */
package com.prinero.yijian.mvp.ui.login;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.prinero.yijian.LaunchTestSupport;
import com.prinero.yijian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

import static com.prinero.yijian.LaunchTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 找回密码：手机号收验证码，验证码对了设新密码，再回登录页用新密码登录
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ForgetPwdActivityTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets the server from LaunchTestSupport before any activity is built.
        server = LaunchTestSupport.server();
    }

    @Test
    public void checkedCodeLeadsToANewPasswordAndBackToLogin() {
        final ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        final Button codeBt = forget.findViewById(R.id.verif_code);
        // With the phone field empty the code button is disabled.
        assertFalse(codeBt.isEnabled());
        ((EditText) forget.findViewById(R.id.et_phone)).setText("13800000000");
        codeBt.performClick();
        // The button disables itself after the tap, so waiting for that means the code request has
        // been made.
        await(() -> !codeBt.isEnabled());
        ((EditText) forget.findViewById(R.id.et_pwd)).setText("9999");
        forget.findViewById(R.id.bt).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The wrong code "9999" is refused with the server's error text, shown as a toast.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) forget.findViewById(R.id.et_pwd)).setText("1234");
        forget.findViewById(R.id.bt).performClick();
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it
        // with getNextStartedActivity.
        await(() -> shadowOf(forget).peekNextStartedActivity() != null);
        Intent modify = shadowOf(forget).getNextStartedActivity();
        // The flag is read as a long with default 0, so 1 shows the activity set it.
        assertEquals(1L, modify.getLongExtra("intent_ok", 0));

        final ModifyPwdActivity reset = Robolectric.buildActivity(ModifyPwdActivity.class, modify).setup().get();
        ((EditText) reset.findViewById(R.id.modify_pwd_et)).setText("654321");
        ((EditText) reset.findViewById(R.id.modify_pwd_again_et)).setText("654320");
        reset.findViewById(R.id.modify_pwd_bt).performClick();
        // The mismatch is caught before any request, and the screen stays open for a second try.
        assertEquals("两次输入的密码不一致", latestToast());
        ((EditText) reset.findViewById(R.id.modify_pwd_again_et)).setText("654321");
        reset.findViewById(R.id.modify_pwd_bt).performClick();
        await(reset::isFinishing);
        Intent login = shadowOf(reset).getNextStartedActivity();
        assertEquals(LoginBeforeActivity.class.getName(), login.getComponent().getClassName());
        // The bit test checks that FLAG_ACTIVITY_CLEAR_TOP is set among the intent's flags.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // the new password signs in
        LoginBeforeActivity signIn = Robolectric.buildActivity(LoginBeforeActivity.class, login).setup().get();
        ((EditText) signIn.findViewById(R.id.login_phone_et)).setText("13800000000");
        ((EditText) signIn.findViewById(R.id.login_pwd_et)).setText("654321");
        signIn.findViewById(R.id.login_bt).performClick();
        // The login screen finishes only when the sign-in succeeds, so reaching this point proves
        // the new password "654321" was accepted.
        await(signIn::isFinishing);
    }

    /**
     * Waits until any toast exists, then returns the latest. A toast shown earlier in the same
     * test already satisfies the wait, so the caller must show its toast before calling.
     */
    private static String latestToast() {
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
