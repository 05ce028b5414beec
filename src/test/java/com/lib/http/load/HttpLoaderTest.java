/*
 * Runs HttpLoader against a fresh AppServer in each test, with TestHost registered in HostHelper
 * as the host. Each Recorder and TestHost.setSingleLogin append to one shared events list, and
 * await pumps the main looper until the first entry arrives. signIn stores the server's token in a
 * field, and TestHost's interceptor reads that field on every request. The tests cover parsed
 * success, the 401 path, server business errors, and a body that is not JSON.
 */
package com.lib.http.load;

import android.content.Context;

import com.lib.common.host.HostHelper;
import com.lib.common.interfaces.IHostInfo;
import com.lib.http.callback.HttpCallback;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.data.req.user.OwnMessageReq;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;
import server.AppServer;

import static org.junit.Assert.assertEquals;

/**
 * HttpLoader against the server stand-in: parsing, business errors, 401 and the token.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpLoaderTest {

    private AppServer server;
    /**
     * Starts empty, so a request made without signIn sends an empty Authorization header; the 401
     * test depends on this.
     */
    private String token = "";
    /**
     * Holds callback and host events in the order they arrive; await returns the first one.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        // The host is registered after the server starts because getHost returns server.url().
        HostHelper.getInstance().init(new TestHost());
    }

    @Test
    public void signedInRequestSendsTokenAndGetsParsedBean() {
        signIn();
        // The empty anonymous subclass keeps OwnMessageBean as a type argument that
        // HttpCallback.getType() can read.
        Recorder<OwnMessageBean> profile = new Recorder<OwnMessageBean>() {
        };
        HttpLoader.getInstance().get(new OwnMessageReq(), profile);
        assertEquals("onSuccess 1", profile.await());
        assertEquals("跑者小明", profile.data.getNick_name());
    }

    @Test
    public void noTokenGives401ThenSingleLogin() {
        Recorder<OwnMessageBean> profile = new Recorder<OwnMessageBean>() {
        };
        HttpLoader.getInstance().post(new OwnMessageReq(), profile);
        profile.await();
        // Expects the error callback first and the host's single-login hook after it.
        assertEquals(Arrays.asList("onError 401", "singleLogin"), events);
    }

    @Test
    public void businessErrorReachesOnErrorWithServerCodeAndMessage() {
        signIn();
        Recorder<String> missing = new Recorder<String>() {
        };
        // The path has no entry in the server data, so the server's 404 code and message should
        // reach onError.
        HttpLoader.getInstance().post("v5/not-in-data", new HashMap<String, Object>(), missing);
        assertEquals("onError 404", missing.await());
        assertEquals("no data for v5/not-in-data", missing.error.getMessage());
    }

    @Test
    public void bodyThatIsNotJsonGives201() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the URL.
        HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        html.createContext("/", exchange -> {
            byte[] body = "<html>维护中</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        html.start();
        try {
            Recorder<String> page = new Recorder<String>() {
            };
            // An absolute URL sends the request to this throwaway server instead of the host.
            HttpLoader.getInstance().get("http://127.0.0.1:" + html.getAddress().getPort() + "/page", null, page);
            // A 200 response whose body is not JSON is expected to surface as error code 201.
            assertEquals("onError 201", page.await());
        } finally {
            html.stop(0);
        }
    }

    private void signIn() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "13800000000");
        params.put("password", "123456");
        Recorder<Map<String, Object>> login = new Recorder<Map<String, Object>>() {
        };
        HttpLoader.getInstance().post("login", params, login);
        assertEquals("onSuccess 1", login.await());
        token = (String) login.data.get("token");
        // Clearing the list stops the login's "onSuccess 1" from answering the next await.
        events.clear();
    }

    /** Records the outcome; anonymous subclasses keep the data type for HttpCallback.getType(). */
    private abstract class Recorder<T> extends HttpCallback<T> {
        T data;
        Throwable error;

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(T data, int code, String msg) {
            this.data = data;
            events.add("onSuccess " + code);
        }

        @Override
        public void onError(int code, Throwable e) {
            error = e;
            events.add("onError " + code);
        }

        String await() {
            // Runs up to 500 rounds of about 10 ms each (about 5 s) and stops as soon as any event
            // exists; main-looper callbacks only run when the looper is idled.
            for (int i = 0; i < 500 && events.isEmpty(); i++) {
                ShadowLooper.idleMainLooper();
                sleep();
            }
            // One more idle runs anything still queued, so an event that follows the first one,
            // such as singleLogin after onError, is recorded before the caller asserts.
            ShadowLooper.idleMainLooper();
            // Gives null if nothing arrived within the time limit.
            return events.isEmpty() ? null : events.get(0);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Points the app at the stand-in; its interceptor puts the signed-in token into Authorization. */
    private class TestHost implements IHostInfo {
        /**
         * Replaces the Authorization header on every request with the token field as it is at that
         * moment, so a later signIn affects all later calls.
         */
        private final Interceptor tokenInterceptor = chain -> chain.proceed(chain.request().newBuilder()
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
            // The token interceptor is handed to the loader through this hook.
            return tokenInterceptor;
        }

        @Override
        public String getUserId() {
            return "1";
        }

        @Override
        public void setSingleLogin() {
            // Appends to the same list as the callbacks, so the order of singleLogin relative to
            // onError can be checked.
            events.add("singleLogin");
        }
    }
}
