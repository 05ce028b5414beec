/*
 * Checks the work MyApplication does at startup and its lifecycle tracking. The runner creates the
 * application before each test. The first test checks the host info it registered with HostHelper,
 * the JobScheduler jobs and the services it started. The second drives an activity through its
 * lifecycle and checks ActivityManager's current activity and the app's foreground flag.
 */
package com.prinero.yijian;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.lib.common.host.HostHelper;
import com.prinero.yijian.manager.ActivityManager;
import com.prinero.yijian.service.AutoConnectService;
import com.prinero.yijian.service.BluetoothTreadmillService;
import com.prinero.yijian.service.JobHandlerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 应用对象：宿主信息、跑步机服务和自动重连服务、重启跑步机服务的任务、页面栈和前台状态
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * Robolectric builds the application class named in the manifest, so this cast only works if
     * that class is MyApplication.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startHandsTheHostOverAndSchedulesTheTreadmillJobs() throws Exception {
        // Starts a fresh server and clears the launch guard; the startup work being checked has
        // already run when the runner created the app.
        LaunchTestSupport.server();
        assertSame(app, MyApplication.getGlobalContext());
        assertEquals(System.getProperty("app.host"), HostHelper.getInstance().getHost());
        // Empty before sign-in and "1" after it, so the host reads the stored user id each time it
        // is asked.
        assertEquals("", HostHelper.getInstance().getUserId());
        LaunchTestSupport.signIn("13800000000");
        assertEquals("1", HostHelper.getInstance().getUserId());
        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        List<Integer> ids = new ArrayList<>();
        for (JobInfo job : jobs) {
            // Every pending job has to target JobHandlerService.
            assertEquals(JobHandlerService.class.getName(), job.getService().getClassName());
            ids.add(job.getId());
        }
        // Both job ids 101 and 1001 have to be present; the id list is the failure message.
        assertTrue(ids.toString(), ids.contains(101) && ids.contains(1001));
        List<String> started = new ArrayList<>();
        // getNextStartedService removes each intent it returns, so the loop drains the queue until
        // it gets null.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(service.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(BluetoothTreadmillService.class.getName())
                && started.contains(AutoConnectService.class.getName()));
    }

    @Test
    public void openActivitiesAreTrackedForTheStackAndTheForeground() {
        // setup() runs create, start and resume.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), ActivityManager.getSingleManager().currentActivity());
        assertTrue(app.isForeground());
        controller.pause().stop();
        // Pausing and stopping the only activity has to clear the foreground flag.
        assertFalse(app.isForeground());
        controller.destroy();
        // After destroy, the manager must no longer report this activity as current.
        assertNotSame(controller.get(), ActivityManager.getSingleManager().currentActivity());
    }
}
