package com.lib.baseui.widget;

/**
 * 加载框被用户取消
 */
public interface ProgressCancelListener {
    /**
     * Called when the user cancels the loading dialog.
     */
    void onCancelProgress();
}
