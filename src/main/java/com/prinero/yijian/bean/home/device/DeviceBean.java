/*
 * Read-only device list entry. type_id holds one of the device codes noted on the field, and
 * logo_url is a string address.
 */
package com.prinero.yijian.bean.home.device;

/**
 * 设备列表项
 */
public class DeviceBean {
    private int type_id; // 1 跑步机 2 动感单车 3 划船 6 椭圆机
    private String equip_name;
    private String logo_url;

    public int getType_id() {
        return type_id;
    }

    public String getEquip_name() {
        return equip_name;
    }

    public String getLogo_url() {
        return logo_url;
    }
}
