/*
 * Declares three no-argument callbacks; implementers decide what each one does.
 */
package com.prinero.yijian.mvp.ui.blacelet.common;

public interface BLinkHelperListener {

    void getDeviceSueecss();
    void getDeviceFail();
    void closeActivity();

}
