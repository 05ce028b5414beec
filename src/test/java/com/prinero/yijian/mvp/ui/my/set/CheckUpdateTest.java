/*
 * Follows the update check in SettingActivity. The version row shows the newer version the server
 * offers, and tapping the check row opens an AlertDialog with the same title. Its positive button
 * queues exactly one request with the system DownloadManager. The test then reads the request id
 * and the version name back from SPUtils, so the download is found through the id the screen
 * stored.
 */
package com.prinero.yijian.mvp.ui.my.set;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 检查更新：更新服务器的新版本弹窗提示，确认后交给系统下载器下载，任务id和版本名存下给安装用
 */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdateTest {

    @Test
    public void checkOffersTheNewVersionAndConfirmDownloadsIt() throws Exception {
        SportTestSupport.start();
        // WRITE_EXTERNAL_STORAGE is granted before the activity is built, so no permission step
        // sits between the confirm click and the download request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView version = activity.findViewById(R.id.tv_version_name);
        SportTestSupport.waitFor(() -> version.getText().toString().equals("发现新版本2.0.0"));

        activity.findViewById(R.id.setting_check_update).performClick();
        SportTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本2.0.0", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the DownloadManager shadow
        // is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // getRequest finds the request only if the stored id is the one DownloadManager returned.
        // Its URI must be the server's base URL plus the 2.0.0 apk path.
        long id = SPUtils.getDownloadid(activity);
        assertEquals(SportTestSupport.server.url() + "update/yijian-2.0.0.apk",
                shadowOf(downloads.getRequest(id)).getUri().toString());
        assertEquals("2.0.0", SPUtils.getDownloadversionname(activity));
    }
}
