/*
 * Holds one chart record by id, with distance, heart rate and speed data each kept as a single
 * string rather than a list.
 */
package com.prinero.yijian.data.req.heartdrun;

import com.lib.entity.BaseBean;

public class HeartRateChartsBean extends BaseBean {

    private String distance_data;
    private String id;
    private String heartrate_datas;
    private String speed_data;

    /**
     * Each data field is one string, so any splitting into points happens wherever the string is
     * read.
     */
    public String getDistance_data() {
        return distance_data;
    }

    public void setDistance_data(String distance_data) {
        this.distance_data = distance_data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeartrate_datas() {
        return heartrate_datas;
    }

    public void setHeartrate_datas(String heartrate_datas) {
        this.heartrate_datas = heartrate_datas;
    }

    public String getSpeed_data() {
        return speed_data;
    }

    public void setSpeed_data(String speed_data) {
        this.speed_data = speed_data;
    }

}
