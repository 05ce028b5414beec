/*
 * Checks and requests notification-listener access for the app, and routes each posted
 * notification to one IComeMessage according to its source package. The receiver sits in a static
 * weak reference that every instance and the nested Listener service share, so the most recently
 * constructed ComeMessage decides who gets messages. Once that receiver is collected, dispatch
 * drops everything. The usual order is isEnabled, then openSetting when it returns false, then
 * toggleNotificationListenerService.
 */
package com.prinero.yijian.mvp.ui.blacelet.set.appnotification;

import android.app.Activity;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * 通知使用权：判断是否已授权、打开授权设置页、重新绑定通知监听服务；
 * 监听到的通知按来源app交给IComeMessage
 */
public class ComeMessage {

    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
    /**
     * Static so the system-created service can reach the receiver; weak, so holding it never stops
     * the receiver from being collected, after which get() returns null.
     */
    private static WeakReference<IComeMessage> receiver = new WeakReference<>(null);
    private final Activity activity;

    public ComeMessage(IComeMessage comeMessage, Activity activity) {
        // Replaces the receiver for every instance and for Listener, not just for this object.
        receiver = new WeakReference<>(comeMessage);
        this.activity = activity;
    }

    /**
     * 本app是否有通知使用权
     */
    public boolean isEnabled() {
        // The setting is a colon-separated list of flattened component names. Access counts as
        // granted when any parsable entry belongs to this app's package, even if the entry names
        // another class.
        String flat = Settings.Secure.getString(activity.getContentResolver(), ENABLED_NOTIFICATION_LISTENERS);
        if (!TextUtils.isEmpty(flat)) {
            for (String name : flat.split(":")) {
                ComponentName cn = ComponentName.unflattenFromString(name);
                if (cn != null && TextUtils.equals(activity.getPackageName(), cn.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 打开通知使用权设置页
     */
    public void openSetting() {
        activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }

    /**
     * 先禁用再启用监听服务，授权后系统重新绑定它
     */
    public void toggleNotificationListenerService() {
        PackageManager pm = activity.getPackageManager();
        ComponentName cn = new ComponentName(activity, Listener.class);
        // Switches the component off and back on while keeping the app process alive. The order
        // matters: ending on disabled would leave the listener off.
        pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * 通知监听服务
     */
    public static class Listener extends NotificationListenerService {

        @Override
        public void onNotificationPosted(StatusBarNotification sbn) {
            if (sbn.getNotification() == null) {
                return;
            }
            // Prefers the extras text, falls back to tickerText, and turns a missing value into an
            // empty string, so dispatch never receives null content.
            CharSequence text = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
            if (text == null) {
                text = sbn.getNotification().tickerText;
            }
            dispatch(sbn.getPackageName(), text == null ? "" : text.toString());
        }

        /**
         * 按来源app把通知内容交给IComeMessage；无障碍服务MessageNotificationService也经这里
         */
        public static void dispatch(String packageName, String content) {
            // Checked first, so nothing is routed after the receiver has been collected or if it
            // was never set.
            IComeMessage comeMessage = receiver.get();
            if (comeMessage == null) {
                return;
            }
            // packageName must not be null, because switching on a null String throws. Each listed
            // package maps to exactly one callback, and any other package is dropped silently.
            switch (packageName) {
                case "com.tencent.mobileqq":
                    comeMessage.comeQQmessage(content);
                    break;
                case "com.tencent.mm":
                    comeMessage.comeWxMessage(content);
                    break;
                case "com.xiaomi.smarthome":
                    comeMessage.comeMIHOMEmessage(content);
                    break;
                case "com.jingdong.app.mall":
                    comeMessage.comeJDmessage(content);
                    break;
                case "com.taobao.taobao":
                    comeMessage.comeTAOBAOmessage(content);
                    break;
                case "com.sina.weibo":
                    comeMessage.comeSINAmessage(content);
                    break;
                case "com.android.calendar":
                    comeMessage.comeCalendarmessage(content);
                    break;
                case "com.android.mms":
                    comeMessage.comeShortMessage(content);
                    break;
                case "com.alibaba.android.rimet":
                    comeMessage.comeDINGDINGmessage(content);
                    break;
                case "com.eg.android.AlipayGphone":
                    comeMessage.comeZFBmessage(content);
                    break;
                default:
                    break;
            }
        }
    }
}
