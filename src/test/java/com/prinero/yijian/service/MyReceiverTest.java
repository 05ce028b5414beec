/*
 * Sends the app's broadcast with action "com.prinero.yijian" twice. The first is sent while
 * LanguageSettingActivity is resumed and must start no activity. The second is sent after the
 * screen is paused and stopped and must start that same screen again, with NEW_TASK and CLEAR_TOP,
 * and also start BluetoothTreadmillService.
 */
package com.prinero.yijian.service;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.prinero.yijian.mvp.ui.my.set.LanguageSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A click on the step notification: in the background the current screen comes back, in the foreground nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Test
    public void notificationClickBringsTheCurrentScreenBackFromTheBackground() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<LanguageSettingActivity> screen = Robolectric.buildActivity(LanguageSettingActivity.class).setup();
        app.sendBroadcast(new Intent("com.prinero.yijian"));
        // Broadcasts are delivered on the main looper, so it is idled before the result is read.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Pausing and stopping the only screen puts the app in the background for the second
        // broadcast.
        screen.pause().stop();
        app.sendBroadcast(new Intent("com.prinero.yijian"));
        shadowOf(getMainLooper()).idle();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(LanguageSettingActivity.class.getName(), back.getComponent().getClassName());
        // The flags are compared with equals, so no other flag may be set besides NEW_TASK and
        // CLEAR_TOP.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        assertEquals(BluetoothTreadmillService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
