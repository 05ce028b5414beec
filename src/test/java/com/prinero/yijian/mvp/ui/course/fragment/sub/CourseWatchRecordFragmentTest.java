/*
 * Robolectric test that shows the watch record fragment made by newInstance(1, 1) and waits until
 * a course title from the test server's data appears; the wait itself serves as the assertion.
 */
package com.prinero.yijian.mvp.ui.course.fragment.sub;

import com.prinero.yijian.mvp.ui.home.HomeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseWatchRecordFragmentTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @Test
    public void listsTheWatchedCourses() {
        CourseWatchRecordFragment record = HomeTestSupport.show(CourseWatchRecordFragment.newInstance(1, 1));
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(record.getView(), "晨跑热身课") != null);
    }
}
