/*
 * Starts the app's long-running services, stops them and promotes them to the foreground. On
 * Android 8.0 and later startService uses a foreground start, which obliges the started service to
 * call showForegroundNotification soon after it is created. That method creates a low-importance
 * channel, builds an ongoing notification titled with the app label and calls startForeground.
 * stopAllService stops services by class name, so it covers only the names listed in APP_SERVICES.
 */
package com.prinero.yijian.util.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.prinero.yijian.R;

/**
 * 后台服务的启动、停止和前台通知
 */
public class ServiceUtils {

    /**
     * Channel id used when a service does not pass its own.
     */
    private static final String DEFAULT_CHANNEL_ID = "service_default01";
    /**
     * 应用的后台服务：跑步机连接、手环连接、音乐播放、自动重连
     */
    private static final String[] APP_SERVICES = {
            "com.prinero.yijian.service.BluetoothTreadmillService",
            "com.prinero.yijian.service.BraceletLinkService",
            "com.prinero.yijian.service.MusicPlayerService",
            "com.prinero.yijian.service.AutoConnectService"};

    /**
     * Android 8.0起以前台服务启动（服务在onCreate里调用showForegroundNotification）
     */
    public static void startService(Context context, Class<? extends Service> clazz) {
        Intent intent = new Intent(context, clazz);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 退出应用时停止全部后台服务
     */
    public static void stopAllService(Context context) {
        for (String service : APP_SERVICES) {
            // setClassName with the context resolves each name inside this app's package. Stopping
            // a service that is not running has no effect.
            context.stopService(new Intent().setClassName(context, service));
        }
    }

    public static void showForegroundNotification(Service service) {
        showForegroundNotification(service, DEFAULT_CHANNEL_ID);
    }

    /**
     * 把服务放到前台，通知显示应用名
     */
    public static void showForegroundNotification(Service service, String channelId) {
        CharSequence appName = service.getApplicationInfo().loadLabel(service.getPackageManager());
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // Creating a channel with an id that already exists is allowed, so this can run
                // every time a service starts.
                manager.createNotificationChannel(new NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(service, channelId);
        } else {
            builder = new Notification.Builder(service);
        }
        Notification notification = builder.setSmallIcon(R.drawable.icon_push)
                .setContentTitle(appName)
                .setOngoing(true)
                .build();
        // 每个服务一个通知id
        service.startForeground(service.getClass().getName().hashCode() & 0x7FFFFFFF | 1, notification);
    }
}
