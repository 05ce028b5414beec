package com.prinero.yijian.mvp.ui.fat;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.DeviceTestSupport;
import com.prinero.yijian.mvp.ui.my.personal.PersonalInfoActivity;
import com.prinero.yijian.view.tablayout.CTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FatScaleHomeActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test opens its screens against a server that start has
        // just set up.
        DeviceTestSupport.start();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when an assertion has failed, so closeAll always pairs with
        // start.
        DeviceTestSupport.closeAll();
    }

    /** Target weight, history (grouped by day, a date row each) and trend come from the server; two tab titles. */
    @Test
    public void showsTargetWeightHistoryAndTrend() {
        FatScaleHomeActivity activity = DeviceTestSupport.open(FatScaleHomeActivity.class);
        TextView weight = activity.findViewById(R.id.weight_tv);
        // The goal text is filled only once the profile answer has been handled, so the test polls
        // instead of reading at once; "65公斤" is the value 65 followed by its unit.
        DeviceTestSupport.waitFor(() -> weight.getText().toString().equals("65公斤"));

        LinearLayout history = activity.findViewById(R.id.container_ll);
        // two day titles and three measurements
        DeviceTestSupport.waitFor(() -> history.getChildCount() == 5);
        // Child 0 is a day title row, so its item_title_tv is read; the measurements of a day
        // follow its title, which is why child 1 is the first measurement.
        assertEquals("2026-12-10", ((TextView) history.getChildAt(0).findViewById(R.id.item_title_tv)).getText().toString());
        TextView first = history.getChildAt(1).findViewById(R.id.item_weight_tv);
        // A measurement row puts a label before the value and a unit after it, so 65.8 shows as
        // this whole string.
        assertEquals("体重65.8公斤", first.getText().toString());
        CTabLayout tabs = activity.findViewById(R.id.fat_scale_result_tab);
        // The tab layout holds one child per title, and the second child's view tagged "text"
        // carries the trend tab title.
        assertEquals(2, tabs.getChildCount());
        assertEquals("趋势分析", ((TextView) tabs.getChildAt(1).findViewWithTag("text")).getText().toString());

        TextView average = activity.findViewById(R.id.average_weight_tv);
        // The average comes from a separate trend request, so waiting for it first ensures the
        // POST has been recorded before request is checked.
        DeviceTestSupport.waitFor(() -> average.getText().toString().equals("66.4"));
        assertTrue(DeviceTestSupport.request("POST trendAnalysis") != null);

        // 点测量记录打开报告
        history.getChildAt(1).performClick();
        // A Robolectric tap only records the start, and nextStarted returns that intent so its
        // target can be compared.
        Intent report = DeviceTestSupport.nextStarted(activity);
        assertEquals(FatScaleDetailActivity.class.getName(), report.getComponent().getClassName());
    }

    /** The birthday row opens the personal info, where a new birthday is saved on the server. */
    @Test
    public void birthdayIsChangedInPersonalInfo() {
        FatScaleHomeActivity home = DeviceTestSupport.open(FatScaleHomeActivity.class);
        home.findViewById(R.id.update_birthday_ll).performClick();
        Intent intent = DeviceTestSupport.nextStarted(home);
        assertEquals(PersonalInfoActivity.class.getName(), intent.getComponent().getClassName());

        // The recorded intent is reused to open the personal info screen the way the app would
        // have launched it.
        PersonalInfoActivity info = DeviceTestSupport.open(PersonalInfoActivity.class, intent);
        View birthday = info.findViewById(R.id.piil_birthday);
        // Waiting for the canned 1990-05-01 ensures the profile has loaded before the picker is
        // opened, so the picker does not start from an empty value.
        DeviceTestSupport.waitFor(() -> ((com.lib.common.widget.PersonInfoItemLayout) birthday).getTvRight().equals("1990-05-01"));
        birthday.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (1991, 1, 3) is shown in the row as 1991-02-03.
        picker.updateDate(1991, 1, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DeviceTestSupport.waitFor(() -> ((com.lib.common.widget.PersonInfoItemLayout) birthday).getTvRight().equals("1991-02-03"));
        // The server's stored ownMessage is searched as text, which shows the new date reached the
        // server and not only the screen.
        assertTrue(DeviceTestSupport.server.get("ownMessage").contains("1991-02-03"));
    }

    /** Back on the screen after leaving it, the history is loaded again and shows each measurement once. */
    @Test
    public void returningShowsEachMeasurementOnce() {
        // A controller is built directly instead of through DeviceTestSupport.open, so the test
        // can step the activity through its lifecycle.
        ActivityController<FatScaleHomeActivity> controller = Robolectric.buildActivity(FatScaleHomeActivity.class).setup();
        FatScaleHomeActivity activity = controller.get();
        LinearLayout history = activity.findViewById(R.id.container_ll);
        DeviceTestSupport.waitFor(() -> history.getChildCount() == 5);
        // The first row is kept so a later identity check can tell that the rows were rebuilt.
        View firstRow = history.getChildAt(0);

        // Going back through restart and resume reloads the history; if new rows were appended to
        // the old ones, the count would be 10 instead of 5.
        controller.pause().stop().restart().resume();
        // the rows are built anew when the reloaded history has come
        DeviceTestSupport.waitFor(() -> history.getChildAt(0) != firstRow);
        assertEquals(5, history.getChildCount());
        // Ends the lifecycle of the activity this test built itself.
        controller.pause().stop().destroy();
    }

    /** With no goal weight in the profile the weight dialog opens, and confirming without a pick asks for one. */
    @Test
    public void weightDialogWithoutGoalWeightAsksForAPick() {
        // The profile answer is replaced before the screen opens, so the screen reads a null
        // weight_goal.
        DeviceTestSupport.server.put("ownMessage", "{\"weight_goal\": null}");
        FatScaleHomeActivity activity = DeviceTestSupport.open(FatScaleHomeActivity.class);
        TextView weight = activity.findViewById(R.id.weight_tv);
        // the profile has come (the goal shown is not checked here)
        DeviceTestSupport.waitFor(() -> !weight.getText().toString().equals("--"));

        activity.findViewById(R.id.weight_target_ll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The sure button confirms without anything having been picked.
        dialog.findViewById(R.id.sure).performClick();
        // The toast goes through the main looper, so the looper is run before the latest toast is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.select_target_weight), ShadowToast.getTextOfLatestToast());
        // The dialog must stay open so that a weight can still be picked.
        assertTrue(dialog.isShowing());
    }
}
