/*
 * Foreground service that keeps trying to reconnect a previously linked bracelet over Bluetooth.
 * Each start command without a positive operate extra makes sure a Timer is running; each tick
 * checks that Bluetooth is on, that no manual add is in progress, that no connected state is saved
 * and that a last linked address exists, then resumes a BraceletLinkHelper. When the helper
 * reports a previously linked device, the SDK helper is set up on the first report and asked to
 * link on later ones. The timer is cancelled by stopTimer, by unbinding or by destroy.
 */
package com.prinero.yijian.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;
import com.prinero.yijian.mvp.ui.blacelet.common.BLinkHelperListener;
import com.prinero.yijian.mvp.ui.blacelet.common.BUtils;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletLinkHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSDKHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.util.service.ServiceUtils;

import java.util.Timer;
import java.util.TimerTask;

public class BraceletLinkService extends Service {
    public BraceletLinkService() {
    }

    /**
     * 通知channelId
     */
    public final String CHANNEL_ID_STRING = "service_blue01";
    /**
     * 自动连接手环SDKHelper
     */
    BraceletSDKHelper sdkHelper;
    /**
     * Callbacks from the link helper; only the success callback acts, the others only log.
     */
    BLinkHelperListener linkHelperListener = new BLinkHelperListener() {
        @Override
        public void closeActivity() {
            LogUtils.e("========关闭手环页面");
        }

        @Override
        public void getDeviceSueecss() {
            LogUtils.e("========已获取到连过本机的设备");
            // The first success only fetches and initialises the SDK singleton with a null
            // listener; linking is requested here only on a later success, once sdkHelper is set.
            if (sdkHelper == null) {
                //绑定SDK
                sdkHelper = BraceletSDKHelper.getInstance();
                sdkHelper.setListener(null);
                sdkHelper.init(HostHelper.getInstance().getAppContext());
            } else {
                sdkHelper.linkDevice();
            }
        }

        @Override
        public void getDeviceFail() {
            LogUtils.e("========未获取到连过本机的设备");
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceUtils.showForegroundNotification(this, CHANNEL_ID_STRING);
        LogUtils.e("=============BraceletLinkService 当前service onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        LogUtils.e("=============BraceletLinkService 当前 destroy()");
    }

    /**
     * Key shared by stopTimer, which writes 1, and onStartCommand, which reads it with -1 as the
     * default when absent.
     */
    private static String EXTRA_OPERATE = "extra_operate";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e("=============BraceletLinkService 当前 onStartCommand()");
        // A positive operate value only cancels the auto connect timer; a later start command
        // schedules a new one.
        int operate = intent.getIntExtra(EXTRA_OPERATE, -1);
        if (operate > 0) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            return START_NOT_STICKY;
        }
        // Any command without a positive operate value, including one with no extra, lands here
        // and starts the timer if none exists.
        initPerLinkBracelet();
        return START_NOT_STICKY;
    }


    /**
     * 蓝牙自动连接
     */
    Timer timer;
    /**
     * Created lazily on the timer thread at the first tick that passes every check, then reused by
     * later ticks.
     */
    private BraceletLinkHelper linkHelper;

    /**
     * The timer is created when none is scheduled and later start commands reuse it. The first run comes after 3 s,
     * then every 6 s (2 * 3 * 1000 ms), on the timer's own thread.
     */
    private void initPerLinkBracelet() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Skips the tick while Bluetooth is off; the timer keeps running and checks
                    // again 6 s later.
                    if (!BluetoothAdapter.getDefaultAdapter().isEnabled())
                        return;
                    //如果是手动点击了添加手环
                    LogUtils.e("==============serivice：" + BUtils.isAddBrace);
                    if (BUtils.isAddBrace)
                        return;
                    LogUtils.e("==============BraceletSDKHelper.CURRENT_STATUS:" + BraceletSDKHelper.CURRENT_STATUS);
                    // Status 3 resets the saved state to false, so the check below lets this tick
                    // continue.
                    if (BraceletSDKHelper.CURRENT_STATUS == 3)
                        BraceletSPUtils.saveBlueState(false);
                    // A saved true state stops the tick here.
                    if (BraceletSPUtils.getBlueState())
                        return;
                    // With no saved last address there is nothing to reconnect to.
                    if (TextUtils.isEmpty(BraceletSPUtils.getLastLinkedAddress()))
                        return;
                    if (linkHelper == null) {
                        linkHelper = new BraceletLinkHelper(HostHelper.getInstance().getAppContext(), linkHelperListener);
                    }
                    linkHelper.onResume();
                }
            }, 3 * 1000, 2 * 3 * 1000);
        }
    }

    /**
     * Binder whose only method has an empty body; onBind returns a new one for each bind.
     */
    public class InnerBinder extends Binder implements IBraceletLinkTest {
        @Override
        public void test() {
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new InnerBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding also cancels the timer, so auto connect stays off until the next start
        // command.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        return super.onUnbind(intent);
    }

    /**
     * 停止自动连接的定时器（退出应用时）：服务收到operate大于0的命令只取消定时器
     */
    public static void stopTimer(Context context) {
        // Sends a start command with operate 1, which onStartCommand handles by cancelling the
        // timer; if the service is not running, startService creates it first, which shows the
        // foreground notification.
        context.startService(new Intent(context, BraceletLinkService.class).putExtra(EXTRA_OPERATE, 1));
    }
}
