/*
 * Robolectric tests for the make-plan, my-plans and plan calendar screens, built on
 * HomeTestSupport. Each test builds an activity and waits for its rows to be filled from the
 * server. It then clicks by view id or by row text and reads the next started Intent to check the
 * target class and its extras. HomeTestSupport.server is shared: get returns a recorded request
 * body and put sets a reply. The calendar tests set the static TreadmillValue.isWifiConnected flag
 * and grant permissions before they build the calendar, and tearDown clears the flag again.
 */
package com.prinero.yijian.mvp.ui.home.plan;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1.FreeCPRunActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 制定计划、我的计划、计划日历
 */
@RunWith(RobolectricTestRunner.class)
public class PlanScreensTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @After
    public void tearDown() {
        // The flag is static and outlives the test. Without this reset, later tests would see a
        // connected treadmill.
        TreadmillValue.isWifiConnected = false;
    }

    @Test
    public void makePlanJoinsTheChosenPlanAndOpensItsCalendar() {
        // Type 1 with device type "run" is the case whose calendar Intent must carry "run" back
        // out.
        Intent intent = new Intent(HomeTestSupport.context(), MakePlanActivity.class)
                .putExtra("type", 1).putExtra("deviceType", "run");
        MakePlanActivity make = Robolectric.buildActivity(MakePlanActivity.class, intent).setup().get();
        RecyclerView plans = make.findViewById(R.id.rv_make_plan);
        // The plan list fills asynchronously, so the test waits until a row with that text exists
        // before clicking its button.
        HomeTestSupport.waitFor(() -> HomeTestSupport.rowWithText(plans, "燃脂慢跑") != null);
        HomeTestSupport.click(HomeTestSupport.rowWithText(plans, "燃脂慢跑").findViewById(R.id.bt_item_make_plan));
        HomeTestSupport.click(make.findViewById(R.id.bt_make_plan_join));
        HomeTestSupport.waitFor(make::isFinishing);
        // The join request body must carry the chosen plan's id as the string "402".
        assertTrue(HomeTestSupport.server.get("addUserPlan").contains("\"plan_id\":\"402\""));
        Intent next = HomeTestSupport.nextStarted();
        assertEquals(CalendarActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing plan id extra fail the check, since 402 is expected.
        assertEquals(402, next.getIntExtra(CalendarActivity.EXTRA_PLAN_ID, 0));
        assertEquals("run", next.getStringExtra(CalendarActivity.EXTRA_DEVICE_TYPE));
    }

    @Test
    public void joiningWithoutChoosingAPlanAsksForOne() {
        MakePlanActivity make = Robolectric.buildActivity(MakePlanActivity.class,
                new Intent(HomeTestSupport.context(), MakePlanActivity.class).putExtra("type", 1)).setup().get();
        // Join is pressed with no plan chosen, which should only show a toast.
        HomeTestSupport.click(make.findViewById(R.id.bt_make_plan_join));
        HomeTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(make.getString(R.string.please_select_a_plan), ShadowToast.getTextOfLatestToast());
        // The page must stay open so the user can still choose a plan.
        assertFalse(make.isFinishing());
    }

    @Test
    public void myPlansListsThePlanAndOpensItsCalendar() {
        MyPlanActivity mine = Robolectric.buildActivity(MyPlanActivity.class).setup().get();
        // The first page is filled asynchronously, so the test waits for the run plan's text
        // anywhere under the pager.
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(mine.findViewById(R.id.my_plan_vp), "跑步计划") != null);
        // 第二页(体脂定制计划)只列体脂计划
        android.view.View fatPage = mine.getSupportFragmentManager().getFragments().get(1).getView();
        // Index 1 is the second page's fragment. Its view is searched on its own so the check
        // covers that page only.
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(fatPage, "减脂计划") != null);
        assertTrue(HomeTestSupport.findText(fatPage, "跑步计划") == null);
        // findViewById returns the first matching RecyclerView in the pager's view tree.
        RecyclerView list = mine.findViewById(R.id.my_plan_vp).findViewById(R.id.recyclerView);
        HomeTestSupport.click(HomeTestSupport.rowWithText(list, "跑步计划"));
        Intent next = HomeTestSupport.nextStarted();
        assertEquals(CalendarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(401, next.getIntExtra(CalendarActivity.EXTRA_PLAN_ID, 0));
        // The default of -1 makes a missing sport type extra fail the check instead of matching 1.
        assertEquals(1, next.getIntExtra(CalendarActivity.EXTRA_SPORT_TYPE, -1));
    }

    @Test
    public void calendarStartsTodaysSessionOnTheConnectedTreadmill() {
        // Shared path with done = false: today is not yet trained, so the button starts the
        // session.
        startsTodaysSession(false);
    }

    @Test
    public void trainAgainOnADoneDayStartsTheSessionAgain() {
        // Shared path with done = true: today's date is in done_day, so the same button trains
        // again.
        startsTodaysSession(true);
    }

    /** The scale's pages open a plan's calendar without a device type: with the treadmill linked, its session starts. */
    @Test
    public void calendarOpenedWithoutADeviceTypeStartsOnTheLinkedTreadmill() {
        TreadmillValue.isWifiConnected = true;
        // The permissions are granted before the calendar is built, so its start path finds them
        // already held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        // show starts the calendar without a device type extra. nextStarted then takes that Intent
        // to build the activity.
        CalendarActivity.show(HomeTestSupport.context(), 401, "5公里入门", 3);
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, HomeTestSupport.nextStarted()).setup().get();
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(calendar.findViewById(R.id.tv_calendar_train_name), "轻松跑") != null);
        // The same button id serves both "start training" and "train again".
        HomeTestSupport.click(calendar.findViewById(R.id.bt_train_again_calendar));
        HomeTestSupport.waitFor(calendar::isFinishing);
        // With the Wi-Fi flag set, the session opens on FreeCPRunActivity even though no device
        // type was given.
        assertEquals(FreeCPRunActivity.class.getName(), HomeTestSupport.nextStarted().getComponent().getClassName());
    }

    /** Today's session of the plan from its calendar: "start training", or "train again" when today is done. */
    private static void startsTodaysSession(boolean done) {
        if (done) {
            // 今天已练过：按钮成了"再练一遍"
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            // The canned plan info reply lists only today in done_day, which turns the button into
            // "train again".
            HomeTestSupport.server.put("v5/plan/info", "{\"done_day\":[\"" + today + "\"]}");
        }
        TreadmillValue.isWifiConnected = true;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        Intent intent = new Intent(HomeTestSupport.context(), CalendarActivity.class)
                .putExtra(CalendarActivity.EXTRA_PLAN_ID, 401).putExtra(CalendarActivity.EXTRA_PLAN_NAME, "5公里入门")
                .putExtra(CalendarActivity.EXTRA_SPORT_TYPE, 1).putExtra(CalendarActivity.EXTRA_DEVICE_TYPE, "run");
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(calendar.findViewById(R.id.tv_calendar_train_name), "轻松跑") != null);
        HomeTestSupport.click(calendar.findViewById(R.id.bt_train_again_calendar));
        HomeTestSupport.waitFor(calendar::isFinishing);
        Intent next = HomeTestSupport.nextStarted();
        assertEquals(FreeCPRunActivity.class.getName(), next.getComponent().getClassName());
        // The session passed to the run screen must be the same one the calendar showed, named
        // "轻松跑".
        UserPlanBean.TrainInfoBean session = next.getParcelableExtra("extra_plan_bean");
        assertEquals("轻松跑", session.getTrain_name());
    }
}
