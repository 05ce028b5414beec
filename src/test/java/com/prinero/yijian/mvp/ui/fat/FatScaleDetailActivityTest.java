/*
 * Robolectric tests of the fat scale report screen's plan button. Both open the screen with a
 * fixed measurement bean and wait for the button label chosen by the plan status reply. With the
 * default reply the button leads to the questionnaire, whose JavaScript callback opens the plan
 * calendar and finishes with RESULT_OK. With a scripted running plan it opens that plan's
 * calendar, carrying the plan id.
 */
package com.prinero.yijian.mvp.ui.fat;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.prinero.yijian.R;
import com.prinero.yijian.data.bean.fat.FatScaleMeasureBean;
import com.prinero.yijian.mvp.ui.DeviceTestSupport;
import com.prinero.yijian.mvp.ui.home.plan.CalendarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FatScaleDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        DeviceTestSupport.start();
    }

    @After
    public void tearDown() {
        DeviceTestSupport.closeAll();
    }

    /**
     * Builds the launch intent with a fixed measurement bean under key_bean; both tests use it.
     */
    private Intent report() {
        Intent intent = new Intent(DeviceTestSupport.context(), FatScaleDetailActivity.class);
        intent.putExtra("key_bean", new FatScaleMeasureBean(12, "07:40", "65.8", "21.3", "2026-12-10"));
        return intent;
    }

    /** With no plan the button opens the questionnaire; its answer opens the plan calendar. */
    @Test
    public void questionnaireLeadsToThePlanCalendar() {
        FatScaleDetailActivity detail = DeviceTestSupport.open(FatScaleDetailActivity.class, report());
        Button start = detail.findViewById(R.id.start_sport_btn);
        // The label is set only once the plan status reply arrives, so waiting on it also waits
        // for that request.
        DeviceTestSupport.waitFor(() -> start.getText().toString().equals(detail.getString(R.string.fat_scale_setting_sport_plan_btn)));
        start.performClick();
        Intent question = DeviceTestSupport.nextStarted(detail);
        assertEquals(FatScaleQuestionActivity.class.getName(), question.getComponent().getClassName());

        FatScaleQuestionActivity page = DeviceTestSupport.open(FatScaleQuestionActivity.class, question);
        // 问卷页面答完后调用 android.sendSuccess(计划名, 计划id)
        page.new JavascriptImpl().sendSuccess("减脂计划", "7");
        Intent calendar = DeviceTestSupport.nextStarted(page);
        assertEquals(CalendarActivity.class.getName(), calendar.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    /** With a running plan the button shows and opens that plan's calendar. */
    @Test
    public void runningPlanOpensItsCalendar() {
        // A plan status with an id marks a running plan; 5 is the id that the calendar extra must
        // carry.
        DeviceTestSupport.server.put("fatPlanStatus", "{\"id\": 5, \"plan_name\": \"减脂计划\"}");
        FatScaleDetailActivity detail = DeviceTestSupport.open(FatScaleDetailActivity.class, report());
        Button start = detail.findViewById(R.id.start_sport_btn);
        DeviceTestSupport.waitFor(() -> start.getText().toString().equals(detail.getString(R.string.fat_scale_sport_plan_show_btn)));
        start.performClick();
        Intent calendar = DeviceTestSupport.nextStarted(detail);
        assertEquals(CalendarActivity.class.getName(), calendar.getComponent().getClassName());
        // Defaults to 0 when the extra is missing, so an absent id fails the check.
        assertEquals(5, calendar.getIntExtra(CalendarActivity.EXTRA_PLAN_ID, 0));
    }
}
