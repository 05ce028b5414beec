/*
 * Mutable holder of live readings for bikes, rowers and ellipticals. Display fields start as the
 * string "0" and the clock strings as zero times, so a screen has text to show before the first
 * update. Pace and elapsed time are ints in seconds.
 */
package com.prinero.yijian.controller.device.bicycle.bean;

/**
 * 单车/划船机/椭圆机的实时数据 (显示用的字符串)
 */
public class BleControllerDataBean {
    public String currentKm = "0"; // 距离 公里
    public String currentSpeed = "0"; // 速度
    public String currentPinlv = "0"; // 频率
    public String currentXinlv = "0"; // 心率
    public String currentCal = "0"; // 卡路里
    public String currentNum = "0"; // 次数
    public String currentZuli = "0"; // 阻力
    public String currentWa = "0"; // 瓦
    public String currentPo = "0"; // 坡度
    public String currentDuan = "0"; // 段索引
    public int currentPs; // 配速 秒数
    public int currentTime; // 时间 秒数
    public String currentTimeHM = "00:00";
    public String currentTimeHMS = "00:00:00";
}
