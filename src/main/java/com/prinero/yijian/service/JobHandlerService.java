/*
 * Job scheduler entry point that checks by name whether the Bluetooth treadmill service runs and
 * starts it if not. A failed start is caught and printed. The job ends synchronously, and
 * onStopJob returns false, so a stopped job is not rescheduled.
 */
package com.prinero.yijian.service;

import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import com.prinero.yijian.util.service.ServiceUtils;

@SuppressLint("NewApi")
public class JobHandlerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.e("Treadmill", "JobService onStartJob  服务启动" );
        // The check matches a class name string, so it must track the service's actual package
        // path.
        boolean serviceRunning = TreadmillServiceManager.isServiceRunning(".service.BluetoothTreadmillService");
        Log.e("Treadmill", "JobService serviceRunning = " + serviceRunning );
        if (!serviceRunning) {
            try{
                ServiceUtils.startService(getApplication(), BluetoothTreadmillService.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // False tells the job scheduler the work is already done.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False tells the scheduler not to reschedule the job when it is stopped.
        return false;
    }

}
