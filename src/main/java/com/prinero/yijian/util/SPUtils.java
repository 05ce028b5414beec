/*
 * Reads and writes the app's key-value data in one SharedPreferences file, yijian_config. This
 * covers the login token and user id, profile and membership, saved device MAC addresses, the
 * Wi-Fi treadmill endpoint, workout display slots, plans, the splash ad and the pending download.
 * Typed accessors go through getString/putString and getInt/putInt, or call sp directly for long
 * values. Missing strings read as "" and numbers as a per-key default. Writes use apply, and
 * releaseAll wipes the whole file.
 */
package com.prinero.yijian.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prinero.yijian.data.bean.ad.AdBean;

/**
 * 应用的本地存储（SharedPreferences）：登录信息、已连接设备的MAC、Wi-Fi跑步机地址、运动设置等
 */
public class SPUtils {

    /**
     * Only this file is cleared by releaseAll; Language keeps its choice in a separate file.
     */
    static final String SP_NAME = "yijian_config";

    //登录
    public static final String KEY_ACCESS_TOKEN = "access_token";
    /**
     * Written with putLong and read with getLong; reading a key through a different typed getter
     * than it was written with throws ClassCastException, so each key's type must stay fixed.
     */
    public static final String KEY_TOKEN_TIME = "token_time";
    /**
     * Also written and read as a long, unlike most numeric keys here, which are ints.
     */
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_DATA_SET_TYPE = "data_set_type";
    //用户信息
    public static final String KEY_NICK_NAME = "nick_name";
    public static final String KEY_HEAD_ICON = "head_icon";
    public static final String KEY_IS_VIP = "is_vip";
    public static final String KEY_VIP_END_AT = "vip_end_at";
    //设备MAC
    public static final String KEY_TREADMILL_MAC = "treadmill_mac";
    public static final String KEY_BICYCLE_MAC = "bicycle_mac";
    public static final String KEY_ROWING_MAC = "rowing_mac";
    public static final String KEY_ELLIPTICAL_MAC = "elliptical_mac";
    public static final String KEY_ELLIPTICAL_HUAWEI_SCAN_RECORD = "elliptical_huawei_scan_record";
    public static final String KEY_ROPE_MAC = "rope_mac";
    public static final String KEY_FASCIA_MAC = "fascia_mac";
    public static final String KEY_WIFI_MAC = "wifi_mac";
    //Wi-Fi跑步机：1 有屏(JF)，2 无屏(QK)
    public static final String KEY_CONNECT_WIFI_TYPE = "connect_wifi_type";
    /**
     * The four Wi-Fi keys are written together by setWifiDevice.
     */
    public static final String KEY_WIFI_HOST = "wifi_host";
    public static final String KEY_WIFI_PORT = "wifi_port";
    public static final String KEY_WIFI_DEVICE_ID = "wifi_device_id";
    //运动设置
    public static final String KEY_VOICE_SETTING = "voice_setting";
    /**
     * A prefix only: the slot number 1 to 4 is appended, giving keys such as "run_params_type_1".
     */
    public static final String KEY_RUN_PARAMS_TYPE = "run_params_type_";
    //训练计划
    public static final String KEY_RUN_PLAN_ID = "run_plan_id";
    public static final String KEY_RUN_PLAN_NAME = "run_plan_name";
    public static final String KEY_ROW_PLAN_ID = "row_plan_id";
    public static final String KEY_ROW_PLAN_NAME = "row_plan_name";
    //开屏广告
    public static final String KEY_SPLASH_AD = "splash_ad";
    //安装包下载
    public static final String KEY_DOWNLOAD_ID = "download_id";
    public static final String KEY_DOWNLOAD_VERSION_NAME = "download_version_name";

    private static SharedPreferences sp(Context context) {
        // getApplicationContext keeps any Activity from being held; the framework caches one
        // SharedPreferences object per name, so looking it up on every call is cheap.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String key) {
        // An absent key reads as "", never null, so callers should test for emptiness rather than
        // for null.
        return sp(context).getString(key, "");
    }

    private static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // it returns the new value.
        sp(context).edit().putString(key, value).apply();
    }

    private static int getInt(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    private static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * 退出登录：清空全部存储
     */
    public static void releaseAll(Context context) {
        // Removes every key in yijian_config, including device MACs, the Wi-Fi endpoint and the
        // display slots, not only login data.
        sp(context).edit().clear().apply();
    }

    /*------------------------------ 登录 ------------------------------*/

    public static String getAccessToken(Context context) {
        return getString(context, KEY_ACCESS_TOKEN);
    }

    public static void setAccessToken(Context context, String token) {
        putString(context, KEY_ACCESS_TOKEN, token);
        // A second edit records the save time in milliseconds from System.currentTimeMillis, which
        // getTokenTime reads back.
        sp(context).edit().putLong(KEY_TOKEN_TIME, System.currentTimeMillis()).apply();
    }

    /**
     * 保存token的时间（毫秒），没有时为0
     */
    public static long getTokenTime(Context context) {
        return sp(context).getLong(KEY_TOKEN_TIME, 0L);
    }

    /**
     * 未登录时为0
     */
    public static long getUserId(Context context) {
        return sp(context).getLong(KEY_USER_ID, 0L);
    }

    public static void setUserId(Context context, long userId) {
        sp(context).edit().putLong(KEY_USER_ID, userId).apply();
    }

    public static String getUserIdString(Context context) {
        // A logged-out user gives "0", not an empty string.
        return String.valueOf(getUserId(context));
    }

    /**
     * 资料设置状态，1为已完成；未设置或token失效时为-1
     */
    public static int getDataSetType(Context context) {
        // The -1 default also covers a fresh install or a file cleared by releaseAll.
        return getInt(context, KEY_DATA_SET_TYPE, -1);
    }

    public static void setDataSetType(Context context, int type) {
        putInt(context, KEY_DATA_SET_TYPE, type);
    }

    /*------------------------------ 用户信息 ------------------------------*/

    public static String getNickName(Context context) {
        return getString(context, KEY_NICK_NAME);
    }

    /**
     * Writes the nickname key that getNickName reads.
     */
    public static void setUserName(Context context, String name) {
        putString(context, KEY_NICK_NAME, name);
    }

    public static String getUserHeadIcon(Context context) {
        return getString(context, KEY_HEAD_ICON);
    }

    public static void setUserHeadIcon(Context context, String url) {
        putString(context, KEY_HEAD_ICON, url);
    }

    /**
     * 会员类型，2为终身会员
     */
    public static int getIsVip(Context context) {
        // Reads 0 when nothing is stored, including after releaseAll.
        return getInt(context, KEY_IS_VIP, 0);
    }

    public static void setIsVip(Context context, int vipType) {
        putInt(context, KEY_IS_VIP, vipType);
    }

    public static void setVipEndAt(Context context, int endAt) {
        putInt(context, KEY_VIP_END_AT, endAt);
    }

    /*------------------------------ 设备 ------------------------------*/

    public static String getTreadmillMac(Context context) {
        // Every device MAC getter returns "" when that device type was never saved.
        return getString(context, KEY_TREADMILL_MAC);
    }

    public static void setTreadmillMac(Context context, String mac) {
        putString(context, KEY_TREADMILL_MAC, mac);
    }

    public static String getBicycleMac(Context context) {
        return getString(context, KEY_BICYCLE_MAC);
    }

    public static void setBicycleMac(Context context, String mac) {
        putString(context, KEY_BICYCLE_MAC, mac);
    }

    public static String getRowingMac(Context context) {
        return getString(context, KEY_ROWING_MAC);
    }

    public static void setRowingMac(Context context, String mac) {
        putString(context, KEY_ROWING_MAC, mac);
    }

    public static String getEllipticalMac(Context context) {
        return getString(context, KEY_ELLIPTICAL_MAC);
    }

    public static void setEllipticalMac(Context context, String mac) {
        putString(context, KEY_ELLIPTICAL_MAC, mac);
    }

    /**
     * 华为椭圆机的广播包（十六进制文字）
     */
    public static String getEllipticalHuaweiScanRecord(Context context) {
        // Kept as text because SharedPreferences has no byte-array type.
        return getString(context, KEY_ELLIPTICAL_HUAWEI_SCAN_RECORD);
    }

    public static void setEllipticalHuaweiScanRecord(Context context, String record) {
        putString(context, KEY_ELLIPTICAL_HUAWEI_SCAN_RECORD, record);
    }

    public static String getRopeMac(Context context) {
        return getString(context, KEY_ROPE_MAC);
    }

    public static void setRopeMac(Context context, String mac) {
        putString(context, KEY_ROPE_MAC, mac);
    }

    public static String getFasciaMac(Context context) {
        return getString(context, KEY_FASCIA_MAC);
    }

    public static void setFasciaMac(Context context, String mac) {
        putString(context, KEY_FASCIA_MAC, mac);
    }

    public static void setWifiMac(Context context, String mac) {
        putString(context, KEY_WIFI_MAC, mac);
    }

    /**
     * Wi-Fi跑步机类型：1 有屏，2 无屏，未连接过为0
     */
    public static int getConnectWifiType(Context context) {
        // 0 also means the other Wi-Fi fields are unset: host and device id read "" and port reads
        // 0.
        return getInt(context, KEY_CONNECT_WIFI_TYPE, 0);
    }

    public static String getWifiHost(Context context) {
        return getString(context, KEY_WIFI_HOST);
    }

    public static int getWifiPort(Context context) {
        return getInt(context, KEY_WIFI_PORT, 0);
    }

    public static String getWifiDeviceId(Context context) {
        return getString(context, KEY_WIFI_DEVICE_ID);
    }

    /**
     * Wi-Fi跑步机连接成功后保存：类型、地址、端口、设备id
     */
    public static void setWifiDevice(Context context, int type, String host, int port, String deviceId) {
        // Each value goes through its own edit and apply, so the four are not written as one
        // atomic change.
        putInt(context, KEY_CONNECT_WIFI_TYPE, type);
        putInt(context, KEY_WIFI_PORT, port);
        putString(context, KEY_WIFI_HOST, host);
        putString(context, KEY_WIFI_DEVICE_ID, deviceId);
    }

    /*------------------------------ 运动设置 ------------------------------*/

    /**
     * 语音播报设置（VoiceSettingBean的json），没有时为""
     */
    public static String getVoiceSetting(Context context) {
        // An empty result has to be handled before parsing, since "" is not a JSON object.
        return getString(context, KEY_VOICE_SETTING);
    }

    public static void setVoiceSetting(Context context, String json) {
        putString(context, KEY_VOICE_SETTING, json);
    }

    /**
     * 跑步页面第1-4个数据位显示的数据类型，默认依次为 0 公里、1 时间、2 速度、7 心率
     */
    public static int getRunParams1Type(Context context) {
        // Reads the key "run_params_type_1" with default 0; slots 2, 3 and 4 follow the same
        // pattern with defaults 1, 2 and 7.
        return getInt(context, KEY_RUN_PARAMS_TYPE + 1, 0);
    }

    public static void setRunParams1Type(Context context, int type) {
        putInt(context, KEY_RUN_PARAMS_TYPE + 1, type);
    }

    public static int getRunParams2Type(Context context) {
        return getInt(context, KEY_RUN_PARAMS_TYPE + 2, 1);
    }

    public static void setRunParams2Type(Context context, int type) {
        putInt(context, KEY_RUN_PARAMS_TYPE + 2, type);
    }

    public static int getRunParams3Type(Context context) {
        return getInt(context, KEY_RUN_PARAMS_TYPE + 3, 2);
    }

    public static void setRunParams3Type(Context context, int type) {
        putInt(context, KEY_RUN_PARAMS_TYPE + 3, type);
    }

    public static int getRunParams4Type(Context context) {
        return getInt(context, KEY_RUN_PARAMS_TYPE + 4, 7);
    }

    public static void setRunParams4Type(Context context, int type) {
        putInt(context, KEY_RUN_PARAMS_TYPE + 4, type);
    }

    /*------------------------------ 训练计划 ------------------------------*/

    /**
     * 当前跑步计划，没有时为-1
     */
    public static int getRunPlanId(Context context) {
        // The -1 default keeps "no plan" distinct from a plan id of 0.
        return getInt(context, KEY_RUN_PLAN_ID, -1);
    }

    public static String getRunPlanName(Context context) {
        return getString(context, KEY_RUN_PLAN_NAME);
    }

    /**
     * 当前划船机计划，没有时为-1
     */
    public static int getRowPlanId(Context context) {
        return getInt(context, KEY_ROW_PLAN_ID, -1);
    }

    public static String getRowPlanName(Context context) {
        return getString(context, KEY_ROW_PLAN_NAME);
    }

    /*------------------------------ 其它 ------------------------------*/

    /**
     * 保存开屏广告，null表示清除
     */
    public static void setSplashAd(Context context, AdBean bean) {
        // Clearing writes "" instead of removing the key, so reads see "" either way; a bean is
        // stored as Gson JSON of its fields.
        putString(context, KEY_SPLASH_AD, bean == null ? "" : new Gson().toJson(bean));
    }

    /**
     * 正在下载的安装包的下载任务id，没有时为-1
     */
    public static long getDownloadid(Context context) {
        // Stored as a long; returns -1 when no download is recorded or after releaseAll.
        return sp(context).getLong(KEY_DOWNLOAD_ID, -1L);
    }

    public static String getDownloadversionname(Context context) {
        // Kept alongside the download id; reads "" when none was saved.
        return getString(context, KEY_DOWNLOAD_VERSION_NAME);
    }
}
