/*
 * Sends ad and share tracking events to the server through the shared HttpLoader, using the method
 * name as the request path and a map holding the ad id under "ad_id". Each call fires one POST and
 * returns at once. The response is ignored and only failures reach the log, so callers never learn
 * whether an event was recorded.
 */
package com.prinero.yijian.util.report;

import com.lib.common.log.LogUtils;
import com.lib.http.callback.SimpleHttpCallback;
import com.lib.http.load.HttpLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告和分享的统计上报：每个事件 POST 给服务器，路径即方法名，不等结果，失败只写日志。
 */
public class ReportManager {

    /**
     * Builds a fresh mutable map on every call, so callers such as showSplashAdWebTime can add
     * keys without affecting other events.
     */
    private static Map<String, Object> params(String adId) {
        Map<String, Object> map = new HashMap<>();
        map.put("ad_id", adId);
        return map;
    }

    /**
     * POST 给服务器，不等结果，失败只写日志（图片分享的上报也走这里）
     */
    public static void report(String path, Map<String, Object> params) {
        HttpLoader.getInstance().post(path, params, new SimpleHttpCallback<Object>() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
            }

            @Override
            public void onError(int code, Throwable e) {
                // The path is included so a failed event can be told apart from the others in the
                // log.
                LogUtils.e("ReportManager", path + " 上报失败: " + e.getMessage());
            }
        });
    }

    public static void showSplashAd(String adId) {
        report("showSplashAd", params(adId));
    }

    public static void clickSplashAd(String adId) {
        report("clickSplashAd", params(adId));
    }

    /**
     * 开屏广告落地页的停留时间（毫秒时间戳）
     */
    public static void showSplashAdWebTime(String adId, long startTime, long endTime) {
        Map<String, Object> map = params(adId);
        // Both times go as longs next to ad_id in the same POST body map.
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        report("showSplashAdWebTime", map);
    }

    public static void showHomeAdDialog(String adId) {
        report("showHomeAdDialog", params(adId));
    }

    public static void clickHomeAdDialog(String adId) {
        report("clickHomeAdDialog", params(adId));
    }

    public static void clickHomeAdBanner(String adId) {
        report("clickHomeAdBanner", params(adId));
    }

    public static void clickAdActive(String adId) {
        report("clickAdActive", params(adId));
    }

    public static void addShare(String adId) {
        report("addShare", params(adId));
    }
}
