package com.prinero.yijian.mvp.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.common.host.HostHelper;
import com.lib.common.interfaces.IHostInfo;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.R;
import com.prinero.yijian.util.SPUtils;
import com.umeng.socialize.UMShareAPI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;
import server.AppServer;
import server.LiveSocketServer;

/**
 * 首页/课程/直播测试：服务器替身和直播长连接替身，已登录的测试账号，装 fragment 的页面
 */
public final class HomeTestSupport {

    public static AppServer server;

    private HomeTestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts both stand-ins, points the app at them and signs the test account in. */
    public static void start() throws Exception {
        // ButterKnife turns clicks off until the main looper runs its re-enable task; an earlier test may have left them off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = AppServer.start();
        System.setProperty("app.host", server.url());
        System.setProperty("app.socket", LiveSocketServer.start().url());
        HostHelper.getInstance().init(new Host());
        UMShareAPI.get(context());
        SPUtils.setAccessToken(context(), "");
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
        SPUtils.setAccessToken(context(), (String) got[0]);
        SPUtils.setUserId(context(), 1);
    }

    /** The activity the app would start next (null when none). */
    public static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Shows a fragment in a plain screen, as a tab of the main screen shows it. */
    public static <F extends Fragment> F show(F fragment) {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    /** Taps a view and lets the main looper run (ButterKnife ignores a tap until its last one is handled). */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view of that id in the showing dialog that has it and not the other id (null when none). */
    public static View inDialog(int id, int... without) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            boolean other = false;
            for (int w : without) {
                other |= dialog.findViewById(w) != null;
            }
            if (dialog.isShowing() && !other && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }

    /** The view of that id in the showing dialog that also has the marker id (null when none). */
    public static View inDialogWith(int id, int marker) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(marker) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }

    /** The view showing the text, searched under root (null when none). */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list that shows the text (null when none). */
    public static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public interface Condition {
        boolean met();
    }

    /** Runs the main looper (HTTP answers, socket messages) until the condition holds, at most 10 s. */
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

    /** A plain screen to hold one fragment. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /** The app's host: the server stand-in; new-stack requests carry the signed-in token. */
    private static class Host implements IHostInfo {
        private final Interceptor auth = chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", SPUtils.getAccessToken(context())).build());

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
