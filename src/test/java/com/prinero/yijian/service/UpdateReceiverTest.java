/*
 * Checks that the download-complete receiver acts only for the download id saved in the app's
 * preferences. A download is enqueued through the shadowed DownloadManager and marked successful,
 * and its id and a version name are stored where SPUtils reads them. A broadcast for a different
 * id must start nothing. A broadcast for the saved id must start a view intent for the APK at the
 * downloaded file's URI.
 */
package com.prinero.yijian.service;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.prinero.yijian.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The system's "download complete" for the saved update download starts the install; another download does not.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateReceiverTest {

    @Test
    public void finishedUpdateDownloadStartsTheInstall() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = downloads.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/update.apk")));
        // Marking the request successful lets getUriForDownloadedFile give the file's URI, which
        // the last assertion compares against.
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // 更新模块下载时存下的任务id和版本名(SPUtils 的存储)
        app.getSharedPreferences("yijian_config", Context.MODE_PRIVATE).edit()
                .putLong(SPUtils.KEY_DOWNLOAD_ID, id).putString(SPUtils.KEY_DOWNLOAD_VERSION_NAME, "2.0.0").apply();

        // id + 1 never equals the saved id, so this stands for another app's download.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The type must be the APK MIME type, or the view intent would not open as an install.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(downloads.getUriForDownloadedFile(id), install.getData());
    }
}
