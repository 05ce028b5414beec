/*
 * Pairs a colour value with a text label, both strings set through the constructor and replaceable
 * through setters. Nothing here parses or checks either value.
 */
package com.prinero.yijian.data.bean;

public class CourseDetailPieChartCon {
    private String colorValue;
    private String equStr;

    public CourseDetailPieChartCon(String colorValue, String equStr) {
        this.colorValue = colorValue;
        this.equStr = equStr;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public String getEquStr() {
        return equStr;
    }

    public void setEquStr(String equStr) {
        this.equStr = equStr;
    }
}
