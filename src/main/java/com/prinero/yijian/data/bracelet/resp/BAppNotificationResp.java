/*
 * Holds nine int values under the same names as BAppNotificationReq, all private, with getters and
 * setters that pass values through unchanged.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

public class BAppNotificationResp extends BaseBean {

    /**
     * No range is checked and no boolean view is given, unlike BAlarmBean's open flag; a field
     * never set reads 0, the Java default for int.
     */
    private int dingding;
    private int weibo;
    private int zhifubao;
    private int taobao;
    private int jingdong;
    private int mijia;
    /**
     * rili, qq and wechat are private here, though public in BAppNotificationReq, so they are
     * reachable only through their accessors.
     */
    private int rili;
    private int qq;
    private int wechat;

    public int getDingding() {
        return dingding;
    }

    public void setDingding(int dingding) {
        this.dingding = dingding;
    }

    public int getWeibo() {
        return weibo;
    }

    public void setWeibo(int weibo) {
        this.weibo = weibo;
    }

    public int getZhifubao() {
        return zhifubao;
    }

    public void setZhifubao(int zhifubao) {
        this.zhifubao = zhifubao;
    }

    public int getTaobao() {
        return taobao;
    }

    public void setTaobao(int taobao) {
        this.taobao = taobao;
    }

    public int getJingdong() {
        return jingdong;
    }

    public void setJingdong(int jingdong) {
        this.jingdong = jingdong;
    }

    public int getMijia() {
        return mijia;
    }

    public void setMijia(int mijia) {
        this.mijia = mijia;
    }

    public int getRili() {
        return rili;
    }

    public void setRili(int rili) {
        this.rili = rili;
    }

    public int getQq() {
        return qq;
    }

    public void setQq(int qq) {
        this.qq = qq;
    }

    public int getWechat() {
        return wechat;
    }

    public void setWechat(int wechat) {
        this.wechat = wechat;
    }
}
