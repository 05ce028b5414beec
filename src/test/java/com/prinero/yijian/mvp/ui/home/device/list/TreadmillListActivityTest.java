/*
 * Drives the treadmill list screen under Robolectric against a simulated Wi-Fi treadmill and
 * checks what the second row of its list does when tapped. Each test starts a WifiTreadmill and
 * turns Wi-Fi on before any screen opens, and tearDown hands the same machine to reset. open lays
 * the RecyclerView out by hand so that view holders exist, and wifiRow reads the holder at adapter
 * position 1. The first test goes through scan, link and unlink in that order, and the second
 * removes the active network before opening the screen.
 */
package com.prinero.yijian.mvp.ui.home.device.list;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.mvp.ui.home.device.connect.ScanQRCodeActivity;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.wificonect.WifiTestLink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.WifiTreadmill;

import static com.prinero.yijian.wificonect.WifiTestLink.context;
import static com.prinero.yijian.wificonect.WifiTestLink.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TreadmillListActivityTest {
    private WifiTreadmill treadmill;

    @Before
    public void setUp() {
        // The machine must be running before onWifi and before any screen opens. tearDown passes
        // this same instance to reset, so the next test starts with nothing linked.
        treadmill = WifiTreadmill.start(WifiTreadmill.TYPE_JF, WifiTestLink.MAC);
        WifiTestLink.onWifi();
        // Camera permission is granted up front, so a tap that leads to the QR scan screen is not
        // held back by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        WifiTestLink.reset(treadmill);
    }

    private TreadmillListActivity open() {
        Intent intent = new Intent(context(), TreadmillListActivity.class).putExtra("intent_ok", "run");
        TreadmillListActivity activity = WifiTestLink.open(TreadmillListActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.treadmill_list_recycler);
        // Robolectric does not lay views out by itself. Without this measure and layout,
        // findViewHolderForAdapterPosition returns null and wifiRow throws on itemView. Bounds of
        // 1000 by 2000 are enough to bind position 1.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return activity;
    }

    private static View wifiRow(TreadmillListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.treadmill_list_recycler);
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    /** The Wi-Fi row scans for a new treadmill, and disconnects the one that is linked. */
    @Test
    public void wifiRowConnectsAndDisconnects() {
        TreadmillListActivity first = open();
        View row = wifiRow(first);
        assertEquals("连接设备", ((TextView) row.findViewById(R.id.treadmilllist_adapter_tv_state)).getText().toString());
        row.findViewById(R.id.treadmilllist_adapter_ll_connect).performClick();
        // The start of the next activity may come after the click returns, so the test polls for
        // it instead of reading it at once.
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        assertEquals(ScanQRCodeActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // The treadmill is linked before a second screen opens, so this screen builds the row in
        // its connected state with the disconnect label. The first activity is left as it is.
        WifiTestLink.connect(treadmill, 1);
        TreadmillListActivity activity = open();
        row = wifiRow(activity);
        TextView state = row.findViewById(R.id.treadmilllist_adapter_tv_state);
        assertEquals("断开连接", state.getText().toString());
        row.findViewById(R.id.treadmilllist_adapter_ll_connect).performClick();
        // The tap only raises a dialog; the unlink happens after its positive button is clicked.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !treadmill.connected());

        assertFalse(TreadmillValue.isWifiConnected);
        assertEquals(0, SPUtils.getConnectWifiType(context()));
        assertEquals("", SPUtils.getWifiHost(context()));
        RecyclerView list = activity.findViewById(R.id.treadmill_list_recycler);
        // A new layout pass rebinds the row, so the TextView fetched before the unlink is checked
        // against the refreshed binding.
        list.layout(0, 0, 1000, 2000);
        assertEquals("连接设备", state.getText().toString());
    }

    /** Without Wi-Fi on the phone the row only asks to turn it on. */
    @Test
    public void wifiRowNeedsWifi() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how this test presents a phone with Wi-Fi off.
        shadowOf(cm).setActiveNetworkInfo(null);
        TreadmillListActivity activity = open();
        wifiRow(activity).findViewById(R.id.treadmilllist_adapter_ll_connect).performClick();
        assertEquals("请打开wifi", ShadowToast.getTextOfLatestToast());
        // The toast is the only result of the tap: no activity, including the scan screen, is
        // started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
