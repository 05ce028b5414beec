package com.prinero.yijian.mvp.ui.my.shop.dialog;

import android.app.Dialog;

/**
 * position is 0 for the first entry and 1 for the second; the dialog passed in is already
 * cancelled.
 */
public interface ShopDialogListener {
    /**
     * 点击
     *
     * @param position 位置
     * @param dialog   dialog
     */
    void click(int position, Dialog dialog);
}
