/*
 * Starts the treadmill Bluetooth service when no matching process is found, and schedules a
 * background job at app start. init must run first: it stores the application context that
 * isServiceRunning reads. On API 21 and up, init also schedules JobHandlerService under fixed
 * constraints. startTreadmillService checks running process names before starting the service, and
 * it swallows any exception, including one caused by a missing context.
 */
package com.prinero.yijian.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.prinero.yijian.util.service.ServiceUtils;

import java.util.List;

public class TreadmillServiceManager {

    /**
     * Null until init runs; isServiceRunning throws a NullPointerException if it is called before
     * that.
     */
    private static Context mContext;

    private static final String TAG = "TodayStepManager";
    /**
     * Scheduling again with this same ID replaces the pending job rather than adding a second one.
     */
    private static final int JOB_ID = 101;

    public static void init(Application application) {
        mContext = application.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            initJobScheduler(application);
        }
    }

    public static void startTreadmillService(Application application) {
        try {
            //开启后台服务
            boolean isServiceRunning = isServiceRunning("com.prinero.yijian.service.BluetoothTreadmillService");
            if (!isServiceRunning) {
                ServiceUtils.startService(application, BluetoothTreadmillService.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // android 5.0以上开启job
    @SuppressLint("NewApi")
    private static void initJobScheduler(Application application) {
        Log.e(TAG, "initJobScheduler");
        JobScheduler mJobScheduler = (JobScheduler) application.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo.Builder builder = new JobInfo.Builder( JOB_ID,
                new ComponentName(application.getPackageName(), JobHandlerService.class.getName()) );

        builder.setMinimumLatency(5000) // 执行的最小延迟时间
                .setOverrideDeadline(60000)  // 执行的最长延时时间
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)  // 非蜂窝网络下
                .setRequiresCharging(true)  // 在充电情况下进行
                .setRequiresDeviceIdle(false); //设置手机是否空闲的时候才执行
        // 开启定时任务
        int schedule = mJobScheduler.schedule(builder.build());
        // schedule returns a positive value on success; zero or less is only logged, and the job
        // is not retried.
        if(schedule<=0){
            Log.e(TAG,"jobScheduler 失败");
        }
    }

    public static boolean isServiceRunning(String serviceName) {
        ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcessInfo = myManager.getRunningAppProcesses();
        boolean isServiceRunning = false;
        // The loop does not stop at a match and prints every process name; the result is true if
        // any name matched.
        for (ActivityManager.RunningAppProcessInfo item : runningProcessInfo) {
            System.out.println(item.processName);
            if (item.processName.equals(serviceName)) {
                isServiceRunning = true;
            }
        }
        return isServiceRunning;
    }
}
