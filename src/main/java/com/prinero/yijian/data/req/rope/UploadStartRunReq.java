/*
 * Describes the start of a rope session: an int type, the device model and mac, and the set
 * duration and count. All of these go to one constructor and remain open to getters and setters
 * afterwards. The start path is fixed.
 */
package com.prinero.yijian.data.req.rope;

import com.lib.http.bean.BaseReq;

public class UploadStartRunReq extends BaseReq {
    private int type;

    /**
     * 设备型号
     */
    private String device_model;
    /**
     * mac地址
     */
    private String mac;
    /**
     * 设定的时长
     */
    private int set_duration;
    /**
     * 设定的个数
     */
    private int set_num;

    /**
     * Values are stored as given, and set_duration and set_num are both ints, so they are easy to
     * swap by mistake.
     */
    public UploadStartRunReq(int type, String device_model, String mac, int set_duration, int set_num) {
        this.type = type;
        this.device_model = device_model;
        this.mac = mac;
        this.set_duration = set_duration;
        this.set_num = set_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Accessors for device_model use camel case, unlike the underscore names of the other
     * accessors here.
     */
    public String getDeviceModel() {
        return device_model;
    }

    public void setDeviceModel(String device_model) {
        this.device_model = device_model;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getSet_duration() {
        return set_duration;
    }

    public void setSet_duration(int set_duration) {
        this.set_duration = set_duration;
    }

    public int getSet_num() {
        return set_num;
    }

    public void setSet_num(int set_num) {
        this.set_num = set_num;
    }

    @Override
    public String getUrlPath() {
        return "v5/skip/start";
    }
}
