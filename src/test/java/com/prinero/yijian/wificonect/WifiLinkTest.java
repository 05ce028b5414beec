/*
 * Runs the Wi-Fi treadmill link end to end against a WifiTreadmill server on a local socket. setUp
 * starts the sport test support, the server and WifiTestLink.onWifi, which puts the phone on Wi-Fi
 * and creates the treadmill service; tearDown closes the screens, the socket client and the server
 * and clears the shared flags through WifiTestLink.reset. The first test lets the run tab connect
 * by itself from saved settings and then has the server raise a fault. The second plays the
 * machine with a plain ServerSocket to send messages split at chosen points.
 */
package com.prinero.yijian.wificonect;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.home.fragment.sub.RunHomeFragment;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.wificonect.wifibean.TcpBaseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import server.WifiTreadmill;

import static com.prinero.yijian.wificonect.WifiTestLink.MAC;
import static com.prinero.yijian.wificonect.WifiTestLink.context;
import static com.prinero.yijian.wificonect.WifiTestLink.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WifiLinkTest {
    /**
     * A fresh server per test, started as the JF type with the MAC the saved settings use.
     */
    private WifiTreadmill treadmill;

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
        treadmill = WifiTreadmill.start(WifiTreadmill.TYPE_JF, MAC);
        WifiTestLink.onWifi();
    }

    @After
    public void tearDown() {
        WifiTestLink.reset(treadmill);
    }

    /** The run tab links up to the saved treadmill; a fault drops the link and the tab shows it. */
    @Test
    public void savedTreadmillLinksUpAndReportsAFault() {
        // The settings are saved before the tab is added, so the tab finds a treadmill to connect
        // to.
        SPUtils.setWifiDevice(context(), 1, treadmill.host(), treadmill.port(), MAC);
        FragmentActivity home = WifiTestLink.open(FragmentActivity.class, null);
        RunHomeFragment runTab = RunHomeFragment.newInstance("run");
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, runTab).commitNow();
        // the tab pager shows the page
        runTab.setUserVisibleHint(true);
        // Linked means the server sees the client, the app flag is set and the speed limit from
        // the server's machine config has arrived.
        waitFor(() -> treadmill.connected() && TreadmillValue.isWifiConnected
                && TreadmillValue.wifi_speed_max == WifiTreadmill.SPEED_MAX);

        // Fault 5 must show as E05 in the dialog text, clear the app flag and end with the server
        // seeing the socket closed.
        treadmill.fault("5");
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message is also the failure text, so a wrong dialog shows what it said.
        assertTrue(message, message.contains("E05"));
        assertFalse(TreadmillValue.isWifiConnected);
        waitFor(() -> !treadmill.connected());
    }

    /** Messages that come glued together or cut in two still reach the service one by one. */
    @Test
    public void gluedAndCutMessagesArriveWhole() throws Exception {
        // Port 0 picks a free port and a backlog of 1 allows the one client; try-with-resources
        // closes the server socket even when a wait fails.
        try (ServerSocket machine = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // Called up front here because this test's connect callback does nothing, while
            // WifiTestLink.connect calls it on success.
            TreadmillValue.bluetoothTreadmillService.wifiCallBackCompleted();
            TcpSocketClient.Connect("127.0.0.1", machine.getLocalPort(), new TcpBaseBean(), (ex, socket) -> { });
            Socket link = machine.accept();
            OutputStream out = link.getOutputStream();
            String first = config(100);
            String second = config(110);
            // The first write is a whole config object plus the first 30 characters of the next,
            // so the client must pass on the first object and hold the tail.
            out.write((first + second.substring(0, 30)).getBytes(StandardCharsets.UTF_8));
            out.flush();
            waitFor(() -> TreadmillValue.wifi_speed_max == 100);
            // The rest completes the second object, and only then may the limit become 110.
            out.write(second.substring(30).getBytes(StandardCharsets.UTF_8));
            out.flush();
            waitFor(() -> TreadmillValue.wifi_speed_max == 110);
            link.close();
        }
    }

    /**
     * Builds a machine_config response in which only speed_max changes, so the limit read back
     * shows which message arrived.
     */
    private static String config(int speedMax) {
        return "{\"msg_type\":\"response\",\"msg_body\":{\"cmd_type\":\"machine_config\",\"data\":{\"speed_max\":"
                + speedMax + ",\"speed_min\":8,\"incline_max\":0,\"incline_min\":0}}}";
    }
}
