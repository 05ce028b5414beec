/*
 * Checks AutoConnectService's periodic round and a reconnect that depends on it. The first test
 * counts listener calls on Robolectric's main looper while registering, unregistering and
 * destroying the service. The second test saves a treadmill MAC, starts the service and the main
 * and bracelet screens, lets the run page's own scan end with no device, then brings the simulated
 * treadmill into range and expects the next round to link it. Listeners are held statically by
 * AutoConnectService, so each test unregisters or destroys what it added.
 */
package com.prinero.yijian.service;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.clj.fastble.SimPeripherals;
import com.clj.fastble.sim.SimTreadmill;
import com.prinero.yijian.LaunchTestSupport;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.callback.OnAutoConnectListener;
import com.prinero.yijian.mvp.ui.blacelet.main.BraceletMainActivity;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.TreadmillTestSupport;
import com.prinero.yijian.mvp.ui.main.MainActivity;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The auto-connect heartbeat: registered screens are told every 10 s while the service lives.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoConnectServiceTest {

    /**
     * Counts listener calls; it is only changed on the main looper.
     */
    private int rounds;

    @Test
    public void notifiesListenersEvery10s() {
        OnAutoConnectListener listener = () -> rounds++;
        AutoConnectService.registerAutoConnectLister(listener);
        // The same listener is registered twice, yet only 2 calls arrive in 21 s. This shows a
        // duplicate registration is notified once per round.
        AutoConnectService.registerAutoConnectLister(listener);
        ServiceController<AutoConnectService> service = Robolectric.buildService(AutoConnectService.class).create();
        // 9 s is short of the first 10 s round, so nothing may have run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(0, rounds);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        // 9 + 12 = 21 s covers the rounds at 10 s and 20 s, which gives 2.
        assertEquals(2, rounds);

        AutoConnectService.unRegisterAutoConnectLister(listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // With the only listener removed, a full 10 s round adds nothing.
        assertEquals(2, rounds);
        AutoConnectService.registerAutoConnectLister(listener);
        // The listener is registered again, so the count can only stay at 2 if destroying the
        // service stops the rounds.
        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, rounds);
        // The static registration is removed so later tests in this process do not count into this
        // instance.
        AutoConnectService.unRegisterAutoConnectLister(listener);
    }

    /**
     * The treadmill of an earlier session (its MAC saved) isn't in range when the app starts and the
     * bracelet's sport tab opens; once it is, the run page links it again on the service's next round.
     */
    @Test
    @Config(instrumentedPackages = {"com.prinero.yijian.service", "io.reactivex"})
    public void savedTreadmillIsLinkedAgainOnARound() throws Exception {
        SportTestSupport.start();
        Application app = RuntimeEnvironment.getApplication();
        // Location permission and an enabled GPS provider are set up as on a device where scanning
        // is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The saved MAC is the only hint of the earlier treadmill; nothing in range yet matches
        // it.
        SPUtils.setTreadmillMac(app, SimTreadmill.MAC);
        // a link of an earlier test in this process
        TreadmillValue.isNotify = false;
        // the app's start: the auto-connect service and the main screen, which binds the treadmill service
        ServiceController<AutoConnectService> service = Robolectric.buildService(AutoConnectService.class).create();
        // MainActivity binds the treadmill service, so the binding must be served before the
        // activity is set up.
        LaunchTestSupport.serveTreadmillBinding();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<BraceletMainActivity> bracelet = Robolectric.buildActivity(BraceletMainActivity.class).setup();
        ((ViewGroup) bracelet.get().findViewById(R.id.main_bottom_navigation_bar)).getChildAt(1).performClick();
        // the run page's own scan (30 s) ends without it
        TreadmillTestSupport.idle(31);
        // The simulated treadmill has not been added yet, so neither the service nor the run page
        // could link it.
        assertFalse(BleUtils.is_connected(SimTreadmill.MAC));

        SimTreadmill treadmill = new SimTreadmill();
        // Adding the treadmill to SimPeripherals puts it in range. 11 s then cover one 10 s round
        // of the service.
        SimPeripherals.add(treadmill);
        TreadmillTestSupport.idle(11);
        assertTrue(BleUtils.is_connected(SimTreadmill.MAC));
        // Linking includes the treadmill's handshake, not only the BLE connection.
        assertTrue(treadmill.isHandshaken());
        // the run pages leave the service's listeners
        bracelet.pause().stop().destroy();
        // The screens are torn down before the service, and the service is destroyed last so its
        // rounds stop after the listeners are gone.
        main.pause().stop().destroy();
        service.destroy();
    }
}
