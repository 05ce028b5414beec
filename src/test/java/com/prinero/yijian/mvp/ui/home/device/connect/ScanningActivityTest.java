/*
 * Tests ScanningActivity with simulated BLE peripherals from the fastble sim package. Each test
 * adds peripherals to SimPeripherals and opens the scan with extras for the name prefix,
 * manufacturer, equipment id and intent_ok type. It then moves the main looper clock forward with
 * idle and reads the listed rows through scanned. The test object subscribes to EventBus for
 * BleConnectEvent and TreadmillConnectBean and collects both in events, in arrival order, to check
 * what a connection reports. setUp turns on GPS, grants fine location and puts a created
 * BluetoothTreadmillService into the static TreadmillValue field, which tearDown clears.
 */
package com.prinero.yijian.mvp.ui.home.device.connect;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.clj.fastble.SimPeripheral;
import com.clj.fastble.SimPeripherals;
import com.clj.fastble.sim.SimFtmsElliptical;
import com.clj.fastble.sim.SimRideMachine;
import com.clj.fastble.sim.SimTreadmill;
import com.lib.baseui.dialog.BaseDialog;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.bean.event.connect.BleConnectEvent;
import com.prinero.yijian.bean.home.TreadmillConnectBean;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.service.BluetoothTreadmillService;
import com.prinero.yijian.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning for a treadmill, connecting to it and the connect result page.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanningActivityTest {

    private Application app;
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // TreadmillValue fields are static and outlive a test, so they are set again before each
        // one.
        TreadmillValue.isNotify = false;
        // The service is created but not started, and it is placed where the app code reads it
        // from.
        TreadmillValue.bluetoothTreadmillService = Robolectric.buildService(BluetoothTreadmillService.class).create().get();
        // The default EventBus is shared, so registering here has to be paired with unregistering
        // in tearDown, or an earlier test's instance would keep receiving events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        TreadmillValue.bluetoothTreadmillService = null;
    }

    /**
     * EventBus delivers to these two overloads by parameter type, and both add to the same list.
     */
    @Subscribe
    public void onEvent(BleConnectEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(TreadmillConnectBean event) {
        events.add(event);
    }

    private static void idle(long millis) {
        // idleFor moves the paused main looper clock forward and runs every task that falls due
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** the rows of the devices the scan lists */
    private static List<View> scanned(ScanningActivity activity) {
        // 1.5 s of scanning happens before the list is read.
        idle(1500);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Without measure and layout the RecyclerView attaches no rows, so the loop below would
        // find none; 720 by 1280 gives it room for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        List<View> found = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows that have the name view are kept, so any other item views are skipped.
            if (list.getChildAt(i).findViewById(R.id.tv_scan_ble_name) != null) {
                found.add(list.getChildAt(i));
            }
        }
        return found;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_scan_ble_name)).getText().toString();
    }

    /** The elliptical row of the device list scans for its kind: both ellipticals are listed, and picking one links it. */
    @Test
    public void scanListsTheEllipticalsAndPickingOneLinksIt() {
        // A treadmill is added as well, so a count of 2 shows that it is left out of an elliptical
        // scan.
        SimPeripherals.add(new SimTreadmill());
        SimRideMachine elliptical = new SimRideMachine(SimRideMachine.ELLIPTICAL);
        SimFtmsElliptical ftms = new SimFtmsElliptical();
        SimPeripherals.add(elliptical);
        SimPeripherals.add(ftms);
        Intent intent = new Intent(app, ScanningActivity.class).putExtra("mBleName", "FS-")
                .putExtra("mManufacturer", "1").putExtra("equipmentId", 0).putExtra("intent_ok", "elliptical");
        ActivityController<ScanningActivity> controller = Robolectric.buildActivity(ScanningActivity.class, intent).setup();
        List<View> found = scanned(controller.get());
        List<String> names = new ArrayList<>();
        for (View row : found) {
            names.add(name(row));
        }
        assertEquals(2, names.size());
        // The list of names serves as the failure message, so a mismatch shows what was actually
        // listed.
        assertTrue(names.toString(), names.contains(elliptical.getName()) && names.contains(SimFtmsElliptical.NAME));

        // The row is chosen by the index of its name, so the FTMS elliptical is the one tapped.
        found.get(names.indexOf(SimFtmsElliptical.NAME)).performClick();
        SportTestSupport.waitFor(() -> !events.isEmpty());
        // The event type is the intent_ok extra, and it is stored under the elliptical mac key.
        assertEquals("elliptical", ((BleConnectEvent) events.get(0)).type);
        assertEquals(SimFtmsElliptical.MAC, SPUtils.getEllipticalMac(app));
        assertTrue(ftms.isConnected());
        controller.destroy();
    }

    /** A scan that finds nothing lists one "no device" row; tapping it leaves no connecting dialog behind. */
    @Test
    public void tappingTheNoDeviceRowShowsNoConnectingDialog() {
        Intent intent = new Intent(app, ScanningActivity.class).putExtra("mBleName", "FS-")
                .putExtra("mManufacturer", "2").putExtra("equipmentId", 0).putExtra("intent_ok", "bicycle");
        ActivityController<ScanningActivity> controller = Robolectric.buildActivity(ScanningActivity.class, intent).setup();
        // Thirty-two seconds pass with no peripheral added before the list is read.
        idle(32000);
        List<View> found = scanned(controller.get());
        assertEquals(1, found.size());
        // The single row is the placeholder that shows the scan_device_empty text in its name
        // view.
        assertEquals(app.getString(R.string.scan_device_empty), name(found.get(0)));

        found.get(0).performClick();
        idle(1000);
        // BaseDialog is searched among the framework fragments, so the activity's
        // getFragmentManager is used rather than the support manager.
        for (android.app.Fragment f : controller.get().getFragmentManager().getFragments()) {
            assertFalse(f instanceof BaseDialog && ((BaseDialog) f).isVisible());
        }
        // No event at all shows that tapping the placeholder started no connection.
        assertTrue(events.isEmpty());
        controller.destroy();
    }

    @Test
    public void scanFindsTheTreadmillAndConnectingReportsIt() {
        SimTreadmill treadmill = new SimTreadmill();
        SimPeripherals.add(treadmill);
        // A peripheral named FS-BIKE that ignores writes; its name does not start with ESLinker,
        // so only the treadmill is listed.
        SimPeripherals.add(new SimPeripheral("FS-BIKE", "54:4A:16:00:00:02") {
            @Override
            protected void onWrite(String service, String characteristic, byte[] data) {
            }
        });
        Intent intent = new Intent(app, ScanningActivity.class).putExtra("mBleName", "ESLinker")
                .putExtra("mManufacturer", "0").putExtra("equipmentId", 0).putExtra("intent_ok", "run");
        ActivityController<ScanningActivity> controller = Robolectric.buildActivity(ScanningActivity.class, intent).setup();
        List<View> found = scanned(controller.get());
        assertEquals(1, found.size());
        assertEquals(SimTreadmill.NAME, ((TextView) found.get(0).findViewById(R.id.tv_scan_ble_name)).getText().toString());

        found.get(0).performClick();
        idle(1000);
        // The tap must have completed the treadmill's handshake and saved its mac.
        assertTrue(treadmill.isHandshaken());
        assertEquals(SimTreadmill.MAC, SPUtils.getTreadmillMac(app));
        assertTrue(((BleConnectEvent) events.get(0)).isBleConnect);
        assertEquals("run", ((BleConnectEvent) events.get(0)).type);
        // The result page is started with is_success true, and the scan screen finishes itself.
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ConnectResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("is_success", false));
        assertTrue(controller.get().isFinishing());
        // The equipment log report is posted asynchronously, so the server's stored body is polled
        // until it holds the entry.
        SportTestSupport.waitFor(() -> SportTestSupport.server.get("v5/equipLog/report").contains("equip_1"));
        controller.destroy();

        ActivityController<ConnectResultActivity> page = Robolectric.buildActivity(ConnectResultActivity.class, result).setup();
        // Opening the result page posts a TreadmillConnectBean, which arrives as the last event.
        assertTrue(events.get(events.size() - 1) instanceof TreadmillConnectBean);
        // The page is still open after 1.9 s and closing after 2.1 s, so it closes itself
        // somewhere in that span.
        idle(1900);
        assertFalse(page.get().isFinishing());
        idle(200);
        assertTrue(page.get().isFinishing());
        page.destroy();
    }
}
