/*
 * A DialogFragment that shows a caller-supplied view in an untitled dialog with a transparent
 * window background, with an optional second-by-second countdown. setView and setCountDown only
 * store values, so they must be called before the dialog is created and started. onStart begins
 * the tick chain on the main looper, and each tick reports and re-posts itself until it reports 0.
 * onStop removes pending ticks, so mSecondsLeft keeps the point where it stopped.
 */
package com.prinero.yijian.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 以调用方给的 View 为内容的居中弹窗，可带秒级倒计时
 */
public class YJDialogFragment extends DialogFragment {

    public interface OnCountDownListener {
        /**
         * 显示后立即回调一次起始秒数，之后每秒回调剩余秒数，直到 0
         */
        void onCountDownTo(int second);
    }

    private View mContentView;
    private int mSecondsLeft;
    private OnCountDownListener mCountDownListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mCountDownListener == null) {
                return;
            }
            // Reports the value read before the decrement. Starting from 3 gives 3 at once, then
            // 2, 1 and 0 a second apart, and no tick is posted after 0.
            int second = mSecondsLeft;
            if (second > 0) {
                mSecondsLeft--;
                mHandler.postDelayed(this, 1000);
            }
            mCountDownListener.onCountDownTo(second);
        }
    };

    public static YJDialogFragment newInstance(Context context) {
        return new YJDialogFragment();
    }

    public void setView(View view) {
        mContentView = view;
    }

    public void setCountDown(int seconds, OnCountDownListener listener) {
        mSecondsLeft = seconds;
        mCountDownListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mContentView != null) {
            // A view can have only one parent, so it is detached from any previous one first;
            // otherwise setContentView would throw when the dialog is created again.
            if (mContentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            dialog.setContentView(mContentView);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mCountDownListener != null) {
            // Removing pending ticks first keeps a second onStart from running two tick chains at
            // once.
            mHandler.removeCallbacks(mTick);
            mHandler.post(mTick);
        }
    }

    @Override
    public void onStop() {
        // 不可见时暂停倒计时，回到前台后从剩余秒数继续
        mHandler.removeCallbacks(mTick);
        super.onStop();
    }
}
