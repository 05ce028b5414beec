/*
 * Checks that a job is pending under id 1001 for JobHandlerService, and that running it starts
 * BluetoothTreadmillService.
 */
package com.prinero.yijian.service;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job the app schedules at start (MainActivity.initJobHandlerService) restarts the treadmill service.
 */
@RunWith(RobolectricTestRunner.class)
public class JobHandlerServiceTest {

    @Test
    public void scheduledJobStartsTheTreadmillService() {
        Application app = RuntimeEnvironment.getApplication();
        // getPendingJob gives null when nothing is scheduled under 1001; the next line would then
        // fail with a NullPointerException instead of an assertion.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1001);
        assertEquals(JobHandlerService.class.getName(), job.getService().getClassName());

        // the work is done when onStartJob returns, so the job does not hold its slot
        assertFalse(Robolectric.setupService(JobHandlerService.class).onStartJob(null));
        // The started service is read from the application's shadow queue, since Robolectric
        // records the start without running the service.
        assertEquals(BluetoothTreadmillService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
