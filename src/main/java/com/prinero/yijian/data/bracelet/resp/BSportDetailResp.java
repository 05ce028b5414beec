/*
 * Carries one sport session's summary as response data: an int category, then distance, duration,
 * pace and calories kept as strings, plus a list of coordinate entries.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

import java.util.List;

public class BSportDetailResp extends BaseBean {
    /**
     * 运动类别
     */
    private int type;
    /**
     * 总公里数
     */
    private String kilometer;
    /**
     * 总耗时
     */
    private String total_time;
    /**
     * 平均配速
     */
    private String ave_space;
    /**
     * 总卡路里
     */
    private String total_kcal;
    /**
     * 坐标列表
     */
    private List<BSportLatLngResp> lnglat;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKilometer() {
        return kilometer;
    }

    public void setKilometer(String kilometer) {
        this.kilometer = kilometer;
    }

    /**
     * Duration and the other totals are strings, so callers must parse them before doing
     * arithmetic.
     */
    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public String getAve_space() {
        return ave_space;
    }

    public void setAve_space(String ave_space) {
        this.ave_space = ave_space;
    }

    public String getTotal_kcal() {
        return total_kcal;
    }

    public void setTotal_kcal(String total_kcal) {
        this.total_kcal = total_kcal;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes show up in this bean.
     * It stays null until something assigns it.
     */
    public List<BSportLatLngResp> getLnglat() {
        return lnglat;
    }

    public void setLnglat(List<BSportLatLngResp> lnglat) {
        this.lnglat = lnglat;
    }
}
