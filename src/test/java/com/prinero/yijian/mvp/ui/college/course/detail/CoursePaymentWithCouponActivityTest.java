/*
 * Robolectric test of the coupon payment screen: a course bean parsed from JSON goes into the
 * launch intent, the join button is tapped, and the test waits for the activity to finish before
 * checking its result code and the recorded orderByCoupon request.
 */
package com.prinero.yijian.mvp.ui.college.course.detail;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.CourseDetailBean;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoursePaymentWithCouponActivityTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @Test
    public void payingWithACouponOrdersTheCourseAndReturnsOk() {
        // The id 101 set here is the value the last assertion looks for in the recorded order
        // request.
        Serializable course = new Gson().fromJson("{\"id\":101,\"name\":\"晨跑热身课\",\"coupon_number\":2,\"level\":1}", CourseDetailBean.class);
        Intent intent = new Intent(HomeTestSupport.context(), CoursePaymentWithCouponActivity.class).putExtra("key_bean", course);
        CoursePaymentWithCouponActivity pay = Robolectric.buildActivity(CoursePaymentWithCouponActivity.class, intent).setup().get();
        HomeTestSupport.click(pay.findViewById(R.id.join_study_btn));
        // The result code is read only after the activity is finishing, because the order call
        // completes off the test thread.
        HomeTestSupport.waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(HomeTestSupport.server.get("v2/orderByCoupon").contains("101"));
    }
}
