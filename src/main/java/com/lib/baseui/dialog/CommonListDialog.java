/*
 * Holds only the row-click callback, which gets the dialog and the clicked position.
 */
package com.lib.baseui.dialog;

import android.app.Dialog;

/**
 * 列表弹框的条目点击回调
 */
public class CommonListDialog {

    public interface OnItemClickListener {
        void onItemClick(Dialog dialog, int position);
    }
}
