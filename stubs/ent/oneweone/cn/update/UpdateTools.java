// Stand-in for the ent.oneweone.cn.update library's UpdateTools: asks the update server (the server stand-in at the
// app's host, path "update/latest") for the newest version, offers it in a plain dialog when it is newer than the
// app, and on confirm downloads it with the system DownloadManager; the app's UpdateReceiver installs it.
package ent.oneweone.cn.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.common.host.HostHelper;
import com.prinero.yijian.util.SPUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateTools {

    private static final String PATH = "update/latest";
    /** SPUtils 的存储文件：UpdateReceiver 从那里取下载任务id和版本名 */
    private static final String SP_NAME = "yijian_config";

    public static void tryUpdate(Context context) {
        tryUpdate(context, false);
    }

    /** manual 为 true（用户点检查更新）时，没有新版本也提示 */
    public static void tryUpdate(final Context context, final boolean manual) {
        String host = HostHelper.getInstance().getHost();
        if (host == null) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(host + PATH).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> show(context, manual, null, host));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonObject result = JsonParser.parseString(response.body().string()).getAsJsonObject();
                JsonObject data = result.get("code").getAsInt() == 1 ? result.getAsJsonObject("data") : null;
                main.post(() -> show(context, manual, data, host));
            }
        });
    }

    private static void show(final Context context, boolean manual, final JsonObject latest, final String host) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (latest == null || latest.get("versionCode").getAsInt() <= versionCode(context)) {
            if (manual) {
                Toast.makeText(context, latest == null ? "检查更新失败" : "当前已经是最新版本了~", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        final String versionName = latest.get("versionName").getAsString();
        new AlertDialog.Builder(context)
                .setTitle("发现新版本" + versionName)
                .setMessage(latest.get("content").getAsString())
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) -> download(context, host + latest.get("url").getAsString(), versionName))
                .show();
    }

    private static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static void download(Context context, String url, String versionName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle("下载新版本" + versionName)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update-" + versionName + ".apk");
        long id = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putLong(SPUtils.KEY_DOWNLOAD_ID, id)
                .putString(SPUtils.KEY_DOWNLOAD_VERSION_NAME, versionName)
                .apply();
    }
}
