/*
 * Checks the target setting screen's confirm button: opened with a skip type of 1 it starts the
 * Bluetooth treadmill run and finishes, and with 0 it posts the chosen target on EventBus and
 * finishes. The test class subscribes itself for the second case only, so the event lands in the
 * returned field.
 */
package com.prinero.yijian.mvp.ui.home.device.target;

import android.content.Intent;

import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.target.RunHomeTargetEvent;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.FreeRunActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TargetSetActivityTest {

    /**
     * Filled by onTarget only while this test is registered.
     */
    private RunHomeTargetEvent returned;

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @Subscribe
    public void onTarget(RunHomeTargetEvent event) {
        returned = event;
    }

    private static TargetSetActivity open(int skipType) {
        // key_string carries the treadmill MAC passed on to the run.
        Intent intent = new Intent(HomeTestSupport.context(), TargetSetActivity.class)
                .putExtra("fragmentType", "run").putExtra("key_int", skipType).putExtra("key_string", "C1:00:00:00:00:01");
        return Robolectric.buildActivity(TargetSetActivity.class, intent).setup().get();
    }

    @Test
    public void confirmStartsTheTreadmillRunWithTheDistanceTarget() {
        // With skip type 1, confirming starts FreeRunActivity directly and finishes this screen.
        TargetSetActivity target = open(1);
        HomeTestSupport.click(target.findViewById(R.id.toolbar_menu));
        Intent next = HomeTestSupport.nextStarted();
        assertEquals(FreeRunActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(target.isFinishing());
    }

    @Test
    public void withoutStartTheChosenTargetGoesBack() {
        TargetSetActivity target = open(0);
        EventBus.getDefault().register(this);
        // Unregistered in finally, so a failed click cannot leave this instance subscribed for
        // later tests.
        try {
            HomeTestSupport.click(target.findViewById(R.id.toolbar_menu));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertNotNull(returned);
        // With no target changed, the event carries target type 0.
        assertEquals(0, returned.getTargetType());
        assertTrue(target.isFinishing());
    }
}
