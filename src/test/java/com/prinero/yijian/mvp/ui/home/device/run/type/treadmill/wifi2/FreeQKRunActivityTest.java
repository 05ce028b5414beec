package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi2;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.mvp.ui.home.device.connect.WifiQkConnectActivity;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1.FreeCPRunActivity;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.wificonect.WifiTestLink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.WifiTreadmill;

import static com.prinero.yijian.wificonect.WifiTestLink.context;
import static com.prinero.yijian.wificonect.WifiTestLink.started;
import static com.prinero.yijian.wificonect.WifiTestLink.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FreeQKRunActivityTest {
    private WifiTreadmill treadmill;

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
        treadmill = WifiTreadmill.start(WifiTreadmill.TYPE_QK, "");
        treadmill.setTickMillis(100);
        WifiTestLink.onWifi();
    }

    @After
    public void tearDown() {
        WifiTestLink.reset(treadmill);
    }

    /** Links the treadmill by hand on its connect screen. */
    private void link() {
        WifiQkConnectActivity connect = WifiTestLink.open(WifiQkConnectActivity.class, null);
        ((EditText) connect.findViewById(R.id.wifi_connect_host_et)).setText(treadmill.host());
        ((EditText) connect.findViewById(R.id.wifi_connect_port_et)).setText(String.valueOf(treadmill.port()));
        connect.findViewById(R.id.wifi_connect_btn).performClick();
        waitFor(connect::isFinishing);
        assertEquals(2, SPUtils.getConnectWifiType(context()));
    }

    /** A no-screen treadmill linked by hand; started from its own key, it opens the QK session. */
    @Test
    public void machineStartOpensTheSession() {
        link();
        treadmill.pressStart();
        waitFor(() -> TreadmillValue.isQkStart);
        Intent intent = started(FreeQKRunActivity.class);
        FreeQKRunActivity activity = WifiTestLink.open(FreeQKRunActivity.class, intent);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor(() -> "running".equals(treadmill.state()));
        TextView speed = activity.findViewById(R.id.run_speed);
        // the screen ticks each second and shows the speed the machine reports, not its 0.8 default
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return "1.0".equals(speed.getText().toString());
        });

        // stopped on the machine within a minute: the session closes without saving
        treadmill.pressStop();
        waitFor(activity::isFinishing);
    }

    /**
     * A run started in the app (the home tile's free run) is the only session screen while the machine
     * reports Start and running; once it is closed, the machine's start key opens the QK session.
     */
    @Test
    public void appRunLeavesTheStartKeyToTheNextSession() {
        link();
        FreeCPRunActivity.showFree(context(), "", FreeCPRunActivity.CONNECT_TYPE_QK);
        FreeCPRunActivity run = WifiTestLink.open(FreeCPRunActivity.class, started(FreeCPRunActivity.class));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor(() -> treadmill.seconds() >= 3);
        assertNull(started(FreeQKRunActivity.class));

        treadmill.pressStop();
        waitFor(run::isFinishing);
        WifiTestLink.close(run);
        treadmill.pressStart();
        waitFor(() -> started(FreeQKRunActivity.class) != null);
    }

    /** A notify with an empty error code reports no fault: the session goes on and shows the speed. */
    @Test
    public void emptyErrorCodeIsNoFault() {
        link();
        treadmill.pressStart();
        waitFor(() -> TreadmillValue.isQkStart);
        FreeQKRunActivity activity = WifiTestLink.open(FreeQKRunActivity.class, started(FreeQKRunActivity.class));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor(() -> "running".equals(treadmill.state()));
        treadmill.fault("");
        TextView speed = activity.findViewById(R.id.run_speed);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return "0.0".equals(speed.getText().toString());
        });
        assertFalse(activity.isFinishing());
        assertFalse(TreadmillValue.wifi_isError);
    }
}
