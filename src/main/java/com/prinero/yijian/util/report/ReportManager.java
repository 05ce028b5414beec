package com.prinero.yijian.util.report;

import android.util.Log;

/**
 * 广告和分享的统计上报。
 * 替身：首个提交里没有统计服务的接入（也没有上报接口），这里只把事件写进日志。
 */
public class ReportManager {

    private static final String TAG = "ReportManager";

    private static void report(String event, String adId, String extra) {
        Log.i(TAG, event + " ad_id=" + adId + (extra == null ? "" : " " + extra));
    }

    public static void showSplashAd(String adId) {
        report("show_splash_ad", adId, null);
    }

    public static void clickSplashAd(String adId) {
        report("click_splash_ad", adId, null);
    }

    /**
     * 开屏广告落地页的停留时间（毫秒时间戳）
     */
    public static void showSplashAdWebTime(String adId, long startTime, long endTime) {
        report("splash_ad_web_time", adId, "duration=" + (endTime - startTime));
    }

    public static void showHomeAdDialog(String adId) {
        report("show_home_ad_dialog", adId, null);
    }

    public static void clickHomeAdDialog(String adId) {
        report("click_home_ad_dialog", adId, null);
    }

    public static void clickHomeAdBanner(String adId) {
        report("click_home_ad_banner", adId, null);
    }

    public static void clickAdActive(String adId) {
        report("click_ad_active", adId, null);
    }

    public static void addShare(String adId) {
        report("add_share", adId, null);
    }
}
