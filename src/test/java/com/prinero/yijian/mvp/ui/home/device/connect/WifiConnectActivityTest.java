package com.prinero.yijian.mvp.ui.home.device.connect;

import android.content.Intent;
import android.widget.EditText;

import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.wificonect.WifiTestLink;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.WifiTreadmill;

import static com.prinero.yijian.wificonect.WifiTestLink.MAC;
import static com.prinero.yijian.wificonect.WifiTestLink.context;
import static com.prinero.yijian.wificonect.WifiTestLink.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiConnectActivityTest {
    private WifiTreadmill treadmill;

    @Before
    public void setUp() {
        treadmill = WifiTreadmill.start(WifiTreadmill.TYPE_JF, MAC);
        WifiTestLink.onWifi();
    }

    @After
    public void tearDown() {
        WifiTestLink.reset(treadmill);
    }

    private Intent scan(String qr) {
        ScanQRCodeActivity scan = WifiTestLink.open(ScanQRCodeActivity.class, null);
        ((CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).onDecoded(qr);
        // Returns null when the screen started nothing, as happens for a refused code.
        return shadowOf(scan).getNextStartedActivity();
    }

    /** The treadmill's QR code leads to the connect screen, which links up and saves the machine. */
    @Test
    public void scannedTreadmillIsConnectedAndSaved() {
        Intent next = scan("https://app/?bind={\"mac\":\"" + MAC + "\",\"ip\":\"" + treadmill.host()
                + "\",\"port\":\"" + treadmill.port() + "\"}");
        assertEquals(WifiConnectActivity.class.getName(), next.getComponent().getClassName());
        WifiConnectActivity activity = WifiTestLink.open(WifiConnectActivity.class, next);
        activity.findViewById(R.id.wifi_connect_btn).performClick();
        // The test waits for either outcome, a started screen or finishing, and then asserts which
        // one happened.
        waitFor(() -> shadowOf(activity).getNextStartedActivity() != null || activity.isFinishing());

        assertTrue(activity.isFinishing());
        assertTrue(treadmill.connected());
        assertTrue(TreadmillValue.isWifiConnected);
        // A successful link saves type 1, while the failing test expects 0.
        assertEquals(1, SPUtils.getConnectWifiType(context()));
        assertEquals(treadmill.host(), SPUtils.getWifiHost(context()));
        assertEquals(treadmill.port(), SPUtils.getWifiPort(context()));
        assertEquals(MAC, SPUtils.getWifiDeviceId(context()));
        // the machine's limits came back over the link and were read by the treadmill service
        waitFor(() -> TreadmillValue.wifi_speed_max == WifiTreadmill.SPEED_MAX);
    }

    /** A code without a mac is refused; a machine that doesn't answer leaves nothing saved. */
    @Test
    public void badCodeAndUnreachableMachine() {
        // A code without a mac starts no screen and shows a parse failure toast.
        assertNull(scan("{\"ip\":\"" + treadmill.host() + "\"}"));
        waitFor(() -> "解析二维码失败".equals(ShadowToast.getTextOfLatestToast()));

        // The port is kept before closing, so the next attempt dials an address where nothing
        // answers.
        int port = treadmill.port();
        treadmill.close();
        Intent intent = new Intent(context(), WifiQkConnectActivity.class);
        WifiQkConnectActivity activity = WifiTestLink.open(WifiQkConnectActivity.class, intent);
        ((EditText) activity.findViewById(R.id.wifi_connect_host_et)).setText(treadmill.host());
        ((EditText) activity.findViewById(R.id.wifi_connect_port_et)).setText(String.valueOf(port));
        activity.findViewById(R.id.wifi_connect_btn).performClick();
        // The button becomes enabled again once the attempt has ended, so this wait marks the
        // failure.
        waitFor(() -> activity.findViewById(R.id.wifi_connect_btn).isEnabled());

        assertFalse(activity.isFinishing());
        assertFalse(TreadmillValue.isWifiConnected);
        assertEquals(0, SPUtils.getConnectWifiType(context()));
        // String.valueOf turns a missing toast into the text "null", so startsWith cannot throw.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("连接失败"));
    }
}
