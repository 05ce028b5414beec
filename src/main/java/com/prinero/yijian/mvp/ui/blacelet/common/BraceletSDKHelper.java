/*
 * Wraps a wristband SDK behind one shared instance: init stores the context and, when a band
 * address is saved, wires the SDK's service, command writer, firmware updater and data-processing
 * listeners back to this object. Connection state is kept in two places, the static CURRENT_STATUS
 * and a persisted flag in BraceletSPUtils, and the public command methods check that flag before
 * writing to the band, several after a short Timer delay. SDK callbacks mostly turn result codes
 * into message codes for mHandler. handleMessage then updates state, posts EventBus events, reads
 * the SDK's local database and passes results to BSDKHelperListener. init must run first, since
 * the writer, database and updater fields are only set there.
 */
package com.prinero.yijian.mvp.ui.blacelet.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.toast.ToastUtils;
import com.yc.pedometer.info.BPVOneDayInfo;
import com.yc.pedometer.info.HeartRateHeadsetSportModeInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.SportsModesInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;
import com.yc.pedometer.info.StepOneHourInfo;
import com.yc.pedometer.sdk.BLEServiceOperate;
import com.yc.pedometer.sdk.BloodPressureChangeListener;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.sdk.DataProcessing;
import com.yc.pedometer.sdk.ICallback;
import com.yc.pedometer.sdk.OnServerCallbackListener;
import com.yc.pedometer.sdk.RateChangeListener;
import com.yc.pedometer.sdk.ServiceStatusCallback;
import com.yc.pedometer.sdk.SleepChangeListener;
import com.yc.pedometer.sdk.StepChangeListener;
import com.yc.pedometer.sdk.UTESQLOperate;
import com.yc.pedometer.sdk.WriteCommandToBLE;
import com.yc.pedometer.update.Updates;
import com.yc.pedometer.utils.CalendarUtils;
import com.yc.pedometer.utils.GBUtils;
import com.yc.pedometer.utils.GetFunctionList;
import com.yc.pedometer.utils.GlobalVariable;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BConfigBean;
import com.prinero.yijian.util.common.DeviceNetUploadHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the service-status, BLE result and update-server callbacks so that all three report
 * to the single instance registered in init.
 */
public class BraceletSDKHelper implements ServiceStatusCallback, ICallback,
        OnServerCallbackListener {

    private String TAG = "=====" + BraceletSDKHelper.class.getSimpleName();

    /**
     * The step fields up to mWalkDistance are filled by mOnStepChangeListener; the totals are only
     * read back by the UPDATE_STEP_UI_MSG log line.
     */
    private DataProcessing mDataProcessing;
    private int mSteps;
    private float mCalories;
    private float mDistance;
    /**
     * Set only in init after the address check, so it stays null if init returned early; every
     * database query in the handler goes through it.
     */
    public UTESQLOperate mySQLOperate;
    public static final String EXTRAS_DEVICE_NAME = "device_name";
    public static final String EXTRAS_DEVICE_ADDRESS = "device_address";
    private BluetoothLeService mBluetoothLeService;
    private WriteCommandToBLE mWriteCommand;
    private Updates mUpdates;
    /**
     * Last status from the rate listener; UPDATA_REAL_RATE_MSG logs a successful test only when it
     * equals 1.
     */
    private int tempStatus;
    /**
     * Last status from the blood-pressure listener; UPDATA_REAL_BLOOD_PRESSURE_MSG logs completion
     * only when it equals 4.
     */
    private int tempBloodPressureStatus;
    /**
     * Holds 70 until the first rate callback replaces it with the measured value.
     */
    private int tempRate = 70;
    private float mRunCalories;
    private float mWalkCalories;
    private float mRunDistance;
    private int mRunSteps, mWalkSteps;
    private int mWalkDurationTime;
    private int mRunDurationTime;
    private float mWalkDistance;
    private int high_pressure;
    private int low_pressure;
    /**
     * Message codes shared by the callbacks and mHandler; they must stay distinct from each other
     * and from the literal what values 10, 101, 102, 103 and 200 that handleMessage also matches.
     * OnDataResult sends the literals 22, 23 and 24, which land on the three channel constants
     * below.
     */
    private final int DISCONNECT_MSG = 18;
    private final int CONNECTED_MSG = 19;
    private final int UPDATA_REAL_RATE_MSG = 20;
    private final int RATE_SYNC_FINISH_MSG = 21;
    private final int OPEN_CHANNEL_OK_MSG = 22;
    private final int CLOSE_CHANNEL_OK_MSG = 23;
    private final int TEST_CHANNEL_OK_MSG = 24;
    private final int OFFLINE_SWIM_SYNC_OK_MSG = 25;
    private final int UPDATA_REAL_BLOOD_PRESSURE_MSG = 29;
    private final int OFFLINE_BLOOD_PRESSURE_SYNC_OK_MSG = 30;
    private final int SERVER_CALL_BACK_OK_MSG = 31;
    private final int OFFLINE_SKIP_SYNC_OK_MSG = 32;
    private final int test_mag1 = 35;
    private final int test_mag2 = 36;
    private final int OFFLINE_STEP_SYNC_OK_MSG = 37;
    private final int UPDATE_SPORTS_TIME_DETAILS_MSG = 38;
    private final int UNIVERSAL_INTERFACE_SDK_TO_BLE_SUCCESS_MSG = 39;
    private final int UNIVERSAL_INTERFACE_SDK_TO_BLE_FAIL_MSG = 40;
    private final int UNIVERSAL_INTERFACE_BLE_TO_SDK_SUCCESS_MSG = 41;
    private final int UNIVERSAL_INTERFACE_BLE_TO_SDK_FAIL_MSG = 42;
    private final int RATE_OF_24_HOUR_SYNC_FINISH_MSG = 43;
    /**
     * Delay in milliseconds (10 s) before mDialogServerRunnable shows the busy toast, unless
     * SERVER_CALL_BACK_OK_MSG removes it first.
     */
    private final long TIME_OUT_SERVER = 10000;
    private BLEServiceOperate mBLEServiceOperate;
    /**
     * Values stored in CURRENT_STATUS; linkDevice compares against CONNECTED and the handler
     * writes CONNECTED or DISCONNECTED.
     */
    private final int CONNECTED = 1;
    private final int CONNECTING = 2;
    private final int DISCONNECTED = 3;
    //初始为断开状态
    public static int CURRENT_STATUS = 3;
    /**
     * Set from the Boolean carried by message 102; a success toast follows only when it is true.
     */
    private boolean isUpdateSuccess = false;
    /**
     * Accumulates channel test results and sports-time lines appended by the handler and
     * onSportsTimeCallback.
     */
    private StringBuilder resultBuilder = new StringBuilder();
    /**
     * Countdown for sports-mode replies: status 90 sets it, each status 88 lowers it by one, and
     * reaching zero shows a toast.
     */
    private int sportTimes = 0;
    private final int UPDATE_STEP_UI_MSG = 0;
    private final int UPDATE_SLEEP_UI_MSG = 1;
    /**
     * Posted by OnResult for the password codes 40, 41 and 43; handleMessage matches them with
     * empty cases.
     */
    private static final int SHOW_SET_PASSWORD_MSG = 26;
    private static final int SHOW_INPUT_PASSWORD_MSG = 27;
    private static final int SHOW_INPUT_PASSWORD_AGAIN_MSG = 28;
    /**
     * Converted with WriteCommandToBLE.hexString2Bytes and sent as an APDU when
     * OPEN_CHANNEL_OK_MSG arrives.
     */
    private final String testKey1 = "00a4040008A000000333010101000003330101010000333010101000033301010100003330101010000033301010100333010101000033301010100003330101010000333010101000033301010100003330101010000333010101000033301010100003330101010000333010101000033301010100a4040008A0000003330101010000033301010100003330101010000333010101000033301010100000333010101003330101010000333010101000033301010100003330101010000333010101000033301010100003330101010000333010101000033301010100003330101010000333010101";
    private final String universalKey = "040008A00000033301010100000333010101000033301010100003330101010000333010101000003330100333010101000033301010100003330101010000333010101000033301010100003330101010000333010101000033301010100003330101010000333010";

    ArrayList<StepOneHourInfo> stepOneHourInfos;

    /**
     * Kept from init for the singleton's lifetime; used to register and unregister mReceiver, read
     * resource strings and show toasts.
     */
    private Context mContext;
    /**
     * Receives link state and synced step, sleep, rate and blood-pressure data; may be null, and
     * each call site checks for that.
     */
    private BSDKHelperListener listener;
    /**
     * Receives the battery level read through mReceiver; may be null.
     */
    private BSDKSetListener setListener;

    /**
     * The holder class is initialized on the first call, which creates the instance once; JVM
     * class initialization makes this creation thread-safe without locking.
     */
    public static final BraceletSDKHelper getInstance() {
        return BraceletSDKHelper.SingleBraceletSDKHelper.INSTANCE;
    }

    public void setListener(BSDKHelperListener listener) {
        this.listener = listener;
    }

    public void setSetListener(BSDKSetListener setListener) {
        this.setListener = setListener;
    }

    private static class SingleBraceletSDKHelper {
        private static final BraceletSDKHelper INSTANCE = new BraceletSDKHelper();
    }

    /**
     * Public, so direct construction yields a separate object with its own fields; only the static
     * CURRENT_STATUS is shared with the singleton.
     */
    public BraceletSDKHelper() {

    }

    /**
     * Returns null until init reaches the WriteCommandToBLE line, which never happens when no band
     * address is saved; the toast is shown but null is still returned.
     */
    public WriteCommandToBLE getmWriteCommand() {
        if (mWriteCommand == null) {
            ToastUtils.show("mWriteCommand为空");
        }
        return mWriteCommand;
    }

    /**
     * Precondition: a saved band address. With none, only mContext is set and the method returns,
     * so every other SDK field stays null and the methods that null-check mWriteCommand return
     * early.
     */
    public void init(Context context) {
        this.mContext = context;
        if (TextUtils.isEmpty(BraceletSPUtils.getBraceletBlueAddress())) {
            return;
        }
        mySQLOperate = UTESQLOperate.getInstance(mContext);
        mBLEServiceOperate = BLEServiceOperate.getInstance(HostHelper.getInstance().getAppContext());
        LogUtils.e(TAG, "setServiceStatusCallback前 mBLEServiceOperate =" + mBLEServiceOperate);
        // Registered before asking for the service, so if the service is not bound yet,
        // OnServiceStatuslt can fetch it later and link then.
        mBLEServiceOperate.setServiceStatusCallback(this);
        LogUtils.e(TAG, "setServiceStatusCallback后 mBLEServiceOperate =" + mBLEServiceOperate);
        // May be null while the SDK service is still binding.
        mBluetoothLeService = mBLEServiceOperate.getBleService();
        LogUtils.e(TAG, "OnServiceStatuslt mBluetoothLeService00 =" + mBluetoothLeService);
        // Links now only when the service already exists; otherwise linking is deferred to
        // OnServiceStatuslt.
        if (mBluetoothLeService != null) {
            mBluetoothLeService.setICallback(this);
            linkDevice();
        }
        //注册电量和蓝牙版本广播
        mRegisterReceiver();

        // From here on the command methods have a writer to use.
        mWriteCommand = WriteCommandToBLE.getInstance(context);
        mUpdates = Updates.getInstance(context);
        // Gives the updater this class's handler, so firmware-update progress arrives as messages
        // in handleMessage.
        mUpdates.setHandler(mHandler);
        mUpdates.registerBroadcastReceiver();
        mUpdates.setOnServerCallbackListener(this);

        // Each listener below only stores values and posts a message; the handler does the
        // database reads and listener calls.
        mDataProcessing = DataProcessing.getInstance(context);
        mDataProcessing.setOnStepChangeListener(mOnStepChangeListener);

        mDataProcessing.setOnSleepChangeListener(mOnSleepChangeListener);

        mDataProcessing.setOnRateListener(mOnRateListener);

        mDataProcessing.setOnBloodPressureListener(mOnBloodPressureListener);
    }

    /**
     * Registers mReceiver for battery and BLE version broadcasts on mContext; any failure is only
     * logged, and then neither broadcast reaches this class.
     */
    private void mRegisterReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(GlobalVariable.READ_BATTERY_ACTION);
            intentFilter.addAction(GlobalVariable.READ_BLE_VERSION_ACTION);
            mContext.registerReceiver(mReceiver, intentFilter);
        } catch (Exception e) {
            LogUtils.e("=============获取手环电量错误");
        }

    }


    /**
     * 查询广播是否已注册，通过反射读取 LocalBroadcastManager 的接收者
     *
     * @param instance  LocalBroadcastManager
     * @param broadcast intent action
     * @return 是否已注册
     */

    private boolean isRegister(LocalBroadcastManager instance, String broadcast) {
        boolean isRegistered = false;
        try {
            // Relies on the private field names mReceivers and mActions; if either is missing, the
            // exception is caught below and false is returned.
            Field field = instance.getClass().getDeclaredField("mReceivers");

            field.setAccessible(true);
            HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receivers = (HashMap<BroadcastReceiver, ArrayList<IntentFilter>>) field.get(instance);
            Iterator iterator = receivers.keySet().iterator();
            while (iterator.hasNext()) {
                BroadcastReceiver key = (BroadcastReceiver) iterator.next();
                ArrayList value = receivers.get(key);
                LogUtils.e("Key: " + key + " Value: " + value);
                // The break below leaves only the action loop; scanning of other filters
                // continues, but isRegistered stays true once set.
                for (int i = 0; i < value.size(); i++) {
                    IntentFilter filter = (IntentFilter) value.get(i);
                    Field mActionsField = filter.getClass().getDeclaredField("mActions");
                    mActionsField.setAccessible(true);
                    ArrayList<String> mActions = (ArrayList<String>) mActionsField.get(filter);
                    for (int j = 0; j < mActions.size(); j++) {
                        String str = mActions.get(j);
                        if (str.equals(broadcast)) {
                            isRegistered = true;
                            break;
                        }
                    }
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return isRegistered;

    }


    /**
     * Goes by the in-process CURRENT_STATUS, which starts disconnected on every launch, and the
     * persisted state flag. Only when both say connected is no connect call made and the listener
     * told the link succeeded.
     */
    public void linkDevice() {
        // On a fresh launch CURRENT_STATUS is 3, so this branch runs even when the saved flag is
        // true. The flag is cleared first so isConnect blocks commands until the SDK reports
        // result code 20.
        if (CURRENT_STATUS != CONNECTED || !BraceletSPUtils.getBlueState()) {
            BraceletSPUtils.saveBlueState(false);
            LogUtils.e(TAG, "========手环地址：" + BraceletSPUtils.getBraceletBlueAddress());
            // The outcome comes back through OnResult: code 20 for connected, 19 for disconnected.
            mBLEServiceOperate.connect(BraceletSPUtils.getBraceletBlueAddress());
            CURRENT_STATUS = CONNECTING;
            if (null != listener)
                listener.linking();
        } else {
            // Both states already say connected, so no connect call is made.
            CURRENT_STATUS = CONNECTED;
            if (null != listener)
                listener.linkSuccess();
        }
    }

    /**
     * Reads only the persisted flag, not CURRENT_STATUS; commands are dropped silently from
     * linkDevice's reset until OnResult code 20 sets the flag again.
     */
    private boolean isConnect() {
        if (BraceletSPUtils.getBlueState()) return true;
        return false;
    }

    /**
     * The band's feature list, checked through GetFunctionList, decides whether the command is
     * sent or an unsupported toast is shown.
     */
    public void open24HourRate(boolean open) {
        if (isConnect()) {
            if (GetFunctionList.isSupportFunction_Second(mContext, 0x4000)) {
                mWriteCommand.open24HourRate(open);
            } else {
                ToastUtils.show("此手环不支持心率监测功能");
            }
        }
    }

    /**
     * Forwarded unchanged when the saved flag says connected; otherwise nothing happens and no
     * error is reported.
     */
    public void sendSedentaryRemindCommand(int startHour, int startMinute, int endHour, int endMinute, int cycle, int threshold, boolean isOpen) {
        if (isConnect()) {
            mWriteCommand.sendSedentaryRemindCommand(startHour, startMinute, endHour, endMinute, cycle, threshold, isOpen);
        }
    }

    /**
     * Same gate as the other setters: sent only when the persisted flag is true.
     */
    public void sendToSetAlarmCommand(int index, byte isOpen, int hour, int minute, boolean isOneShot, int iEvery) {
        if (isConnect()) {
            mWriteCommand.sendToSetAlarmCommand(index, isOpen, hour, minute, isOneShot, iEvery);
        }
    }

    /**
     * Requires a writer, a connected flag and the band feature bit, then sends the language
     * command 300 ms later on a Timer thread.
     */
    public void setLanguage() {
        if (mWriteCommand == null) return;
        if (isConnect()) {

            if (GetFunctionList.isSupportFunction_Second(mContext, 0x08)) {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mWriteCommand.syncBandLanguage(1);//同步手环语言
                        // cancel() here cancels only this TimerTask after its single run.
                        cancel();
                    }
                }, 300);
            }
        }

    }

    /**
     * 恢复出厂设置
     */
    public void deleteDevicesAllData() {
        // Unlike most commands, a missing writer is reported with a toast rather than silently
        // ignored.
        if (mWriteCommand == null) {
            ToastUtils.show("恢复出厂设置 mWriteCommand 为空");
            return;
        }
        if (isConnect()) {
            mWriteCommand.deleteDevicesAllData();
        }
    }

    /**
     * 发送消息通知
     *
     * @param message    消息内容
     * @param mTtpeIndex 类型
     */
    public void sendTextToBle(String message, int mTtpeIndex) {
        // Sent only when the persisted flag says connected.
        if (isConnect()) {
            mWriteCommand.sendTextToBle(message, mTtpeIndex);
        }
    }

    /**
     * 设置个人信息到对应的手环
     *
     * @param bConfigBean 个人信息
     */
    public void sendStepLenAndWeightToBLE(BConfigBean bConfigBean) {
        // Passes the config fields in the SDK's positional order; the literals false and 160 are
        // fixed and not taken from bConfigBean, which is dereferenced only when connected.
        if (isConnect()) {
            mWriteCommand.sendStepLenAndWeightToBLE(
                    bConfigBean.getHeight(),
                    bConfigBean.getWeight(),
                    bConfigBean.getOffScreenTime(),
                    bConfigBean.getTarget(),
                    bConfigBean.getIs_bright(),
                    false,
                    160,
                    bConfigBean.isMale(),
                    bConfigBean.getAge(),
                    bConfigBean.isBandLostOpen(),
                    bConfigBean.isLowestRateOpen(),
                    bConfigBean.getLowestRate(),
                    bConfigBean.getCelsiusFahrenheitValue(),
                    bConfigBean.isChinese()
            );
        }
    }

    /**
     * 同步手环电量
     */
    public void sendToReadBLEBattery() {
        // The reply comes back as a READ_BATTERY_ACTION broadcast, which mReceiver hands to
        // setListener.setBattery.
        if (isConnect()) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mWriteCommand.sendToReadBLEBattery();
                    cancel();
                }
            }, 300);
        }
    }

    /**
     * 第一步 先同步数据 拿数据回来之后在去查询
     */
    public void syncAllStepData() {
        // This upload runs on every call, before the writer and connection checks.
        DeviceNetUploadHelper.uploadDeviceId("equip_10");
        if (mWriteCommand == null) {
            LogUtils.e("============ > 计步同步 mWriteCommand 为空");
            return;
        }
        // Sent 800 ms later. OnResult code 2 leads to OFFLINE_STEP_SYNC_OK_MSG, which reads
        // today's totals and passes them to listener.syncAllSteps.
        if (isConnect()) {
            LogUtils.e("===============同步步数数据");
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mWriteCommand.syncAllStepData();
                    cancel();
                }
            }, 800);
        }
    }

    /**
     * Completion arrives through mOnSleepChangeListener, then UPDATE_SLEEP_UI_MSG and
     * querySleepInfo, which hands the result to listener.syncAllSleep.
     */
    public void syncAllSleepData() {
        if (mWriteCommand == null) {
            ToastUtils.show("睡眠同步 mWriteCommand 为空");
            return;
        }
        if (isConnect()) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mWriteCommand.syncAllSleepData();
                    cancel();
                }
            }, 300);
        }
    }


    /**
     * Requests the 24-hour rate history; OnResult code 82 leads through
     * RATE_OF_24_HOUR_SYNC_FINISH_MSG to getOneDayRateinfo.
     */
    public void syncAllRateData() {
        if (mWriteCommand == null) {
            ToastUtils.show("心率同步 mWriteCommand 为空");
            return;
        }
        if (isConnect()) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mWriteCommand.sync24HourRate();
                    cancel();
                }
            }, 300);
        }
    }

    /**
     * 实时测量心率
     */
    public void measuringHeartRate() {
        // Starts a live rate test; readings arrive through mOnRateListener and are posted on
        // EventBus as cmd 2112.
        if (mWriteCommand == null) {
            ToastUtils.show("实时心率 mWriteCommand 为空");
            return;
        }
        if (isConnect()) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mWriteCommand.sendRateTestCommand(2);
                    cancel();
                }
            }, 300);
        }
    }

    /**
     * 同步血压
     */
    public void syncAllBloodPressureData() {
        // OnResult code 47 marks completion and calls updateBloodPressureMainUI directly.
        if (mWriteCommand == null) {
            ToastUtils.show("血压同步 mWriteCommand 为空");
            return;
        }
        if (isConnect()) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mWriteCommand.syncAllBloodPressureData();
                    cancel();
                }
            }, 300);
        }
    }

    /**
     * 获取心率同步的数据
     */
    private void getOneDayRateinfo() {
        // Reads rows for CalendarUtils.getCalendar(0), the same day key the step, sleep and
        // blood-pressure queries use, after the 24-hour sync finishes.
        List<Rate24HourDayInfo> rate24HourDayInfos = mySQLOperate.query24HourRateDayInfo(CalendarUtils.getCalendar(0));
        if (null != listener) {
            listener.syncAllHeartRate(rate24HourDayInfos);
        }

    }

    /**
     * 查询心率数据
     **/
    private void UpdateUpdataRateMainUI(String starTime) {
        mySQLOperate.queryRateOneDayMainInfo(starTime);

    }

    /**
     * Called straight from OnResult rather than through mHandler, so it runs on whichever thread
     * delivers that SDK callback.
     */
    private void updateBloodPressureMainUI() {
//        当天血压数据更新
        List<BPVOneDayInfo> bpvOneDayInfos = mySQLOperate.queryBloodPressureOneDayInfo(CalendarUtils.getCalendar(0));
        if (null != listener) {
            listener.syncAllBloodPressureRate(bpvOneDayInfos);
        }

    }

    /**
     * The band's reply arrives in OnResultSportsModes.
     */
    public void queryCurrentlySport() {
        if (mWriteCommand == null) {
            ToastUtils.show("查询运动模式 mWriteCommand 为空");
            return;
        }
        if (isConnect()) {
            mWriteCommand.queryCurrentlySportOpened();
        }
    }


    /**
     * The version reply comes back as READ_BLE_VERSION_ACTION; mReceiver saves it and calls
     * updateBle, so each version read also starts a server check.
     */
    public void updateBleVersion() {
        if (mWriteCommand == null) {
            ToastUtils.show("获取蓝牙版本 mWriteCommand 为空");
            return;
        }
        if (isConnect()) {
            mWriteCommand.sendToReadBLEVersion();
        }
    }

    /**
     * A version of "0" is rejected, and an updater status of 2 is shown as too-frequent access.
     * Otherwise the 10 s timeout runnable is posted; OnServerCallback cancels it through
     * SERVER_CALL_BACK_OK_MSG.
     */
    public void updateBle(String bleVersion) {
        if (mWriteCommand == null) {
            ToastUtils.show("固件升级 mWriteCommand 为空");
            return;
        }
        if (isConnect()) {
            if (bleVersion.equals("0")) {
                ToastUtils.show("蓝牙版本信息错误");
                return;
            }
            int status = mUpdates.accessServerersionStatus(bleVersion);
            if (status == 2) {
                ToastUtils.show("请勿频繁访问服务器");
                return;
            }
            ToastUtils.show("手环正在升级，请勿断开网络连接");
            mHandler.postDelayed(mDialogServerRunnable, TIME_OUT_SERVER);
        }
    }

    @Override
    public void OnServiceStatuslt(int status) {
        // Acts only when no service is stored yet, so this deferred link runs once, when init
        // found the service unbound.
        if (status == 39) {//服务连接成功
            LogUtils.e(TAG, "OnServiceStatuslt mBluetoothLeService11 =" + mBluetoothLeService);
            if (mBluetoothLeService == null) {
                mBluetoothLeService = mBLEServiceOperate.getBleService();
                mBluetoothLeService.setICallback(this);
                LogUtils.e(TAG, "OnServiceStatuslt mBluetoothLeService22 =" + mBluetoothLeService);
                linkDevice();

            }
        }

    }

    /**
     * Maps SDK result codes either to handler messages or to direct actions; codes without a case
     * only reach the log line above.
     */
    @Override
    public void OnResult(boolean result, int code) {
        Log.i(TAG, "result=" + result + ",status=" + code);
        switch (code) {
            case 2:
                mHandler.sendEmptyMessage(OFFLINE_STEP_SYNC_OK_MSG);
                break;
            case 5:
            case 6:
            case 7:
                break;
            case 19://设备断开连接
                // Disconnect clears both the flag and the saved address, so a later init returns
                // early until a new address is saved.
                BraceletSPUtils.saveBlueState(false);
                BraceletSPUtils.cleanBraceletBlueAddress();
                // The listener hears of the failure before the handler sets CURRENT_STATUS to
                // DISCONNECTED.
                if (null != listener)
                    listener.linkFail();
                mHandler.sendEmptyMessage(DISCONNECT_MSG);
                break;
            case 20://设备已连接
                // The persisted flag is set here and again in the handler; isConnect may pass as
                // soon as this line has run.
                mHandler.sendEmptyMessage(CONNECTED_MSG);
                BraceletSPUtils.saveBlueState(true);
                if (null != listener)
                    listener.linkSuccess();
                break;
            case 21:
                LogUtils.e(TAG, "摇一摇拍照");
                break;
            case 23:
                mHandler.sendEmptyMessage(RATE_SYNC_FINISH_MSG);
                break;
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
                break;
            case 36:
                // Codes 36 and 37 send the vibration command with arguments 1 and 5.
                mWriteCommand.sendQQWeChatVibrationCommand(1);
                break;
            case 37:
                mWriteCommand.sendQQWeChatVibrationCommand(5);
                break;
            case 40:
                LogUtils.e(TAG, "没设置过密码，请设置4位数字密码");
                mHandler.sendEmptyMessage(SHOW_SET_PASSWORD_MSG);
                break;
            case 41:
                LogUtils.e(TAG, "已设置过密码，请输入已设置的4位数字密码");
                mHandler.sendEmptyMessage(SHOW_INPUT_PASSWORD_MSG);
                break;
            case 42:
                LogUtils.e(TAG, "验证成功或者设置密码成功");
                break;
            case 43:
                LogUtils.e(TAG, "验证失败或者设置密码失败，请重新输入4位数字密码，如果已设置过密码，请输入已设置的密码");
                mHandler.sendEmptyMessage(SHOW_INPUT_PASSWORD_AGAIN_MSG);
                break;
            case 44:
                LogUtils.e(TAG, "游泳数据同步中");
                break;
            case 45:
                LogUtils.e(TAG, "游泳数据同步完成");
                mHandler.sendEmptyMessage(OFFLINE_SWIM_SYNC_OK_MSG);
                break;
            case 46:
                LogUtils.e(TAG, "数据同步中");
                break;
            case 47:
                LogUtils.e(TAG, "血压数据同步完成");
                mHandler.sendEmptyMessage(OFFLINE_BLOOD_PRESSURE_SYNC_OK_MSG);
                // Queries the database right away on the callback thread, as well as posting the
                // sync message above.
                updateBloodPressureMainUI();
                break;
            case 52:
                LogUtils.e(TAG, "音乐播放/暂停");
                break;
            case 53:
                LogUtils.e(TAG, "音乐下一首");
                break;
            case 54:
                LogUtils.e(TAG, "音乐上一首");
                break;
            case 55:
                LogUtils.e(TAG, "跳绳数据同步中");
                break;
            case 56:
                LogUtils.e(TAG, "跳绳数据同步完成");
                mHandler.sendEmptyMessage(OFFLINE_SKIP_SYNC_OK_MSG);
                break;
            case 57:
                LogUtils.e(TAG, "打开相机ok");
                break;
            case 58:
                LogUtils.e(TAG, "关闭相机ok");
                break;
            case 59:
                LogUtils.e(TAG, "表示按键1长按下，一键拒接来电");
                // Code 59 rejects an incoming call through HangUpTelephonyUtil.
                HangUpTelephonyUtil.rejectCall();
                break;
            case 60:
                LogUtils.e(TAG, "表示按键2短按下，用来做一键拍照");
                break;
            case 61:
                LogUtils.e(TAG, "表示按键3短按下，用来做一键SOS");
                mHandler.sendEmptyMessage(test_mag2);
                break;
            case 62:
                LogUtils.e(TAG, "表示按键按下，手环查找手机的功能。");
                break;
            case 63:
                LogUtils.e(TAG, "表示按键1短按下，用来做切换屏,表示切换了手环屏幕");
                mHandler.sendEmptyMessage(test_mag1);
                break;
            case 70:
                LogUtils.e(TAG, "读取当前气压传感器气压值和温度值成功，数据已保存到数据库，查询请调用查询数据库接口，返回的数据中，最新的一条为本次读取的数据");
                break;
            case 71:
                LogUtils.e(TAG, "同步当天历史数据成功，包括气压传感器气压值和温度值，数据已保存到数据库，查询请调用查询数据库接口");
                break;
            case 72:
                LogUtils.e(TAG, "同步当天历史数据失败，数据不保存");
                break;
            case 82:
                mHandler.sendEmptyMessage(RATE_OF_24_HOUR_SYNC_FINISH_MSG);
                break;
            default:
                break;
        }
    }

    @Override
    public void OnDataResult(boolean isSuccess, int dataType, byte[] data) {

        // Logs the payload as uppercase hex, two digits per byte: bytes 0x0A and 0xFF become
        // "0AFF". Null or empty data skips the log but still goes through the switch.
        if (data != null && data.length > 0) {
            final StringBuilder stringBuilder = new StringBuilder(data.length);
            for (byte byteChar : data) {
                // A Byte argument is formatted within its own width, so a negative byte such as -1
                // prints as FF rather than a sign-extended int.
                stringBuilder.append(String.format("%02X", byteChar));
            }
            Log.i(TAG, "BLE---->APK data =" + stringBuilder.toString());
        }
        switch (dataType) {
            // These three literals equal OPEN, CLOSE and TEST_CHANNEL_OK_MSG. The handler sends
            // the APDU on open, closes the channel after the test, and records each step.
            case 32:
                mHandler.sendEmptyMessage(22);
                break;
            case 33:
                mHandler.sendEmptyMessage(23);
                break;
            case 34:
                mHandler.sendEmptyMessage(24);
                break;
            case 66:
                mHandler.sendEmptyMessage(UNIVERSAL_INTERFACE_SDK_TO_BLE_SUCCESS_MSG);
                break;
            case 67:
                mHandler.sendEmptyMessage(UNIVERSAL_INTERFACE_SDK_TO_BLE_FAIL_MSG);
                break;
            case 68:
                mHandler.sendEmptyMessage(UNIVERSAL_INTERFACE_BLE_TO_SDK_SUCCESS_MSG);
                break;
            case 69:
                mHandler.sendEmptyMessage(UNIVERSAL_INTERFACE_BLE_TO_SDK_SUCCESS_MSG);
                break;
            case 83:
                // The customer ID is decoded through GBUtils only on success; failures log
                // nothing.
                if (isSuccess) {
                    LogUtils.e(TAG, "客户ID = " + GBUtils.getInstance(mContext).customerIDAsciiByteToString(data));
                }
                break;
            case 84://勿扰模式打开，data[1] 为开关状态
                // data[1] is read only when at least two bytes arrived; values other than 0, 2, 4
                // and 6 log nothing.
                if (data != null && data.length >= 2) {
                    switch (data[1]) {
                        case 0:
                            LogUtils.e(TAG, "勿扰模式已打开。勿扰时间段之外的时间，关闭手环振动和关闭信息提醒的开关处于关闭状态，即有振动和信息提醒");
                            break;
                        case 2:
                            LogUtils.e(TAG, "勿扰模式已打开。勿扰时间段之外的时间，关闭手环振动的开关处于打开状态，关闭信息提醒的开关处于关闭状态，即无振动但有信息提醒");
                            break;
                        case 4:
                            LogUtils.e(TAG, "勿扰模式已打开。勿扰时间段之外的时间，关闭手环振动的开关处于关闭状态，关闭信息提醒的开关处于打开状态，即有振动但无信息提醒");
                            break;
                        case 6:
                            LogUtils.e(TAG, "勿扰模式已打开。勿扰时间段之外的时间，关闭手环振动和关闭信息提醒的开关处于打开状态，即都没有振动和信息提醒");
                            break;
                    }
                }
                break;
            case 85://勿扰模式关闭，data[1] 为开关状态
                // Same guard and value set as the case above, for the switched-off state.
                if (data != null && data.length >= 2) {
                    switch (data[1]) {
                        case 0:
                            LogUtils.e(TAG, "勿扰模式已关闭。勿扰时间段之外的时间，关闭手环振动和关闭信息提醒的开关处于关闭状态，即有振动和信息提醒");
                            break;
                        case 2:
                            LogUtils.e(TAG, "勿扰模式已关闭。勿扰时间段之外的时间，关闭手环振动的开关处于打开状态，关闭信息提醒的开关处于关闭状态，即无振动但有信息提醒");
                            break;
                        case 4:
                            LogUtils.e(TAG, "勿扰模式已关闭。勿扰时间段之外的时间，关闭手环振动的开关处于关闭状态，关闭信息提醒的开关处于打开状态，即有振动但无信息提醒");
                            break;
                        case 6:
                            LogUtils.e(TAG, "勿扰模式已关闭。勿扰时间段之外的时间，关闭手环振动和关闭信息提醒的开关处于打开状态，即都没有振动和信息提醒");
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCharacteristicWriteCallback(int code) {
        // Only logs the write status; nothing else depends on it.
        LogUtils.e(TAG, "Write System callback status = " + code);
    }

    @Override
    public void onIbeaconWriteCallback(boolean setOrGetIbeaconStatus, int setorgetIbeaconResult, int loadDataResult, String data) {
//setOrGetIbeaconStatus true 为成功，false失败。setorgetIbeaconResult为0表示设置,1表示获取,loadDataResult代表功能，data代表设置的内容
        LogUtils.e(TAG, "onIbeaconWriteCallback 设置或获取结果result =" + setOrGetIbeaconStatus + ",ibeaconSetOrGet =" + setorgetIbeaconResult + ",ibeaconType =" + loadDataResult + ",数据data =" + data);
        // Success logs cover all six flags from 0x01 to 0x20; the failure branch below logs only
        // the first four, so failures for 0x10 and 0x20 appear just in the summary line above.
        if (setOrGetIbeaconStatus) {//表示成功
            switch (setorgetIbeaconResult) {
                //表示是设置
                case 0:
                    switch (loadDataResult) {
                        case 0X01://设置UUID
                            LogUtils.e(TAG, "设置UUID成功,data =" + data);
                            break;
                        case 0X02://major,
                            LogUtils.e(TAG, "设置major成功,data =" + data);
                            break;
                        case 0X04://minor
                            LogUtils.e(TAG, "设置minor成功,data =" + data);
                            break;
                        case 0X08://device name
                            LogUtils.e(TAG, "设置device name成功,data =" + data);
                            break;
                        case 0X10://TX power
                            LogUtils.e(TAG, "设置TX power成功,data =" + data);
                            break;
                        case 0X20://advertising interval
                            LogUtils.e(TAG, "设置advertising interval成功,data =" + data);
                            break;
                    }
                    break;
                //表示是获取
                case 1:
                    switch (loadDataResult) {
                        case 0X01:
                            LogUtils.e(TAG, "获取UUID成功,data =" + data);
                            break;
                        case 0X02:
                            LogUtils.e(TAG, "获取major成功,data =" + data);
                            break;
                        case 0X04:
                            LogUtils.e(TAG, "获取minor成功,data =" + data);
                            break;
                        case 0X08:
                            LogUtils.e(TAG, "获取device name成功,data =" + data);
                            break;
                        case 0X10:
                            LogUtils.e(TAG, "获取TX power成功,data =" + data);
                            break;
                        case 0X20:
                            LogUtils.e(TAG, "获取advertising interval,data =" + data);
                            break;
                    }
                    break;
            }
        } else {
            switch (setorgetIbeaconResult) {
                case 0:
                    switch (loadDataResult) {
                        case 0X01:
                            LogUtils.e(TAG, "设置UUID失败");
                            break;
                        case 0X02:
                            LogUtils.e(TAG, "设置major失败");
                            break;
                        case 0X04:
                            LogUtils.e(TAG, "设置minor失败");
                            break;
                        case 0X08:
                            LogUtils.e(TAG, "设置device name失败");
                            break;
                    }
                    break;
                case 1:
                    switch (loadDataResult) {
                        case 0X01:
                            LogUtils.e(TAG, "获取UUID失败");
                            break;
                        case 0X02:
                            LogUtils.e(TAG, "获取major失败");
                            break;
                        case 0X04:
                            LogUtils.e(TAG, "获取minor失败");
                            break;
                        case 0X08:
                            LogUtils.e(TAG, "获取device name失败");
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void onQueryDialModeCallback(boolean result, int screenWith, int screenHeight, int screenCount) {
        LogUtils.e(TAG, "result =" + result + ",screenWith =" + screenWith + ",screenHeight =" + screenHeight + ",screenCount =" + screenCount);
    }

    @Override
    public void onControlDialCallback(boolean result, int leftOrRight, int displayMode) {
        //result指的是命令回调状态，true表示回复成功。false表示回复失败
        if (leftOrRight != 0xFF) {
            switch (leftOrRight) {
                case 0:
                    LogUtils.e(TAG, "设置左手佩戴成功");
                    break;
                case 1:
                    LogUtils.e(TAG, "设置右手佩戴成功");
                    break;
            }
        } else {
            LogUtils.e(TAG, "不设置，保持上次佩戴方式成功");
        }
        if (displayMode != 0xFF) {
            switch (displayMode) {
                case 0:
                    LogUtils.e(TAG, "设置显示横屏成功");
                    break;
                case 1:
                    LogUtils.e(TAG, "设置显示竖屏英文界面成功");
                    break;
                case 2:
                    LogUtils.e(TAG, "设置显示竖屏中文界面成功");
                    break;
            }
        } else {
            LogUtils.e(TAG, "不设置，默认上次显示的屏幕成功");
        }
    }

    @Override
    public void onSportsTimeCallback(boolean result, String calendar, int sportsTime, int type) {
        //运动时间详情查询
        if (type == 1) {
            LogUtils.e(TAG, "今天的运动时间  calendar =" + calendar + ",sportsTime =" + sportsTime);
            resultBuilder.append("\n" + calendar + "," + sportsTime + mContext.getResources().getString(R.string.bracelet_fminute));
            mHandler.sendEmptyMessage(UPDATE_SPORTS_TIME_DETAILS_MSG);
        } else if (type == 2) {
            LogUtils.e(TAG, "7天的运动时间  calendar =" + calendar + ",sportsTime =" + sportsTime);
            resultBuilder.append("\n" + calendar + "," + sportsTime + mContext.getResources().getString(R.string.bracelet_fminute));
            mHandler.sendEmptyMessage(UPDATE_SPORTS_TIME_DETAILS_MSG);
        }
    }

    @Override
    public void OnResultSportsModes(boolean setOrGetSportsModesResult, int setOrGetStatus, boolean closeOrOpenStatus, int sportsModes, SportsModesInfo sportsModesInfo) {
        LogUtils.e(TAG, "OnResultSportsModes  result =" + setOrGetSportsModesResult + ",status =" + setOrGetStatus + ",switchStatus =" + closeOrOpenStatus + ",sportsModes =" + sportsModes + ",info =" + sportsModesInfo);
        // Example: status 90 with sportsModes 3 sets the count to 3; three status 88 replies take
        // it to 2, 1 and 0, and the last one shows the toast. A status 88 arriving before any
        // status 90 drives the count negative, so no toast appears.
        switch (setOrGetStatus) {
            case 88:

                sportTimes--;
                if (sportTimes == 0) {
                    Toast.makeText(mContext, "sportTimes==0，说明同步完成", Toast.LENGTH_SHORT).show();
                }
                break;
            case 90:
                sportTimes = sportsModes;
                break;
        }

    }

    @Override
    public void OnResultHeartRateHeadset(boolean result, int code, int mCode, int amount, HeartRateHeadsetSportModeInfo mHeartRateHeadsetSportModeInfo) {
        switch (code) {
            case 104:
                if (mHeartRateHeadsetSportModeInfo != null) {
                    mHeartRateHeadsetSportModeInfo.getHrhSportsModes();
                    mHeartRateHeadsetSportModeInfo.getHrhRateValue();
                    mHeartRateHeadsetSportModeInfo.getHrhCalories();
                    mHeartRateHeadsetSportModeInfo.getHrhPace();
                    mHeartRateHeadsetSportModeInfo.getHrhSteps();
                    mHeartRateHeadsetSportModeInfo.getHrhCount();
                    mHeartRateHeadsetSportModeInfo.getHrhDistance();
                    mHeartRateHeadsetSportModeInfo.getHrhDuration();
                }
                break;
        }

    }


    @Override
    public void OnServerCallback(int result) {
        // The result value is not examined; any server callback posts the same message.
        mHandler.sendEmptyMessage(SERVER_CALL_BACK_OK_MSG);
    }

    /**
     * Posted by updateBle with a 10 s delay. Removing callbacks here also drops any later copy
     * still queued by a repeated updateBle call, so the toast shows once.
     */
    private Runnable mDialogServerRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.removeCallbacks(mDialogServerRunnable);
            ToastUtils.show("服务器忙，请稍后重试!");
        }
    };

    public void onDestroy() {
        // Resets the SDK's global update flag before unregistering. Exceptions are swallowed,
        // including the one Android throws when mReceiver was never registered because init
        // returned early.
        GlobalVariable.BLE_UPDATE = false;
        try {
            if (mUpdates != null) {
                mUpdates.unRegisterBroadcastReceiver();
            }
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }
    }

    public void disConnect() {
        try {
            if (mBLEServiceOperate != null) {
                // Only the persisted flag is cleared here; CURRENT_STATUS changes when
                // DISCONNECT_MSG is handled.
                mBLEServiceOperate.disConnect();
                BraceletSPUtils.saveBlueState(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built during field initialization with no Looper argument, so it binds to the Looper of the
     * thread that first constructs the singleton; that thread must have one, or construction
     * throws.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_STEP_UI_MSG://同步数据回调后更新
                    LogUtils.e(TAG, "mSteps =" + mSteps + ",mDistance =" + mDistance + ",mCalories =" + mCalories);
                    break;
                case UPDATE_SLEEP_UI_MSG:
                    querySleepInfo();
                    LogUtils.e(TAG, "UPDATE_SLEEP_UI_MSG");
                    break;
                //线损值
                case 10:
                    // The RSSI value arrives in the message bundle under "RSSI" and is copied into
                    // the static BUtils.RSSI.
                    int rssi = msg.getData().getInt("RSSI");
                    BUtils.RSSI = rssi;
                    LogUtils.e("===============线损值：" + rssi);
                    break;

                case DISCONNECT_MSG:
                    // Marks the link down in both state stores, then posts EventBus events 2107
                    // and 2111 for subscribers.
                    CURRENT_STATUS = DISCONNECTED;
                    BraceletSPUtils.saveBlueState(false);
                    EventBus.getDefault().post(new EventBusUtils.Events<>(2107));
                    EventBus.getDefault().post(new EventBusUtils.Events<>(2111));
                    break;
                case CONNECTED_MSG:
                    BraceletSPUtils.saveBlueState(true);
                    EventBus.getDefault().post(new EventBusUtils.Events<>(2107));
                    EventBus.getDefault().post(new EventBusUtils.Events<>(2110));
                    // Registers this handler for RSSI messages; the service reference comes from
                    // init or OnServiceStatuslt.
                    mBluetoothLeService.setRssiHandler(mHandler);
                    // CURRENT_STATUS becomes CONNECTED only here, after which linkDevice skips the
                    // connect call while the persisted flag also stays true.
                    CURRENT_STATUS = CONNECTED;
                    break;
                case UPDATA_REAL_RATE_MSG:
                    if (tempStatus == 1) {
                        LogUtils.e("================心率测试成功");
                    }
                    break;
                case RATE_SYNC_FINISH_MSG:
                    Toast.makeText(mContext, "Rate sync finish", Toast.LENGTH_SHORT).show();
                    break;
                case OPEN_CHANNEL_OK_MSG:
                    resultBuilder.append(mContext.getResources().getString(R.string.bracelet_open_channel_ok) + ",");
                    // Continues the channel test by sending the testKey1 bytes as an APDU;
                    // TEST_CHANNEL_OK_MSG then closes the channel.
                    mWriteCommand.sendAPDUToBLE(WriteCommandToBLE.hexString2Bytes(testKey1));
                    break;
                case CLOSE_CHANNEL_OK_MSG:
                    resultBuilder.append(mContext.getResources().getString(R.string.bracelet_close_channel_ok) + ",");
                    break;
                case TEST_CHANNEL_OK_MSG:
                    resultBuilder.append(mContext.getResources().getString(R.string.bracelet_test_channel_ok) + ",");
                    mWriteCommand.closeBLEchannel();
                    break;
                case OFFLINE_SWIM_SYNC_OK_MSG:
                    ToastUtils.show(mContext.getResources().getString(R.string.bracelet_sync_swim_finish));
                    break;
                case UPDATA_REAL_BLOOD_PRESSURE_MSG:
                    if (tempBloodPressureStatus == 4) {
                        LogUtils.e("===========血压测试完成");
                    }
                    break;

                case OFFLINE_BLOOD_PRESSURE_SYNC_OK_MSG:
                    LogUtils.e("===========血压 同步成功 OFFLINE_BLOOD_PRESSURE_SYNC_OK_MSG");
                    break;

                case OFFLINE_STEP_SYNC_OK_MSG:
                    LogUtils.e("========计步数据同步成功 步数离线数据同步成功 当前为0步，mStepInfo返回为null");
                    //查询当天计步数据
                    StepOneDayAllInfo stepOneDayAllInfo = mySQLOperate.queryRunWalkInfo(CalendarUtils.getCalendar(0));
                    if (null != listener) {
                        listener.syncAllSteps(stepOneDayAllInfo);
                    }
                    break;

                case SERVER_CALL_BACK_OK_MSG:
                    //固件升级查询服务器回调
                    if (mDialogServerRunnable != null) {
                        mHandler.removeCallbacks(mDialogServerRunnable);
                    }
                    String bleVersion = BraceletSPUtils.getBleVersion();
                    int VersionStatus = mUpdates.getBLEVersionStatus(bleVersion);
                    Log.e(TAG, "固件升级 VersionStatus =" + VersionStatus);
                    if (VersionStatus == 1) {
                        ToastUtils.show("手环是最新版本");
                    } else if (VersionStatus == 3) {
                        ToastUtils.show("手环已是最新版本");
                    }
                    break;

                case RATE_OF_24_HOUR_SYNC_FINISH_MSG:
                    LogUtils.e("============ 24 Hour Rate sync finish");
                    getOneDayRateinfo();
                    break;

                case 200:
                    ToastUtils.show(mContext.getResources().getString(R.string.bracelet_server_is_busy));
                    break;
                case 101:
                    ToastUtils.show(R.string.bracelet_download_fail);
                    break;
                case 102:
                    Log.i(TAG, "(Boolean) msg.obj=" + (Boolean) msg.obj);
                    // msg.obj is expected to carry a Boolean from the update flow.
                    isUpdateSuccess = (Boolean) msg.obj;
                    Log.i(TAG, "BisUpdateSuccess=" + isUpdateSuccess);
                    if (isUpdateSuccess) {
                        ToastUtils.show(mContext.getResources().getString(R.string.bracelet_ble_update_successful));
                    }
                    break;
                case 103:
                    Log.i("zznkey", "schedule =" + msg.arg1);
                    break;

                case SHOW_SET_PASSWORD_MSG:
                    break;
                case SHOW_INPUT_PASSWORD_MSG:
                    break;
                case SHOW_INPUT_PASSWORD_AGAIN_MSG:
                    break;
                case OFFLINE_SKIP_SYNC_OK_MSG:
                    break;
                default:
                    break;
            }
        }
    };

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(GlobalVariable.READ_BLE_VERSION_ACTION)) {
                // Saves the version first so the server-callback branch of the handler can read it
                // back, then starts the update check.
                String version = intent.getStringExtra("get_ble_version");
                BraceletSPUtils.saveBleVersion(version);
                LogUtils.e("==========蓝牙版本获取成功：" + version);
                updateBle(version);
            } else if (action.equals(GlobalVariable.READ_BATTERY_ACTION)) {//读取手环电量
                // -1 is the default when the broadcast carries no battery extra, and it is passed
                // on as is.
                int battery = intent.getIntExtra("get_ble_battery", -1);
                LogUtils.e(TAG, "=========当前电池电量为：" + battery);
                if (null != setListener)
                    setListener.setBattery(battery);
            }
        }
    };


    private StepChangeListener mOnStepChangeListener = new StepChangeListener() {
        @Override
        public void onStepChange(StepOneDayAllInfo mStepInfo) {
            try {
                // A null record skips the copy but the UI message is still posted; any exception
                // is printed and dropped.
                if (mStepInfo != null) {
                    mSteps = mStepInfo.getStep();//获取总步数
                    mDistance = mStepInfo.getDistance();//获取总距离
                    mCalories = mStepInfo.getCalories();//获取总卡路里
                    mRunSteps = mStepInfo.getRunSteps();//获取跑步步数
                    mRunCalories = mStepInfo.getRunCalories();//获取跑步卡路里
                    mRunDistance = mStepInfo.getRunDistance();//获取跑步距离

                    mRunDurationTime = mStepInfo.getRunDurationTime();//获取跑步时间

                    // The run figures are also copied into static BUtils fields so other code can
                    // read them without this instance.
                    BUtils.bRunDistance = mRunDistance;
                    BUtils.bRunCal = mRunCalories;
                    BUtils.bRunSteps = mRunSteps;
                    BUtils.bRunTimes = mRunDurationTime;
                    mWalkSteps = mStepInfo.getWalkSteps();//获取走路步数
                    mWalkCalories = mStepInfo.getWalkCalories();//获取走路卡路里
                    mWalkDistance = mStepInfo.getWalkDistance();//获取走路距离
                    mWalkDurationTime = mStepInfo.getWalkDurationTime();//获取走路时间

                    LogUtils.e(TAG, "==========步数回调监听：mSteps =" + mSteps + ",mDistance =" + mDistance + ",mCalories =" + mCalories + ",\nmRunSteps =" + mRunSteps + ",mRunCalories =" + mRunCalories + ",mRunDistance =" + mRunDistance + ",mRunDurationTime =" + mRunDurationTime + ",\nmWalkSteps =" + mWalkSteps + ",mWalkCalories =" + mWalkCalories + ",mWalkDistance =" + mWalkDistance + ",mWalkDurationTime =" + mWalkDurationTime);
                }
                mHandler.sendEmptyMessage(UPDATE_STEP_UI_MSG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    private SleepChangeListener mOnSleepChangeListener = new SleepChangeListener() {
        @Override
        public void onSleepChange() {//睡眠同步成功
            // Signals only that a sleep sync ended; the data is read later from the database by
            // querySleepInfo.
            mHandler.sendEmptyMessage(UPDATE_SLEEP_UI_MSG);
        }
    };

    private void querySleepInfo() {
        //在睡眠回调成功后查询当天睡眠数据
        SleepTimeInfo mSleepTimeInfo = mySQLOperate.querySleepInfo(CalendarUtils.getCalendar(0));
        if (null != listener)
            listener.syncAllSleep(mSleepTimeInfo);
    }

    private RateChangeListener mOnRateListener = new RateChangeListener() {
        @Override
        public void onRateChange(int courseRate, int status) {
            // Stores the reading, mirrors it into BUtils.bRunHeartReat, posts
            // UPDATA_REAL_RATE_MSG, and broadcasts it on EventBus as cmd 2112 with the rate as
            // data.
            tempRate = courseRate;
            tempStatus = status;
            BUtils.bRunHeartReat = tempRate;
            mHandler.sendEmptyMessage(UPDATA_REAL_RATE_MSG);
            EventBusUtils.Events events = new EventBusUtils.Events<>();
            events.cmd = 2112;
            events.data = courseRate;
            Log.e("tag", "mmmmmmmmmmmmmmmm0      " + courseRate);
            EventBus.getDefault().post(events);
        }
    };


    private BloodPressureChangeListener mOnBloodPressureListener = new BloodPressureChangeListener() {
        @Override
        public void onBloodPressureChange(int high, int low, int status) {
            // Stores the readings and status; the handler only logs when the status equals 4.
            tempBloodPressureStatus = status;
            high_pressure = high;
            low_pressure = low;
            mHandler.sendEmptyMessage(UPDATA_REAL_BLOOD_PRESSURE_MSG);
        }
    };
}
