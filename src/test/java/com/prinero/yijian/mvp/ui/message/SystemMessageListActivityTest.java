/*
 * Drives the message center and then the system message list under Robolectric, using the
 * responses that SportTestSupport.start() sets up. The test first opens the center and waits for
 * the latest message text. It then clicks that row and captures the intent the center starts. That
 * same intent builds the list activity, so any extras the center passes also reach the list. The
 * row and opened helpers read the activity field, so they can only be called after the test
 * assigns it.
 */
package com.prinero.yijian.mvp.ui.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.home.device.weight.WeightDriveActivity;
import com.prinero.yijian.mvp.ui.home.plan.CalendarActivity;
import com.prinero.yijian.mvp.ui.my.MyTestSupport;
import com.prinero.yijian.mvp.ui.subtractfatcamp.list.SubtractFatCampListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message center shows the latest system message and opens the list; a tap on a system message opens
 * the screen of its type, a plain notice opens nothing, and a scale message's switch turns its reminders off.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageListActivityTest {

    private SystemMessageListActivity activity;

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
    }

    @Test
    public void messagesRouteByType() {
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TextView latest = center.findViewById(R.id.tv_system_message_desc);
        // The text is filled in asynchronously, so the test runs the looper until it matches
        // instead of asserting at once.
        MyTestSupport.waitFor(() -> "体重秤提醒".equals(latest.getText().toString()));
        center.findViewById(R.id.ll_system_message).performClick();
        // The captured intent is reused below so that the list opens exactly as the center would
        // open it.
        Intent open = shadowOf(center).getNextStartedActivity();

        activity = Robolectric.buildActivity(SystemMessageListActivity.class, open).setup().visible().get();
        // Waits for the plain notice row. The lookups that follow assume the other rows are
        // attached by then, because row returns null for any row that is not a current child.
        MyTestSupport.waitFor(() -> row("系统通知") != null);
        assertEquals(WeightDriveActivity.class.getName(), opened("体重秤提醒").getComponent().getClassName());
        assertEquals(SubtractFatCampListActivity.class.getName(), opened("减脂营报名成功").getComponent().getClassName());
        Intent plan = opened("今日训练");
        assertEquals(CalendarActivity.class.getName(), plan.getComponent().getClassName());
        // The default of 0 makes a missing plan_id fail the equality check instead of passing
        // unnoticed.
        assertEquals(9, plan.getIntExtra("plan_id", 0));
        row("系统通知").performClick();
        // Each earlier click's intent was already popped by getNextStartedActivity, so a null here
        // means the notice started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        Switch reminder = row("体重秤提醒").findViewById(R.id.item_switch_view);
        assertTrue(reminder.isChecked());
        // Turning the switch off must send changeNoticeType with status 1 and type 4, so off is
        // sent as status 1.
        reminder.setChecked(false);
        MyTestSupport.waitFor(() -> SportTestSupport.server.get("changeNoticeType").contains("\"status\":\"1\""));
        assertTrue(SportTestSupport.server.get("changeNoticeType").contains("\"type\":\"4\""));
    }

    /**
     * Scans only the recycler's attached children and returns the first whose texts contain the
     * title as a whole string. Rows that are not bound or not laid out give null.
     */
    private View row(String title) {
        RecyclerView list = activity.findViewById(R.id.yj_data_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (MyTestSupport.texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns the intent that the click started, or null if it started none. A missing row throws
     * NullPointerException on the click.
     */
    private Intent opened(String title) {
        row(title).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
