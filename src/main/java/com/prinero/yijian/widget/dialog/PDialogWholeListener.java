/*
 * Splits clicks into cancel, confirm and child-view callbacks, each with type, dialog and payload;
 * child clicks also carry a position.
 */
package com.prinero.yijian.widget.dialog;

import android.app.Dialog;

/**
 * 全部点击事件监听 类型 和 参数
 */
public interface PDialogWholeListener {

    void clickCancel(int type, Dialog dialog, Object params);

    void clickConirm(int type, Dialog dialog, Object params);

    void clickChildView(int type, Dialog dialog, Object params, int position);

}
