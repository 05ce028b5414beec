/*
 * Buys the VIP year against the test server that HomeTestSupport prepares. A click on the payment
 * button opens a dialog, and the dialog's submit sends the order. The server's unpaid answer must
 * lead to a pay-failed toast while the page stays open.
 */
package com.prinero.yijian.mvp.ui.vip;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VipPaymentActivityTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @Test
    public void buyingTheYearOrdersItAndAnUnpaidAnswerKeepsThePage() {
        VipPaymentActivity vip = Robolectric.buildActivity(VipPaymentActivity.class).setup().get();
        HomeTestSupport.click(vip.findViewById(R.id.payment_btn));
        // The dialog is found by holding both the submit button and the price field, and it
        // appears asynchronously, so the test waits for it.
        HomeTestSupport.waitFor(() -> HomeTestSupport.inDialogWith(R.id.payment_submit_btn, R.id.payment_price_tv) != null);
        HomeTestSupport.click(HomeTestSupport.inDialogWith(R.id.payment_submit_btn, R.id.payment_price_tv));
        // The server records each request body. The order that reached v2/buyVip must carry type
        // "5", and waitFor retries until the request has gone out.
        HomeTestSupport.waitFor(() -> HomeTestSupport.server.get("v2/buyVip").contains("\"type\":\"5\""));
        // startsWith allows the toast to add detail after the pay_failed text; the null check
        // guards the time before any toast is shown.
        HomeTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith(vip.getString(R.string.pay_failed)));
        // An unpaid answer must not close the page.
        assertFalse(vip.isFinishing());
    }
}
