package com.prinero.yijian.mvp.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.clj.fastble.SimPeripherals;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.AppServer;

/**
 * 体脂秤、体重秤、跳绳、筋膜枪页面的测试：服务器替身 + 已登录的用户 + 打开的蓝牙和定位(已授权)，
 * 没有模拟设备在范围内；新接口的请求(方法、路径和参数)记在 requests 里
 */
public final class DeviceTestSupport {

    /**
     * Set by start from SportTestSupport.server; it stays null until start has run.
     */
    public static AppServer server;
    /**
     * Each entry is the method, a space, the path without its leading slash and, when present,
     * ?query. For example, a GET to /v5/jmq/report?x=1 is stored as GET v5/jmq/report?x=1.
     */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** the screens a test opened: closed after it, so none of them keeps listening (EventBus) in the next test */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private DeviceTestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void start() throws Exception {
        SportTestSupport.serve(request -> {
            String query = request.url().encodedQuery();
            // substring(1) drops the path's leading slash, and the query keeps its encoded form,
            // so prefixes passed to request must be written the same way.
            requests.add(request.method() + " " + request.url().encodedPath().substring(1) + (query == null ? "" : "?" + query));
        });
        server = SportTestSupport.server;
        // Cleared on every start so that request only matches calls made in the current test.
        requests.clear();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // No simulated device is in range at the start; each test adds the devices it needs.
        SimPeripherals.clear();
        SportTestSupport.signIn();
    }

    /** Starts a screen as the program does (its intent, or none) and keeps it till closeAll. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** Destroys the screens opened, the last first; the simulated devices go out of range. */
    public static void closeAll() {
        // The loop walks backwards so the newest page is torn down first. Pages that are already
        // destroyed, for example by the test itself, are skipped.
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
        SimPeripherals.clear();
    }

    /** Runs the main looper (answers, device callbacks, timers of other threads) until the condition holds, at most 10 s. */
    public static void waitFor(SportTestSupport.Condition condition) {
        SportTestSupport.waitFor(condition);
    }

    /** Lets the simulated time (main looper clock: devices, count-downs) pass. */
    public static void pass(Duration duration) {
        // Advances the main looper clock by the duration and runs every task due within it. For
        // example, Duration.ofSeconds(3) runs the tasks due within 3000 ms.
        ShadowLooper.idleMainLooper(duration.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The next activity the given one started (itself or through the application context), waiting for it. */
    public static Intent nextStarted(Activity activity) {
        // A one-slot array lets the lambda keep the intent once found. The first check ends the
        // wait after a hit, because getNextStartedActivity removes the intent it returns and a
        // second call would give null.
        final Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null || (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null
                || (next[0] = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A request made, "GET v5/jmq/report?..." (its first match), or null. */
    public static String request(String start) {
        // Iterating a synchronized list must hold its lock. The loop returns the first recorded
        // line, in call order, that begins with the prefix.
        synchronized (requests) {
            for (String r : requests) {
                if (r.startsWith(start)) {
                    return r;
                }
            }
        }
        return null;
    }
}
