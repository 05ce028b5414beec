/*
 * Opens MyActivitiesActivity and collects the views of its MyActivitiesFragment tabs in the order
 * the fragment manager holds them. It waits until each tab lists its own activity. It then clicks
 * the first row of the first tab and posts an event on the default EventBus, expecting the list
 * activity to finish.
 */
package com.prinero.yijian.mvp.ui.my.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.html.HtmlAct;
import com.prinero.yijian.mvp.ui.my.MyTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My activities in their three states (in progress, upcoming, finished); a tap opens the activity's page, whose
 * "start sport" closes the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyActivitiesActivityTest {

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
    }

    @Test
    public void threeStatesAndOpenActivity() {
        MyActivitiesActivity activity = Robolectric.buildActivity(MyActivitiesActivity.class).setup().visible().get();
        List<View> tabs = new ArrayList<>();
        // The wait below assumes that index 0, 1 and 2 are the in progress, upcoming and finished
        // tabs.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyActivitiesFragment) {
                tabs.add(fragment.getView());
            }
        }
        // All three tab fragments must exist after setup, so every view in the list is non-null.
        assertEquals(3, tabs.size());
        MyTestSupport.waitFor(() -> MyTestSupport.texts(tabs.get(0)).contains("五月跑量挑战")
                && MyTestSupport.texts(tabs.get(1)).contains("夏日骑行赛") && MyTestSupport.texts(tabs.get(2)).contains("春季打卡"));
        // The first tab's row shows the start and end dates joined by " ~ ".
        assertTrue(MyTestSupport.texts(tabs.get(0)).contains("2020-05-01 ~ 2020-05-31"));

        ((android.support.v7.widget.RecyclerView) tabs.get(0).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(HtmlAct.class.getName(), page.getComponent().getClassName());
        // key_string_iv carries the value a1 from the response.
        assertEquals("a1", page.getStringExtra("key_string_iv"));

        // isFinishing is checked directly after the post, so the subscriber must call finish while
        // the post is still running.
        EventBus.getDefault().post(new EventBusUtils.Events<>(128));
        assertTrue(activity.isFinishing());
    }
}
