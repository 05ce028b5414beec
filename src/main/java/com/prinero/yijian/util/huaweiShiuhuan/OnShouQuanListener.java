/*
 * Tells ShouHuanHelp's caller whether authorization now holds.
 */
package com.prinero.yijian.util.huaweiShiuhuan;

public interface OnShouQuanListener {

    void onSuccess();

    void onFailure();

}
