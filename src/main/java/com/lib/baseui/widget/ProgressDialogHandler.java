/*
 * Shows and hides an indeterminate "请稍候..." MaterialDialog spinner in response to messages posted
 * to this Handler. SHOW_PROGRESS_DIALOG goes through initProgressDialog to showProgressDialog, and
 * DISMISS_PROGRESS_DIALOG goes to dismissProgressDialog. The context, cancel listener, cancelable
 * flag and show flag are fixed at construction. The flag mIsFinish is set while handling a show
 * message and later gates dismissal. A dismiss is therefore ignored unless a show message was
 * handled earlier for an Activity that was not finishing.
 */
package com.lib.baseui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lib.utils.device.DeviceUtils;

/**
 * 自定义handler
 */

public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private MaterialDialog pd;
    private Context context;
    private boolean cancelable;//设置弹出框是否可取消
    private boolean show;//设置弹出框是否显示
    private boolean mIsFinish;

    private ProgressCancelListener mProgressCancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable, boolean show) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
        this.show = show;
    }

    private void initProgressDialog() {
        if (context instanceof Activity) {
            // mIsFinish is true while the Activity is still running. For a context that is not an
            // Activity it is never set, so nothing is shown or dismissed.
            mIsFinish = !((Activity) context).isFinishing();
            if (mIsFinish) {
                if (pd == null) {
                    if (show) {
                        showProgressDialog();
                    }
                } else {
                    // Builds a new dialog only if the previous one is no longer showing, so
                    // repeated show messages do not stack spinners.
                    if (!pd.isShowing() && show) {
                        showProgressDialog();
                    }
                }
            }
        }
    }

    private void showProgressDialog() {
        try {
            if (!DeviceUtils.isActivityDestroy(context)) {
                pd = new MaterialDialog.Builder(context)
                        .content("请稍候...")
                        .cancelable(cancelable)
                        .cancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Cancelable is checked again, so the listener is told only when
                                // the dialog was built as cancelable.
                                if (cancelable && mProgressCancelListener != null) {
                                    mProgressCancelListener.onCancelProgress();
                                }
                            }
                        })
                        .contentGravity(GravityEnum.CENTER)
                        .progress(true, 0)
                        .progressIndeterminateStyle(false)
                        .show();
            }
        } catch (Exception e) {
            // When building or showing fails, the exception is printed and pd keeps its previous
            // value.
            e.printStackTrace();
        }
    }

    private void dismissProgressDialog() {
        try {
            if (mIsFinish) {
                if (pd != null) {
                    pd.dismiss();
                    // Clearing pd makes the next show message build a fresh dialog through the pd
                    // == null branch.
                    pd = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than the two constants are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }

}
