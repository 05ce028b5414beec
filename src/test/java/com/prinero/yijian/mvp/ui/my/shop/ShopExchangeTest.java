/*
 * Follows an exchange through four screens. IntegralShopActivity lists the goods, and a row starts
 * ProductDetailActivity with the goods id g1. Its exchange button creates order o101 and starts
 * OrderConfirmActivity. Confirming starts PayProductResultActivity with the coins spent and the
 * coins left, and a MyIntegralActivity opened afterwards shows the lowered balance from the
 * server. The second test empties the default address and checks that a toast stops the confirm.
 */
package com.prinero.yijian.mvp.ui.my.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.my.MyTestSupport;
import com.prinero.yijian.mvp.ui.my.integral.MyIntegralActivity;
import com.prinero.yijian.mvp.ui.my.shopmall.IntegralShopActivity;
import com.prinero.yijian.mvp.ui.my.shopmall.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A product of the points shop is ordered from its detail, confirmed with the default address and
 * exchanged for coins; the result shows the coins spent and left, and so does the points balance.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopExchangeTest {

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
    }

    @Test
    public void exchangeWithDefaultAddress() {
        IntegralShopActivity shop = Robolectric.buildActivity(IntegralShopActivity.class).setup().visible().get();
        RecyclerView goods = shop.findViewById(R.id.recyclerView);
        MyTestSupport.waitFor(() -> MyTestSupport.texts(goods).contains("计数跳绳"));
        // The first child is the 计数跳绳 row, and clicking it starts the detail screen with that
        // goods id.
        goods.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(shop).getNextStartedActivity();
        assertEquals("g1", detailIntent.getStringExtra("key_string"));

        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, detailIntent).setup().get();
        MyTestSupport.waitFor(() -> "计数跳绳".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
        detail.findViewById(R.id.tv_exchange).performClick();
        // The order comes from a request, so the confirm screen starts only after the answer
        // arrives. peek leaves the intent in place for getNextStartedActivity.
        MyTestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent confirmIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals("o101", confirmIntent.getStringExtra("key_string"));

        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, confirmIntent).setup().get();
        TextView receiver = confirm.findViewById(R.id.tv_receiver);
        MyTestSupport.waitFor(() -> "张三".equals(receiver.getText().toString()));
        assertEquals("浙江省杭州市西湖区 文三路1号", ((TextView) confirm.findViewById(R.id.tv_receiver_address)).getText().toString());
        // The total reads 1280, and the result below reports 300 spent and 980 left, so 1280 − 300
        // = 980 holds across the two screens.
        assertEquals("1280", ((TextView) confirm.findViewById(R.id.tv_total_price)).getText().toString());

        confirm.findViewById(R.id.tv_confirm).performClick();
        MyTestSupport.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent result = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayProductResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("300", result.getStringExtra("key_string_i"));
        assertEquals("980", result.getStringExtra("key_string_ii"));
        assertTrue(confirm.isFinishing());
        MyIntegralActivity points = Robolectric.buildActivity(MyIntegralActivity.class,
                new Intent(SportTestSupport.context(), MyIntegralActivity.class).putExtra("key_boolean", true)).setup().get();
        // A fresh points screen that reads 980 shows the balance dropped on the server, not only
        // in the result intent.
        MyTestSupport.waitFor(() -> "980".equals(((TextView) points.findViewById(R.id.tv_current_integral)).getText().toString()));
    }

    @Test
    public void noAddressNoExchange() {
        // The default-address answer carries an empty address_id, which is the no-address case.
        SportTestSupport.server.put("defaultAddress", "{\"address_id\":\"\"}");
        Intent intent = new Intent(SportTestSupport.context(), OrderConfirmActivity.class).putExtra("key_string", "o100");
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        // Waiting until the address row is visible makes sure the address answer was handled
        // before confirm is pressed.
        MyTestSupport.waitFor(() -> confirm.findViewById(R.id.ll_address_root).getVisibility() == View.VISIBLE);
        confirm.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        // No intent was started, so no result screen opens while there is no address.
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }
}
