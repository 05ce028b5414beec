package com.prinero.yijian.mvp.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.clj.fastble.SimPeripherals;
import com.lib.common.host.HostHelper;
import com.lib.common.interfaces.IHostInfo;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;
import server.AppServer;

/**
 * 体脂秤、体重秤、跳绳、筋膜枪页面的测试：服务器替身 + 已登录的用户 + 打开的蓝牙和定位(已授权)，
 * 没有模拟设备在范围内；新接口的请求(方法、路径和参数)记在 requests 里
 */
public final class DeviceTestSupport {

    public static AppServer server;
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** the screens a test opened: closed after it, so none of them keeps listening (EventBus) in the next test */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private DeviceTestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void start() throws Exception {
        server = AppServer.start();
        System.setProperty("app.host", server.url());
        HostHelper.getInstance().init(new Host());
        requests.clear();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SimPeripherals.clear();
        SPUtils.setAccessToken(app, "");
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "13800000000");
        params.put("password", "123456");
        final Object[] got = new Object[1];
        HttpLoader.getInstance().post("login", params, new HttpCallback<Map<String, Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Map<String, Object> data, int code, String msg) {
                got[0] = data.get("token");
            }

            @Override
            public void onError(int code, Throwable e) {
                got[0] = e;
            }
        });
        waitFor(() -> got[0] != null);
        SPUtils.setAccessToken(app, (String) got[0]);
        SPUtils.setUserId(app, 1);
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
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
        SimPeripherals.clear();
    }

    public interface Condition {
        boolean met();
    }

    /** Runs the main looper (answers, device callbacks, timers of other threads) until the condition holds, at most 10 s. */
    public static void waitFor(Condition condition) {
        for (int i = 0; i < 1000 && !condition.met(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
        if (!condition.met()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** Lets the simulated time (main looper clock: devices, count-downs) pass. */
    public static void pass(Duration duration) {
        ShadowLooper.idleMainLooper(duration.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The next activity the given one started (itself or through the application context), waiting for it. */
    public static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null || (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null
                || (next[0] = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A request made, "GET v5/jmq/report?..." (its first match), or null. */
    public static String request(String start) {
        synchronized (requests) {
            for (String r : requests) {
                if (r.startsWith(start)) {
                    return r;
                }
            }
        }
        return null;
    }

    private static class Host implements IHostInfo {
        private final Interceptor auth = chain -> {
            okhttp3.Request request = chain.request();
            String query = request.url().encodedQuery();
            requests.add(request.method() + " " + request.url().encodedPath().substring(1) + (query == null ? "" : "?" + query));
            return chain.proceed(request.newBuilder().header("Authorization", SPUtils.getAccessToken(context())).build());
        };

        @Override
        public Context getAppContext() {
            return context();
        }

        @Override
        public boolean isDebug() {
            return true;
        }

        @Override
        public String getHost() {
            return server.url();
        }

        @Override
        public String getWeatherHost() {
            return server.url();
        }

        @Override
        public String getBaiKeHost() {
            return server.url();
        }

        @Override
        public Object getCacheInterceptor() {
            return auth;
        }

        @Override
        public String getUserId() {
            return "1";
        }

        @Override
        public void setSingleLogin() {
        }
    }
}
