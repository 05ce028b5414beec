/*
 * Bean for one device entry. It holds a name, an mType, an equipId and a mac string, plus an image
 * id and a text for each of the connected and not-connected states, and a connected flag. The
 * constructor fills the display fields and equipId. mac and connected are set afterwards through
 * their setters.
 */
package com.prinero.yijian.data.resp.device;

import com.lib.entity.BaseBean;

public class DeviceYellowBean extends BaseBean {
    //已连接和未连接图片ID
    private int  connectedImgId, noConnectedImgId;
    private String deviceName, connectedText, noConnectedText, mType, equipId, mac;
    private boolean connected;

    /**
     * The argument list puts mType before connectedText, although the field is declared after it.
     * mac stays null and connected stays false until their setters run.
     */
    public DeviceYellowBean(int connectedImgId, int noConnectedImgId, String deviceName, String mType, String connectedText, String noConnectedText, String equipId) {
        this.connectedImgId = connectedImgId;
        this.noConnectedImgId = noConnectedImgId;
        this.deviceName = deviceName;
        this.mType = mType;
        this.connectedText = connectedText;
        this.noConnectedText = noConnectedText;
        this.equipId = equipId;
    }

    public String getEquipId() {
        return equipId;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * The getter and setter keep the lower-case m after get and set, matching the field name
     * mType.
     */
    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public int getConnectedImgId() {
        return connectedImgId;
    }

    public void setConnectedImgId(int connectedImgId) {
        this.connectedImgId = connectedImgId;
    }

    public int getNoConnectedImgId() {
        return noConnectedImgId;
    }

    public void setNoConnectedImgId(int noConnectedImgId) {
        this.noConnectedImgId = noConnectedImgId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getConnectedText() {
        return connectedText;
    }

    public void setConnectedText(String connectedText) {
        this.connectedText = connectedText;
    }

    public String getNoConnectedText() {
        return noConnectedText;
    }

    public void setNoConnectedText(String noConnectedText) {
        this.noConnectedText = noConnectedText;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
