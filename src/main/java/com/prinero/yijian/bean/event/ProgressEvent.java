/*
 * Event whose next-grade kcal and float percentage are set only in the constructor and have no
 * getters.
 */
package com.prinero.yijian.bean.event;

/**
 * 会员等级进度事件
 */
public class ProgressEvent {
    private int nextGradeKcal;
    private float percentage;

    public ProgressEvent(int nextGradeKcal, float percentage) {
        this.nextGradeKcal = nextGradeKcal;
        this.percentage = percentage;
    }
}
