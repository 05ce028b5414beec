/*
 * Opens the heart-run hold-time screen through its showActivity helper and reads the ruler
 * fragment hosted in group_manager_base. It then drags the ruler and checks the displayed time,
 * clicks the toolbar menu and catches what the activity posts on the default EventBus. The Catcher
 * is registered only around that click, so it sees just the event the click produces, and the
 * activity must finish afterwards.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.heartdrun.HeartDriveAIRunTypeResp;
import com.prinero.yijian.view.MyRulerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The heart run's hold time is picked on the ruler (20-60 min) and handed back as event 2114.
 */
@RunWith(RobolectricTestRunner.class)
public class BraceletHeartRunTimeSetActivityTest {

    public static class Catcher {
        final List<Object> times = new ArrayList<>();

        @Subscribe
        public void on(EventBusUtils.Events events) {
            if (events.cmd == 2114) {
                times.add(events.data);
            }
        }
    }

    @Test
    public void pickedMinutesGoBackAsEvent2114() {
        HeartDriveAIRunTypeResp plan = new HeartDriveAIRunTypeResp();
        plan.name = "有氧燃脂";
        BraceletHeartRunTimeSetActivity.showActivity(RuntimeEnvironment.getApplication(), true, plan);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BraceletHeartRunTimeSetActivity activity = Robolectric.buildActivity(BraceletHeartRunTimeSetActivity.class, intent).setup().get();
        // Runs the work posted during setup, such as adding the fragment, before findFragmentById
        // looks for it.
        ShadowLooper.idleMainLooper();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.group_manager_base);
        TextView minutes = fragment.getView().findViewById(R.id.target_set_num);
        assertEquals("00:20:00", minutes.getText().toString());
        assertTrue(((TextView) fragment.getView().findViewById(R.id.tv_warn_text)).getText().toString().contains("有氧燃脂"));

        // 上拉 10 格：30 分钟
        MyRulerView ruler = fragment.getView().findViewById(R.id.wheelView);
        // Ten steps of 10 dp in pixels; dragging the finger up by that much moves the time from 20
        // to 30 minutes, so one step is one minute here.
        float gap = 10 * activity.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        ruler.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 500, 0));
        ruler.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 0, 500 - 10 * gap, 0));
        ruler.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0, 500 - 10 * gap, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("00:30:00", minutes.getText().toString());

        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);
        try {
            activity.toolbarMenu.performClick();
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
        // Both sides are compared as Objects, so the posted data must be the Integer 30; a Long or
        // a String would fail.
        assertEquals(30, catcher.times.get(0));
        assertTrue(activity.isFinishing());
    }
}
