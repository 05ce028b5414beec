package com.prinero.yijian.service;

import android.os.Looper;

import com.prinero.yijian.callback.OnAutoConnectListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The auto-connect heartbeat: registered screens are told every 10 s while the service lives.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoConnectServiceTest {

    private int rounds;

    @Test
    public void notifiesListenersEvery10s() {
        OnAutoConnectListener listener = () -> rounds++;
        AutoConnectService.registerAutoConnectLister(listener);
        AutoConnectService.registerAutoConnectLister(listener);
        ServiceController<AutoConnectService> service = Robolectric.buildService(AutoConnectService.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(0, rounds);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(2, rounds);

        AutoConnectService.unRegisterAutoConnectLister(listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, rounds);
        AutoConnectService.registerAutoConnectLister(listener);
        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, rounds);
        AutoConnectService.unRegisterAutoConnectLister(listener);
    }
}
