/*
 * Runs the older request path (ApiUtil, Retrofit ApiService, HandleFuc, ProgressSubscriber)
 * against a fresh AppServer for each test. setUp registers a host in HostHelper, signs in over
 * plain OkHttp and stores the token through SPUtils. Each test then makes one call with a listener
 * that appends to events, and await pumps the main looper until something arrives.
 */
package com.prinero.yijian.api;

import android.content.Context;

import com.google.gson.JsonParser;
import com.lib.common.host.HostHelper;
import com.lib.common.interfaces.IHostInfo;
import com.prinero.yijian.api.inter.ObserverOnNextListener;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.AppServer;

import static org.junit.Assert.assertEquals;

/**
 * The old stack: ApiUtil -> Retrofit ApiService -> HandleFuc -> ProgressSubscriber, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    /**
     * Records listener calls in order; each test asserts on the first entry.
     */
    private final List<String> events = new ArrayList<>();
    private OwnMessageBean profile;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Declared final so that the anonymous host can read server.url().
        final AppServer server = AppServer.start();
        context = RuntimeEnvironment.getApplication();
        HostHelper.getInstance().init(new IHostInfo() {
            public Context getAppContext() {
                return context;
            }

            public boolean isDebug() {
                return true;
            }

            public String getHost() {
                return server.url();
            }

            public String getWeatherHost() {
                return server.url();
            }

            public String getBaiKeHost() {
                return server.url();
            }

            public Object getCacheInterceptor() {
                // The app's own Api.cacheInterceptor is passed through the host hook.
                return Api.cacheInterceptor;
            }

            public String getUserId() {
                return "1";
            }

            public void setSingleLogin() {
                events.add("singleLogin");
            }
        });
        // Signs in with a phone and code rather than a password, outside the stack under test.
        Request login = new Request.Builder().url(server.url() + "login")
                .post(new FormBody.Builder().add("phone", "13800000000").add("code", "1234").build()).build();
        String body = new OkHttpClient().newCall(login).execute().body().string();
        // Stores the token from the login reply's data object so that the calls in each test run
        // as the signed-in account.
        SPUtils.setAccessToken(context, JsonParser.parseString(body).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString());
    }

    @Test
    public void successGivesTheDataToOnNext() {
        // The listener stores the bean in profile before it records "onNext".
        ApiUtil.getInstance().ownMessage(new ProgressSubscriber<>(listener(), context, false), 1L);
        await();
        assertEquals("onNext", events.get(0));
        assertEquals("1990-05-01", profile.getBirthday());
    }

    @Test
    public void businessErrorBecomesAPIExceptionWithServerCode() {
        ApiUtil.getInstance().getSportIndex(new ProgressSubscriber<>(new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                events.add("onNext");
            }

            @Override
            public void onError(int code, String msg) {
                events.add("onError " + code + " " + msg);
            }
        }, context, false), 1L);
        await();
        // The server's 404 code and its message have to reach onError as code and msg.
        assertEquals("onError 404 no data for sportIndex", events.get(0));
    }

    private ObserverOnNextListener<OwnMessageBean> listener() {
        return new ObserverOnNextListener<OwnMessageBean>() {
            @Override
            public void onNext(OwnMessageBean bean) {
                profile = bean;
                events.add("onNext");
            }

            @Override
            public void onError(int code, String msg) {
                events.add("onError " + code + " " + msg);
            }
        };
    }

    private void await() {
        // Stops after about 5 s even if nothing arrived; callbacks delivered on the main looper
        // only run while it is idled.
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
