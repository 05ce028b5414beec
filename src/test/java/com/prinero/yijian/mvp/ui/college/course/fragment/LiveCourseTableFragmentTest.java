/*
 * Robolectric tests of the live course table fragment. The helper page() builds the fragment with
 * the tab position under key_int and shows it. Each test waits for a title that belongs on that
 * tab, then asserts that a title from the other tab is absent.
 */
package com.prinero.yijian.mvp.ui.college.course.fragment;

import android.os.Bundle;

import com.lib.baseui.ui.fragment.BaseFragment;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LiveCourseTableFragmentTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    private static LiveCourseTableFragment page(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_int", position);
        return HomeTestSupport.show(BaseFragment.getInstance(LiveCourseTableFragment.class, bundle));
    }

    @Test
    public void liveTabListsComingAndRunningLives() {
        LiveCourseTableFragment lives = page(0);
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(lives.getView(), "燃脂直播") != null);
        // The absence check runs only after the expected title has loaded, so it reflects
        // filtering and not a list that is still empty.
        assertNull(HomeTestSupport.findText(lives.getView(), "周末长跑"));
    }

    @Test
    public void pastTabListsOnlyEndedLives() {
        LiveCourseTableFragment past = page(1);
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(past.getView(), "周末长跑") != null);
        assertNull(HomeTestSupport.findText(past.getView(), "夜跑直播"));
    }
}
