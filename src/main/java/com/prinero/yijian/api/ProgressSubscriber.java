/*
 * Observer that ties one request to a progress dialog and passes results to an
 * ObserverOnNextListener. onSubscribe keeps the Disposable and posts message 1 to the
 * ProgressDialogHandler; onComplete and onError post message 2 and drop the handler. onError turns
 * the exception into a code and message for the listener, and an APIException with code 401 also
 * calls HostHelper's single-login handling. The handler gets this object as its cancel listener,
 * and onCancelProgress disposes the subscription.
 */
package com.prinero.yijian.api;

import android.content.Context;
import android.util.Log;

import com.lib.baseui.widget.ProgressCancelListener;
import com.lib.baseui.widget.ProgressDialogHandler;
import com.lib.common.host.HostHelper;
import com.prinero.yijian.R;
import com.prinero.yijian.api.common.APIException;
import com.prinero.yijian.api.inter.ObserverOnNextListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 用于在Http请求开始时，自动显示一个ProgressDialog
 * 在Http请求结束是，关闭ProgressDialog
 * 调用者自己对请求数据进行处理
 */
public class ProgressSubscriber<T> implements Observer<T>, ProgressCancelListener {
    private ObserverOnNextListener mObserverOnNextListener;
    private ProgressDialogHandler mProgressDialogHandler;
    private Disposable mDisposable;
    private Context context;
    /**
     * Set only by the four-argument constructor.
     */
    private boolean isPostDelayed;

    /**
     * The two constructors differ only in the third ProgressDialogHandler argument, true here and
     * false in the other, and in isPostDelayed.
     */
    public ProgressSubscriber(ObserverOnNextListener mObserverOnNextListener, Context context, boolean isShow) {
        this.mObserverOnNextListener = mObserverOnNextListener;
        this.context = context;
        this.mProgressDialogHandler = new ProgressDialogHandler(context, this, true,isShow);
    }

    public ProgressSubscriber(ObserverOnNextListener mObserverOnNextListener, Context context, boolean isShow, boolean isPostDelayed) {
        this.mObserverOnNextListener = mObserverOnNextListener;
        this.context = context;
        this.mProgressDialogHandler = new ProgressDialogHandler(context, this, false,isShow);
        this.isPostDelayed = isPostDelayed;
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            // 1: 显示对话框
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            // 2: 关闭对话框
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            // Nulling the handler makes any later dismiss call a no-op, so message 2 is sent once.
            mProgressDialogHandler = null;
        }
    }

    /**
     * Sends the dismiss message from a Timer thread 2500 ms later; the message is still handled on
     * the handler's own looper.
     */
    private void dismissProgressDialogPostDelayed() {
        if (mProgressDialogHandler != null) {
            Timer timer=new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mProgressDialogHandler.obtainMessage(2).sendToTarget();
                    mProgressDialogHandler = null;
                    this.cancel();
                }
            }, 2500);
        }
    }

    /**
     * 显示 Dialog
     */
    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        showProgressDialog();
    }

    /**
     * 隐藏Dialog
     */
    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    /**
     * 请求错误：异常处理
     */
    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        //判断异常类型
        String msg = null;
        // Stays -1 unless an APIException supplies a code; a timeout, for example, reaches the
        // listener as -1 with the timeout string.
        int code=-1;
        if (e instanceof SocketTimeoutException) {
            msg = context.getString(R.string.network_error_timeout);
        } else if (e instanceof ConnectException) {
            msg = context.getString(R.string.network_error_disconnect);
        } else if (e instanceof APIException) {
            APIException apiException = (APIException) e;
            msg = apiException.getMessage();
            code = apiException.getCode();
        } else {
            msg = e.getMessage();
        }
        mObserverOnNextListener.onError(code,msg);

        //401   验证异常, 用户 token已过期
        if (e != null && e instanceof APIException && 401 == ((APIException) e).getCode()) {
            Log.e("tag", "=====用户在其他设备登录  或  token过期");
            // 重新登录
            HostHelper.getInstance().setSingleLogin();
        }
    }

    @Override
    public void onNext(T t) {
        if (mObserverOnNextListener != null) {
            mObserverOnNextListener.onNext(t);
        }
    }

    @Override
    public void onCancelProgress() {
        // Disposing stops the IO work and blocks any further callbacks to this observer.
        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

}
