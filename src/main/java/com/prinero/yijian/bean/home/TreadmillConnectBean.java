/*
 * Mutable device entry that also serves as the connected event. Callers fill the id, name and
 * image through the setters before passing it on.
 */
package com.prinero.yijian.bean.home;

/**
 * 设备列表项, 也作为设备已连接的事件
 */
public class TreadmillConnectBean {
    private int equipmentId;
    private String equipmentName;
    /**
     * An int, unlike the string logo addresses held by other device beans.
     */
    private int image;

    public int getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(int equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
