/*
 * Checks what the app does when HttpLoader gets a 401 or uses an old token. setUp signs in and
 * then restarts the server, which leaves a stored token the server no longer knows. Each test
 * makes one request through HttpLoader, waits for any callback code, then checks the SPUtils
 * session values and the started activities. The renewal test signs in again and back-dates the
 * stored token time.
 */
package com.prinero.yijian.api;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.LaunchTestSupport;
import com.prinero.yijian.mvp.ui.login.LoginBeforeActivity;
import com.prinero.yijian.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import io.reactivex.disposables.Disposable;

import static com.prinero.yijian.LaunchTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 服务端返回 401：清掉 token、资料状态为 -1，打开登录页(一次)；未读消息数的请求不打开。存了六天以上的 token 先换新的
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A one-element array lets the anonymous callback write the code; 0 means no answer yet, and
     * both callbacks store their code here.
     */
    private final int[] answered = new int[1];

    @Before
    public void setUp() throws Exception {
        // server() also clears the launch guard, so an earlier launch cannot suppress the login
        // screen in this test.
        LaunchTestSupport.server();
        LaunchTestSupport.signIn("13800000000");
        // 服务器重启后旧 token 失效
        LaunchTestSupport.server();
    }

    @Test
    public void expiredTokenClearsTheSessionAndOpensLoginOnce() {
        request("ownMessage");
        assertEquals("", SPUtils.getAccessToken(app));
        // A data set type of -1 is the expected value after expiry.
        assertEquals(-1, SPUtils.getDataSetType(app));
        ShadowApplication shadow = shadowOf(app);
        Intent login = shadow.getNextStartedActivity();
        assertEquals(LoginBeforeActivity.class.getName(), login.getComponent().getClassName());
        // No second started activity, so the login screen opened only once.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void unreadMessageCountClearsTheSessionWithoutOpeningLogin() {
        // The unread-count path must clear the token but start nothing.
        request("unReadMsgCnt");
        assertEquals("", SPUtils.getAccessToken(app));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tokenOlderThanSixDaysIsRenewedBeforeTheCall() throws Exception {
        // Signs in again so that the token is valid on the restarted server.
        LaunchTestSupport.signIn("13800000000");
        String old = SPUtils.getAccessToken(app);
        // The file and key are the ones SPUtils reads. Seven days back is 7 × 86,400,000 =
        // 604,800,000 ms, which is past six days.
        app.getSharedPreferences("yijian_config", Context.MODE_PRIVATE).edit()
                .putLong(SPUtils.KEY_TOKEN_TIME, System.currentTimeMillis() - 7 * 86400000L).apply();
        request("ownMessage");
        // Code 1 means the call went through with the renewed token.
        assertEquals(1, answered[0]);
        assertNotEquals(old, SPUtils.getAccessToken(app));
        // Renewal resets the stored token time to within the last minute.
        assertTrue(System.currentTimeMillis() - SPUtils.getTokenTime(app) < 60000);
    }

    private void request(String path) {
        // Null params and a path relative to the host.
        HttpLoader.getInstance().get(path, null, new HttpCallback<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Object data, int code, String msg) {
                answered[0] = code;
            }

            @Override
            public void onError(int code, Throwable e) {
                answered[0] = code;
            }
        });
        // Polls until either callback has stored a non-zero code.
        await(() -> answered[0] != 0);
    }
}
