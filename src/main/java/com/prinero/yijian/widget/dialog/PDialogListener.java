package com.prinero.yijian.widget.dialog;

import android.app.Dialog;

/**
 * 弹窗的事件监听接口
 */
public interface PDialogListener {

    /**
     * 事件的监听 + 参数的回调
     *
     * @param type   事件类型
     * @param dialog 点击的dialog
     * @param params 参数
     */
    void click(int type, Dialog dialog, Object params);

}
