/*
 * Drives AllDevicesAcitivity under Robolectric. It checks the nine device kinds the list offers,
 * and where a treadmill tap goes. With Bluetooth off the tap only toasts; with it on it opens
 * ScanningActivity with the treadmill's extras. After a SimTreadmill is connected through
 * BleUtils, the row reads connected and opens DevicesConnectedActivity, whose confirm dialog ends
 * the link and clears the saved MAC. setUp resets the saved treadmill before each test, and each
 * test must assign list because tearDown destroys it.
 */
package com.prinero.yijian.mvp.ui.home.device.yellow.list;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.SimPeripherals;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.sim.SimTreadmill;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.device.connect.ScanningActivity;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device list: the kinds it offers, where a tap goes, and a connected treadmill's page that disconnects it.
 */
@RunWith(RobolectricTestRunner.class)
public class AllDevicesAcitivityTest {

    private Application app;
    /**
     * Controller of the list activity under test; every test sets it, and tearDown is the only
     * place it is destroyed.
     */
    private ActivityController<AllDevicesAcitivity> list;

    @Before
    public void setUp() throws Exception {
        // Shared sport-test start-up runs first, so the location and preference settings below are
        // applied on top of it.
        SportTestSupport.start();
        app = RuntimeEnvironment.getApplication();
        // With the GPS provider on, the tap tests differ only in the Bluetooth adapter's state.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // An empty MAC means no saved treadmill, so row 0 starts as not connected unless a test
        // saves one.
        SPUtils.setTreadmillMac(app, "");
    }

    /** The device rows, after laying the list out (again once the item animator let go of replaced rows). */
    @After
    public void tearDown() {
        list.destroy();
    }

    /**
     * Measures the list at exactly 720 by 4000 pixels, tall enough that all nine rows become
     * children. Only children holding tv_item_name count as device rows, so any other child view
     * is left out of the result.
     */
    private static List<View> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_item_name) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Throws if the row has no view with this id or it is not a TextView, which fails the calling
     * assertion loudly.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheKindsAndRoutesATreadmillTapToScanning() {
        // setup() runs the activity through create, start and resume, so the adapter is filled
        // before rows() lays it out.
        list = Robolectric.buildActivity(AllDevicesAcitivity.class).setup();
        AllDevicesAcitivity activity = list.get();
        List<View> rows = rows(activity);
        // Nine kinds in a fixed order: the treadmill is row 0 and rope skipping is row 8.
        assertEquals(9, rows.size());
        assertEquals(app.getString(R.string.treadmill), text(rows.get(0), R.id.tv_item_name));
        assertEquals(app.getString(R.string.yellow_link_device_no_connect), text(rows.get(0), R.id.tv_item_status));
        assertEquals(app.getString(R.string.rope_skipping), text(rows.get(8), R.id.tv_item_name));

        // With Bluetooth off, the tap must start no activity and only show the please_open_blue
        // toast.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        rows.get(0).performClick();
        // Idling lets a toast posted to the main looper appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.please_open_blue), ShadowToast.getTextOfLatestToast());

        // With Bluetooth on, the same row goes straight to ScanningActivity. The -1 default for
        // equipmentId lets the assertion tell an absent extra from the expected 0.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        rows.get(0).performClick();
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanningActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("ESLinker", scan.getStringExtra("mBleName"));
        assertEquals("run", scan.getStringExtra("intent_ok"));
        assertEquals(0, scan.getIntExtra("equipmentId", -1));
    }

    @Test
    public void connectedTreadmillOpensItsPageWhichDisconnectsIt() {
        SimTreadmill treadmill = new SimTreadmill();
        // Registering the peripheral is what lets BleUtils.bleConnect reach it by the MAC and scan
        // record built below.
        SimPeripherals.add(treadmill);
        BleUtils.bleConnect("run", new BleDevice(SimTreadmill.NAME, SimTreadmill.MAC, -60, treadmill.getScanRecord()), new BleUtils.ConnectListener() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt) {
                // The MAC is saved only on success, and the saved MAC is what makes the list later
                // read the row as connected.
                SPUtils.setTreadmillMac(app, bleDevice.getMac());
            }
        });
        // The connect callback has to run before the list is built, because the row's status is
        // read when the activity sets up.
        shadowOf(Looper.getMainLooper()).idle();
        list = Robolectric.buildActivity(AllDevicesAcitivity.class).setup();
        AllDevicesAcitivity activity = list.get();
        View row = rows(activity).get(0);
        assertEquals(app.getString(R.string.yellow_link_device_connected), text(row, R.id.tv_item_status));

        row.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(DevicesConnectedActivity.class.getName(), page.getComponent().getClassName());
        // The page is built from the intent the list started, so it receives the same extras a
        // real launch would.
        ActivityController<DevicesConnectedActivity> pageController = Robolectric.buildActivity(DevicesConnectedActivity.class, page).setup();
        DevicesConnectedActivity connected = pageController.get();
        // tv_operate only opens a confirm dialog; nothing disconnects until tv_dialog_confirm is
        // pressed.
        connected.findViewById(R.id.tv_operate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        // Idling runs the disconnect callbacks, so the page, BleManager, the peripheral and the
        // saved MAC all reflect it before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(connected.isFinishing());
        assertFalse(BleManager.getInstance().isConnected(SimTreadmill.MAC));
        assertFalse(treadmill.isConnected());
        assertEquals("", SPUtils.getTreadmillMac(app));
        // A second idle lets the still-open list hear the change before its rows are laid out
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.yellow_link_device_no_connect), text(rows(activity).get(0), R.id.tv_item_status));
        // Destroyed here because tearDown only destroys list.
        pageController.destroy();
    }
}
