/*
 * Walks through the coach pages against the HomeTestSupport server: the list of all coaches, a
 * coach's profile opened with a CoachBean that carries only an id, and the album opened with that
 * id as key_int. Each test waits for server data to appear as text, then taps and checks the
 * intent the app would start next, or what the server stored. The canned data has coach 11 and
 * coach 12, each with their own lives and courses, and the course is looked for after the profile
 * pager moves to its second page.
 */
package com.prinero.yijian.mvp.ui.home.coach;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.coach.CoachBean;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 全部教练 -> 教练主页 -> 教练相册
 */
@RunWith(RobolectricTestRunner.class)
public class CoachPagesTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @Test
    public void allCoachesListsCoachesAndTapOpensProfile() {
        AllCoachAcitivity all = Robolectric.buildActivity(AllCoachAcitivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        // Waiting for one coach's name shows the list has been filled from the server before the
        // other coach's row is tapped.
        HomeTestSupport.waitFor(() -> HomeTestSupport.rowWithText(list, "周教练") != null);
        HomeTestSupport.click(HomeTestSupport.rowWithText(list, "林教练"));
        Intent next = HomeTestSupport.nextStarted();
        assertEquals(CoachDetailYActivity.class.getName(), next.getComponent().getClassName());
        // The tapped coach goes along as a serialized bean under key_bean, and 11 is 林教练's id.
        assertEquals(11, ((CoachBean) next.getSerializableExtra("key_bean")).getId());
    }

    @Test
    public void profileShowsCoachUpcomingAndPastCoursesAndOpensAlbum() {
        Intent intent = new Intent(HomeTestSupport.context(), CoachDetailYActivity.class)
                .putExtra("key_bean", (Serializable) new Gson().fromJson("{\"id\":11}", CoachBean.class));
        CoachDetailYActivity profile = Robolectric.buildActivity(CoachDetailYActivity.class, intent).setup().get();
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(profile.findViewById(R.id.coach_name_tv), "林教练") != null);
        ViewPager pager = profile.findViewById(R.id.viewPager);
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(pager, "燃脂直播") != null);
        pager.setCurrentItem(1);
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(pager, "晨跑热身课") != null);
        // The profile's photo strip shows the coach's two photos.
        assertEquals(2, ((RecyclerView) profile.findViewById(R.id.coach_photo_recycler_view)).getAdapter().getItemCount());

        HomeTestSupport.click(profile.findViewById(R.id.coach_photo_more_tv));
        Intent album = HomeTestSupport.nextStarted();
        assertEquals(CoachAlbumAcitivity.class.getName(), album.getComponent().getClassName());
        // The album screen gets only the coach id under key_int, not the bean.
        assertEquals(11, album.getIntExtra("key_int", 0));
    }

    @Test
    public void eachCoachOpensTheirOwnProfile() {
        // id, name, their live and course, another coach's live and course
        for (String[] coach : new String[][]{{"11", "林教练", "燃脂直播", "晨跑热身课", "单车直播", "单车燃脂骑"},
                {"12", "周教练", "单车直播", "单车燃脂骑", "燃脂直播", "晨跑热身课"}}) {
            // Coach ids 11 and 12 run the same steps, so the profile shows different data
            // depending on the id it is given.
            Intent intent = new Intent(HomeTestSupport.context(), CoachDetailYActivity.class)
                    .putExtra("key_bean", (Serializable) new Gson().fromJson("{\"id\":" + coach[0] + "}", CoachBean.class));
            CoachDetailYActivity profile = Robolectric.buildActivity(CoachDetailYActivity.class, intent).setup().get();
            HomeTestSupport.waitFor(() -> HomeTestSupport.findText(profile.findViewById(R.id.coach_name_tv), coach[1]) != null);
            ViewPager pager = profile.findViewById(R.id.viewPager);
            HomeTestSupport.waitFor(() -> HomeTestSupport.findText(pager, coach[2]) != null);
            pager.setCurrentItem(1);
            HomeTestSupport.waitFor(() -> HomeTestSupport.findText(pager, coach[3]) != null);
            // The other coach's live and course must be absent from both pages.
            assertNull(HomeTestSupport.findText(pager, coach[4]));
            assertNull(HomeTestSupport.findText(pager, coach[5]));
        }
    }

    @Test
    public void bookingAComingLiveOnTheProfileMarksItBooked() {
        Intent intent = new Intent(HomeTestSupport.context(), CoachDetailYActivity.class)
                .putExtra("key_bean", (Serializable) new Gson().fromJson("{\"id\":11}", CoachBean.class));
        CoachDetailYActivity profile = Robolectric.buildActivity(CoachDetailYActivity.class, intent).setup().get();
        ViewPager pager = profile.findViewById(R.id.viewPager);
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(pager, "夜跑直播") != null);
        // findText returns the title TextView, and the loop climbs up to the direct child of the
        // ListView, which is the row that takes the tap.
        View row = HomeTestSupport.findText(pager, "夜跑直播");
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        HomeTestSupport.click(row);
        // The booked label appears only after the booking answer has been handled; the server's
        // flag is then checked as well.
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(pager, profile.getString(R.string.yellow_tab_live_appointmented)) != null);
        // 201 is checked as the live_id of the live that was booked.
        assertTrue(HomeTestSupport.liveBooked(201));
    }

    @Test
    public void albumListsThePhotosOfTheCoach() {
        Intent intent = new Intent(HomeTestSupport.context(), CoachAlbumAcitivity.class).putExtra("key_int", 11);
        CoachAlbumAcitivity album = Robolectric.buildActivity(CoachAlbumAcitivity.class, intent).setup().get();
        RecyclerView list = album.findViewById(R.id.recyclerView);
        // The adapter's data is counted rather than the list's children, so the rows need no
        // layout.
        HomeTestSupport.waitFor(() -> album.getAdapter().getDataList().size() == 2);
        assertNotNull(list.getAdapter());
    }
}
