/*
 * Device info built in one constructor call. Hardware and software codes and version are stored,
 * but only the product model and MAC have getters.
 */
package com.prinero.yijian.bean.fasicagun;

/**
 * 筋膜枪设备信息
 */
public class FasciaGunDeviceInfo {
    private int hardwareCode;
    private int softwareCode;
    private String productModel;
    private String version;
    private String mac;

    /**
     * Argument order is hardwareCode, softwareCode, productModel, version, mac; two ints and three
     * strings in a row, so swapped arguments still compile.
     */
    public FasciaGunDeviceInfo(int hardwareCode, int softwareCode, String productModel, String version, String mac) {
        this.hardwareCode = hardwareCode;
        this.softwareCode = softwareCode;
        this.productModel = productModel;
        this.version = version;
        this.mac = mac;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getMac() {
        return mac;
    }
}
