/*
 * Groups network checks, per-video playback positions and time text for course playback. Positions
 * live in a dedicated SharedPreferences file keyed by video URL, which the save, read and clear
 * methods all reach through progressSp. The same URL string must therefore be used to save and to
 * read back.
 */
package com.prinero.yijian.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

/**
 * 课程视频播放用的工具：网络判断、播放进度的保存、时间文字
 */
public class YJUtils {

    private static final String SP_PROGRESS = "yj_video_progress";

    public static boolean isNetWorkAvailable(Context context) {
        return NetUtil.isNetworkAvailable(context);
    }

    /**
     * 当前连接是否为Wi-Fi
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only a connected network of Wi-Fi type counts. When there is no active network, the
        // method returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 保存视频地址对应的播放位置（毫秒）
     */
    public static void saveProgress(Context context, String url, long progress) {
        if (context == null || url == null) {
            return;
        }
        // Saving again for the same URL replaces the earlier position.
        progressSp(context).edit().putLong(url, progress).apply();
    }

    /**
     * 没有保存过时为0
     */
    public static long getSavedProgress(Context context, String url) {
        if (context == null || url == null) {
            return 0;
        }
        return progressSp(context).getLong(url, 0);
    }

    public static void clearSavedProgress(Context context, String url) {
        if (context == null) {
            return;
        }
        if (url == null) {
            // A null url wipes every saved position in the file, not just one.
            progressSp(context).edit().clear().apply();
        } else {
            progressSp(context).edit().remove(url).apply();
        }
    }

    /**
     * 剩余时间 "mm:ss"（超过1小时为 "HH:mm:ss"），参数为毫秒
     */
    public static String getLeftTimeStr(long position, long duration) {
        // A position past the duration clamps to zero, giving "00:00".
        return stringForTime(Math.max(duration - position, 0));
    }

    /**
     * 毫秒转 "mm:ss" 或 "HH:mm:ss"
     */
    public static String stringForTime(long timeMs) {
        // Milliseconds are truncated to whole seconds. For example, 3725999 gives "01:02:05", and
        // 125000 gives "02:05" with no hour field.
        long totalSeconds = Math.max(timeMs, 0) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    private static SharedPreferences progressSp(Context context) {
        // Using the application context makes the file lookup independent of whichever Activity
        // passes the context.
        return context.getApplicationContext().getSharedPreferences(SP_PROGRESS, Context.MODE_PRIVATE);
    }
}
