/*
 * Tests for BluetoothTreadmillService against a SimTreadmill built with 10, 160 and 15, which the
 * handshake must copy into TreadmillValue as the minimum speed, maximum speed and maximum incline.
 * TreadmillTestSupport sets up the link and moves Robolectric's clock with idle. The Config line
 * instruments the service and RxJava packages so that their timing follows that clock. The test
 * registers itself on EventBus to collect ControlFreeRunEvent posts. The app's state is read from
 * the static TreadmillValue fields, which TreadmillTestSupport.start resets.
 */
package com.prinero.yijian.service;

import android.content.Intent;

import com.clj.fastble.BleManager;
import com.clj.fastble.SimPeripherals;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.sim.SimTreadmill;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.bean.event.ControlFreeRunEvent;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.FreeRunActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.TreadmillTestSupport;
import com.prinero.yijian.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.TreadmillTestSupport.home;
import static com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.TreadmillTestSupport.idle;
import static com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.TreadmillTestSupport.service;
import static com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.TreadmillTestSupport.treadmill;
import static com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.TreadmillTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The treadmill link against the simulated treadmill: handshake, limits, the poll, console keys, silence and faults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.prinero.yijian.service", "io.reactivex"})
public class BluetoothTreadmillServiceTest {

    // Each ControlFreeRunEvent the app posts, which the console key test counts.
    private final List<Object> pauses = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TreadmillTestSupport.start(new SimTreadmill(10, 160, 15));
        // Registered after start, so only events posted during the test body are collected.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Closes the screens the test opened, including the one started by the start key.
        TreadmillTestSupport.finish();
    }

    @Subscribe
    public void onEvent(ControlFreeRunEvent event) {
        pauses.add(event);
    }

    @Test
    public void handshakeThenPollingKeepsTreadmillAndValuesInStep() {
        assertTrue(treadmill.isHandshaken());
        assertEquals(10, TreadmillValue.minSpeed);
        assertEquals(160, TreadmillValue.maxSpeed);
        assertEquals(15, TreadmillValue.maxPo);

        TreadmillValue.startRunNoVoice();
        // Ten seconds is run as 100 steps of 100 ms. The check currentTime >= 9 allows one second
        // of slack.
        idle(10);
        assertEquals(10, treadmill.getSpeed());
        assertTrue(TreadmillValue.currentTime >= 9);
        assertTrue(TreadmillValue.isHaveBs);
        // The step count may lag the treadmill's by up to 3.
        assertEquals(treadmill.getSteps(), TreadmillValue.currentBs, 3);

        treadmill.press(SimTreadmill.KEY_SPEED_UP);
        treadmill.setHeartRate(120);
        idle(2);
        // One speed-up press takes the app and the belt from 10 to 11.
        assertEquals(11, TreadmillValue.currentSpeed);
        assertEquals(11, treadmill.getSpeed());
        assertEquals(120, TreadmillValue.currentXinlv);
    }

    @Test
    public void treadmillSilentFor3sDropsTheLink() {
        SimPeripherals.remove(treadmill);
        // After 2 s of silence the run is stopped but the address is still kept.
        idle(2);
        assertTrue(TreadmillValue.isHaveStop);
        assertEquals(SimTreadmill.MAC, SPUtils.getTreadmillMac(home));
        idle(2);
        // By 4 s the link has been dropped, the stored address is cleared and the limits are
        // reset.
        assertEquals("", SPUtils.getTreadmillMac(home));
        assertEquals(140, TreadmillValue.maxSpeed);
        assertEquals(0, TreadmillValue.maxPo);
    }

    @Test
    public void consoleKeysReachTheApp() throws Exception {
        treadmill.press(SimTreadmill.KEY_START);
        idle(1);
        // The start key opens FreeRunActivity from the home screen that TreadmillTestSupport
        // pushed.
        assertEquals(FreeRunActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TreadmillValue.ble_isRunning);

        TreadmillValue.startRunNoVoice();
        idle(2);
        assertTrue(treadmill.isRunning());
        treadmill.press(SimTreadmill.KEY_PAUSE);
        idle(1);
        // One pause press posts exactly one ControlFreeRunEvent.
        assertEquals(1, pauses.size());
        // while paused the service holds the belt at 0 from a timer of its own
        until(() -> !treadmill.isRunning());

        treadmill.press(SimTreadmill.KEY_STOP);
        idle(1);
        assertTrue(TreadmillValue.isHaveStop);
        assertFalse(TreadmillValue.isStartTime);
    }

    @Test
    public void faultStopsTheRunAndDropsTheLink() {
        // Fault code 6 must appear in errorCode as the two-digit "06".
        treadmill.fault(6);
        idle(1);
        assertTrue(TreadmillValue.isHaveStop);
        assertTrue(TreadmillValue.isError);
        assertEquals("06", TreadmillValue.errorCode);
        assertFalse(treadmill.isConnected());
    }

    /** After the screens unbound, the treadmill linked again shakes hands and the poll runs again. */
    @Test
    public void handshakeAfterAnUnbindStartsThePollAgain() {
        // onUnbind is called directly and the device is then disconnected, so that linking again
        // must start the handshake and the poll over.
        service.onUnbind(new Intent(home, BluetoothTreadmillService.class));
        BleDevice device = BleManager.getInstance().getAllConnectedDevice().get(0);
        BleManager.getInstance().disconnect(device);
        idle(1);
        TreadmillTestSupport.link();
        TreadmillValue.startRunNoVoice();
        idle(5);
        // After 5 s the run time must be at least 4, which shows the poll is running again.
        assertTrue(TreadmillValue.currentTime >= 4);
        assertEquals(10, treadmill.getSpeed());
    }

    /** A Wi-Fi packet cut off, or a notify without its body, is passed over. */
    @Test
    public void wifiPacketsWithoutAStateArePassedOver() {
        // A cut-off packet and a notify without a body must both return without throwing and
        // without setting the error flag.
        service.onCallback("{\"msg_type\":\"noti");
        service.onCallback("{\"msg_type\":\"notify\"}");
        assertFalse(TreadmillValue.wifi_isError);
    }
}
