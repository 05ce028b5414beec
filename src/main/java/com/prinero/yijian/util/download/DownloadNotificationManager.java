/*
 * Builds a low-importance progress notification and posts it under the caller's tag and id, so
 * repeated calls with the same pair replace a single entry.
 */
package com.prinero.yijian.util.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.prinero.yijian.R;

/**
 * 下载进度通知，同一个id和tag的通知原地更新
 */
public class DownloadNotificationManager {

    private static final String CHANNEL_ID = "download01";

    public static void showNotificationProgress(Context context, String title, String content, int id, String tag,
                                                int progress, int max) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every call. Creating a channel whose id already exists does not change its
            // importance.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        // The progress value selects one of three states. At 0 or less there is no bar and the
        // notification can be dismissed; between 0 and max there is a bar and it is ongoing; at
        // max or more the bar is hidden and the notification clears on tap. For example, 40 of 100
        // shows an ongoing bar at 40%. Alert-once keeps updates from sounding again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_push)
                .setContentTitle(title)
                .setContentText(content)
                .setOnlyAlertOnce(true)
                .setAutoCancel(progress >= max)
                .setOngoing(progress > 0 && progress < max);
        if (progress > 0 && progress < max) {
            builder.setProgress(max, progress, false);
        }
        manager.notify(tag, id, builder.build());
    }
}
