/*
 * Reads and writes the bracelet feature's persisted settings as static methods. Most are a
 * save/get pair on one key in the shared PreferencesUtils store, and some add a clean that writes
 * a blank value. Object values are stored through their toString and read back with
 * JsonUtils.parser; the linked-address list is kept as Gson JSON. Saving the bracelet address also
 * updates the last-linked address, which BraceletLinkHelper matches scanned devices against. A few
 * helpers instead open a named SharedPreferences file through a Context and commit to it.
 */
package com.prinero.yijian.mvp.ui.blacelet.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.utils.json.JsonUtils;
import com.lib.utils.preferences.PreferencesUtils;
import com.prinero.yijian.data.bracelet.resp.BAppNotificationResp;
import com.prinero.yijian.data.bracelet.resp.BConfigBean;
import com.prinero.yijian.data.bracelet.resp.BRealTimeHeartRateOutBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/*蓝牙手环SharedPreferences工具*/
public class BraceletSPUtils {

    /**
     * Clears three entries: bracelet address, connection state and user config. The last-linked
     * address, linked-device list, reminders and stored heart rates are kept, so a later scan can
     * still recognise the last bracelet.
     */
    public static void cleanAllInfo() {
        cleanBraceletBlueAddress();
        cleanBlueState();
        cleanUserConig();
    }

    /**
     * 运动语音播报
     */
    private static final String B_SPORT_VOICE_IS_OPEN = "b_sport_voice_is_open";

    public static void saveSportVoiceState(boolean isOpen) {
        PreferencesUtils.getInstance().putBoolean(B_SPORT_VOICE_IS_OPEN, isOpen);
    }

    public static boolean getSportVoiceState() {
        // Reads false until saved; every boolean setting in this class has that default.
        return PreferencesUtils.getInstance().getBoolean(B_SPORT_VOICE_IS_OPEN, false);
    }

    /**
     * 运动是否保持屏幕在最亮状态
     */
    private static final String B_SPORT_IS_SCREENKEEPON = "b_sport_is_screenkeepon";

    public static void saveSportScreenKeepOnState(boolean isOpen) {
        PreferencesUtils.getInstance().putBoolean(B_SPORT_IS_SCREENKEEPON, isOpen);
    }

    public static boolean getSportScreenKeepOnState() {
        return PreferencesUtils.getInstance().getBoolean(B_SPORT_IS_SCREENKEEPON, false);
    }

    /**
     * 运动久坐提醒状态
     */
    private static final String B_SPORT_IS_SPEEDMIND = "b_sport_is_speedmind";

    public static void saveSportSpeedmindState(boolean isOpen) {
        PreferencesUtils.getInstance().putBoolean(B_SPORT_IS_SPEEDMIND, isOpen);
    }

    public static boolean getSportSpeedmindState() {
        return PreferencesUtils.getInstance().getBoolean(B_SPORT_IS_SPEEDMIND, false);
    }

    /**
     * 运动久坐提醒倒计时
     */
    private static final String B_SPORT_SPEEDMIND_TIME = "b_sport_speedmind_time";

    public static void saveSportSpeedmindTime(int time) {
        PreferencesUtils.getInstance().putInt(B_SPORT_SPEEDMIND_TIME, time);
    }

    public static int getSportSpeedmindTime() {
        // Falls back to 8 * 60 = 480 when nothing was saved.
        return PreferencesUtils.getInstance().getInt(B_SPORT_SPEEDMIND_TIME, 8 * 60);
    }

    /**
     * 蓝牙版本号
     */
    private static final String B_BULE_VERSION = "b_bule_version";

    public static void saveBleVersion(String version) {
        // Null or empty input is ignored, so a save never blanks the stored version; an unsaved
        // version reads as "0".
        if (TextUtils.isEmpty(version)) {
            return;
        }
        PreferencesUtils.getInstance().putString(B_BULE_VERSION, version);
    }

    public static String getBleVersion() {
        return PreferencesUtils.getInstance().getString(B_BULE_VERSION, "0");
    }

    /**
     * 天气城市
     */
    private static final String B_BULE_WEATHER_CITY = "b_bule_weather_city";

    public static void saveWeatherCity(String city) {
        // As with the version, empty input keeps the old city; an unsaved city reads as an empty
        // string.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        PreferencesUtils.getInstance().putString(B_BULE_WEATHER_CITY, city);
    }

    public static String getWeatherCity() {
        return PreferencesUtils.getInstance().getString(B_BULE_WEATHER_CITY, "");
    }

    /**
     * 天气icon
     */
    private static final String B_BULE_WEATHER_ICON = "b_bule_weather_icon";

    public static void saveWeatherIcon(int icon) {
        PreferencesUtils.getInstance().putInt(B_BULE_WEATHER_ICON, icon);
    }

    public static int getWeatherIcon() {
        // Reads 0 when no icon was saved.
        return PreferencesUtils.getInstance().getInt(B_BULE_WEATHER_ICON, 0);
    }

    /**
     * 天气温度
     */
    private static final String B_BULE_WEATHER_TEMPERATURE = "b_bule_weather_temperature";

    public static void saveWeatherTemperature(String temperature) {
        if (TextUtils.isEmpty(temperature)) {
            return;
        }
        PreferencesUtils.getInstance().putString(B_BULE_WEATHER_TEMPERATURE, temperature);
    }

    public static String getWeatherTemperature() {
        return PreferencesUtils.getInstance().getString(B_BULE_WEATHER_TEMPERATURE, "");
    }

    /**
     * 手环的蓝牙地址
     */
    private static final String B_BULE_ADDRESS = "b_bule_address";

    /**
     * Empty input changes neither key. Otherwise the address is written twice, here and as the
     * last-linked address.
     */
    public static void saveBraceletBlueAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        PreferencesUtils.getInstance().putString(B_BULE_ADDRESS, address);
        // 保存最后连接的地址
        saveLastLinkedAddress(address);
    }

    public static String getBraceletBlueAddress() {
        return PreferencesUtils.getInstance().getString(B_BULE_ADDRESS, "");
    }

    /**
     * Writes an empty string instead of removing the key, and the getter returns an empty string
     * either way. The last-linked address is not touched.
     */
    public static void cleanBraceletBlueAddress() {
        PreferencesUtils.getInstance().putString(B_BULE_ADDRESS, "");
    }

    /**
     * 蓝牙连接状态
     */
    private static final String B_BULE_CONNECTE = "b_bule_connecte";

    public static void saveBlueState(boolean isConn) {
        PreferencesUtils.getInstance().putBoolean(B_BULE_CONNECTE, isConn);
    }

    /**
     * BraceletLinkHelper.onResume skips scanning when this returns true.
     */
    public static boolean getBlueState() {
        return PreferencesUtils.getInstance().getBoolean(B_BULE_CONNECTE, false);
    }

    public static void cleanBlueState() {
        PreferencesUtils.getInstance().putBoolean(B_BULE_CONNECTE, false);
    }

    /**
     * 手机来电提醒
     */
    private static final String B_CALL_PHONE_REMINDER = "b_call_phone_reminder";

    public static void saveCallReminder(boolean isOpen) {
        PreferencesUtils.getInstance().putBoolean(B_CALL_PHONE_REMINDER, isOpen);
    }

    public static boolean getCallReminder() {
        return PreferencesUtils.getInstance().getBoolean(B_CALL_PHONE_REMINDER, false);
    }

    public static void cleanCallReminder() {
        PreferencesUtils.getInstance().putBoolean(B_CALL_PHONE_REMINDER, false);
    }

    /**
     * 刚进入首页
     */
    private static final String B_JUST_INTO_HOME = "B_just_into_home";

    public static void saveJustIntoBHome(boolean isOpen) {
        PreferencesUtils.getInstance().putBoolean(B_JUST_INTO_HOME, isOpen);
    }

    public static boolean getJustIntoBHome() {
        return PreferencesUtils.getInstance().getBoolean(B_JUST_INTO_HOME, false);
    }

    /**
     * app通知设置
     */
    private static final String B_APP_NOTIFICATION = "b_app_notification";

    /**
     * Stored as resp.toString(). getBappNotification can rebuild it only if that text is JSON that
     * JsonUtils.parser reads into this class. Null input is ignored.
     */
    public static void saveBappNotification(BAppNotificationResp resp) {
        if (null == resp) {
            return;
        }
        PreferencesUtils.getInstance().putString(B_APP_NOTIFICATION, resp.toString());
    }

    /**
     * Returns null when nothing or an empty string is stored, including after
     * cleanBappNotification, so callers must handle null.
     */
    public static BAppNotificationResp getBappNotification() {
        String temp = PreferencesUtils.getInstance().getString(B_APP_NOTIFICATION, "");
        if (!TextUtils.isEmpty(temp)) {
            return JsonUtils.parser(BAppNotificationResp.class, temp);
        }
        return null;
    }

    public static void cleanBappNotification() {
        PreferencesUtils.getInstance().putString(B_APP_NOTIFICATION, "");
    }

    /**
     * 用户信息配置
     */
    private static final String B_BLUE_USERINFO_CONFIG = "b_blue_userinfo_config";

    /**
     * Uses the same toString/parse round trip as the notification setting; cleanAllInfo clears
     * this one.
     */
    public static void saveUserConfig(BConfigBean resp) {
        if (null == resp) {
            return;
        }
        PreferencesUtils.getInstance().putString(B_BLUE_USERINFO_CONFIG, resp.toString());
    }

    public static BConfigBean getUserConfig() {
        String temp = PreferencesUtils.getInstance().getString(B_BLUE_USERINFO_CONFIG, "");
        if (!TextUtils.isEmpty(temp)) {
            return JsonUtils.parser(BConfigBean.class, temp);
        }
        return null;
    }

    public static void cleanUserConig() {
        PreferencesUtils.getInstance().putString(B_BLUE_USERINFO_CONFIG, "");
    }

    /**
     * 华为健康的心率
     */
    private static final String HUAWEI_HEART_RATE_LIST = "huawei_heart_rate_list";

    /**
     * Kept under its own key, apart from saveHeartRateList, though both store the same bean type.
     */
    public static void saveHeartRateListHuaWei(BRealTimeHeartRateOutBean resp) {
        if (null == resp) {
            return;
        }
        PreferencesUtils.getInstance().putString(HUAWEI_HEART_RATE_LIST, resp.toString());
    }

    public static BRealTimeHeartRateOutBean getHeartRateListHuaWei() {
        String temp = PreferencesUtils.getInstance().getString(HUAWEI_HEART_RATE_LIST, "");
        if (!TextUtils.isEmpty(temp)) {
            return JsonUtils.parser(BRealTimeHeartRateOutBean.class, temp);
        }
        return null;
    }

    public static void cleanHeartRateListHuaWei() {
        PreferencesUtils.getInstance().putString(HUAWEI_HEART_RATE_LIST, "");
    }

    /**
     * 实时心率数据
     */
    private static final String B_BLUE_HEART_RATE_LIST = "b_blue_heart_rate_list";

    public static void saveHeartRateList(BRealTimeHeartRateOutBean resp) {
        if (null == resp) {
            return;
        }
        PreferencesUtils.getInstance().putString(B_BLUE_HEART_RATE_LIST, resp.toString());
    }

    public static BRealTimeHeartRateOutBean getHeartRateList() {
        String temp = PreferencesUtils.getInstance().getString(B_BLUE_HEART_RATE_LIST, "");
        if (!TextUtils.isEmpty(temp)) {
            return JsonUtils.parser(BRealTimeHeartRateOutBean.class, temp);
        }
        return null;
    }

    public static void cleanHeartRateList() {
        PreferencesUtils.getInstance().putString(B_BLUE_HEART_RATE_LIST, "");
    }

    /**
     * 连接设备的最后一次的地址
     */
    private static final String B_LINKED_LAST_DEVICE = "b_linked_last_device";

    /**
     * Also called from saveBraceletBlueAddress. Empty input is ignored, so the last known address
     * survives.
     */
    public static void saveLastLinkedAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        PreferencesUtils.getInstance().putString(B_LINKED_LAST_DEVICE, address);
    }

    public static String getLastLinkedAddress() {
        return PreferencesUtils.getInstance().getString(B_LINKED_LAST_DEVICE, "");
    }

    /**
     * Not part of cleanAllInfo. No other method in this class blanks the last-linked address.
     */
    public static void cleanLastLinkedAddress() {
        PreferencesUtils.getInstance().putString(B_LINKED_LAST_DEVICE, "");
    }

    /**
     * 已连接过的设备列表
     */
    private static final String B_LINKED_DEVICES = "b_linked_devices_list";

    /**
     * Appends the address to the stored list only if it is absent, then rewrites the whole list as
     * Gson JSON. Stored ["A"] plus "B" gives ["A","B"]; saving "A" again leaves the list
     * unchanged.
     */
    public static void saveLinkedDevices(String con_address) {
        List<String> connectedDevices = getLinkedDevices();
        // A missing or empty stored list starts a fresh one that holds just this address.
        if ((null == connectedDevices) || (connectedDevices.size() <= 0)) {
            connectedDevices = new ArrayList<>();
            connectedDevices.add(con_address);
        } else {
            boolean isHaveConDevice = judgeConDevice(connectedDevices, con_address);
            if (!isHaveConDevice) {
                connectedDevices.add(con_address);
            }
        }
        String temp = new Gson().toJson(connectedDevices);
        PreferencesUtils.getInstance().putString(B_LINKED_DEVICES, temp);
    }

    /**
     * The comparison is exact and case-sensitive, so the same MAC in different case counts as a
     * new device.
     */
    public static boolean judgeConDevice(List<String> connectedDevices, String con_address) {
        for (String conAddress : connectedDevices) {
            if (con_address.equals(conAddress)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new empty list when nothing is stored; otherwise it returns the list Gson parses
     * from the stored JSON.
     */
    public static List<String> getLinkedDevices() {
        String temp = PreferencesUtils.getInstance().getString(B_LINKED_DEVICES, "");
        List<String> addressList;
        if (!TextUtils.isEmpty(temp)) {
            // The anonymous TypeToken subclass keeps the List<String> element type that Gson needs
            // to build the list.
            Type type = new TypeToken<List<String>>() {
            }.getType();
            addressList = new Gson().fromJson(temp, type);
            return addressList;
        }
        return new ArrayList<>();
    }

    /**
     * Writes the list as Gson JSON into the named preferences file and commits synchronously.
     */
    public static <T> void saveVideoSP(Context context, String sp_name, String key, List<T> videos) {
        SharedPreferences sp = context.getSharedPreferences(sp_name,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        String strJson = new Gson().toJson(videos);
        // Clearing first removes every other key in that file, so each file holds only the key
        // written last.
        editor.clear();
        editor.putString(key, strJson);
        editor.commit();
    }

    public static <T> List<T> getVideoSP(Context context, String sp_name,
                                         String key, Class<T> clazz) {
        // Null arguments give null rather than an empty list; a missing key gives an empty list.
        if ((context == null) || (sp_name == null) || (key == null)) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences(sp_name,
                Context.MODE_PRIVATE);
        List<T> videos = new ArrayList<>();
        String result = sp.getString(key, null);
        if (result == null) {
            return videos;
        }
        // The element class is passed in, as T itself is erased at run time.
        Type type = TypeToken.getParameterized(List.class, clazz).getType();
        videos = new Gson().fromJson(result, type);

        return videos;
    }

    private static final String B_BLUE_CONFIG = "b_blue_config";

    /**
     * This pair uses its own preferences file, named by B_BLUE_CONFIG, under key "Test". A null
     * context or an unset value reads as an empty string.
     */
    public static String getTest(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences(B_BLUE_CONFIG,
                Context.MODE_PRIVATE);
        String result = sp.getString("Test", "");
        return result;
    }

    public static void setTest(Context context, String str) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(B_BLUE_CONFIG,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("Test", str);
        // commit writes synchronously, and its boolean result is ignored.
        editor.commit();
    }

}
