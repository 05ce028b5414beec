/*
 * Installs a downloaded update APK when the finished download's ID matches the one saved in
 * preferences and a version name was saved with it.
 */
package com.prinero.yijian.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.prinero.yijian.util.APKUpdateTool;
import com.prinero.yijian.util.SPUtils;

public class UpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields -1, which installs only if -1 was also stored; an empty stored
        // version name blocks the install.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        long downloaid = SPUtils.getDownloadid(context);
        String versionname = SPUtils.getDownloadversionname(context);
        if (downloaid == id && !TextUtils.isEmpty(versionname)) {
            APKUpdateTool.installApk(context, versionname);
        }
    }
}
