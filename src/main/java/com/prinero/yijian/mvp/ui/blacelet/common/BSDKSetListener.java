/*
 * A single callback that receives a battery value as an int.
 */
package com.prinero.yijian.mvp.ui.blacelet.common;

public interface BSDKSetListener {

    void setBattery(int battery);
}
