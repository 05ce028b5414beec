/*
 * Process-wide static state for the current workout. Service and page code write speed, incline
 * and totals into these fields, and the pages read them for display. The start, pause, resume and
 * stop methods change only the flags and values the service acts on, and they play the matching
 * voice prompt. Speeds are stored ×10 as ints. currentSpeed is the target value, and the ForShow
 * fields hold display values derived from it.
 */
package com.prinero.yijian;

import com.prinero.yijian.service.BluetoothTreadmillService;
import com.prinero.yijian.util.voice.PlayVoice;

/**
 * 跑步机的全局状态：蓝牙跑步机由BluetoothTreadmillService读写（速度、坡度每秒写给跑步机，
 * 计时和里程在isStartTime为true时累加），Wi-Fi跑步机的配置和错误也记在这里，各运动页面读取显示。
 */
public class TreadmillValue {

    /**
     * 绑定后的跑步机服务，未绑定时为null
     */
    public static BluetoothTreadmillService bluetoothTreadmillService;

    //Wi-Fi跑步机是否已连接
    public static boolean isWifiConnected = false;
    //Wi-Fi跑步机是否在运动
    public static boolean isRunning = false;
    //蓝牙跑步机是否在运动（运动页面已打开）
    public static boolean ble_isRunning = false;
    //是否在课程视频/直播中运动，此时跑步机按键不打开跑步页面
    public static boolean isVideo = false;
    //无屏(QK)跑步机是否由设备开始
    public static boolean isQkStart = false;
    //蓝牙通知是否已打开
    public static boolean isNotify = false;
    //是否开始计时，暂停和停止时为false
    public static boolean isStartTime = false;
    //跑步机是否已停止（按键停止、断开、故障），运动页面据此结束
    public static boolean isHaveStop = false;
    //是否用跑步机上传的数据（为false时由本地按速度累计）
    public static boolean syncDeviceData = false;
    //跑步机是否上传过步数
    public static boolean isHaveBs = false;

    //蓝牙跑步机故障
    public static boolean isError = false;
    //故障码，两位，如 "06"
    public static String errorCode = "";

    //心率
    public static int currentXinlv = 0;
    //速度，10倍的整数，如 35 表示 3.5km/h
    public static int currentSpeed = 0;
    //显示用的速度 km/h
    public static double currentSpeedForShow = 0;
    //最后写给跑步机的速度和坡度
    public static int lastSpeed = 0;
    /**
     * Kept apart from currentSpeed and currentPo so the writer can tell whether the target has
     * changed since the last write.
     */
    public static int lastPo = 0;
    //坡度
    public static int currentPo = 0;
    //跑步机的速度范围（10倍）和最大坡度，连接后由跑步机上报
    public static int maxSpeed = 140;
    /**
     * ×10 like the other speeds, so 8 means 0.8 km/h and 140 means 14.0 km/h. These are only
     * defaults until the treadmill reports its own values.
     */
    public static int minSpeed = 8;
    public static int maxPo = 0;
    //步数
    public static int currentBs = 0;
    //步幅 米
    public static double currentBf = 0.65;
    //距离 公里
    public static double currentKm = 0;
    //显示用的距离，两位小数
    public static double currentKmForShow = 0;
    //步频 步/分钟
    public static int currentPinlv = 0;
    //配速 秒/公里
    public static int currentPs = 0;
    //运动时间 秒
    public static int currentTime = 0;
    //卡路里
    public static double currentCal = 0;
    /**
     * Whole-number copy of currentCal for display.
     */
    public static int currentCalForShow = 0;

    //Wi-Fi跑步机的速度范围（10倍）和坡度范围，来自machine_config
    public static int wifi_speed_max = 0;
    /**
     * Same ×10 scale as the Bluetooth speed fields.
     */
    public static int wifi_speed_min = 0;
    public static int wifi_incline_max = 0;
    public static int wifi_incline_min = 0;
    //Wi-Fi跑步机步幅 米
    public static double wifi_currentBf = 0.65;
    //最后一次设置Wi-Fi跑步机速度的时间
    public static long wifi_set_speed_time = 0;
    //Wi-Fi跑步机故障
    public static boolean wifi_isError = false;
    /**
     * Code and message of the last Wi-Fi fault, empty when none has been recorded.
     */
    public static String wifi_errorCode = "";
    public static String wifi_errorMsg = "";

    /**
     * 暂停前的速度，继续时恢复
     */
    private static int pauseSpeed = 0;

    /**
     * 开始一次新的运动：清空本次数据，以不低于最小速度起跑，开始计时，播报"开始运动"
     */
    public static void startRun() {
        // Resets first, so the prompt plays only after the new run state is set.
        startRunNoVoice();
        PlayVoice.startSports();
    }

    public static void startRunNoVoice() {
        // Clears every total of the previous run, which stopRun left for uploading.
        currentTime = 0;
        currentKm = 0;
        currentKmForShow = 0;
        currentCal = 0;
        currentCalForShow = 0;
        currentBs = 0;
        currentBf = 0.65;
        currentPs = 0;
        currentPinlv = 0;
        isHaveBs = false;
        isHaveStop = false;
        isError = false;
        // Raises a stopped or too slow target to the minimum: speed 0 with minSpeed 8 becomes 8,
        // shown as 0.8.
        if (currentSpeed < minSpeed) {
            currentSpeed = minSpeed;
        }
        // Converts from ×10 to km/h, so 35 gives 3.5.
        currentSpeedForShow = currentSpeed * 0.1;
        // Set last, after the totals are zeroed, so counting starts from clean values.
        isStartTime = true;
    }

    /**
     * 暂停：停止计时，速度置0（服务把0写给跑步机），记下暂停前的速度
     */
    public static void pauseRun() {
        PlayVoice.pauseSports();
        isStartTime = false;
        // The guard stops a second pause from overwriting the saved speed with 0. Pausing at 50
        // saves 50, and pausing again keeps 50.
        if (currentSpeed > 0) {
            pauseSpeed = currentSpeed;
        }
        currentSpeed = 0;
    }

    /**
     * 继续：恢复暂停前的速度（跑步机已在转时保持当前速度），继续计时
     */
    public static void resumeRun() {
        PlayVoice.resumeSports();
        if (currentSpeed == 0) {
            // If nothing was saved, pauseSpeed is 0 and the treadmill resumes at minSpeed. If the
            // treadmill is already moving, its current speed is kept.
            currentSpeed = Math.max(pauseSpeed, minSpeed);
        }
        isStartTime = true;
    }

    /**
     * 停止：停止计时，速度和坡度置0。本次的数据保留到下次开始，供上传使用
     */
    public static void stopRun() {
        PlayVoice.stopSports();
        // Time, distance, calories and steps stay as they are. Only the motion targets and the
        // timer flag change.
        stopRunNoVoice();
    }

    public static void stopRunNoVoice() {
        isStartTime = false;
        currentSpeed = 0;
        currentSpeedForShow = 0;
        currentPo = 0;
    }
}
