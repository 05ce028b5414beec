/*
 * Carries nine int settings, one per named field, each with a plain getter and setter that store
 * and return the value unchanged, and names "bracelet/appNotice" as its path through getUrlPath.
 */
package com.prinero.yijian.data.bracelet.req;

import com.lib.http.bean.BaseReq;

public class BAppNotificationReq extends BaseReq {


    private int dingding;
    private int weibo;
    private int zhifubao;
    private int taobao;
    private int jingdong;
    private int mijia;
    /**
     * Unlike the six fields above, rili, qq and wechat are public, so callers can write them
     * directly as well as through their setters; no field here checks its range.
     */
    public int rili;
    public int qq;
    public int wechat;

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

    /**
     * The returned path is fixed, and none of the request's own field values change it.
     */
    @Override
    public String getUrlPath() {
        return "bracelet/appNotice";
    }
}
