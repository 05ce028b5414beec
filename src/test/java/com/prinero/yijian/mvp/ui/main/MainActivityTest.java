/*
 * Robolectric tests for the main screen's tabs, its course tab and logout. setUp starts the server
 * through LaunchTestSupport, signs a user in and serves a treadmill binding before it builds
 * MainActivity, so every test starts on a built main screen. Tabs are switched by clicking a child
 * of the bottom bar or by posting events on the default EventBus. The pager's current item is then
 * checked.
 */
package com.prinero.yijian.mvp.ui.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.LaunchTestSupport;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.MainSelectEvent;
import com.prinero.yijian.mvp.ui.college.course.list.TypeCourseListActivity;
import com.prinero.yijian.mvp.ui.login.LoginBeforeActivity;
import com.prinero.yijian.mvp.ui.my.set.SettingActivity;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.view.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static com.prinero.yijian.LaunchTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 主页面：五个 tab，点底栏或收到 MainSelectEvent 切换；学院 tab；退出登录
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;
    /**
     * The main screen's pager. Its current item is the tab in front.
     */
    private NoScrollViewPager pager;

    @Before
    public void setUp() throws Exception {
        LaunchTestSupport.server();
        LaunchTestSupport.signIn("13800000000");
        LaunchTestSupport.serveTreadmillBinding();
        // Built only after sign-in and the binding are served, because the screen loads them when
        // it is created.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = main.findViewById(R.id.main_viewpager);
    }

    @Test
    public void fiveTabsSwitchOnATapAndOnMainSelectEvent() {
        ViewGroup tabs = main.findViewById(R.id.main_bottom_navigation_bar);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, tabs.getChildCount());
        // The bottom bar's child at index 4 is the fifth tab, so the pager moves to page 4.
        tabs.getChildAt(4).performClick();
        assertEquals(4, pager.getCurrentItem());
        EventBus.getDefault().post(new MainSelectEvent(2));
        // Runs whatever the event queued on the main looper before the page is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // Index 5 is past the last page (pages are 0 to 4). The pager must stay on 2.
        EventBus.getDefault().post(new MainSelectEvent(5));
        shadowOf(getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }

    /** A course-tab request (202) posted before the main page exists still opens that page on the course tab. */
    @Test
    public void courseTabRequestedBeforeTheScreenOpensOnIt() {
        // A sticky event is kept by EventBus and handed to sticky subscribers when they register,
        // so the screen built next still receives it.
        EventBus.getDefault().postSticky(new EventBusUtils.Events(202));
        try {
            MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(getMainLooper()).idle();
            // Page 1 is the course tab.
            assertEquals(1, ((NoScrollViewPager) later.findViewById(R.id.main_viewpager)).getCurrentItem());
        } finally {
            // Removed in finally so the sticky event cannot reach the main screens built by later
            // tests, even when an assertion fails.
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    @Test
    public void collegeTabListsTheAreasAndOpensOneInFull() {
        ((ViewGroup) main.findViewById(R.id.main_bottom_navigation_bar)).getChildAt(3).performClick();
        final RecyclerView areas = main.findViewById(R.id.college_area_rv);
        // Waits until both areas have loaded into the adapter.
        await(() -> areas.getAdapter().getItemCount() == 2);
        // A RecyclerView creates its child rows only during layout, so without this measure and
        // layout pass getChildAt(0) would find no row.
        areas.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        areas.layout(0, 0, 720, 2000);
        areas.getChildAt(0).findViewById(R.id.tv_look_all).performClick();
        Intent all = shadowOf(main).getNextStartedActivity();
        assertEquals(TypeCourseListActivity.class.getName(), all.getComponent().getClassName());
        // The first area's "look all" passes that area's id 1 and its name to the course list.
        assertEquals(1, all.getIntExtra("key_int", 0));
        assertEquals("跑步入门", all.getStringExtra("key_string"));
    }

    @Test
    public void logoutClosesMainClearsTheSessionAndOpensLogin() {
        // Built while the main screen from setUp is still open, so logout has a main screen to
        // close.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_logout).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.isFinishing());
        // After logout the stored access token reads as an empty string.
        assertEquals("", SPUtils.getAccessToken(main));
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginBeforeActivity.class.getName(), login.getComponent().getClassName());
    }
}
