/*
 * Starts activities from any Context, adding FLAG_ACTIVITY_NEW_TASK when the context is not an
 * Activity. It wraps a String, Serializable or Bundle payload into an Intent under the BEAN key,
 * and most launch overloads funnel into launchActivity(Context, Intent). Static state holding the
 * last launch time and class name suppresses a repeat launch of the same class within 800 ms. It
 * also checks whether a class is on top of the running task, and opens a fixed pre-screen activity
 * that carries the next activity's name, data, title and desc as extras.
 */
package com.lib.utils.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: activity帮助类
 */
public class ActivityUtils {
    public static final String BEAN = "key_bean";
    /**
     * Written only by launchActivity(Context, Class) and read by both throttled overloads.
     */
    private static long lastLaunchTime = 0L;
    private static String lastLaunchClassName;

    /**
     * 启动界面
     */
    public static void launchActivity(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as an Application or Service,
        // requires a new task, otherwise Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launchActivity(Context context, Intent intent, Class<?> cls) {
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        long currentTime = System.currentTimeMillis();
        // The launch is skipped only when cls matches the class recorded by
        // launchActivity(Context, Class) less than 800 ms earlier.
        if (currentTime - lastLaunchTime >= 800 || TextUtils.isEmpty(lastLaunchClassName) ||
                !lastLaunchClassName.equals(cls.getName())) {
            context.startActivity(intent);
        }
    }

    /**
     * 启动界面
     * 该界面不带参数
     */
    public static void launchActivity(Context context, Class<?> cls) {
        long currentTime = System.currentTimeMillis();
        // Example: A launched at t=1000 ms records A. Asking for A again at t=1500 gives 500 < 800
        // with a matching name, so nothing starts, while B at t=1500 starts and becomes the new
        // record.
        if (currentTime - lastLaunchTime >= 800 || TextUtils.isEmpty(lastLaunchClassName) ||
                !lastLaunchClassName.equals(cls.getName())) {
            lastLaunchTime = currentTime;
            lastLaunchClassName = cls.getName();
            launchActivity(context, cls, "");
        }
    }

    /**
     * 当前活动界面是否是该activity
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className))
            return false;

        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested, and the match is a substring test on its short class
        // name, so a className of "Main" also matches "MainActivity".
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo taskInfo : list) {
            if (taskInfo.topActivity.getShortClassName().contains(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 启动界面
     * String 参数
     */
    public static void launchActivity(Context context, Class<?> cls, String data) {
        Bundle bundle = new Bundle();
        bundle.putString(BEAN, data);
        launchActivity(context, cls, bundle);
    }

    /**
     * 启动界面
     * 请求序列化参数
     */
    public static void launchActivity(Context context, Class<?> cls, Serializable data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN, data);
        launchActivity(context, cls, bundle);
    }

    /**
     * 启动界面
     */
    public static void launchActivity(Context context, Class<?> cls, Bundle data) {
        // A null bundle is replaced by an empty one so putExtras always receives a Bundle.
        Bundle bundle = data;
        if (bundle == null) {
            bundle = new Bundle();
        }
        Intent intent = new Intent();
        intent.setClass(context, cls);
        intent.putExtras(bundle);
        launchActivity(context, intent);
    }

    /**
     * 需要把返回值返回的界面
     */
    public static void launchActivityForResult(Activity context, Class<?> cls, int requestCode, Bundle data) {
        Bundle bundle = data;
        if (bundle == null) {
            bundle = new Bundle();
        }
        Intent intent = new Intent();
        intent.setClass(context, cls);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开程序启动界面，显示指定界面
     */
    public static void launcherDemoActivity(Context context, String cls, final String title, final String desc) {
        launcherDemoActivity(context, cls, "", title, desc);
    }

    /**
     * 打开程序启动界面，显示指定界面
     */
    public static void launcherDemoActivity(Context context, String cls, String data, final String title, final String desc) {
        if (context == null)
            return;

        Intent viewIntent = new Intent();
        // Opens a fixed activity by class name, handing it the name and data of the activity to
        // show next. NEW_TASK is always added because the context may not be an Activity.
        viewIntent.setClassName(context.getPackageName(), "com.denong.doluck.ui.pre.PreActivity");
        viewIntent.putExtra("extra_next_activity_name", cls);
        viewIntent.putExtra("extra_next_activity_data", data);
        viewIntent.putExtra("extra_title", title);
        viewIntent.putExtra("extra_desc", desc);
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(viewIntent);
    }
}
