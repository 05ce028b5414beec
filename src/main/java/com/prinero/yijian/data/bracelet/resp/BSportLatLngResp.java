/*
 * One returned track point with latitude and longitude as doubles, both 0.0 when absent.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 轨迹点
 */
public class BSportLatLngResp extends BaseBean {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
