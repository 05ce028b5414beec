/*
 * Wires the Umeng push agent into the app and builds custom notifications. initPush registers the
 * device and installs two shared static handlers. The click handler's launchApp reads the
 * message's raw JSON and opens a screen chosen by its message_type. The message handler toasts
 * custom messages, and posts an event for one notification type before letting the SDK build the
 * notification. sendNotification and createNotificationChannel each build a notification from the
 * same custom layout; they differ in which channel they register and in whether the notification
 * auto-cancels. Failures while routing a click are caught and only printed.
 */
package com.prinero.yijian.umpush;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;
import com.lib.common.util.ToastCompat;
import com.lib.utils.activity.ActivityUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.MainSelectEvent;
import com.prinero.yijian.data.umeng.UmengMsg;
import com.prinero.yijian.mvp.ui.fat.FatScaleHomeActivity;
import com.prinero.yijian.mvp.ui.home.device.weight.WeightDriveActivity;
import com.prinero.yijian.mvp.ui.home.plan.CalendarActivity;
import com.prinero.yijian.mvp.ui.html.HtmlAct;
import com.prinero.yijian.mvp.ui.main.MainActivity;
import com.prinero.yijian.mvp.ui.subtractfatcamp.list.SubtractFatCampListActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PushManager {
    /**
     * Set by initPush; stays null until then, or if initPush gets a null context.
     */
    private static PushAgent mPushAgent;
    /**
     * Small icon for both builders; createNotificationChannel also draws it into the layout's
     * image view.
     */
    private static int defaultImg = R.drawable.icon_push;
    /**
     * Channel ID and name used by sendNotification on Android 8.0 and up.
     */
    public static final String id = "channel_1";
    public static final String name = "channel_name_1";

    /**
     * 通知栏点击响应
     */
    static UmengNotificationClickHandler notificationClickHandler  = new UmengNotificationClickHandler(){
        // Every override except dealWithCustomAction calls the SDK's default first and then logs;
        // only launchApp goes on to route the message.
        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            LogUtils.e("======dealWithCustomAction");
        }
        @Override
        public void handleMessage(Context context, UMessage uMessage) {
            super.handleMessage(context, uMessage);
            LogUtils.e("======handleMessage");
        }

        @Override
        public void dismissNotification(Context context, UMessage uMessage) {
            super.dismissNotification(context, uMessage);
            LogUtils.e("======dismissNotification");
        }

        @Override
        public void autoUpdate(Context context, UMessage uMessage) {
            super.autoUpdate(context, uMessage);
            LogUtils.e("======autoUpdate");
        }

        @Override
        public void openUrl(Context context, UMessage uMessage) {
            super.openUrl(context, uMessage);
            LogUtils.e("======openUrl");
        }

        @Override
        public void openActivity(Context context, UMessage uMessage) {
            super.openActivity(context, uMessage);
            LogUtils.e("======openActivity");
        }

        @Override
        public void launchApp(Context context, UMessage msg) {
            super.launchApp(context, msg);
            LogUtils.e("======launchApp");
            // Runs after the default launch, so the chosen screen is requested second.
            openTask(context,msg);
        }
    };

    private static void openTask(Context context, UMessage msg) {
        try {
            // The whole raw payload is parsed again with Gson into UmengMsg, so routing depends on
            // the extra object inside that JSON rather than on msg.extra.
            String customdistribution = msg.getRaw().toString();
            UmengMsg umengMsg = new Gson().fromJson(customdistribution, UmengMsg.class);
            // A payload with no extra block opens nothing beyond the default launch.
            if (umengMsg != null && umengMsg.getExtra() != null) {
                UmengMsg.ExtraBean extra = umengMsg.getExtra();
                Intent intent = null;
                // Type 7 passes the plan's type, id and title into the calendar screen; any type
                // not listed leaves intent null, so nothing extra is started.
                switch (extra.getMessage_type()) {
                    case 4:
                        intent = new Intent(context, WeightDriveActivity.class);
                        break;
                    case 5:
                        intent = new Intent(context, FatScaleHomeActivity.class);
                        break;
                    case 7:
                        intent = new Intent(context, CalendarActivity.class);
                        intent.putExtra("sportType", extra.getType());
                        intent.putExtra("plan_id", extra.getId());
                        intent.putExtra("plan_name", extra.getTitle());
                        break;
                    case 8:
                        intent = new Intent(context, SubtractFatCampListActivity.class);
                        break;
                    case 10:
                        // Types 10 and 13 start their screens themselves and leave intent null, so
                        // the shared launch below skips them.
                        HtmlAct.show(context, "", extra.getUrl(), extra.getActiveUrl(), extra.getActiveBtnText());
                        break;
                    case 13:
                        ActivityUtils.launchActivity(context, MainActivity.class);
                        // The event is posted right after the launch request, so only subscribers
                        // registered at that moment receive it.
                        EventBus.getDefault().post(new MainSelectEvent(2));
                        break;
                }
                if (intent != null) {
                    ActivityUtils.launchActivity(context, intent);
                }
            }
        } catch (Exception e) {
            // Any exception from parsing, the switch or a launch ends up here and is only printed,
            // so a bad payload opens nothing beyond the default launch.
            e.printStackTrace();
        }
    }

    /**
     * 自定义消息的回调方法
     */
    public static  UmengMessageHandler messageHandler = new UmengMessageHandler() {
        @Override
        public void dealWithNotificationMessage(final Context context, UMessage uMessage) {
            LogUtils.e("===--------dealWithNotificationMessage-------");

            super.dealWithNotificationMessage(context, uMessage);
            LogUtils.e("===处理自定义通知消息:" + uMessage);
        }

        /**自定义消息
         * 自定义消息的回调方法
         * */
        @Override
        public void dealWithCustomMessage(final Context context, final UMessage msg) {
            LogUtils.e("===--------dealWithCustomMessage-------");

            // Posted to the main looper so that the click tracking and the toast run on the main
            // thread, whatever thread this method is called on.
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("======收到消息了");
                    // 对自定义消息的处理方式，点击或者忽略
                    UTrack.getInstance(context.getApplicationContext()).trackMsgClick(msg);
                    ToastCompat.show(context, msg.custom, Toast.LENGTH_LONG);
                }
            });
        }

        @Override
        public android.app.Notification getNotification(Context context,
                                                        UMessage msg) {
            LogUtils.d("--------getNotification-------");

            LogUtils.e("======获取通知:" + msg);
            // msg.extra is cast to a string map, so message_type is compared as text here, unlike
            // the integer switch in openTask.
            HashMap<String,String> extraData = (HashMap<String, String>) msg.extra;

            if (extraData != null) {
                String msgType  = extraData.get("message_type");
                if (!TextUtils.isEmpty(msgType)) {
                    // Only message_type 12 posts event 125; the notification itself is built by
                    // the SDK's default in every case.
                    if (msgType.equals("12")) {
                        EventBus.getDefault().post(new EventBusUtils.Events(125));
                    }
                }
            }

            return super.getNotification(context, msg);
        }
    };

    /**
     * 初始化消息推送服务
     */
    public static void initPush(final Context context, final IUmengRegisterCallback callback) {
        // A null context returns before the agent is fetched, leaving mPushAgent null and no
        // handlers set.
        if (context == null) return;
        mPushAgent = PushAgent.getInstance(context);
        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.e("MyApp", "===============upush register token: " + deviceToken);
                // The caller's callback is optional; both outcomes are logged first and then
                // forwarded unchanged.
                if (callback != null) {
                    callback.onSuccess(deviceToken);
                }
            }

            @Override
            public void onFailure(String errorCode, String s1) {
                Log.e("MyApp", errorCode + "---" + s1);
                if (callback != null) {
                    callback.onFailure(errorCode, s1);
                }
            }
        });
        //设置通知栏点击监听
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        mPushAgent.setNotificationPlaySound(1);// 开启提示声音
        mPushAgent.setNotificationPlayLights(1); // 开启闪灯
        mPushAgent.setNotificationPlayVibrate(1);// 开启震动

        // This is the shared static handler, so its getNotification and custom-message toast apply
        // to every push the agent receives.
        mPushAgent.setMessageHandler(messageHandler);
    }

    public static Notification sendNotification(Context context,
                                                UMessage msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean hasChannel = false;

        // Channels exist only from Android 8.0; on older versions the builder is created without a
        // channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            if (manager != null) {
                // Creating a channel that already exists keeps its earlier settings, so repeated
                // calls register it only once.
                manager.createNotificationChannel(mChannel);
            }
            hasChannel = true;
        }

        // A builder without a channel is made first and then replaced once a channel has been set
        // up, so the builder in use matches the OS level.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        if (hasChannel) {
            builder = new NotificationCompat.Builder(context, id);
        }

        // The layout's title and content views take the message title and text; this builder sets
        // no auto-cancel.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_layout);
        Notification notification;
        builder.setContent(remoteViews);
        builder.setWhen(System.currentTimeMillis());
        builder.setTicker(msg.ticker);
        builder.setSmallIcon(defaultImg);
        remoteViews.setTextViewText(R.id.title, msg.title);
        remoteViews.setTextViewText(R.id.content, msg.text);
        notification = builder.build();
        return notification;
    }
    /**
     * Builds a notification on a channel the caller names; the vibration and sound flags matter
     * only when that channel is first created, because Android ignores later changes an app makes
     * to an existing channel's settings.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static Notification createNotificationChannel(Context context, boolean isVibrate, boolean isSound, String channelID, String channelNAME, int level, UMessage msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelID, channelNAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(isVibrate);
            channel.enableLights(true);
            // With isSound false the channel gets no sound at all; with true it keeps the system
            // default.
            if (!isSound) {
                channel.setSound(null, null);
            }
            manager.createNotificationChannel(channel);
        }
        // On versions below Android 8.0 no channel is created and the ID given to the builder is
        // ignored.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelID);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_layout);
        Notification notification;
        builder.setContent(remoteViews);
        builder.setWhen(System.currentTimeMillis());
        builder.setTicker(msg.ticker);
        // Unlike sendNotification, this notification is dismissed when tapped, and it also sets
        // the layout's image to the default icon.
        builder.setAutoCancel(true);
        builder.setSmallIcon(defaultImg);
        remoteViews.setImageViewResource(R.id.img, defaultImg);
        remoteViews.setTextViewText(R.id.title, msg.title);
        remoteViews.setTextViewText(R.id.content, msg.text);
        notification = builder.build();
        return notification;
    }
}
