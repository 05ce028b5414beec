package com.prinero.yijian.mvp.ui.course.fragment;

import android.content.Intent;
import android.view.View;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.college.course.detail.CourseDetailYellowActivity;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CourseTabFragmentTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @Test
    public void categoryListsCoursesAndCollectingSendsTheRequest() {
        CourseTabFragment tab = HomeTestSupport.show(new CourseTabFragment());
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(tab.getView(), "会员间歇跑") != null);
        View row = (View) HomeTestSupport.findText(tab.getView(), "晨跑热身课").getParent();
        while (row.findViewById(R.id.iv_item_collect) == null) {
            row = (View) row.getParent();
        }
        HomeTestSupport.click(row.findViewById(R.id.iv_item_collect));
        HomeTestSupport.waitFor(() -> HomeTestSupport.server.get("v5/courses/collect").contains("101"));

        HomeTestSupport.click(row);
        Intent next = HomeTestSupport.nextStarted();
        assertEquals(CourseDetailYellowActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString().contains("101"));
    }
}
