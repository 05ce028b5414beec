/*
 * Opens MyCourseListActivity with the HomeTestSupport responses and succeeds once a joined
 * course's title appears in its list.
 */
package com.prinero.yijian.mvp.ui.my.course;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCourseListActivityTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @Test
    public void listsTheCoursesTheUserJoined() {
        MyCourseListActivity mine = Robolectric.buildActivity(MyCourseListActivity.class).setup().get();
        // No assertion follows, so the test's only check is that this wait is met within
        // my_course_rv.
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(mine.findViewById(R.id.my_course_rv), "晨跑热身") != null);
    }
}
