package com.prinero.yijian.mvp.ui.blacelet;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.TextView;

import com.lib.http.callback.SimpleHttpCallback;
import com.lib.utils.view.ClickUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BConfigBean;
import com.prinero.yijian.mvp.ui.blacelet.common.BUserInfoConfigHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BUtils;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSDKHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.blacelet.main.BraceletMainActivity;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.yc.pedometer.sdk.SimBand;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import server.AppServer;

/**
 * 手环测试：服务器替身 + 已登录的用户 + 打开的蓝牙，模拟手环清空
 */
public final class BTestSupport {

    /**
     * The one address every band made here uses; syncedBand and linkedBand save it as the bound
     * address, so the app links to this band.
     */
    public static final String MAC = "C1:02:03:04:05:06";
    public static AppServer server;

    private BTestSupport() {
    }

    /** Starts the server stand-in, points the app at it, signs the test account in. */
    public static void start() throws Exception {
        SportTestSupport.serve(null);
        server = SportTestSupport.server;
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SimBand.clear();
        // BUtils keeps these as static fields, so without this reset they would carry over from an
        // earlier test in the same process.
        BUtils.isAddBrace = false;
        BUtils.linkActivityStr = "";
        SportTestSupport.signIn();
    }

    /** A band in range, named as the app's scan filter expects. */
    public static SimBand band() {
        // The name contains DB92N, the part the add-page test shows the scan filter keeps.
        SimBand band = new SimBand("DB92N-A1", MAC);
        SimBand.add(band);
        return band;
    }

    /**
     * A bound band with a day of data (2000 steps, 120 min light and 390 min deep sleep, heart rates 72 and 126,
     * pressures 118/76 and 145/92): the bracelet home links it, syncs it and reports the day to the server.
     */
    public static SimBand syncedBand() {
        SimBand band = band();
        // The 1200 walked and 800 run steps add up to the 2000 steps the bracelet home must show
        // before this method returns.
        band.walk(8 * 60, 1200, 15);
        band.run(18 * 60, 800, 6);
        band.sleep(-30, 120, 1);
        band.sleep(6 * 60, 390, 2);
        band.heartRate(10 * 60, 72);
        band.heartRate(11 * 60, 126);
        band.bloodPressure(10 * 60 + 5, 118, 76);
        band.bloodPressure(20 * 60 + 10, 145, 92);
        // The address is saved before the home page is set up so the page links to this band when
        // it starts.
        BraceletSPUtils.saveBraceletBlueAddress(MAC);
        TextView steps = Robolectric.setupActivity(BraceletMainActivity.class).findViewById(R.id.tv_item_desc1);
        // Waiting for the step text ensures the sync has reached the page before the caller goes
        // on; contentEquals compares the CharSequence directly.
        waitFor(() -> "2000步".contentEquals(steps.getText()));
        return band;
    }

    /** The band, bound and linked through the app's SDK helper as after adding it. */
    public static SimBand linkedBand() {
        SimBand band = band();
        BraceletSPUtils.saveBraceletBlueAddress(MAC);
        // init links to the saved address, and getBlueState turning true marks the band as linked.
        BraceletSDKHelper.getInstance().init(RuntimeEnvironment.getApplication());
        waitFor(BraceletSPUtils::getBlueState);
        return band;
    }

    /** The bracelet settings of the account, fetched and stored as the bracelet host does. */
    public static BConfigBean loadConfig() {
        // The one-slot array lets the anonymous callback hand out the bean, but the method returns
        // the copy stored in BraceletSPUtils, not the callback's bean.
        final BConfigBean[] got = new BConfigBean[1];
        BUserInfoConfigHelper.getUserInfoConfig(new SimpleHttpCallback<BConfigBean>() {
            @Override
            public void onSuccess(BConfigBean bean, int code, String msg) {
                got[0] = bean;
            }
        });
        waitFor(() -> got[0] != null);
        return BraceletSPUtils.getUserConfig();
    }

    /** A field of the record a server path holds now ("" when absent); posted form fields are strings. */
    public static String field(String path, String key) {
        try {
            // optString gives an empty string for a missing key. A body that is not JSON fails the
            // test as an AssertionError.
            return new JSONObject(server.get(path)).optString(key);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the last toast, after the posted ones have shown. */
    public static String toast() {
        // Toasts shown through posted tasks only exist after the looper has run them.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Clicks a view bound by ButterKnife. Its debouncing listener drops every click until a posted
     * task re-enables it; that task may have been dropped with an earlier test's looper.
     */
    public static void click(View view) {
        try {
            // enabled is a static field of DebouncingOnClickListener, hence the null target;
            // setting it true lets this click through.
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
        // Running the looper afterwards lets the tasks the click posted, such as toasts or page
        // changes, finish before the caller checks the results.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper (HTTP answers, SDK callbacks, timers) until the condition holds, at most 10 s. */
    public static void waitFor(SportTestSupport.Condition condition) {
        SportTestSupport.waitFor(condition);
    }

    /**
     * Same wait as above, but with a limit of the given number of seconds instead of 10.
     */
    public static void waitFor(int seconds, SportTestSupport.Condition condition) {
        SportTestSupport.waitFor(seconds, condition);
    }
}
