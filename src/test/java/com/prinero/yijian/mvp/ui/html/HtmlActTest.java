/*
 * Starts HtmlAct through its static show helper, takes the intent that show started, and builds
 * the activity from it. It then fetches the JS bridge registered on the WebView under "android"
 * and calls its methods directly, as page script would. Each call's started intent is consumed
 * before the next call, so every assertion sees only that call's screen. Finally the prizes intent
 * is used to build MyPrizesAcitivity and check that its list loads.
 */
package com.prinero.yijian.mvp.ui.html;

import android.app.Application;
import android.content.Intent;

import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.my.MyTestSupport;
import com.prinero.yijian.mvp.ui.my.integral.MyIntegralActivity;
import com.prinero.yijian.mvp.ui.my.prizes.MyPrizesAcitivity;
import com.prinero.yijian.mvp.ui.my.shop.MyAddressAcitivity;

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
 * An activity page opened in the web container; its JS bridge ("android") opens the prize address list, the
 * points screen (on the record tab) and the prizes of the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlActTest {

    /**
     * The application is the Context given to show, and its shadow catches the first started
     * intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
    }

    @Test
    public void bridgeOpensAddressPointsAndPrizes() {
        // "act1" is the id this test expects back in the "key_string" extra of the address and
        // prizes intents.
        HtmlAct.show(app, "活动", "https://m.fitness.example/act.html", "", "", "act1");
        Intent page = shadowOf(app).getNextStartedActivity();
        HtmlAct activity = Robolectric.buildActivity(HtmlAct.class, page).setup().get();
        // The bridge object is taken from the shadow of the inner WebView, so the test can call
        // its Java methods without running any script.
        HtmlAct.JavascriptImpl bridge = (HtmlAct.JavascriptImpl) shadowOf((android.webkit.WebView) activity.mWebView.getView())
                .getJavascriptInterface("android");

        // getNextStartedActivity removes the intent it returns, so each later check reads the
        // intent of the latest bridge call.
        bridge.receivingInfo("act1");
        Intent address = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyAddressAcitivity.class.getName(), address.getComponent().getClassName());
        assertEquals("act1", address.getStringExtra("key_string"));

        bridge.MyIntegral();
        Intent points = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyIntegralActivity.class.getName(), points.getComponent().getClassName());
        // The extra defaults to false here, so true proves the bridge set it.
        assertTrue(points.getBooleanExtra("key_boolean", false));

        bridge.myPrizes();
        Intent prizes = shadowOf(activity).getNextStartedActivity();
        assertEquals("act1", prizes.getStringExtra("key_string"));
        // visible() lets the RecyclerView lay out and bind rows, so their text can be read.
        MyPrizesAcitivity prizeList = Robolectric.buildActivity(MyPrizesAcitivity.class, prizes).setup().visible().get();
        // The list fills in asynchronously from the server, so the test waits for the expected
        // text instead of reading at once.
        MyTestSupport.waitFor(() -> MyTestSupport.texts(prizeList.getRecyclerView()).contains("SF1234567"));
    }
}
