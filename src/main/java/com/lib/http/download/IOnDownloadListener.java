/*
 * Download callbacks; progress is 0 to 100, and stays 0 while totalLength is -1.
 */
package com.lib.http.download;

/**
 * 下载回调，都在主线程
 */
public interface IOnDownloadListener {

    void onDownloadSuccess(String path);

    void onDownloadProgress(long currentLength, long totalLength, int progress);

    void onDownloadFailed(Throwable t);
}
