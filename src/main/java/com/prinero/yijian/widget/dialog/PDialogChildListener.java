package com.prinero.yijian.widget.dialog;

import android.app.Dialog;

/**
 * 弹窗的其他事件监听接口
 */
public interface PDialogChildListener extends PDialogListener {

    /**
     * 把当前dialog传给外面
     *
     * @param dialog 传入dialog
     */
    void setCurDialog(Dialog dialog);

}
