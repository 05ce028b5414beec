/*
 * Runs the treadmill link over BLE and also takes JSON messages from a TCP socket, keeping live
 * workout values in the static fields of TreadmillValue. For BLE, yanzhan stores the device and
 * notifyByte subscribes to notifications; notify success writes an opening packet. The first
 * successful write whose echoed bytes begin 0x08 0x04 starts two main-thread interval loops: one
 * alternately queries or sets speed and slope through the Handler-delayed writeCmd queue, the
 * other recomputes derived values once per second. Notifications are routed by their first byte
 * into TreadmillValue updates, EventBus posts and run screens, and every successful write re-arms
 * a 3-second watchdog that disconnects when it expires. Socket text is cut to its first JSON
 * object, parsed by the protocol type stored in SPUtils, and reposted as a TreadmilDataEvent.
 */
package com.prinero.yijian.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.bean.event.ControlFreeRunEvent;
import com.prinero.yijian.bean.event.SpeedPoNotifyEvent;
import com.prinero.yijian.bean.event.TreadmilDataEvent;
import com.prinero.yijian.bean.event.connect.BleConnectEvent;
import com.prinero.yijian.bean.event.video.VideoStartSportEvent;
import com.prinero.yijian.bean.event.video.VideoStopSportEvent;
import com.prinero.yijian.controller.device.DeviceActionUtils;
import com.prinero.yijian.manager.ActivityManager;
import com.prinero.yijian.mvp.ui.blacelet.common.BUtils;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.FreeRunActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1.FreeCPRunActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi2.FreeQKRunActivity;
import com.prinero.yijian.util.BytesUtil;
import com.prinero.yijian.util.Constant;
import com.prinero.yijian.util.DoubleFormatTools;
import com.prinero.yijian.util.GsonUtil;
import com.prinero.yijian.util.IntentUtils;
import com.prinero.yijian.util.LztLog;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.service.ServiceUtils;
import com.prinero.yijian.wificonect.TcpSocketClient;
import com.prinero.yijian.wificonect.wifibean.ResponseBean;
import com.prinero.yijian.wificonect.wifibean.StateBean;
import com.prinero.yijian.wificonect.wifibean.TcpBaseBean;
import com.prinero.yijian.wificonect.wifibean.TcpQkBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Bound in-process through LocalBinder; as a TcpSocketClient.OnReceiveListener its onCallback
 * takes socket text.
 */
public class BluetoothTreadmillService extends Service implements TcpSocketClient.OnReceiveListener {
    private static final String TAG = "Treadmill";
    /**
     * Id passed to startForeground in onStartCommand.
     */
    private int NOTIFICATION_ID = 15;
    /**
     * Threshold used by writeCmd: if the previous queued write is older than 400 ms the next one
     * goes out at once; otherwise it is held back by the measured gap.
     */
    private final int WRITE_DELAY = 400;
    /**
     * Watchdog window: if no write succeeds for this many milliseconds, the CHECK_CONNECT message
     * fires and the link is dropped.
     */
    private final int CHECK_CONNECT_DELAY = 3000;
    /**
     * Time of the last tick that isRunWriteCmd let through; starts at 0 so the first tick always
     * passes.
     */
    private long mPreRuntime = 0L;
    /**
     * Time of the last writeCmd call, updated on every call whether or not that write was delayed.
     */
    private long mPreWriteTime = 0L;

    /**
     * Message codes for mWriteHandler: queued writes and the connection watchdog.
     */
    private final int WRITE_CODE = 1;
    private final int CHECK_CONNECT = 2;

    /**
     * Service, notify and write characteristics: notifyByte subscribes to UUID_READ and writeByte
     * writes to UUID_WRITE, both under UUID_SERVICE.
     */
    private static String UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    private static String UUID_READ = "0000fff1-0000-1000-8000-00805f9b34fb";
    private static String UUID_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";

    /**
     * Static, so the device set by yanzhan is what the handler, loops, timers and callbacks all
     * write to.
     */
    private static BleDevice mBleDevice;
    private HashMap responseMap;

    /**
     * The 500 ms command loop; while non-null it also stops later 0x08 0x04 echoes from starting a
     * second pair of loops.
     */
    private Disposable mDisposable;
    /**
     * The one-second loop that runs refreshData and clears a stale currentXinlv.
     */
    private Disposable mDisposableTime;

    /**
     * Created on the first 0x09 key report; repeats a pause write every 500 ms until isBleRunPause
     * is cleared.
     */
    private Timer pauseTimer;

    /**
     * Set by the 0x09 key report and cleared only by resetPauseParam; while true, xinlv skips its
     * speed-set write and pauseTimer keeps writing.
     */
    private boolean isBleRunPause;
    /**
     * Makes the pause ControlFreeRunEvent go out once per pause, however many 0x09 reports arrive
     * before a reset.
     */
    private boolean isBleRunPauseEventSend;

    private boolean isNotify;

    public BluetoothTreadmillService() {
    }

    /**
     * Built on the looper of the constructing thread, which for an Android service is the main
     * thread, so queued writes and the watchdog run there too.
     */
    private final Handler mWriteHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WRITE_CODE:
                    // A write that comes due after the link has dropped is discarded, not retried.
                    if (BleManager.getInstance().isConnected(mBleDevice)) {
                        byte[] data = (byte[]) msg.obj;
                        writeByte(mBleDevice, data);
                        LogUtils.e(TAG, "===================> WRITE_CODE 写数据：" + Arrays.toString(data));
                    }
                    break;

                // Reached only when three seconds pass without a successful write re-arming the
                // watchdog through checkConnectState; posts event code 207 and clears the stored
                // treadmill address.
                case CHECK_CONNECT:
                    //检测是否连接，无心跳就不是连接了
                    EventBus.getDefault().post(new EventBusUtils.Events(207));

                    LogUtils.e(TAG, "===================> 检测无心跳数据，断开链接");
                    Log.e("testConnect", "conntectedNoHeartRate 检测无心跳数据，断开链接");
                    ToastUtils.showShort("");
                    SPUtils.setTreadmillMac(HostHelper.getInstance().getAppContext(), "");
                    // disConnect also puts maxSpeed, minSpeed and maxPo back to their default
                    // values.
                    if (mBleDevice != null) {
                        disConnect();
                    }
                    break;
            }
        }
    };

    /**
     * Returns LocalBinder so that bound components can reach this instance and call yanzhan or
     * wifiCallBackCompleted directly.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    private final IBinder mBinder = new LocalBinder();

    /**
     * Hands out the running service itself; works only for clients in the same process.
     */
    public class LocalBinder extends Binder {
        public BluetoothTreadmillService getService() {
            return BluetoothTreadmillService.this;
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Raises the foreground notification as soon as the service exists, before any start
        // command arrives.
        ServiceUtils.showForegroundNotification(this);
    }

    /**
     * 前台Flag
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_REDELIVER_INTENT asks the system to restart the service and deliver the last
        // intent again if the process is killed.
        super.onStartCommand(intent, flags, startId);
        Notification notification = new Notification();
        startForeground(NOTIFICATION_ID, notification);
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * Clears isHaveShakeCom so the reply branches in onCharacteristicChanged answer the new
     * device, then makes it the shared device. notifyByte does nothing while
     * TreadmillValue.isNotify is still true, so a new subscription needs that flag cleared first,
     * as the refresh loop does on disconnect.
     */
    public void yanzhan(BleDevice bleDevice) {
        isHaveShakeCom = false;
        Log.i(TAG, bleDevice.getMac() + "");
        if (mBleDevice != null) {
            Log.i(TAG, mBleDevice.getMac() + "");
        }
        mBleDevice = bleDevice;
        notifyByte(mBleDevice);
    }

    /**
     * 首次过滤
     */
    private boolean isRunWriteCmd() {
        long currentTime = System.currentTimeMillis();

        if (mPreRuntime + 400 > currentTime) {
            LogUtils.e("===================> 时间不到，不执行");
            return false;
        }
        mPreRuntime = currentTime;
        return true;
    }


    /**
     * Writes straight to the write characteristic with no queue or spacing; it is called from the
     * handler, notify callbacks and Timer threads alike. Success re-arms the watchdog, and an echo
     * starting 0x08 0x04 marks the handshake done and starts the two loops.
     */
    private void writeByte(BleDevice bleDevice, byte[] bytes) {
        LogUtils.e("writeCmd:byte --> " + BytesUtil.bytes2Hex(bytes) + " thread=" + Thread.currentThread().getName());
        BleManager.getInstance().write(bleDevice, UUID_SERVICE, UUID_WRITE, bytes, new BleWriteCallback() {

            @Override
            public void onWriteSuccess(int justWrite, int splitWriteNum, byte[] data) {
                StringBuilder sBuilder = new StringBuilder();
                for (int i = 0, len = data.length; i < len; i++) {
                    sBuilder.append(data[i] + " ");
                }
                LogUtils.e("=======onWriteSuccess接收指令:byte --> justWrite是： " + sBuilder.toString());

                LogUtils.e("onWriteSuccess:byte --> " + BytesUtil.bytes2Hex(data) + " thread=" + Thread.currentThread().getName());
                //刷新
                checkConnectState();
                // The echoed bytes are those just written; the 0x08 0x04 packet comes from the
                // reply branches in onCharacteristicChanged.
                if (data[0] == (byte) 0x08 && data[1] == (byte) 0x04) {

                    // Posted for every such echo, including those the next check stops from
                    // restarting the loops.
                    EventBus.getDefault().post(new BleConnectEvent(true));

                    if (mDisposable != null) {
                        return;
                    }
                    Log.e("testConnect", "conntectedShakeHandsSuccess 返回841001");
                    LogUtils.e("bleDevice: " + bleDevice.getMac() + "");
                    // Ends the reply branches and clears both received flags, so xinlv sends a
                    // query for speed and for slope before it starts sending set values.
                    isHaveShakeCom = true;
                    isReceiveSpeed = false;
                    isReceiveSlope = false;

                    if (mDisposable != null) {
                        mDisposable.dispose();
                        mDisposable = null;
                    }

                    if (mDisposableTime != null) {
                        mDisposableTime.dispose();
                        mDisposableTime = null;
                    }

                    // First tick after 500 ms, then every 500 ms on the main thread. Because xinlv
                    // alternates, speed and slope are each written about once a second. On
                    // disconnect the loop sets isHaveStop and clears its own field, so a later
                    // 0x08 0x04 echo can start it again.
                    mDisposable = Observable.interval(500, 500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    if (!isRunWriteCmd()) {
                                        return;
                                    }
                                    if (BleManager.getInstance().isConnected(mBleDevice)) {
                                        xinlv();
                                    } else {
                                        LogUtils.e("蓝牙连接断开  line 200");
                                        TreadmillValue.isHaveStop = true;
                                        mDisposable.dispose();
                                        mDisposable = null;
                                    }
                                }
                            });

                    // First tick after 500 ms, then every second, which is what makes refreshData
                    // count seconds. If no 0x02 notification stamped xinlvTime in the last three
                    // seconds, currentXinlv drops to 0. On disconnect it also clears
                    // TreadmillValue.isNotify so notifyByte can subscribe again.
                    mDisposableTime = Observable.interval(500, 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {

                                    if (System.currentTimeMillis() - xinlvTime > 3000) {
                                        TreadmillValue.currentXinlv = 0;
                                    }

                                    if (BleManager.getInstance().isConnected(mBleDevice)) {
                                        refreshData();
                                    } else {
                                        LogUtils.e("蓝牙连接断开 line 219");
                                        TreadmillValue.isHaveStop = true;
                                        TreadmillValue.isNotify = false;
                                        mDisposableTime.dispose();
                                        mDisposableTime = null;
                                    }
                                }
                            });
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                LztLog.i(TAG, "onWriteFailure:" + "code " + exception.getCode());
                LztLog.i(TAG, "onWriteFailure:" + "description " + exception.getDescription());
            }
        });
    }

    /**
     * Time of the last 0x02 notification, compared by the one-second loop.
     */
    private long xinlvTime;

    /**
     * 刷新数据
     */
    private void refreshData() {
        //1 设置速度
        TreadmillValue.currentSpeedForShow = DoubleFormatTools.format2pointToDouble(TreadmillValue.currentSpeed * 1.00 * 0.1);

        //2设置时间
        if (!TreadmillValue.syncDeviceData && TreadmillValue.isStartTime) {
            // Only counted here when device data is not being synced and the clock is started;
            // otherwise values come from notifications such as 0xbb.
            TreadmillValue.currentTime = TreadmillValue.currentTime + 1;
            LogUtils.e("Treadmill", "============================> TreadmillValue.currentTime=" + TreadmillValue.currentTime);
            //3设置公里数
            TreadmillValue.currentKm = TreadmillValue.currentKm + TreadmillValue.currentSpeedForShow * 1.00 / 3600.0;
            //4设置卡路里
            TreadmillValue.currentCal = TreadmillValue.currentKm * 100.00 * 0.7;
            TreadmillValue.currentCalForShow = (int) TreadmillValue.currentCal;
        }

        // Guards the division: with zero distance, pace and the shown distance keep their previous
        // values.
        if (TreadmillValue.currentKm != 0) {
            //4设置配速
            TreadmillValue.currentPs = (int) (TreadmillValue.currentTime * 1.0 / TreadmillValue.currentKm);
            //5设置公里数的显示
            TreadmillValue.currentKmForShow = DoubleFormatTools.format2pointToDouble(TreadmillValue.currentKm);
        }

        // Once a 0x07 notification has supplied isHaveBs, the device value is kept and this
        // estimate stops.
        if (!TreadmillValue.isHaveBs) {
            //6设置步数1000*公里数/步幅
            TreadmillValue.currentBs = (int) (TreadmillValue.currentKm * 1000 / TreadmillValue.currentBf);
        }
        //7设置步频
        if (TreadmillValue.currentTime != 0) {
            TreadmillValue.currentPinlv = TreadmillValue.currentBs * 60 / TreadmillValue.currentTime;
        }
    }

    /**
     * Clears both pause flags and stops the repeating pause write; called on the start and stop
     * keys, so the next 0x09 report builds a new timer and posts the pause event again.
     */
    private void resetPauseParam() {
        isBleRunPause = false;
        isBleRunPauseEventSend = false;
        if (pauseTimer != null) {
            pauseTimer.cancel();
        }
        pauseTimer = null;
    }

    /**
     * TreadmillValue.isNotify is set before the asynchronous call so overlapping calls do not
     * subscribe twice; onNotifyFailure clears it so a later call can retry.
     */
    private void notifyByte(BleDevice bleDevice) {
        if (TreadmillValue.isNotify) {
            return;
        }
        TreadmillValue.isNotify = true;
        BleManager.getInstance().notify(bleDevice, UUID_SERVICE, UUID_READ, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                // Once notifications flow, the opening write 0x08 0x01 0x01 is sent; the
                // treadmill's reply is handled by the reply branches below.
                LztLog.i(TAG, "onNotifySuccess:");
                TreadmillValue.isNotify = true;
                byte[] data = {0x08, 0x01, 0x01};
                writeByte(mBleDevice, data);

                Log.e("testConnect", "conntectedWrite811 写入811");
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                LztLog.i(TAG, "onNotifyFailure:" + exception.getDescription());
                TreadmillValue.isNotify = false;
            }

            // Handles every notification. The reply branches come first and run whatever screen is
            // showing; the switch below needs at least three bytes and a current activity. Any
            // exception inside, for example from a packet shorter than a case reads, is caught at
            // the end, and the rest of that packet is dropped.
            @Override
            public void onCharacteristicChanged(byte[] data) {
                LogUtils.e("=======onWrite----data.length:" + data.length);

                StringBuilder sBuilder = new StringBuilder();

                String strData = BytesUtil.bytes2Hex(data);
                for (int i = 0, len = data.length; i < len; i++) {
                    sBuilder.append(data[i] + " ");
                }
                LogUtils.e("=======onWrite 子项:" + sBuilder.toString());
                LogUtils.e("");
                LogUtils.e("notifyByte:da --> " + strData);

                if (data == null) {
                    return;
                }
                try {
                    // Answered only while the local clock is not running: 0x09 0x00 is written at
                    // once and again 500 ms later. Repeats within 500 ms return early; otherwise
                    // the packet also goes on to the 0x02 case, which records 0 from its third
                    // byte.
                    if (data.length == 3 && data[0] == 0x02 && data[1] == 0x01 && data[2] == 0x00 && !TreadmillValue.isStartTime) {

                        long currentTimeMillis = System.currentTimeMillis();

                        if (currentTimeMillis - lastOldMillTime < 500) {
                            return;
                        }
                        lastOldMillTime = currentTimeMillis;

                        // A one-shot Timer, so the second write is issued from a background thread
                        // rather than the main thread.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                byte[] data = {0x09, 0x00};
                                writeByte(mBleDevice, data);
                                cancel();
                            }
                        }, 500);

                        byte[] writeData = {0x09, 0x00};
                        writeByte(mBleDevice, writeData);
                    }

                    // Until the handshake is marked done, this exact six-byte packet is written
                    // back unchanged; the echo of that write then starts the loops in writeByte.
                    if (data.length == 6 && !isHaveShakeCom && data[0] == (byte) 0x08 && data[1] == (byte) 0x04 && data[2] == (byte) 0x01
                            && data[3] == (byte) 0x00 && data[4] == (byte) 0x00 && data[5] == (byte) 0x01) {
                        byte[] writeData = {0x08, 0x04, 0x01, 0x00, 0x00, 0x01};
                        writeByte(mBleDevice, writeData);
                    }

                    // A five-byte packet starting 0x08 0x03 gets the same six-byte reply, leading
                    // to the same handshake path.
                    if (data.length == 5 && !isHaveShakeCom && data[0] == (byte) 0x08 && data[1] == (byte) 0x03) {
                        byte[] writeData = {0x08, 0x04, 0x01, 0x00, 0x00, 0x01};
                        writeByte(mBleDevice, writeData);
                    }

                    // Every case below reads at least the third byte.
                    if (data.length < 3) {
                        return;
                    }

                    // Key actions open screens from the current activity, so without one the whole
                    // packet is ignored, including speed and limit updates.
                    if (ActivityManager.getSingleManager() == null
                            || ActivityManager.getSingleManager().currentActivity() == null
                            || TextUtils.isEmpty(ActivityManager.getSingleManager().currentActivity().getLocalClassName())) {
                        return;
                    }

                    switch (data[0]) {
                        // Needs seven bytes, and the log lines read all of them first, so a
                        // shorter packet fails before any value is assigned. The pairs are high
                        // byte × 256 + low byte: 0x01 0x2C gives 300 for currentTime, and 0x00
                        // 0x7D gives 125, stored as 1.25 for currentKm.
                        case (byte) 0xbb:

                            LogUtils.e(TAG, "跑步机代表速度最大值和最小值: ");
                            LogUtils.e(TAG, data[1] + "-----" + BytesUtil.byteToHexToInt(data[1]));
                            LogUtils.e(TAG, data[2] + "-----" + BytesUtil.byteToHexToInt(data[2]));
                            LogUtils.e(TAG, data[3] + "-----" + BytesUtil.byteToHexToInt(data[3]));
                            LogUtils.e(TAG, data[4] + "-----" + BytesUtil.byteToHexToInt(data[4]));
                            LogUtils.e(TAG, data[5] + "-----" + BytesUtil.byteToHexToInt(data[5]));
                            LogUtils.e(TAG, data[6] + "-----" + BytesUtil.byteToHexToInt(data[6]));

                            LogUtils.e(TAG, "当前运动时长: " + (BytesUtil.byteToHexToInt(data[1]) * 256 + BytesUtil.byteToHexToInt(data[2])) + "");
                            LogUtils.e(TAG, "当前跑步距离: " + ((BytesUtil.byteToHexToInt(data[3]) * 256 + BytesUtil.byteToHexToInt(data[4])) / 100f) + "");
                            LogUtils.e(TAG, "" + ((BytesUtil.byteToHexToInt(data[5]) * 256 + BytesUtil.byteToHexToInt(data[6]))) + "");

                            TreadmillValue.currentTime = (BytesUtil.byteToHexToInt(data[1]) * 256 + BytesUtil.byteToHexToInt(data[2]));
                            TreadmillValue.currentKm = ((BytesUtil.byteToHexToInt(data[3]) * 256 + BytesUtil.byteToHexToInt(data[4])) / 100f);
                            TreadmillValue.currentCal = (BytesUtil.byteToHexToInt(data[5]) * 256 + BytesUtil.byteToHexToInt(data[6]));
                            TreadmillValue.currentCalForShow = (int) TreadmillValue.currentCal;
                            break;
                        // Key press reports; the third byte picks the action.
                        case 0x05:
                            LogUtils.e("跑步机按键动作: " + BytesUtil.bytes2Hex(data));
                            switch (data[2]) {
                                case 0x01:
                                    //开始
                                    resetPauseParam();
                                    // On the course video or live screens the key only posts a
                                    // video event and touches no run state.
                                    if (ActivityManager.getSingleManager().currentActivity().getLocalClassName().contains("YJCourseVideoPlayActivity")
                                            || ActivityManager.getSingleManager().isContains("CourseLiveYellowActivity")) {
                                        EventBus.getDefault().post(new VideoStartSportEvent());
                                        return;
                                    }
                                    // The first start opens FreeRunActivity and sets
                                    // ble_isRunning; a start while already running, or in video
                                    // mode, resumes instead.
                                    if (!TreadmillValue.ble_isRunning && !TreadmillValue.isVideo) {
                                        TreadmillValue.ble_isRunning = true;
                                        IntentUtils.startActivity(ActivityManager.getSingleManager().currentActivity(), FreeRunActivity.class);
                                    } else {
                                        TreadmillValue.resumeRun();
                                    }

                                    break;
                                case 0x02:
                                    //暂停或者停止
                                    resetPauseParam();
                                    if (ActivityManager.getSingleManager().currentActivity().getLocalClassName().contains("YJCourseVideoPlayActivity")
                                            || ActivityManager.getSingleManager().isContains("CourseLiveYellowActivity")) {
                                        EventBus.getDefault().post(new VideoStopSportEvent());
                                        return;
                                    }
                                    // The match screen gets the same stop event as the video
                                    // screens and keeps its run state.
                                    if (ActivityManager.getSingleManager().currentActivity().getLocalClassName().contains("RunMatchActivity")) {
                                        EventBus.getDefault().post(new VideoStopSportEvent());
                                        return;
                                    }

                                    // A stop from any other screen ends the run and hands timing
                                    // back to the local count in refreshData.
                                    DeviceActionUtils.stop();
                                    TreadmillValue.syncDeviceData = false;

                                    TreadmillValue.isHaveStop = true;
                                    break;
                                case 0x03:
                                    //加速
                                    if (TreadmillValue.currentSpeed >= TreadmillValue.maxSpeed) {
                                        return;
                                    }
                                    TreadmillValue.currentSpeed = TreadmillValue.currentSpeed + 1;
                                    EventBus.getDefault().post(new SpeedPoNotifyEvent());
                                    EventBus.getDefault().post(new EventBusUtils.Events(2116));
                                    break;
                                case 0x04:
                                    //减速
                                    if (TreadmillValue.currentSpeed <= TreadmillValue.minSpeed || TreadmillValue.currentSpeed == 0) {
                                        return;
                                    }
                                    TreadmillValue.currentSpeed = TreadmillValue.currentSpeed - 1;
                                    EventBus.getDefault().post(new SpeedPoNotifyEvent());
                                    EventBus.getDefault().post(new EventBusUtils.Events(2116));
                                    break;
                                case 0x05:
                                    //调高坡度
                                    if (TreadmillValue.currentPo >= TreadmillValue.maxPo) {
                                        return;
                                    }
                                    TreadmillValue.currentPo = TreadmillValue.currentPo + 1;
                                    EventBus.getDefault().post(new SpeedPoNotifyEvent());
                                    break;
                                case 0x06:
                                    //调低坡度
                                    if (TreadmillValue.currentPo == 0) {
                                        return;
                                    }
                                    TreadmillValue.currentPo = TreadmillValue.currentPo - 1;
                                    EventBus.getDefault().post(new SpeedPoNotifyEvent());
                                    break;
                                case 0x09:
                                    //暂停
                                    isBleRunPause = true;
                                    if (pauseTimer == null) {
                                        try {
                                            pauseTimer = new Timer();
                                            pauseTimer.scheduleAtFixedRate(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    if (!isBleRunPause) {
                                                        if (pauseTimer !=null){
                                                            pauseTimer.cancel();
                                                        }
                                                        return;
                                                    }
                                                    byte[] data = {0x01, 0x01, 0x00};
                                                    writeByte(mBleDevice, data);
                                                }
                                            }, 100, 500);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Posts the pause command to FreeRunActivity once per pause.
                                    if (isBleRunPauseEventSend) {
                                        return;
                                    }
                                    isBleRunPauseEventSend = true;
                                    EventBus.getDefault().post(new ControlFreeRunEvent("FreeRunActivity", 2));
                                    break;
                            }
                            break;
                        case (byte) 0x07:
                            // Needs four bytes. data[2] is compared as a signed byte, so only 0x01
                            // to 0x7F counts as a high byte; otherwise only data[3] is used, e.g.
                            // 0x00 0x2A gives 42. A zero value is ignored.
                            if (data.length < 4) {
                                return;
                            }
                            LogUtils.e(TAG, data[2] + "");
                            LogUtils.e(TAG, data[3] + "");
                            int bsValue;
                            if (data[2] > 0) {
                                bsValue = BytesUtil.byteToHexToInt(Arrays.copyOfRange(data, 2, 4));
                            } else {
                                bsValue = BytesUtil.byteToHexToInt(data[3]);
                            }
                            if (bsValue == 0) {
                                return;
                            }

                            // From here on refreshData keeps this value, and currentBf is derived
                            // from it: 1.25 km with 1000 gives 1.25.
                            TreadmillValue.isHaveBs = true;
                            TreadmillValue.currentBs = bsValue;
                            TreadmillValue.currentBf = (TreadmillValue.currentKm * 1000) / TreadmillValue.currentBs;
                            break;

                        case (byte) 0x02:
                            //处理心跳

                            try {
                                String dataHex = BytesUtil.byte2Hex(data[2]);
                                String replace = dataHex.replace("", "");
                                String dataIL = replace.replace("", "");

                                // Stamped before parsing, so even a packet that fails to parse
                                // keeps currentXinlv from being zeroed by the refresh loop's
                                // three-second rule.
                                xinlvTime = System.currentTimeMillis();
                                // The third byte is turned into a hex string and parsed in base
                                // 16; a parse failure is caught here and leaves the previous
                                // value.
                                TreadmillValue.currentXinlv = Integer.valueOf(dataIL, 16);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                            break;
                        case (byte) 0xe0:
                            //跑步机当前速度值
                            if (data[1] != 0x01) {
                                return;
                            }
                            TreadmillValue.currentSpeed = BytesUtil.byteToHexToInt(data[2]);
                            break;
                        case (byte) 0xe1:
                            //跑步机当前坡度值
                            if (data[1] != 0x01) {
                                return;
                            }
                            TreadmillValue.currentPo = BytesUtil.byteToHexToInt(data[2]);
                            break;
                        case 0x09:
                            LogUtils.e(TAG, "=====跑步机最大值：" + data[1]);
                            // Subtype 0x01 sets the slope ceiling and 0x02 sets the speed floor
                            // and ceiling used by the key handlers; disConnect restores the
                            // defaults.
                            switch (data[1]) {
                                case 0x01:
                                    Log.w(TAG, "跑步机扬升的最大: ");
                                    Log.w(TAG, "跑步机最大值: " + data[2] + "-----" + BytesUtil.byteToHexToInt(data[2]));
                                    TreadmillValue.maxPo = BytesUtil.byteToHexToInt(data[2]);
                                    break;
                                case 0x02:
                                    Log.w(TAG, "跑步机代表速度最大值和最小值: ");
                                    Log.w(TAG, "跑步机最小值: " + data[2] + "-----" + BytesUtil.byteToHexToInt(data[2]));
                                    Log.w(TAG, "跑步机最大值: " + data[3] + "-----" + BytesUtil.byteToHexToInt(data[3]));
                                    TreadmillValue.minSpeed = BytesUtil.byteToHexToInt(data[2]);
                                    TreadmillValue.maxSpeed = BytesUtil.byteToHexToInt(data[3]);
                                    break;
                            }
                            break;
                        case 0x03:
                            LogUtils.e(data[2] + "");
                            // The error value is formatted with at least two digits, e.g. 5
                            // becomes "05", before the link is dropped.
                            TreadmillValue.isHaveStop = true;
                            if (mBleDevice != null) {
                                TreadmillValue.isError = true;
                                TreadmillValue.errorCode = new DecimalFormat("00").format(data[2]);
                                BleManager.getInstance().disconnect(mBleDevice);
                            }
                            break;
                        default:
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtils.e("=======onWrite _______异常：:" + e.toString());
                }
            }
        });
    }


    /**
     * False from yanzhan until the first 0x08 0x04 echo; while false the reply branches in
     * onCharacteristicChanged are active.
     */
    private boolean isHaveShakeCom;
    /**
     * Flipped on every xinlv call, so calls take turns between speed and slope.
     */
    public boolean isChange = true;
    /**
     * While false the next slope turn sends a query; set true after the first query and reset when
     * the handshake completes. isReceiveSpeed works the same way for speed.
     */
    public boolean isReceiveSlope = false;
    public boolean isReceiveSpeed = false;
    public boolean querySlope = false;
    public boolean querySpeed = false;

    /**
     * 请求数据
     */
    private void xinlv() {
        if (isChange) {
            isChange = false;
            if (!isReceiveSpeed) {
                isReceiveSpeed = true;
                querySpeed = false;
                byte[] data = {0x01, 0x00};
                // Sent through writeCmd, so the write may be held back by the WRITE_DELAY rule
                // instead of going out at once.
                writeCmd(mBleDevice, data);
            } else {
                if (isBleRunPause) {
                    return;
                }
                byte[] data_speed = {(byte) 0x01, (byte) 0x01, (byte) TreadmillValue.currentSpeed};
                writeCmd(mBleDevice, data_speed);
                TreadmillValue.lastSpeed = TreadmillValue.currentSpeed;
            }
        } else {
            isChange = true;
            if (!isReceiveSlope) {
                isReceiveSlope = true;
                querySlope = false;
                byte[] data = {0x04, 0x00};
                writeCmd(mBleDevice, data);
            } else {
                byte[] data_slope = {(byte) 0x04, (byte) 0x01, (byte) TreadmillValue.currentPo};
                writeCmd(mBleDevice, data_slope);
                TreadmillValue.lastPo = TreadmillValue.currentPo;
            }
        }
    }

    /**
     * Stops both loops and clears their fields so that a later 0x08 0x04 echo can start them
     * again; the BLE connection and notify subscription are left as they are.
     */
    @Override
    public boolean onUnbind(Intent intent) {

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;

        if (mDisposableTime != null && !mDisposableTime.isDisposed()) {
            mDisposableTime.dispose();
        }
        mDisposableTime = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Log.e(TAG, "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the foreground notification along with the service.
        stopForeground(true);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("");
        sendBroadcast(intent);
    }

    /**
     * Time of the last answered three-byte 0x02 0x01 0x00 packet; repeats within 500 ms are
     * ignored.
     */
    private long lastOldMillTime = 0;

    /**
     * wifi回调
     */
    public void wifiCallBackCompleted() {
        Log.i(TAG, "wifiCallBackCompleted: ");
        TcpSocketClient.handleConnectCompleted(this);
    }

    @Override
    public void onCallback(String dataStr) {
        Log.i(TAG, "onCallback... " + dataStr);
        if (!TextUtils.equals(dataStr.substring(0, 1), "{")) {
            Log.i(TAG, "dataStr: " + dataStr);
            return;
        }
        String json3;
        int i2 = dataStr.indexOf("}\n{");
        if (i2 != -1) {
            json3 = dataStr.substring(0, i2 + 1);
        } else {
            json3 = dataStr;
        }
        int b2 = json3.indexOf("} {");
        if (b2 != -1) {
            json3 = json3.substring(0, b2 + 1);
        }
        int pos3 = json3.indexOf("}{");
        if (pos3 != -1) {
            json3 = json3.substring(0, pos3 + 1);
        }
        Log.i(TAG, "json3:" + json3);

        // Cuts anything after the last closing brace and trims whitespace before parsing.
        int end4 = json3.lastIndexOf("}");
        String json4 = json3.substring(0, end4 + 1).trim();

        // Type 2 uses the TcpQkBean protocol in the else branch; any other value is parsed as
        // TcpBaseBean, and only type 1 opens FreeCPRunActivity.
        int connectWifiType = SPUtils.getConnectWifiType(BluetoothTreadmillService.this);
        if (connectWifiType != 2) {
            final TcpBaseBean tcpBaseBean = GsonUtil.parseJsonToBean(json4, TcpBaseBean.class);
            if (tcpBaseBean == null) {
                return;
            }
            if (tcpBaseBean.getMsg_type() != null && TextUtils.equals("notify", tcpBaseBean.getMsg_type())) {
                final StateBean stateBean = GsonUtil.parseJsonToBean(json4, StateBean.class);
                final StateBean.MsgBodyBean msgBodyBean = stateBean.getMsg_body();

                // A missing body or state becomes an empty string, which matches none of the
                // states below.
                String state = msgBodyBean == null || msgBodyBean.getState() == null ? "" : msgBodyBean.getState().toLowerCase();

                // error_id must parse as an integer; it is mapped through
                // Constant.getShowErrorCode, and the socket is then closed.
                if (TextUtils.equals(state, "error")) {
                    StateBean.MsgBodyBean.DataBean data = msgBodyBean.getData();
                    TreadmillValue.wifi_isError = true;
                    TreadmillValue.wifi_errorCode = Constant.getShowErrorCode(Integer.parseInt(data.getError_id()));
                    TreadmillValue.wifi_errorMsg = data.getError_msg();
                    TcpSocketClient.disConnectWifi();
                }
                if (TextUtils.equals(state, "standby")) {
                    TreadmillValue.wifi_isError = false;
                }
                if (TextUtils.equals(state, "pause")) {
                }

                // Guarded by isRunning so repeated start notices open the screen once. On the
                // course video or live screens nothing happens, and BUtils.isSelHeartDriveRun also
                // suppresses the launch.
                if (TextUtils.equals(state, "start") && !TreadmillValue.isRunning) {
                    Log.i(TAG, "1111111111111111111111111111111 StartCpS: ");
                    if (ActivityManager.getSingleManager() == null
                            || ActivityManager.getSingleManager().currentActivity() == null
                            || TextUtils.isEmpty(ActivityManager.getSingleManager().currentActivity().getLocalClassName())) {
                        return;
                    }
                    if (connectWifiType == 1) {
                        if (ActivityManager.getSingleManager() == null
                                || ActivityManager.getSingleManager().currentActivity() == null
                                || TextUtils.isEmpty(ActivityManager.getSingleManager().currentActivity().getLocalClassName())) {
                            return;
                        }

                        if (ActivityManager.getSingleManager().currentActivity().getLocalClassName().contains("YJCourseVideoPlayActivity")
                                || ActivityManager.getSingleManager().isContains("CourseLiveYellowActivity")) {
                        } else {
                            TreadmillValue.isRunning = true;
                            if (!BUtils.isSelHeartDriveRun) {
                                Intent intent = new Intent(BluetoothTreadmillService.this, FreeCPRunActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // FLAG_ACTIVITY_NEW_TASK is required because the activity is
                                // started from a service context.
                                startActivity(intent);
                            }
                        }
                    }
                }
                if (TextUtils.equals(state, "stop")) {
                }
                // Handled like "start" so that joining a run already in progress also opens the
                // screen; it additionally clears the error flag.
                if (TextUtils.equals(state, "running") && !TreadmillValue.isRunning) {
                    TreadmillValue.wifi_isError = false;
                    Log.i(TAG, "1111111111111111111111111111111 StartCpR: ");
                    if (connectWifiType == 1) {
                        if (ActivityManager.getSingleManager() == null
                                || ActivityManager.getSingleManager().currentActivity() == null
                                || TextUtils.isEmpty(ActivityManager.getSingleManager().currentActivity().getLocalClassName())) {
                            return;
                        }

                        if (ActivityManager.getSingleManager().currentActivity().getLocalClassName().contains("YJCourseVideoPlayActivity")
                                || ActivityManager.getSingleManager().isContains("CourseLiveYellowActivity")) {
                        } else {
                            TreadmillValue.isRunning = true;

                            if (!BUtils.isSelHeartDriveRun) {
                                Intent intent = new Intent(BluetoothTreadmillService.this,
                                        FreeCPRunActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                    }
                }
            } else if (tcpBaseBean.getMsg_type() != null && TextUtils.equals("response", tcpBaseBean.getMsg_type())) {
                final ResponseBean responseBean = GsonUtil.parseJsonToBean(json4, ResponseBean.class);
                ResponseBean.MsgBodyBean responseBeanMsg_body = responseBean.getMsg_body();
                switch (responseBeanMsg_body.getCmd_type()) {
                    case "machine_start":
                        break;
                    case "machine_stop":
                        break;
                    case "machine_pause":
                        break;
                    case "machine_resume":
                        break;

                    case "machine_record":
                        break;

                    case "machine_config":

                        final ResponseBean.MsgBodyBean.DataBean parameterConfigureBeanData = responseBeanMsg_body.getData();
                        TreadmillValue.wifi_incline_max = parameterConfigureBeanData.getIncline_max();
                        TreadmillValue.wifi_incline_min = parameterConfigureBeanData.getIncline_min();
                        TreadmillValue.wifi_speed_max = parameterConfigureBeanData.getSpeed_max();
                        TreadmillValue.wifi_speed_min = parameterConfigureBeanData.getSpeed_min();

                        Log.w(TAG, "sub  wifi_max : " + json4);
                        break;
                    default:
                        break;
                }
            }
        } else {
            //cnp协议
            final TcpQkBean tcpQkBean = GsonUtil.parseJsonToBean(json4, TcpQkBean.class);
            if (tcpQkBean == null) {
                return;
            }
            // An error code inside the data, when present, is parsed, mapped and stored with an
            // empty message, and the socket is closed before the state is looked at.
            if (TextUtils.equals(tcpQkBean.getMsg_type(), "notify") && tcpQkBean.getMsg_body() != null) {
                TcpQkBean.MsgBodyBean msgBodyBean = tcpQkBean.getMsg_body();

                final TcpQkBean.MsgBodyBean.DataBean dataBean = msgBodyBean.getData();
                if (dataBean != null) {
                    String errorCode = dataBean.get_$ErrorErrorCode();//错误代码
                    if (!TextUtils.isEmpty(errorCode)) {
                        errorCode = Constant.getShowErrorCode(Integer.parseInt(errorCode));
                    }
                    Log.i(TAG, "onCallback: error = " + errorCode);
                    if (!TextUtils.isEmpty(errorCode)) {
                        TreadmillValue.wifi_isError = true;
                        Log.i(TAG, "onCallback: wifi_isError = " + TreadmillValue.wifi_isError);
                        TreadmillValue.wifi_errorCode = errorCode;
                        TreadmillValue.wifi_errorMsg = "";
                        TcpSocketClient.disConnectWifi();
                    }
                }
                if (msgBodyBean.getState() != null) {
                    String state = msgBodyBean.getState().toLowerCase();
                    switch (state) {
                        // Unlike the other protocol, the video and live screens get a
                        // VideoStartSportEvent; otherwise FreeQKRunActivity opens once, with
                        // isRunning and isQkStart set.
                        case "start":
                            Log.i(TAG, "1111111111111111111111111111111 StartQkS: ");

                            if (!TreadmillValue.isRunning) {
                                if (ActivityManager.getSingleManager() == null
                                        || ActivityManager.getSingleManager().currentActivity() == null
                                        || TextUtils.isEmpty(ActivityManager.getSingleManager().currentActivity().getLocalClassName())) {
                                    return;
                                }
                                if (ActivityManager.getSingleManager().currentActivity().getLocalClassName().contains("YJCourseVideoPlayActivity")
                                        || ActivityManager.getSingleManager().isContains("CourseLiveYellowActivity")) {
                                    EventBus.getDefault().post(new VideoStartSportEvent());
                                } else {
                                    TreadmillValue.isRunning = true;
                                    TreadmillValue.isQkStart = true;
                                    Intent intent = new Intent(BluetoothTreadmillService.this, FreeQKRunActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                            break;
                        case "stop":
                            break;
                        // Treated the same as "start", so a run already under way also opens the
                        // screen.
                        case "running":
                            Log.i(TAG, "1111111111111111111111111111111 StartQkR: ");
                            if (!TreadmillValue.isRunning) {
                                if (ActivityManager.getSingleManager() == null
                                        || ActivityManager.getSingleManager().currentActivity() == null
                                        || TextUtils.isEmpty(ActivityManager.getSingleManager().currentActivity().getLocalClassName())) {
                                    return;
                                }
                                if (ActivityManager.getSingleManager().currentActivity().getLocalClassName().contains("YJCourseVideoPlayActivity")
                                        || ActivityManager.getSingleManager().isContains("CourseLiveYellowActivity")) {
                                    EventBus.getDefault().post(new VideoStartSportEvent());
                                } else {
                                    TreadmillValue.isRunning = true;
                                    TreadmillValue.isQkStart = true;
                                    Intent intent = new Intent(BluetoothTreadmillService.this, FreeQKRunActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                            break;
                    }
                }
            }
        }

        // Every message that passed the early returns is reposted unchanged, whatever its type or
        // state.
        TreadmilDataEvent treadmilDataEvent = new TreadmilDataEvent(json4);
        EventBus.getDefault().post(treadmilDataEvent);
    }

    /**
     * Holds a write back by the gap since the previous call when that gap is 400 ms or less.
     * Called 100 ms after the last one, the write waits 100 ms; called 500 ms after, it goes at
     * once. The loop's 500 ms ticks therefore usually write immediately.
     */
    private void writeCmd(BleDevice bleDevice, byte[] data) {
        long currentTime = System.currentTimeMillis();
        LogUtils.e("=========================> " + "mPreWriteTime=" + mPreWriteTime + " time=" + currentTime + " delay=" + (currentTime - mPreWriteTime) + " endDelay=" + (currentTime > WRITE_DELAY ? 0 : currentTime));
        long delay = currentTime - mPreWriteTime;
        long endDelay = (delay > WRITE_DELAY ? 0 : delay);

        mPreWriteTime = System.currentTimeMillis();

        Message message = mWriteHandler.obtainMessage();
        message.what = WRITE_CODE;
        message.obj = data;
        mWriteHandler.sendMessageDelayed(message, endDelay);
    }

    /**
     * removeMessages keeps only one watchdog pending, and each call restarts the three-second
     * countdown from now.
     */
    private void checkConnectState() {
        mWriteHandler.removeMessages(CHECK_CONNECT);
        Message message = mWriteHandler.obtainMessage();
        message.what = CHECK_CONNECT;
        mWriteHandler.sendMessageDelayed(message, CHECK_CONNECT_DELAY);
        LogUtils.e("=========================> check connect time=" + System.currentTimeMillis());
    }

    /**
     * Disconnects every connected device whose address matches the stored treadmill address,
     * clears that address, and resets the speed and slope limits to their defaults.
     */
    private void disConnect() {
        for (BleDevice bleDevice : BleManager.getInstance().getAllConnectedDevice()) {
            if (TextUtils.equals(bleDevice.getMac(), SPUtils.getTreadmillMac(HostHelper.getInstance().getAppContext()))) {
                BleManager.getInstance().disconnect(bleDevice);
            }
        }
        SPUtils.setTreadmillMac(HostHelper.getInstance().getAppContext(), "");

        TreadmillValue.maxSpeed = 140;
        TreadmillValue.minSpeed = 8;
        TreadmillValue.maxPo = 0;
    }
}
