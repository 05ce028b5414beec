/*
 * Broadcast receiver that starts the Bluetooth treadmill service when the action is
 * "com.prinero.yijian". Then, for any broadcast, if the app is in the background, it brings the
 * current activity to the front; a start failure is caught and printed.
 */
package com.prinero.yijian.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.today.step.lib.BaseClickBroadcast;
import com.prinero.yijian.MyApplication;
import com.prinero.yijian.manager.ActivityManager;
import com.prinero.yijian.util.LztLog;
import com.prinero.yijian.util.service.ServiceUtils;

public class MyReceiver extends BaseClickBroadcast {

    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        LztLog.i(TAG, "MyReceiver");
        // The cast requires the application object to be MyApplication.
        MyApplication app = (MyApplication) context.getApplicationContext();

        String action = intent.getAction();
        if(!TextUtils.isEmpty(action) && action.equals("com.prinero.yijian")){
            try{
                ServiceUtils.startService(context,BluetoothTreadmillService.class);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        if (!app.isForeground()) {
            LztLog.i(TAG, "1");
            Activity activity = ActivityManager.getSingleManager().currentActivity();
            // With no current activity, or one that is finishing, there is nothing to bring
            // forward.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            Intent main = new Intent(context, activity.getClass());
            // NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TOP brings
            // an existing instance forward and clears activities above it.
            main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(main);
        } else {
            LztLog.i(TAG, "2");
        }

    }
}
