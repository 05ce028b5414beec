/*
 * Accessibility service that forwards app notifications to the bracelet's message reminder. For
 * each notification-state event that has a package name, it joins the event's text into one
 * string. It then hands the package and text to ComeMessage.Listener.dispatch, which routes them
 * by source app. The packName and content fields hold only the most recent event.
 * onServiceConnected fetches the UTESQLOperate instance for the application context. GetAppName
 * turns a package name into its visible label by scanning the installed packages.
 */
package com.prinero.yijian.mvp.ui.blacelet.set.servicereceiver;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import com.lib.common.host.HostHelper;
import com.prinero.yijian.mvp.ui.blacelet.set.appnotification.ComeMessage;
import com.yc.pedometer.sdk.UTESQLOperate;

import java.util.List;

public class MessageNotificationService extends AccessibilityService {

    private final String TAG = "sendkey";

    private long beginTime = 0;
    private String content = "";
    private long lastBeginTime = 0;
    private String lastContent = "";
    private String lastPackName = "";
    private long lastWhatsAppBeginTime = 0;
    private boolean otherRemind = false;//默认无更多推送

    private String packName = "";

    private long whatsAppBeginTime = 0;
    private SharedPreferences sp;

    private String AppName = "";
    private UTESQLOperate mySQLOperate;


    /**
     * 通知栏事件状态
     *
     * @param event
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Only notification-state events with a package name pass; every other event type is
        // dropped here.
        if (event.getEventType() != AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED || event.getPackageName() == null) {
            return;
        }
        packName = event.getPackageName().toString();
        // The text parts are concatenated with no separator, e.g. ["Title", "Hello"] becomes
        // "TitleHello".
        content = TextUtils.join("", event.getText());
        // 和通知监听服务一样按来源app交给手环设置的消息提醒
        ComeMessage.Listener.dispatch(packName, content);
    }

    @Override
    public void onInterrupt() {
        Log.d(TAG, "---> onInterrupt");
    }

    @Override
    public void onServiceConnected() {
        Log.d(TAG, "---> onServiceConnected");

        // This runs on each connection and uses the application context from HostHelper, not the
        // service itself.
        mySQLOperate = UTESQLOperate.getInstance(HostHelper.getInstance().getAppContext());
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "---> onUnbind");
        return super.onUnbind(intent);
    }


    private void isPackageNameExit2(String viewIdResourceName, String Content) {

        // Something is logged only when otherRemind is true and the label plus content is
        // non-empty.
        Log.d(TAG, "isPackageNameExit2 otherRemind =" + otherRemind);

        if (otherRemind) {
            String body = GetAppName(viewIdResourceName) + Content;
            if (!body.equals("")) {
                Log.i(TAG, "有更多推送  body =" + body);
            }
        } else {
            Log.i(TAG, "没有更多推送");
        }
    }

    /**
     * 通过pageName获得name
     *
     * @param viewIdResourceName
     * @return
     */
    private String GetAppName(String viewIdResourceName) {

        // Compares every installed package name exactly and returns the label with a colon
        // appended, so an app labelled Messages yields "Messages:". The result is stored in the
        // AppName field, so when nothing matches the method returns the label from the previous
        // successful lookup, or the empty string if there has been none.
        Context context = HostHelper.getInstance().getAppContext();

        PackageManager pm = context.getPackageManager();

        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equals(viewIdResourceName)) {
                    AppName = packageInfos.get(i).applicationInfo.loadLabel(pm).toString() + ":";
                    return AppName;
                }
            }
        }

        return AppName;

    }

}
