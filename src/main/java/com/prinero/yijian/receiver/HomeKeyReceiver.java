/*
 * Turns system-dialog-close broadcasts whose reason extra is home key, recent apps or lock into a
 * TouchHomeOrLockEvent on the default EventBus.
 */
package com.prinero.yijian.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prinero.yijian.bean.event.TouchHomeOrLockEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 运动中按下Home键、最近任务键或锁屏时，发出TouchHomeOrLockEvent
 */
public class HomeKeyReceiver extends BroadcastReceiver {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
    private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is dropped before the extra is read.
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        // Putting the constants on the left keeps the check null-safe: a missing reason or any
        // other value posts nothing.
        if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)
                || SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)
                || SYSTEM_DIALOG_REASON_LOCK.equals(reason)) {
            EventBus.getDefault().post(new TouchHomeOrLockEvent());
        }
    }
}
