/*
 * Opens MyCouponListActivity with the HomeTestSupport responses. It waits for an unused coupon in
 * the pager, then moves the ViewPager to page 1 and waits for a used one.
 */
package com.prinero.yijian.mvp.ui.my.coupon;

import android.support.v4.view.ViewPager;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCouponListActivityTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @Test
    public void tabsListUnusedAndUsedCoupons() {
        MyCouponListActivity coupons = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
        ViewPager pager = coupons.findViewById(R.id.viewPager);
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(pager, "跑步课程体验券") != null);
        // findText searches the whole pager, so the next wait checks that the used coupon's text
        // is present, not which page is current.
        pager.setCurrentItem(1);
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(pager, "已用体验券") != null);
    }
}
