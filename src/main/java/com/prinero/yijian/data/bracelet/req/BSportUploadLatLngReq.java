/*
 * One track point for upload, holding latitude and longitude as doubles set by the constructor.
 */
package com.prinero.yijian.data.bracelet.req;

/**
 * 户外运动轨迹点
 */
public class BSportUploadLatLngReq {
    private double lat;
    private double lng;

    public BSportUploadLatLngReq(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
