/*
 * Declares one callback carrying an int and a mode string.
 */
package com.prinero.yijian.mvp.ui.home.fragment.dialog;

public interface DialogUtilListenter {
    void click(int pistion,String mode);
}
