/*
 * Tests BraceletLinkService's search for the last linked band, using a simulated band from
 * BTestSupport. The first test starts the service with a saved address and waits until the band is
 * linked. The second test starts MainActivity and the service, exits the app with two back
 * presses, and replays the commands the exit sent to the service. It then destroys the service and
 * checks that a band coming into range is never linked.
 */
package com.prinero.yijian.service;

import android.content.Intent;
import android.view.KeyEvent;

import com.prinero.yijian.LaunchTestSupport;
import com.prinero.yijian.mvp.ui.blacelet.BTestSupport;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.main.MainActivity;
import com.yc.pedometer.sdk.SimBand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BraceletLinkServiceTest {

    @Before
    public void setUp() throws Exception {
        BTestSupport.start();
    }

    /**
     * 上次连过的手环进入范围：服务扫描到它并重新连接
     */
    @Test
    public void relinksTheLastBand() {
        // The saved address is what the service looks for, so it must be stored before the service
        // starts.
        BraceletSPUtils.saveLastLinkedAddress(BTestSupport.MAC);
        SimBand band = BTestSupport.band();
        ServiceController<BraceletLinkService> service = Robolectric.buildService(BraceletLinkService.class).create().startCommand(0, 1);
        try {
            // getBlueState becoming true marks the link; the test then checks that the simulated
            // band itself was the one connected.
            BTestSupport.waitFor(BraceletSPUtils::getBlueState);
            assertSame(band, SimBand.lastConnected());
        } finally {
            // onUnbind is called in finally, so it runs whether or not the wait or the assertion
            // fails.
            service.get().onUnbind(new Intent());
        }
    }

    /**
     * 退出应用（主页连按两次返回）停掉找手环的定时器：之后进入范围的手环不再被连上
     */
    @Test
    public void exitStopsLookingForTheBand() throws Exception {
        BraceletSPUtils.saveLastLinkedAddress(BTestSupport.MAC);
        // MainActivity binds the treadmill service, so that binding must be served before the
        // activity is set up.
        LaunchTestSupport.serveTreadmillBinding();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The service is built from the start command the main screen itself sent, so it runs with
        // the app's own intent.
        ServiceController<BraceletLinkService> service = Robolectric.buildService(BraceletLinkService.class,
                nextStart()).create().startCommand(0, 1);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Two back presses in a row are the exit from the main screen; a single press would not
        // exit.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // the commands the exit sends to the running service, then its stop
        for (Intent command; (command = nextStart()) != null; ) {
            // Robolectric does not deliver startService calls to a running service, so each queued
            // command is passed in by hand.
            service.withIntent(command).startCommand(0, 2);
        }
        service.destroy();

        // The band appears only after the service is destroyed, so any link now would come from a
        // timer that outlived the service.
        BTestSupport.band();
        // 定时器3秒后第一次找，之后每6秒一次
        for (int i = 0; i < 80 && SimBand.lastConnected() == null; i++) {
            // Both the looper idle and the real sleep are needed, since the timer may post to the
            // main thread or run on its own thread. 80 rounds of 100 ms, about 8 s, pass the first
            // search at 3 s.
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertNull(SimBand.lastConnected());
    }

    /** The next command the app sent to the band service, or null. */
    private static Intent nextStart() {
        Intent intent;
        // Services of other classes are skipped by the empty loop body; null ends the search when
        // the queue has no band command left.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !BraceletLinkService.class.getName().equals(intent.getComponent().getClassName())) {
        }
        return intent;
    }
}
