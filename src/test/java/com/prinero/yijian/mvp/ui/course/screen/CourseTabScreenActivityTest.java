/*
 * Robolectric tests of the course filter screen. The first picks a coach row, registers the test
 * on the default EventBus only around the confirm tap, and captures the cmd 210 event that the
 * screen posts. It then checks that the screen finishes and that the event data, turned to JSON,
 * carries coach id 12. The second scripts a search config with seven coaches and checks that the
 * list shows five until the expansion toggle is tapped once.
 */
package com.prinero.yijian.mvp.ui.course.screen;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lib.common.util.EventBusUtils;
import com.lib.utils.json.JsonUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CourseTabScreenActivityTest {

    /**
     * Set by onEvent during the confirm tap; it stays null if no cmd 210 event arrives, and the
     * final assertion then throws.
     */
    private EventBusUtils.Events chosen;

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @Subscribe
    public void onEvent(EventBusUtils.Events event) {
        if (event.cmd == 210) {
            chosen = event;
        }
    }

    @Test
    public void confirmPostsTheChosenCoachAsFilter() {
        Intent intent = new Intent(HomeTestSupport.context(), CourseTabScreenActivity.class).putExtra("key_int", 1);
        CourseTabScreenActivity screen = Robolectric.buildActivity(CourseTabScreenActivity.class, intent).setup().get();
        RecyclerView coaches = screen.findViewById(R.id.rv_all_coach);
        HomeTestSupport.waitFor(() -> HomeTestSupport.rowWithText(coaches, "周教练") != null);
        HomeTestSupport.click(HomeTestSupport.rowWithText(coaches, "周教练"));
        // Registering only after the coach tap limits chosen to events posted by confirm; the
        // finally block takes the test object off the shared bus even when the click throws.
        EventBus.getDefault().register(this);
        try {
            HomeTestSupport.click(screen.findViewById(R.id.tv_confirm));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(screen.isFinishing());
        // The JSON doubles as the failure message, so a mismatch shows the whole posted filter.
        assertTrue(JsonUtils.toJson(chosen.data), JsonUtils.toJson(chosen.data).contains("\"coach_id\":\"12\""));
    }

    @Test
    public void oneTapOnTheToggleShowsAllOfMoreThanSixCoaches() {
        StringBuilder coaches = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            // Builds seven coaches with ids 21 to 27, with a comma before every entry except the
            // first.
            coaches.append(i > 1 ? "," : "").append("{\"id\":").append(20 + i).append(",\"name\":\"教练").append(i).append("\"}");
        }
        HomeTestSupport.server.put("v5/courses/search-config", "{\"coaches\":[" + coaches + "],\"level\":[],\"purpose\":[],\"time\":[],\"auth_type\":[]}");
        Intent intent = new Intent(HomeTestSupport.context(), CourseTabScreenActivity.class).putExtra("key_int", 1);
        CourseTabScreenActivity screen = Robolectric.buildActivity(CourseTabScreenActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_all_coach);
        HomeTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 5);
        HomeTestSupport.click(screen.findViewById(R.id.ll_expansion));
        assertEquals(7, list.getAdapter().getItemCount());
    }
}
