/*
 * Holds one snapshot of the treadmill workout values for a BLE session. syncData copies each
 * static value from TreadmillValue into the matching field, so a reader sees fixed values between
 * polls. All fields start at zero except the stride, which is 0.65 until the first sync overwrites
 * it.
 */
package com.prinero.yijian.controller.device.treadmill.bean;

import com.lib.entity.BaseBean;
import com.prinero.yijian.TreadmillValue;

/**
 * @description：数据封装
 */
public class BleControllerDataBean extends BaseBean {

    //心率
    public int currentXinlv = 0;
    //速度 x.x
    public int currentSpeed = 0;
    public double currentSpeedForShow = 0;
    //坡度
    public int currentPo = 0;
    //步数
    public int currentBs = 0;
    //步幅
    public double currentBf = 0.65;
    //当前距离 简单换算 公里单位 x.xx
    public double currentKm  = 0;
    //当前距离 简单换算 公里单位 x.xx
    public double currentKmForShow = 0;
    public int currentPinlv = 0;
    //配速 秒数
    public int currentPs = 0;
    //时间 秒数
    public int currentTime = 0;
    //当前卡路里
    public double currentCal = 0;
    public int currentCalForShow = 0;


    public BleControllerDataBean(){}





    /**
     * 轮询数据的时候，同步TreadmillValue的当前数据到该类中
     */
    public void syncData(){
        // Each call overwrites every field, so a value written straight into this bean lasts only
        // until the next sync.
        this.currentXinlv = TreadmillValue.currentXinlv;
        this.currentSpeed = TreadmillValue.currentSpeed;
        this.currentSpeedForShow = TreadmillValue.currentSpeedForShow;
        this.currentPo = TreadmillValue.currentPo;
        this.currentBs = TreadmillValue.currentBs;
        this.currentBf = TreadmillValue.currentBf;
        this.currentKm = TreadmillValue.currentKm;
        this.currentKmForShow = TreadmillValue.currentKmForShow;
        this.currentPinlv = TreadmillValue.currentPinlv;
        this.currentPs = TreadmillValue.currentPs;
        this.currentTime = TreadmillValue.currentTime;
        this.currentCal = TreadmillValue.currentCal;
        this.currentCalForShow = TreadmillValue.currentCalForShow;
    }





}
