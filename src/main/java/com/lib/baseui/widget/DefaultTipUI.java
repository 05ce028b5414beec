/*
 * Default page tips. Toasts go through ToastUtils, gated on debug mode, and confirmations use a
 * two-button CommonTipDialog. The loading dialog is driven by messages to a ProgressDialogHandler:
 * show and hide are posted rather than done directly, so they run in the order sent. onTipDestroy
 * only queues a hide.
 */
package com.lib.baseui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.baseui.ui.view.ITipBaseUI;
import com.lib.common.host.HostHelper;
import com.lib.utils.toast.ToastUtils;

/**
 * 页面默认的提示实现：加载框由 ProgressDialogHandler 显示(不可取消)，确认框用 CommonTipDialog
 */
public class DefaultTipUI implements ITipBaseUI {

    private final Context mContext;
    private final ProgressDialogHandler mProgressHandler;

    public DefaultTipUI(Context context) {
        this.mContext = context;
        this.mProgressHandler = new ProgressDialogHandler(context, null, false, true);
    }

    @Override
    public void showToast(String content, boolean showInRelease) {
        // With showInRelease false, the toast appears only when the host reports a debug build.
        if (showInRelease || HostHelper.getInstance().isDebug()) {
            ToastUtils.show(content);
        }
    }

    /**
     * 需要 Activity 才能显示
     */
    @Override
    public void showTipDialog(String cancleString, String okString, final TipCallback tipCallback) {
        // The dialog needs an Activity context. With any other context, nothing is shown and the
        // callback is never called.
        if (!(mContext instanceof Activity)) {
            return;
        }
        CommonTipDialog.create(mContext)
                .setLeftButton(cancleString, new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View view, int i) {
                        // The dialog is already dismissed when the callback runs; a null callback
                        // just closes it.
                        dialog.dismiss();
                        if (tipCallback != null) {
                            tipCallback.onCancel();
                        }
                    }
                })
                .setRightButton(okString, new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View view, int i) {
                        dialog.dismiss();
                        if (tipCallback != null) {
                            tipCallback.onOk();
                        }
                    }
                })
                .show((Activity) mContext);
    }

    @Override
    public void showLoadingDialog() {
        mProgressHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
    }

    @Override
    public void hideLoadingDialog() {
        mProgressHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
    }

    @Override
    public void onTipDestroy() {
        hideLoadingDialog();
    }
}
