/*
 * Category info attached to a course: a type code plus the appliance details.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;

/**
 * 课程的类别, type 1 为器械课程
 */
public class DeviceCategoryBean extends BaseBean {
    private int type;
    private ApplianceBean appliance;

    public int getType() {
        return type;
    }

    public ApplianceBean getAppliance() {
        return appliance;
    }

    /**
     * Only type 1 counts as a device course; any other value, including the default 0, returns
     * false.
     */
    public boolean isDevice() {
        return type == 1;
    }
}
