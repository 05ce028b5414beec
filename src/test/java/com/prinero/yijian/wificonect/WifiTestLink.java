/*
 * Shared helpers for the Wi-Fi treadmill tests. onWifi puts the phone on Wi-Fi and creates the
 * treadmill service; connect links a WifiTreadmill server with the steps the app takes; open and
 * close track screens so reset can destroy them; waitFor and hold pump the paused main looper in
 * real time while sockets work elsewhere. The state lives in TreadmillValue statics and a static
 * controller list, so each test calls onWifi first and reset last, or values and screens carry
 * into the next test.
 */
package com.prinero.yijian.wificonect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;

import com.koushikdutta.async.AsyncSocket;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.manager.ActivityManager;
import com.prinero.yijian.mvp.ui.blacelet.common.BUtils;
import com.prinero.yijian.service.BluetoothTreadmillService;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.wificonect.wifibean.TcpBaseBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import server.WifiTreadmill;

import static org.robolectric.Shadows.shadowOf;

/**
 * Wi-Fi跑步机测试：手机连着wifi，跑步机服务在，跑步机替身按程序自动连接的方式连上（保存设置、查询速度范围）
 */
public final class WifiTestLink {
    public static final String MAC = "A0:B1:C2:D3:E4:F5";

    /**
     * Controllers of screens opened through open(); static, so it spans tests until reset or close
     * removes them.
     */
    private static final List<ActivityController<?>> sOpened = new ArrayList<>();

    private WifiTestLink() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The phone is on Wi-Fi and the treadmill service runs, as MainActivity binds it. */
    public static BluetoothTreadmillService onWifi() {
        // clean() runs first so flags and limits left by another test cannot satisfy a later
        // waitFor early.
        clean();
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // From here on Robolectric's ConnectivityManager reports this Wi-Fi network as the active,
        // connected one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A new service on each call, stored where the app code reads it; it is created but not
        // bound, and reset sets the field back to null.
        TreadmillValue.bluetoothTreadmillService = Robolectric.buildService(BluetoothTreadmillService.class).create().get();
        return TreadmillValue.bluetoothTreadmillService;
    }

    /** Connects as RunHomeFragment's autoWifiConnect does, with the settings the connect screen saves. */
    public static void connect(WifiTreadmill treadmill, int type) {
        // Saved before the socket opens, as the connect screen saves them.
        SPUtils.setWifiDevice(context(), type, treadmill.host(), treadmill.port(), MAC);
        TcpBaseBean bean = new TcpBaseBean();
        bean.setDevice_id(MAC);
        // One-element arrays let the anonymous callback hand its result back to this method.
        final Exception[] result = new Exception[1];
        final boolean[] done = new boolean[1];
        TcpSocketClient.Connect(treadmill.host(), treadmill.port(), bean, new TcpSocketClient.ConnectSocketListener() {
            @Override
            public void onConnectCompleted(Exception ex, AsyncSocket socket) {
                result[0] = ex;
                if (ex == null) {
                    // On success it takes the app's steps: make the service accept Wi-Fi data,
                    // clear the Bluetooth record with mode 0, ask for machine_config, whose answer
                    // sets the speed limits, and set the linked flag.
                    TreadmillValue.bluetoothTreadmillService.wifiCallBackCompleted();
                    AppUtil.TreadmilSpClean(context(), 0);
                    Map<Object, Object> params = new HashMap<>();
                    params.put("cmd_type", "machine_config");
                    TcpSocketClient.writedQuery("0000001", params);
                    TreadmillValue.isWifiConnected = true;
                }
                done[0] = true;
            }
        });
        // done alone is not enough; the machine_config answer must also have set the speed limit
        // before the test goes on.
        waitFor(() -> done[0] && TreadmillValue.wifi_speed_max == WifiTreadmill.SPEED_MAX);
        if (result[0] != null) {
            throw new AssertionError(result[0]);
        }
    }

    /** Opens a screen; reset() destroys it again, so it leaves the event bus before the next test. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the screen through create, start and resume to visible; the controller is
        // kept so the screen can be destroyed later.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        sOpened.add(controller);
        return controller.get();
    }

    /** Destroys a screen opened with open() once it has finished, as the system does. */
    public static void close(Activity activity) {
        // Only screens opened through open() are found; returning right after the remove keeps the
        // loop from going on over a changed list.
        for (ActivityController<?> controller : sOpened) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
                sOpened.remove(controller);
                return;
            }
        }
    }

    public static void reset(WifiTreadmill treadmill) {
        // Screens are destroyed first, then the socket client is cut, the server closed and the
        // flags cleared, with the service reference dropped last.
        for (ActivityController<?> controller : sOpened) {
            controller.pause().stop().destroy();
        }
        sOpened.clear();
        TcpSocketClient.disConnectWifi();
        treadmill.close();
        clean();
        TreadmillValue.bluetoothTreadmillService = null;
    }

    /** The treadmill state other tests may leave behind: no session, no fault, no limits, no open pages, no heart-rate tab. */
    private static void clean() {
        // Finishes any activities the app's own manager still holds from earlier tests.
        ActivityManager.getSingleManager().popAllActivity();
        BUtils.isSelHeartDriveRun = false;
        TreadmillValue.isRunning = false;
        TreadmillValue.isQkStart = false;
        TreadmillValue.wifi_isError = false;
        TreadmillValue.wifi_speed_max = 0;
        TreadmillValue.wifi_speed_min = 0;
        TreadmillValue.wifi_incline_max = 0;
        TreadmillValue.wifi_incline_min = 0;
        TreadmillValue.wifi_set_speed_time = 0;
    }

    /** Pops the activities the app started until one of the class; null if none. */
    public static Intent started(Class<?> cls) {
        Intent intent;
        // Each getNextStartedActivity call removes the intent it returns, so the intents skipped
        // here are gone for later calls.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Holds a view down for the given time (the stop ring, the speed and slope buttons). */
    public static void hold(View view, long millis) {
        // Down at time 0 and up at time millis, both at 0,0, so the view sees a press of that
        // length.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        long end = System.currentTimeMillis() + millis;
        // Each round advances the paused looper by 20 ms and also sleeps 20 ms, so delayed
        // main-thread messages run while real time passes for work on other threads.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            sleep(20);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt ends the wait with an unchecked exception, so callers need no throws
            // clause.
            throw new RuntimeException(e);
        }
    }

    public interface Condition {
        boolean met();
    }

    /** Runs the main looper (socket data, HTTP answers) until the condition holds, at most 10 s. */
    public static void waitFor(Condition condition) {
        // Checked once before any idling, so a condition that already holds returns at once.
        boolean met = condition.met();
        // 1000 rounds of idling plus a 10 ms sleep give the condition at least 10 s before the
        // AssertionError.
        for (int i = 0; i < 1000 && !met; i++) {
            ShadowLooper.idleMainLooper();
            sleep(10);
            met = condition.met();
        }
        if (!met) {
            throw new AssertionError("condition not met in time");
        }
    }
}
