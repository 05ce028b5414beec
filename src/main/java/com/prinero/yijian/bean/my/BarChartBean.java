/*
 * One bar of a chart: an x-axis label and a y value, plus an optional sleep breakdown. The
 * two-argument constructor leaves sleepValues null, so readers must handle null for charts without
 * sleep data.
 */
package com.prinero.yijian.bean.my;

import java.util.List;

/**
 * 柱状图的一根柱子
 */
public class BarChartBean {
    private String xLabel;
    private float yValue;
    private List<Float> sleepValues; // 深睡/浅睡/清醒/总时长

    public BarChartBean(String xLabel, float yValue) {
        this.xLabel = xLabel;
        this.yValue = yValue;
    }

    public BarChartBean(String xLabel, float yValue, List<Float> sleepValues) {
        this.xLabel = xLabel;
        this.yValue = yValue;
        this.sleepValues = sleepValues;
    }

    public String getxLabel() {
        return xLabel;
    }

    public float getyValue() {
        return yValue;
    }

    public List<Float> getSleepValues() {
        return sleepValues;
    }
}
