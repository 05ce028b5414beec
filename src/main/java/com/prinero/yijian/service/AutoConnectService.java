/*
 * Foreground service that, starting 10 seconds after creation, calls onAutoConnect on every
 * listener in a static list every 10 seconds. The handler reposts its own message after each tick
 * until onDestroy sets the flag and clears the queue. Listeners register and unregister through
 * static methods, so the list is shared by all instances and exists without a running service.
 */
package com.prinero.yijian.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import com.prinero.yijian.callback.OnAutoConnectListener;
import com.prinero.yijian.util.service.ServiceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 后台自动连接跑步机服务
 */
public class AutoConnectService extends Service implements OnAutoConnectListener {
    private final long DELAY = 10 * 1000;
    private boolean mIsDestroy = false;
    /**
     * Only one message is ever queued, so each delivery notifies the observers and schedules the
     * next one, forming a 10 s loop on the looper of the creating thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Guards against a message delivered after destroy, so no further tick is scheduled.
            if (mIsDestroy)
                return;
            onAutoConnect();
            mHandler.sendEmptyMessageDelayed(0, DELAY);
        }
    };
    /**
     * Static, so callers can register before the service starts; listeners stay referenced until
     * unregistered.
     */
    private static List<OnAutoConnectListener> mObservers = new ArrayList<>();

    public AutoConnectService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceUtils.showForegroundNotification(this);
        mHandler.sendEmptyMessageDelayed(0, DELAY);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onAutoConnect() {
        for (OnAutoConnectListener observer : mObservers) {
            observer.onAutoConnect();
        }
    }

    @Override
    public void onDestroy() {
        mIsDestroy = true;
        // Clearing the queue ends the loop; without it the pending message would keep
        // rescheduling.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static void registerAutoConnectLister(OnAutoConnectListener listener) {
        // The duplicate check means a listener is called once per tick even if registered twice;
        // null is ignored.
        if (listener == null || mObservers.contains(listener)) {
            return;
        }
        mObservers.add(listener);
    }

    public static void unRegisterAutoConnectLister(OnAutoConnectListener listener) {
        if (listener == null)
            return;
        mObservers.remove(listener);
    }
}
