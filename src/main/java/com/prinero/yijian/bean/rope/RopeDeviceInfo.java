/*
 * Serializable snapshot of a jump rope's identity: model, hardware and software versions,
 * production serial and MAC address, all fixed at construction. Only the model has a getter.
 */
package com.prinero.yijian.bean.rope;

import java.io.Serializable;

/**
 * 跳绳设备信息
 */
public class RopeDeviceInfo implements Serializable {
    private String model;
    private String hardVersion;
    private String softVersion;
    private String produceSn;
    private String macAddress;

    public RopeDeviceInfo(String model, String hardVersion, String softVersion, String produceSn, String macAddress) {
        this.model = model;
        this.hardVersion = hardVersion;
        this.softVersion = softVersion;
        this.produceSn = produceSn;
        this.macAddress = macAddress;
    }

    public String getModel() {
        return model;
    }
}
