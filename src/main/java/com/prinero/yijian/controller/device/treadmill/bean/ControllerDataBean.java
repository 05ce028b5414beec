package com.prinero.yijian.controller.device.treadmill.bean;

import com.lib.entity.BaseBean;

/**
 * @description：数据封装
 */
public class ControllerDataBean extends BaseBean {

    //速度 x.x
    public String currentSpeed = "0.8";
    //步频
    public String currentPinlv = "0";
    public int currentPs = 0;
    //心率
    public String currentXinlv = "0";
    public long currentXinlvTime = 0;
    //坡度
    public String currentPo = "1";
    //时间 秒数
    public int currentTime = 0;
    /**
     * Formatted forms of currentTime. When the reported time is 0, the WiFi controller sets both
     * to "0", not to these defaults.
     */
    public String currentTimeHM = "00:00";
    public String currentTimeHMS = "00:00:00";
    //当前距离 实际距离
    public double currentKm = 0;
    //当前距离 简单换算 公里单位 x.xx
    public double showCurrentKm = 0;
    //当前卡路里
    public int currentCal = 0;
    /**
     * Step count as text. It is parsed back to int for step frequency, so it must stay numeric.
     */
    public String currentNum = "0";

    public ControllerDataBean(){}


}
