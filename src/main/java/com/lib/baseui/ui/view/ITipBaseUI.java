/*
 * Tip features a page offers: toasts, a two-button confirm dialog, a loading dialog, and closing
 * of tips when the page is destroyed.
 */
package com.lib.baseui.ui.view;

/**
 * 页面的提示能力：Toast、确认框、加载框
 */
public interface ITipBaseUI {

    /**
     * @param showInRelease false 时只在 debug 环境显示
     */
    void showToast(String content, boolean showInRelease);

    void showTipDialog(String cancleString, String okString, TipCallback tipCallback);

    void showLoadingDialog();

    void hideLoadingDialog();

    /**
     * 页面销毁时关闭仍在显示的提示
     */
    void onTipDestroy();

    interface TipCallback {
        void onCancel();

        void onOk();
    }
}
