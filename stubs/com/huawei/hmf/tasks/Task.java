// Stand-in for HUAWEI HMF tasks (com.huawei.hmf.tasks): the outcome of an asynchronous call. The stand-ins answer
// at once, so a Task is complete when made; its listeners hear the outcome on the main thread.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task<T> {

    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception e) {
        return new Task<>(null, e);
    }

    public Task<T> addOnSuccessListener(final OnSuccessListener<T> listener) {
        if (exception == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<T> addOnFailureListener(final OnFailureListener listener) {
        if (exception != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(exception));
        }
        return this;
    }
}
