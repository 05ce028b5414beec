/*
 * Robolectric test of the typed course list screen: it is launched with an int and a title string,
 * waits for a course of that area to appear anywhere in the window, then checks that the passed
 * title is shown.
 */
package com.prinero.yijian.mvp.ui.college.course.list;

import android.content.Intent;

import com.prinero.yijian.mvp.ui.home.HomeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TypeCourseListActivityTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @Test
    public void listsTheCoursesOfTheArea() {
        Intent intent = new Intent(HomeTestSupport.context(), TypeCourseListActivity.class)
                .putExtra("key_int", 1).putExtra("key_string", "跑步入门");
        TypeCourseListActivity area = Robolectric.buildActivity(TypeCourseListActivity.class, intent).setup().get();
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(area.getWindow().getDecorView(), "晨跑热身") != null);
        // The search covers the whole decor view, so a title shown in the toolbar also counts.
        assertTrue(HomeTestSupport.findText(area.getWindow().getDecorView(), "跑步入门") != null);
    }
}
