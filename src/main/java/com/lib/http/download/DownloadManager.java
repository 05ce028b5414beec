/*
 * Streams a URL's body into a cache file on an io thread and emits a {current, total} byte pair
 * for each chunk. On the main thread, each pair becomes a percentage for the listener, and
 * completion reports the file path. The singleton keeps its own OkHttpClient, with default
 * timeouts and no HostHelper interceptor, separate from HttpManager's. The Disposable is ignored,
 * so a started download cannot be cancelled here.
 */
package com.lib.http.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载（图片等）：存到应用缓存目录，同一地址存同一个文件
 */
public class DownloadManager {

    private final OkHttpClient mClient = new OkHttpClient();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void download(Context context, final String url, final IOnDownloadListener listener) {
        // The name is the hex hashCode of the URL text, so the same URL always maps to the same
        // file and a later download overwrites it.
        final File file = new File(context.getCacheDir(), "download_" + Integer.toHexString(String.valueOf(url).hashCode()));
        Observable.create(new ObservableOnSubscribe<long[]>() {
            @Override
            public void subscribe(ObservableEmitter<long[]> emitter) throws Exception {
                Response response = mClient.newCall(new Request.Builder().url(url).build()).execute();
                ResponseBody body = response.body();
                // For a non-2xx status or a missing body, the response is closed and the thrown
                // IOException reaches onDownloadFailed through onError.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    throw new IOException("download failed: " + response.code());
                }
                // The length is -1 when the server sends none; onNext then reports progress 0.
                long total = body.contentLength();
                long current = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        current += len;
                        // Each chunk gets a new array because observeOn queues values for the main
                        // thread; a shared array could change before it is read.
                        emitter.onNext(new long[]{current, total});
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<long[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(long[] length) {
                        // Long math avoids overflow: 4096 of 16384 bytes gives 409600 / 16384 =
                        // 25.
                        int progress = length[1] > 0 ? (int) (length[0] * 100 / length[1]) : 0;
                        listener.onDownloadProgress(length[0], length[1], progress);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onDownloadFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        listener.onDownloadSuccess(file.getPath());
                    }
                });
    }

    private static class SingletonHolder {
        private static final DownloadManager INSTANCE = new DownloadManager();
    }
}
