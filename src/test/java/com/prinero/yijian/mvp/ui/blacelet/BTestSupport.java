package com.prinero.yijian.mvp.ui.blacelet;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.view.View;

import com.lib.common.host.HostHelper;
import com.lib.common.interfaces.IHostInfo;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.view.ClickUtil;
import com.prinero.yijian.data.bracelet.resp.BConfigBean;
import com.prinero.yijian.mvp.ui.blacelet.common.BUserInfoConfigHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BUtils;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSDKHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.yc.pedometer.sdk.SimBand;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;
import server.AppServer;

/**
 * 手环测试：服务器替身 + 已登录的用户 + 打开的蓝牙，模拟手环清空
 */
public final class BTestSupport {

    public static final String MAC = "C1:02:03:04:05:06";
    public static AppServer server;
    private static String token = "";

    private BTestSupport() {
    }

    /** Starts the server stand-in, points the app at it, signs the test account in. */
    public static void start() throws Exception {
        server = AppServer.start();
        token = "";
        HostHelper.getInstance().init(new Host());
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SimBand.clear();
        BUtils.isAddBrace = false;
        BUtils.linkActivityStr = "";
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
        token = (String) got[0];
    }

    /** A band in range, named as the app's scan filter expects. */
    public static SimBand band() {
        SimBand band = new SimBand("DB92N-A1", MAC);
        SimBand.add(band);
        return band;
    }

    /** The band, bound and linked through the app's SDK helper as after adding it. */
    public static SimBand linkedBand() {
        SimBand band = band();
        BraceletSPUtils.saveBraceletBlueAddress(MAC);
        BraceletSDKHelper.getInstance().init(RuntimeEnvironment.getApplication());
        waitFor(BraceletSPUtils::getBlueState);
        return band;
    }

    /** The bracelet settings of the account, fetched and stored as the bracelet host does. */
    public static BConfigBean loadConfig() {
        BUserInfoConfigHelper.getUserInfoConfig(null);
        waitFor(() -> BraceletSPUtils.getUserConfig() != null);
        return BraceletSPUtils.getUserConfig();
    }

    /** A field of the record a server path holds now ("" when absent); posted form fields are strings. */
    public static String field(String path, String key) {
        try {
            return new JSONObject(server.get(path)).optString(key);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the last toast, after the posted ones have shown. */
    public static String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Clicks a view bound by ButterKnife. Its debouncing listener drops every click until a posted
     * task re-enables it; that task may have been dropped with an earlier test's looper.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // 页面用ClickUtil.isFastClick挡住1秒内的第二次点击，测试里的点击不算连点
            Field last = ClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public interface Condition {
        boolean met();
    }

    /** Runs the main looper (HTTP answers, SDK callbacks, timers) until the condition holds, at most 10 s. */
    public static void waitFor(Condition condition) {
        waitFor(10, condition);
    }

    public static void waitFor(int seconds, Condition condition) {
        for (int i = 0; i < seconds * 100 && !condition.met(); i++) {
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

    private static class Host implements IHostInfo {
        private final Interceptor auth = chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", token).build());

        @Override
        public Context getAppContext() {
            return RuntimeEnvironment.getApplication();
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
