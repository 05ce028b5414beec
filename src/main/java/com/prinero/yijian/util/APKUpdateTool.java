/*
 * Opens the package installer on the file that the system DownloadManager holds for the stored
 * download id. versionName is used only in the log line.
 */
package com.prinero.yijian.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * 安装系统下载器下载完成的新版本（下载任务id存在SPUtils里）
 */
public class APKUpdateTool {

    public static void installApk(Context context, String versionName) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // getUriForDownloadedFile returns null when the download is unknown or did not finish,
        // which leads to the log-and-return branch.
        Uri uri = manager == null ? null : manager.getUriForDownloadedFile(SPUtils.getDownloadid(context));
        if (uri == null) {
            Log.i("APKUpdateTool", "installApk: no file for version " + versionName);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the intent; the read grant lets the installer
        // open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
