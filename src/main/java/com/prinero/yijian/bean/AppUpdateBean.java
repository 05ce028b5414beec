/*
 * Plain holder for one app version record, with a getter and a setter for each field.
 */
package com.prinero.yijian.bean;

public class AppUpdateBean {

    private int id;//版本id
    private int type;//APP类型
    /**
     * The Android version is an int, so it can be compared numerically, while the iOS version is
     * kept as a String and cannot be.
     */
    private int android_version;//android版本号
    private String apk_url;//安卓apk地址
    private String ios_version;//ios版本号
    private int add_time;//创建时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(int android_version) {
        this.android_version = android_version;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public String getIos_version() {
        return ios_version;
    }

    public void setIos_version(String ios_version) {
        this.ios_version = ios_version;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }
}
