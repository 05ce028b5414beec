/*
 * Maps a video URL to a fixed local file and drives a FileDownloader task that downloads into it.
 * Each stage is reported twice: to the optional DownloadListener and as a DownloadCourseEvent on
 * the default EventBus carrying the course id. saveVideo gets the path from getVideoDownloadPath,
 * creates the parent folder and starts the task. It then returns the task so the caller can keep
 * or control it.
 */
package com.prinero.yijian.util.download;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.prinero.yijian.event.college.DownloadCourseEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 课程视频的下载（FileDownloader）和本地保存位置
 */
public class SaveMediaUtils {

    public interface DownloadListener {
        void onStart();

        void onComplete(String filePath);

        void onProgressing(long progress, long total);

        void onFailed();
    }

    /**
     * 视频的本地路径：应用的视频目录 + 地址里的文件名（不含参数），同一地址总是同一路径
     */
    public static String getVideoDownloadPath(Context context, String url) {
        // Falls back to a video folder under internal storage when external storage is
        // unavailable.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "video");
        }
        // Uri path segments exclude the query, so a.mp4?token=1 and a.mp4?token=2 share one file.
        // Any two URLs ending in the same file name also share a file.
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            // With no file name, for example from a null URL, the name is the hex hash of the URL
            // text plus .mp4. That name is still the same for the same URL.
            name = Integer.toHexString(String.valueOf(url).hashCode()) + ".mp4";
        }
        return new File(dir, name).getAbsolutePath();
    }

    /**
     * 开始下载url到getVideoDownloadPath，id为课程id（作为任务标记）；进度同时以 DownloadCourseEvent 发出
     */
    public static BaseDownloadTask saveVideo(Context context, String url, final int id, final DownloadListener listener) {
        final String path = getVideoDownloadPath(context, url);
        File parent = new File(path).getParentFile();
        // The folder must exist before the task can write to path.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The course id is stored as the task tag. setCallbackProgressTimes(100) caps progress
        // callbacks at about 100 per download.
        BaseDownloadTask task = FileDownloader.getImpl().create(url)
                .setPath(path)
                .setTag(id)
                .setCallbackProgressTimes(100)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void started(BaseDownloadTask task) {
                        EventBus.getDefault().post(new DownloadCourseEvent(id, 0, 0, 0, null));
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The listener sees progress only once the total size is known. The event
                        // is always posted, with totalBytes as the library reports it.
                        if (listener != null && totalBytes > 0) {
                            listener.onProgressing(soFarBytes, totalBytes);
                        }
                        EventBus.getDefault().post(new DownloadCourseEvent(id, 1, soFarBytes, totalBytes, path));
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // 先发100%的进度（页面据此按课程id存下载记录），再交给listener
                        EventBus.getDefault().post(new DownloadCourseEvent(id, 1, 1, 1, path));
                        if (listener != null) {
                            listener.onComplete(task.getTargetFilePath());
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On error the listener is told first and the event follows, the reverse
                        // of the order used on completion.
                        if (listener != null) {
                            listener.onFailed();
                        }
                        EventBus.getDefault().post(new DownloadCourseEvent(id, 3, 0, 0, null));
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                });
        task.start();
        return task;
    }
}
