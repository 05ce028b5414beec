/*
 * Wraps a list of DeviceConfig entries. The getter returns the stored list itself, which stays
 * null until the setter is called.
 */
package com.prinero.yijian.bean;

import com.prinero.yijian.bean.home.train.DeviceConfig;

import java.util.List;

public class GlobalConfig {
    private List<DeviceConfig> index_equipment_show;

    public List<DeviceConfig> getIndex_equipment_show() {
        return index_equipment_show;
    }

    public void setIndex_equipment_show(List<DeviceConfig> index_equipment_show) {
        this.index_equipment_show = index_equipment_show;
    }


}
