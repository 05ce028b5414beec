/*
 * Shared setup for launch and login tests. It starts AppServer once during class loading and
 * publishes its URL as app.host. It resets the launch guard in ActivityUtils, signs an account in
 * over plain OkHttp and stores the session in SPUtils. It also gives the treadmill service's
 * binder to bindService, and waits on the main looper. Callers use server() at the start of a test
 * and signIn before any screen that needs a session.
 */
package com.prinero.yijian;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.service.BluetoothTreadmillService;
import com.prinero.yijian.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动和登录测试：服务器替身(每次从数据文件重来)，app.host 指向它；等异步请求回到主线程。
 */
public final class LaunchTestSupport {

    static {
        // Api 在类加载时读一次服务器地址，所以最先设置
        try {
            // The static block runs once per class load, so app.host is fixed for the whole run.
            System.setProperty("app.host", AppServer.start().url());
        } catch (IOException e) {
            // A server that cannot start becomes an unchecked error, which makes this class fail
            // to initialize.
            throw new IllegalStateException(e);
        }
    }

    private LaunchTestSupport() {
    }

    /** The server from its data file; also forgets the last launch, whose 800 ms repeat guard would span tests. */
    public static AppServer server() throws IOException {
        // Null means that no earlier launch is remembered.
        ReflectionHelpers.setStaticField(ActivityUtils.class, "lastLaunchClassName", null);
        return AppServer.start();
    }

    /** Signs the account in on the server and stores the session as the login screen does. */
    public static void signIn(String phone) throws IOException {
        // The URL is app.host with "login" appended, so app.host has to end with a slash. The
        // password is always 123456.
        Request login = new Request.Builder().url(System.getProperty("app.host") + "login")
                .post(new FormBody.Builder().add("phone", phone).add("password", "123456").build()).build();
        // Runs synchronously on the test thread and keeps only the data object of the JSON reply.
        JsonObject data = JsonParser.parseString(new OkHttpClient().newCall(login).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data");
        Context context = RuntimeEnvironment.getApplication();
        SPUtils.setAccessToken(context, data.get("token").getAsString());
        SPUtils.setUserId(context, data.get("user_id").getAsLong());
        // The token, user_id (as a long) and data_set_type from the reply are stored, and later
        // app code reads them from SPUtils.
        SPUtils.setDataSetType(context, data.get("data_set_type").getAsInt());
    }

    /**
     * Robolectric doesn't start a service on bindService: hands the app's bind of the treadmill service
     * the real service's binder, as the system would.
     */
    public static void serveTreadmillBinding() {
        Application app = RuntimeEnvironment.getApplication();
        // setupService creates the service and runs its onCreate before onBind is called.
        BluetoothTreadmillService service = Robolectric.setupService(BluetoothTreadmillService.class);
        // The binder is registered under the service's component name, so any bindService call for
        // that component gets it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothTreadmillService.class),
                service.onBind(new Intent(app, BluetoothTreadmillService.class)));
    }

    /** Runs the main looper until the condition holds (requests answer on io threads). */
    public static void await(BooleanSupplier condition) {
        // The method reference adapts the BooleanSupplier to the type that waitFor takes.
        SportTestSupport.waitFor(condition::getAsBoolean);
    }
}
