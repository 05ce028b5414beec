/*
 * Opens MyCoursePurchasedListActivity with the HomeTestSupport responses and waits for a purchased
 * course's title.
 */
package com.prinero.yijian.mvp.ui.my.coursepurchased;

import com.prinero.yijian.mvp.ui.home.HomeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCoursePurchasedListActivityTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @Test
    public void listsThePurchasedCourses() {
        MyCoursePurchasedListActivity purchased = Robolectric.buildActivity(MyCoursePurchasedListActivity.class).setup().get();
        // Searches the whole decor view rather than a single list, so the title may appear
        // anywhere in the window.
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(purchased.getWindow().getDecorView(), "跑姿矫正课") != null);
    }
}
