/*
 * Feeds push-notification clicks straight into PushManager's click handler and reads which
 * activities it started. Each message sets after_open to go_app, so the handler also launches the
 * app. The click helper drops that launch and returns only the screen the message_type chose. For
 * type 13 the test registers on EventBus to capture the MainSelectEvent that picks the main page.
 */
package com.prinero.yijian.umpush;

import android.app.Application;
import android.content.Intent;

import com.prinero.yijian.bean.event.MainSelectEvent;
import com.prinero.yijian.mvp.ui.home.plan.CalendarActivity;
import com.prinero.yijian.mvp.ui.html.HtmlAct;
import com.prinero.yijian.mvp.ui.main.MainActivity;
import com.prinero.yijian.mvp.ui.subtractfatcamp.list.SubtractFatCampListActivity;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A click on a push notification opens the screen its message_type names; an unknown or broken message only
 * launches the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    /**
     * The same application receives every click and owns the queue of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by onSelect only while this test is registered on EventBus.
     */
    private MainSelectEvent selected;

    @Subscribe
    public void onSelect(MainSelectEvent event) {
        selected = event;
    }

    @Test
    public void clickOpensTheScreenOfItsType() throws Exception {
        // The id arrives as the string "9" and must reach the screen as the int extra plan_id; the
        // title becomes plan_name.
        Intent plan = click("{\"message_type\":\"7\",\"type\":\"2\",\"id\":\"9\",\"title\":\"减脂计划\"}");
        assertEquals(CalendarActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(9, plan.getIntExtra("plan_id", 0));
        assertEquals("减脂计划", plan.getStringExtra("plan_name"));
        assertEquals(SubtractFatCampListActivity.class.getName(), click("{\"message_type\":\"8\"}").getComponent().getClassName());
        Intent web = click("{\"message_type\":\"10\",\"url\":\"https://m.fitness.example/a.html\"}");
        assertEquals(HtmlAct.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.fitness.example/a.html", web.getStringExtra("key_string"));

        // Registration covers only the type 13 click, so a later event cannot overwrite selected.
        EventBus.getDefault().register(this);
        assertEquals(MainActivity.class.getName(), click("{\"message_type\":\"13\"}").getComponent().getClassName());
        EventBus.getDefault().unregister(this);
        // Type 13 opens MainActivity and selects its page 2 through the event.
        assertEquals(2, selected.selectPager);

        // Both an unknown number and a non-numeric message_type leave only the app launch, so the
        // helper returns null.
        assertNull(click("{\"message_type\":\"99\"}"));
        assertNull(click("{\"message_type\":\"abc\"}"));
    }

    /** Delivers the click; returns the screen opened besides the launch of the app itself (null when none). */
    private Intent click(String extra) throws Exception {
        // Each message is built from a fixed envelope with the given object as extra; after_open
        // go_app is what makes the handler launch the app.
        JSONObject raw = new JSONObject("{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"title\":\"t\",\"text\":\"x\",\"after_open\":\"go_app\"},\"extra\":" + extra + "}");
        PushManager.notificationClickHandler.launchApp(app, new UMessage(raw));
        Intent opened = null;
        Intent next;
        // The whole queue is drained so no intent is left for the next click. Launcher intents are
        // skipped, and the last other intent is kept.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (!next.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                opened = next;
            }
        }
        return opened;
    }
}
