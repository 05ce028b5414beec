/*
 * Event carrying a target kind and its amount. The amount is a string, so any unit or format
 * conversion happens wherever it is read.
 */
package com.prinero.yijian.bean.event.target;

/**
 * 目标设置事件, targetType 0 公里 1 时间 2 卡路里
 */
public class TargetMessageEvent {
    private int targetType;
    private String targetNum;

    public TargetMessageEvent(int targetType, String targetNum) {
        this.targetType = targetType;
        this.targetNum = targetNum;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTargetNum() {
        return targetNum;
    }

    /**
     * targetNum can be replaced after construction, but targetType cannot.
     */
    public void setTargetNum(String targetNum) {
        this.targetNum = targetNum;
    }
}
