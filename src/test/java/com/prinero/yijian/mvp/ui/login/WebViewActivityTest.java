/*
 * Starts the server, signs in, opens WebViewActivity and waits until the WebView has been given
 * the agreement text, then checks that the page contains "用户协议".
 */
package com.prinero.yijian.mvp.ui.login;

import android.webkit.WebView;

import com.prinero.yijian.LaunchTestSupport;
import com.prinero.yijian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static com.prinero.yijian.LaunchTestSupport.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 用户协议页显示服务端给的协议正文
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsTheAgreementFromTheServer() throws Exception {
        // The server is started before signing in and before the activity is built, so both
        // requests have something to answer them.
        LaunchTestSupport.server();
        LaunchTestSupport.signIn("13800000000");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        final ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webview));
        // The text arrives from the server asynchronously. Until then the shadow has no
        // loadDataWithBaseURL call to report.
        await(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("用户协议"));
    }
}
