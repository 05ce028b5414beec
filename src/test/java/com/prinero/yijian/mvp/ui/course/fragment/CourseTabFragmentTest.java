/*
 * Robolectric tests of the course tab fragment against the test server. One test checks a row's
 * collect icon by its source resource, taps it, and waits for the reloaded list to show the other
 * icon, then taps the row and inspects the started intent. The other compares the screen positions
 * of two titles under the default sort and the popular sort.
 */
package com.prinero.yijian.mvp.ui.course.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.college.course.detail.CourseDetailYellowActivity;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseTabFragmentTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @Test
    public void categoryListsCoursesAndCollectingTogglesTheCourse() {
        CourseTabFragment tab = HomeTestSupport.show(new CourseTabFragment());
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(tab.getView(), "会员间歇跑") != null);
        // The seeded data starts with this course collected, so a single tap must switch it off.
        assertEquals(R.drawable.home_yellow_collected, collectIcon(row(tab, "晨跑热身课")));
        HomeTestSupport.click(row(tab, "晨跑热身课").findViewById(R.id.iv_item_collect));
        // the list reloads with the course no longer collected
        HomeTestSupport.waitFor(() -> collectIcon(row(tab, "晨跑热身课")) == R.drawable.home_yellow_no_collect);

        HomeTestSupport.click(row(tab, "晨跑热身课"));
        Intent next = HomeTestSupport.nextStarted();
        assertEquals(CourseDetailYellowActivity.class.getName(), next.getComponent().getClassName());
        // The course id 101 only has to appear somewhere in the string form of the extras.
        assertTrue(next.getExtras().toString().contains("101"));
    }

    @Test
    public void newestListsTheNewCourseFirstAndPopularTheMostWatched() {
        CourseTabFragment tab = HomeTestSupport.show(new CourseTabFragment());
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(tab.getView(), "会员间歇跑") != null);
        assertTrue(above(tab, "会员间歇跑", "晨跑热身课"));

        // Taps the top-right selector, then the popular entry, found by its string resource text
        // inside rv_recommend.
        HomeTestSupport.click(tab.getView().findViewById(R.id.ll_top_right_sel));
        HomeTestSupport.click(HomeTestSupport.findText(tab.getView().findViewById(R.id.rv_recommend), tab.getString(R.string.yellow_tab_course_popular)));
        HomeTestSupport.waitFor(() -> above(tab, "晨跑热身课", "会员间歇跑"));
    }

    private static boolean above(CourseTabFragment tab, String first, String second) {
        int[] a = new int[2];
        int[] b = new int[2];
        HomeTestSupport.findText(tab.getView(), first).getLocationOnScreen(a);
        HomeTestSupport.findText(tab.getView(), second).getLocationOnScreen(b);
        // Index 1 of getLocationOnScreen is the y coordinate, so a smaller value means higher on
        // the screen.
        return a[1] < b[1];
    }

    private static View row(CourseTabFragment tab, String course) {
        View row = (View) HomeTestSupport.findText(tab.getView(), course).getParent();
        // Climbs up from the title's parent until a view contains iv_item_collect; that view is
        // taken as the whole list row.
        while (row.findViewById(R.id.iv_item_collect) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static int collectIcon(View row) {
        // getCreatedFromResId returns the resource the drawable was created from, so icons are
        // compared by resource id rather than by pixels.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_item_collect)).getDrawable()).getCreatedFromResId();
    }
}
