/*
 * Shows HomeOrangeChildFragment for a category parsed from JSON and checks its tiles and lists. It
 * covers the free tile's name per category, the free tile asking for a treadmill and opening the
 * device list, and the plan tile opening MakePlanActivity for the treadmill. It also covers
 * coaches handed in staying listed across a reload, and collecting a popular course plus the VIP
 * offer on a scene course. setUp shows the treadmill category at index 0 with no coaches and waits
 * for "自由跑", so every test starts from a loaded page.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prinero.yijian.bean.college.course.coach.CoachBean;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.yhome.CourseCategoryBean;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.HYChildCoachAdapter;
import com.prinero.yijian.mvp.ui.home.device.yellow.list.AllDevicesAcitivity;
import com.prinero.yijian.mvp.ui.home.plan.MakePlanActivity;
import com.prinero.yijian.mvp.ui.vip.VipPaymentActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeOrangeChildFragmentTest {

    /**
     * Fragment shown by setUp for the treadmill category; most tests act on it.
     */
    private HomeOrangeChildFragment tab;

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
        // Gson builds the category from just an id and a name; no other fields are set.
        CourseCategoryBean treadmill = new Gson().fromJson("{\"id\":1,\"name\":\"跑步机\"}", CourseCategoryBean.class);
        tab = HomeTestSupport.show(HomeOrangeChildFragment.newInstance(0, treadmill, null));
        TextView free = tab.getView().findViewById(R.id.tv_sport_free_name);
        HomeTestSupport.waitFor(() -> "自由跑".contentEquals(free.getText()));
    }

    @Test
    public void bikeCategoryShowsTheBikeSessions() {
        CourseCategoryBean bike = new Gson().fromJson("{\"id\":2,\"name\":\"单车\"}", CourseCategoryBean.class);
        // A separate page for category id 2 at index 1; its free tile must read "自由骑" instead of
        // "自由跑".
        HomeOrangeChildFragment page = HomeTestSupport.show(HomeOrangeChildFragment.newInstance(1, bike, null));
        TextView free = page.getView().findViewById(R.id.tv_sport_free_name);
        HomeTestSupport.waitFor(() -> "自由骑".contentEquals(free.getText()));
    }

    @Test
    public void freeTileWithoutTreadmillAsksToConnectAndOpensDeviceList() {
        // In setUp's state the free tile does not start a run: it toasts and opens the device
        // list.
        HomeTestSupport.click(tab.getView().findViewById(R.id.ll_sport_free));
        HomeTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast is please_connect_to followed directly by the treadmill string, with nothing
        // between them.
        assertEquals(tab.getString(R.string.please_connect_to) + tab.getString(R.string.treadmill), ShadowToast.getTextOfLatestToast());
        assertEquals(AllDevicesAcitivity.class.getName(), HomeTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void planTileWithoutPlanOpensMakePlanForTreadmill() {
        HomeTestSupport.click(tab.getView().findViewById(R.id.ll_sport_plan));
        Intent next = HomeTestSupport.nextStarted();
        assertEquals(MakePlanActivity.class.getName(), next.getComponent().getClassName());
        // The plan screen gets type 1 and deviceType "run" for the treadmill category.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("run", next.getStringExtra("deviceType"));
    }

    @Test
    public void coachesStayListedWhenThePageReloads() {
        CourseCategoryBean treadmill = new Gson().fromJson("{\"id\":1,\"name\":\"跑步机\"}", CourseCategoryBean.class);
        ArrayList<CoachBean> coaches = new ArrayList<>();
        coaches.add(new Gson().fromJson("{\"id\":11,\"name\":\"林教练\"}", CoachBean.class));
        // One coach is handed in directly; the page should list it without fetching coaches again.
        HomeOrangeChildFragment page = HomeTestSupport.show(HomeOrangeChildFragment.newInstance(0, treadmill, coaches));
        RecyclerView list = page.getView().findViewById(R.id.rv_f_coacah);
        HomeTestSupport.waitFor(() -> HomeTestSupport.rowWithText(list, "林教练") != null);
        // collecting a course reloads the page
        RecyclerView popular = page.getView().findViewById(R.id.rv_f_popular_course);
        HomeTestSupport.waitFor(() -> HomeTestSupport.rowWithText(popular, "会员间歇跑") != null);
        HomeTestSupport.click(HomeTestSupport.rowWithText(popular, "会员间歇跑").findViewById(R.id.iv_item_collect));
        // The collected drawable on the course row marks that the reload after collecting has
        // finished.
        HomeTestSupport.waitFor(() -> shadowOf(((ImageView) HomeTestSupport.rowWithText(popular, "会员间歇跑")
                .findViewById(R.id.iv_item_collect)).getDrawable()).getCreatedFromResId() == R.drawable.home_yellow_collected);
        // Exactly one coach after the reload: a reload that appended would give 2, one that
        // cleared would give 0.
        assertEquals(1, ((HYChildCoachAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void popularCourseIsCollectedAndASceneWithoutVipOffersVip() {
        RecyclerView popular = tab.getView().findViewById(R.id.rv_f_popular_course);
        // Collecting the course triggers the reload that rebinds the row.
        HomeTestSupport.click(HomeTestSupport.rowWithText(popular, "会员间歇跑").findViewById(R.id.iv_item_collect));
        // the page reloads and the course comes back collected
        HomeTestSupport.waitFor(() -> shadowOf(((ImageView) HomeTestSupport.rowWithText(popular, "会员间歇跑")
                .findViewById(R.id.iv_item_collect)).getDrawable()).getCreatedFromResId() == R.drawable.home_yellow_collected);

        RecyclerView scenes = tab.getView().findViewById(R.id.rv_f_scene_course);
        // A scene tap shows a dialog with confirm and close; confirm must open VipPaymentActivity.
        HomeTestSupport.click(HomeTestSupport.rowWithText(scenes, "海边跑道"));
        HomeTestSupport.waitFor(() -> HomeTestSupport.inDialogWith(R.id.tv_dialog_confirm, R.id.iv_dialog_close) != null);
        HomeTestSupport.click(HomeTestSupport.inDialogWith(R.id.tv_dialog_confirm, R.id.iv_dialog_close));
        assertEquals(VipPaymentActivity.class.getName(), HomeTestSupport.nextStarted().getComponent().getClassName());
    }
}
