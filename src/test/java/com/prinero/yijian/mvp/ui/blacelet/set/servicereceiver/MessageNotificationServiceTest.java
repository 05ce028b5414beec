/*
 * Drives one flow from the bracelet main page to the band's message list. The test links a band,
 * grants phone permissions and listener access, switches Taobao on in the app notification page,
 * and waits until the stored notification settings show the change. It then posts notifications to
 * the listener service and an accessibility event to MessageNotificationService. Only apps whose
 * reminder is on should reach band.messages, in posting order, each entry pairing a number with
 * the text.
 */
package com.prinero.yijian.mvp.ui.blacelet.set.servicereceiver;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.BTestSupport;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.blacelet.main.BraceletMainActivity;
import com.prinero.yijian.mvp.ui.blacelet.main.view.BraceletSetItemLayout;
import com.prinero.yijian.mvp.ui.blacelet.set.BraceletSetAppNotificationActivity;
import com.prinero.yijian.mvp.ui.blacelet.set.appnotification.ComeMessage;
import com.yc.pedometer.sdk.SimBand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 手环设置里打开了提醒的app，它的通知（通知使用权或无障碍服务收到的）发到手环上
 */
@RunWith(RobolectricTestRunner.class)
public class MessageNotificationServiceTest {

    @Test
    public void notificationsOfAppsWithTheReminderOnReachTheBand() throws Exception {
        BTestSupport.start();
        SimBand band = BTestSupport.linkedBand();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        // This setting holds the listener's flattened component name, which grants notification
        // access so the notification item opens the app page rather than system settings.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, ComeMessage.Listener.class).flattenToString());

        // 手环设置 -> app消息提醒：微信、QQ开着，打开淘宝
        BraceletMainActivity host = Robolectric.setupActivity(BraceletMainActivity.class);
        ((ViewGroup) host.findViewById(R.id.main_bottom_navigation_bar)).getChildAt(2).performClick();
        BTestSupport.click(host.findViewById(R.id.bsl_item5));
        Intent next = shadowOf(host).getNextStartedActivity();
        BraceletSetAppNotificationActivity notice = Robolectric.buildActivity(BraceletSetAppNotificationActivity.class, next).setup().get();
        BraceletSetItemLayout taobao = notice.findViewById(R.id.bsl_item4);
        // The last switch turning on shows the server settings have loaded before Taobao is
        // changed.
        BTestSupport.waitFor(() -> ((BraceletSetItemLayout) notice.findViewById(R.id.bsl_item9)).sb_button.isChecked());
        taobao.sb_button.setChecked(true);
        // 上报后重新取回的设置存在手机上
        BTestSupport.waitFor(() -> BraceletSPUtils.getBappNotification().getTaobao() == 1);

        // Notifications are posted only after the stored settings show Taobao on.
        ComeMessage.Listener listener = Robolectric.buildService(ComeMessage.Listener.class).create().get();
        listener.onNotificationPosted(notification("com.tencent.mm", "晚上一起跑步"));
        // Weibo is not switched on, so its notification is expected to be dropped.
        listener.onNotificationPosted(notification("com.sina.weibo", "热搜"));
        listener.onNotificationPosted(notification("com.taobao.taobao", "包裹已发货"));
        // QQ arrives through the accessibility path, as a notification-state event carrying its
        // package name and text.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        event.setPackageName("com.tencent.mobileqq");
        event.getText().add("明早七点");
        Robolectric.buildService(MessageNotificationService.class).create().get().onAccessibilityEvent(event);

        BTestSupport.waitFor(() -> band.messages.size() == 3);
        // Three messages arrive in posting order, with Weibo's missing, and each entry pairs a
        // number with the notification text.
        assertEquals(Arrays.asList("2:晚上一起跑步", "4:包裹已发货", "1:明早七点"), band.messages);
    }

    private static StatusBarNotification notification(String pkg, String text) {
        // Built on channel "msg" with only content text set, and that text is what the band
        // receives.
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "msg")
                .setContentText(text).build();
        // The public StatusBarNotification constructor: package and op package, id 1, no tag, uid
        // and pid 0, the notification, this user, no group key and post time 0.
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0);
    }
}
