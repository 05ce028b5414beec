/*
 * Robolectric tests of the coach course list fragment in live-course mode, built through
 * BaseFragment.getInstance from a Bundle holding the list type and a second int, 11. One test taps
 * the status area of the first live row and waits until the test support records a booking for
 * live 201. The other scripts the coach live endpoint so only the first page has rows, then checks
 * that paging stops without losing them.
 */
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
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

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
        // The row's status view can be bound after the row itself appears, so the wait checks for
        // both.
        HomeTestSupport.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.item_live_course_status_ll) != null);
        HomeTestSupport.click(list.getChildAt(0).findViewById(R.id.item_live_course_status_ll));
        HomeTestSupport.waitFor(() -> HomeTestSupport.liveBooked(201));
    }

    /** A later page that comes with no list ends the paging; the rows of page 1 stay. */
    @Test
    public void liveTabKeepsItsRowsWhenALaterPageHasNoList() {
        // The scripted reply serves the live/list rows whose live_status is below 2 for pages
        // below 2, and the empty none list for any later page.
        HomeTestSupport.server.put("v5/live/coachLiveList",
                "{\"lists\": \"=if($page < 2, @v5/live/list.lists[live_status < 2], @v5/live/list.none)\"}");
        Bundle bundle = new Bundle();
        bundle.putInt("key_int", CoachCourseListFragment.TYPE_LIVE_COURSE);
        bundle.putInt("key_int1", 11);
        CoachCourseListFragment lives = HomeTestSupport.show(BaseFragment.getInstance(CoachCourseListFragment.class, bundle));
        RecyclerView list = lives.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        HomeTestSupport.waitFor(() -> list.getAdapter() != null && (boolean) ReflectionHelpers.getField(list.getAdapter(), "mLoadMoreEnd"));
        // A count of two shows that page 1's matching lives survived the empty page that set
        // mLoadMoreEnd.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
