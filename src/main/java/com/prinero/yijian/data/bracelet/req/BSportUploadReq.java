/*
 * Request body for uploading one outdoor workout. Callers fill each field through its setter, then
 * the request goes to the path that getUrlPath returns. The totals are strings, so any formatting
 * happens before they are set, and the track is a list of point objects sent in list order.
 */
package com.prinero.yijian.data.bracelet.req;

import com.lib.http.bean.BaseReq;

import java.util.List;

/**
 * 上传手环户外运动
 */
public class BSportUploadReq extends BaseReq {
    private int type;
    private String mac;
    private String total_time; // 分钟
    private String kilometer;
    private String total_kcal;
    private String space; // 配速
    /**
     * Points are sent in the order they sit in the list, so add them in the order they were
     * recorded.
     */
    private List<BSportUploadLatLngReq> lnglat;

    public void setType(int type) {
        this.type = type;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public void setKilometer(String kilometer) {
        this.kilometer = kilometer;
    }

    public void setTotal_kcal(String total_kcal) {
        this.total_kcal = total_kcal;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public void setLnglat(List<BSportUploadLatLngReq> lnglat) {
        this.lnglat = lnglat;
    }

    /**
     * Returns a fixed relative path with no leading slash.
     */
    @Override
    public String getUrlPath() {
        return "bracelet/sportUpload";
    }
}
