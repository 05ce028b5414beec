package com.prinero.yijian.mvp.ui.college.course.detail.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.lib.baseui.ui.fragment.BaseFragment;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 学院版教练课程页：直播页预约
 */
@RunWith(RobolectricTestRunner.class)
public class CoachCourseListFragmentTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @Test
    public void liveTabBooksALive() {
        Bundle bundle = new Bundle();
        bundle.putInt("key_int", CoachCourseListFragment.TYPE_LIVE_COURSE);
        bundle.putInt("key_int1", 11);
        CoachCourseListFragment lives = HomeTestSupport.show(BaseFragment.getInstance(CoachCourseListFragment.class, bundle));
        RecyclerView list = lives.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        HomeTestSupport.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.item_live_course_status_ll) != null);
        HomeTestSupport.click(list.getChildAt(0).findViewById(R.id.item_live_course_status_ll));
        HomeTestSupport.waitFor(() -> HomeTestSupport.liveBooked(201));
    }
}
