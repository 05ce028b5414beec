/*
 * Builds the shared fixture for the sport tests: a local AppServer that both the HostHelper host
 * and the new request stack point at, Bluetooth switched on with no simulated peripherals, and a
 * signed-in user 1. start runs serve, then the Bluetooth steps, then signIn, which needs the
 * server to be serving already. The static server field is shared by every helper here and by
 * tests that seed replies or read what was uploaded. waitFor pumps the main looper, so HTTP
 * replies and device callbacks posted to it are delivered while the test waits.
 */
package com.prinero.yijian.mvp.ui.home.device.run;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import butterknife.internal.DebouncingOnClickListener;

import com.clj.fastble.SimPeripherals;
import com.lib.common.host.HostHelper;
import com.lib.common.interfaces.IHostInfo;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.util.SPUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;
import okhttp3.Request;
import server.AppServer;

/**
 * 运动/结果页测试：服务器替身 + 已登录的用户(新旧两套请求都带 token) + 打开的蓝牙，没有模拟器械在范围内
 */
public final class SportTestSupport {

    /**
     * Replaced on every serve call. Tests read it for the URL, to seed replies with put, and to
     * see what the app posted with get.
     */
    public static AppServer server;

    private SportTestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the server stand-in, points both request stacks at it and signs the test account in. */
    public static void start() throws Exception {
        serve(null);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SimPeripherals.clear();
        signIn();
    }

    /** Starts the server stand-in and makes it the app's host; seen (when not null) hears every new-stack request. */
    public static void serve(Consumer<Request> seen) throws IOException {
        // ButterKnife turns clicks off until the main looper runs its re-enable task; a test that ended right
        // after a click leaves them off for every later test of the same sandbox
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = AppServer.start();
        System.setProperty("app.host", server.url());
        HostHelper.getInstance().init(new Host(seen));
    }

    /** Signs the test account in as user 1; both request stacks carry its token. */
    public static void signIn() {
        // The token is cleared before login. The interceptor reads the token stored at request
        // time, so otherwise the login would carry the previous test's token.
        SPUtils.setAccessToken(context(), "");
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "13800000000");
        params.put("password", "123456");
        // A one-slot array lets the anonymous callback write a result. It ends up holding either
        // the token or the Throwable from onError.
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
        // Any non-null answer ends the wait, an error included.
        waitFor(() -> got[0] != null);
        // After a failed login got[0] is a Throwable, so this cast throws ClassCastException and
        // the failure surfaces here.
        SPUtils.setAccessToken(context(), (String) got[0]);
        SPUtils.setUserId(context(), 1);
    }

    /** The last session the app uploaded: the server keeps them in the list of addSportData. */
    public static org.json.JSONObject lastSession() {
        try {
            org.json.JSONArray sessions = new org.json.JSONArray(server.get("addSportData"));
            // The last element is taken as the latest upload. With an empty list getJSONObject(-1)
            // throws, and the test fails with the AssertionError below.
            return sessions.getJSONObject(sessions.length() - 1);
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    public interface Condition {
        boolean met();
    }

    /** Runs the main looper (HTTP answers, device callbacks) until the condition holds, at most 10 s. */
    public static void waitFor(Condition condition) {
        waitFor(10, condition);
    }

    public static void waitFor(int seconds, Condition condition) {
        // Each round idles the main looper before sleeping 10 ms, and seconds * 100 rounds give
        // roughly the timeout. For the default 10 s that is at most 1000 rounds.
        for (int i = 0; i < seconds * 100 && !condition.met(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last idle and check after the loop, so a condition satisfied by the final round's
        // callbacks still passes.
        ShadowLooper.idleMainLooper();
        if (!condition.met()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** The app's host: the server stand-in; new-stack requests carry the signed-in token. */
    private static class Host implements IHostInfo {
        private final Interceptor auth;
        // kept, not read each time: a list left by the previous test may still lay out while Robolectric sets
        // up the next one, before its application exists
        private final Context app = context();

        Host(Consumer<Request> seen) {
            // Runs for every new-stack request. It reports the request to seen first, then
            // proceeds with an Authorization header holding the token stored at that moment. A
            // token saved later by signIn therefore applies without rebuilding Host.
            auth = chain -> {
                if (seen != null) {
                    seen.accept(chain.request());
                }
                return chain.proceed(chain.request().newBuilder()
                        .header("Authorization", SPUtils.getAccessToken(context())).build());
            };
        }

        @Override
        public Context getAppContext() {
            return app;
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
            // The auth interceptor is handed out through the cache-interceptor hook; nothing else
            // in this class returns it.
            return auth;
        }

        @Override
        public String getUserId() {
            // Fixed at "1" to agree with signIn's SPUtils.setUserId(context(), 1).
            return "1";
        }

        @Override
        public void setSingleLogin() {
        }
    }
}
