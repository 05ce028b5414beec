/*
 * Opens the scene list for category 0, passed in the "key_int" extra, and waits for the rows to
 * load. It then taps the scene's row and checks which screen starts next and the extras it gets.
 * setUp must run HomeTestSupport.start first, because the test relies on the list request getting
 * an answer.
 */
package com.prinero.yijian.mvp.ui.home.scene;

import android.content.Intent;

import com.prinero.yijian.mvp.ui.college.course.detail.CourseLiveYellowActivity;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SceneCourseListActivityTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @Test
    public void categoryTabListsScenesAndTapPlaysTheScene() {
        Intent intent = new Intent(HomeTestSupport.context(), SceneCourseListActivity.class).putExtra("key_int", 0);
        SceneCourseListActivity scenes = Robolectric.buildActivity(SceneCourseListActivity.class, intent).setup().get();
        // The row exists only after the list request is answered. Looking it up before this wait
        // could return null.
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(scenes.getWindow().getDecorView(), "海边跑道") != null);
        android.view.View row = HomeTestSupport.findText(scenes.getWindow().getDecorView(), "海边跑道");
        // findText returns the view that holds the text, not the list item. Climbing parents until
        // the next one is the RecyclerView gives the item's root view, and that is the view the
        // test taps.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        HomeTestSupport.click(row);
        Intent next = HomeTestSupport.nextStarted();
        assertEquals(CourseLiveYellowActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 differs from the expected 3, so a missing "key_int1" extra fails here
        // instead of passing by accident.
        assertEquals(3, next.getIntExtra("key_int1", 0));
        assertEquals("301", next.getStringExtra("key_string"));
    }
}
