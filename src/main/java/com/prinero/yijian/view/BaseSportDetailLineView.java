/*
 * Styles a caller-supplied MPAndroidChart LineChart as a non-interactive sport detail curve and
 * fills it with one red, filled, cubic-smoothed data set. The constructors set up the axes once:
 * LabelFormatter places the x labels at evenly spaced points, the left y axis gets a fixed label
 * count, and the right axis is hidden. The overloads either pin the y range or turn on touch with
 * one label per point. setData creates the data set on the first call and later only swaps its
 * values, so the styling stays as first set.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

/**
 * 运动详情曲线：把调用方的 LineChart 设置成一条红色平滑曲线，x 轴标签均匀分布在各个点上
 */
public class BaseSportDetailLineView {
    /**
     * The chart belongs to the caller's layout; this class only configures and feeds it.
     */
    private final LineChart chart;

    /**
     * @param xlabels 均匀排在 x 轴上的标签，如 0、1/3、2/3、总时长
     * @param countX  数据点个数
     * @param countY  y 轴标签个数，y 轴范围随数据
     */
    public BaseSportDetailLineView(LineChart lineChart, Context context, String[] xlabels, int countX, int countY) {
        chart = lineChart;
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(0xFF999999);
        xAxis.setTextSize(10f);
        // Fixing the minimum at 0 matches x values that start at 0, which LabelFormatter expects.
        xAxis.setAxisMinimum(0f);
        if (xlabels != null && xlabels.length > 0) {
            // Forced label count, capped at the number of points: with 4 labels and 100 points,
            // labels are drawn at x = 0, 33, 66 and 99.
            xAxis.setLabelCount(Math.min(xlabels.length, Math.max(countX, 1)), true);
            xAxis.setValueFormatter(new LabelFormatter(xlabels, countX));
        }

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGridColor(0xFFEEEEEE);
        leftAxis.setTextColor(0xFF999999);
        leftAxis.setTextSize(10f);
        // true forces exactly countY labels, evenly spaced between the axis minimum and maximum.
        leftAxis.setLabelCount(countY, true);
        chart.getAxisRight().setEnabled(false);
    }

    /**
     * y 轴固定在 min..max
     */
    public BaseSportDetailLineView(LineChart lineChart, Context context, String[] xlabels, int countX, int countY,
                                   float max, float min) {
        this(lineChart, context, xlabels, countX, countY);
        chart.getAxisLeft().setAxisMaximum(max);
        chart.getAxisLeft().setAxisMinimum(min);
    }

    /**
     * 每个点一个标签，可点选查看（体重趋势）
     */
    public BaseSportDetailLineView(LineChart lineChart, Context context, String[] xlabels, String[] values) {
        // countX equals the label count, so LabelFormatter maps each x value straight to its own
        // label.
        this(lineChart, context, xlabels, xlabels.length, 5);
        chart.setTouchEnabled(true);
        chart.getXAxis().setGranularity(1f);
        // Granularity 1 stops labels from landing between integer x values. The count is capped at
        // 7 and not forced, so long series skip labels instead of crowding them.
        chart.getXAxis().setLabelCount(Math.min(xlabels.length, 7), false);
    }

    /**
     * 再次设置时只替换数据，样式不变
     */
    public void setData(ArrayList<Entry> values, Context context) {
        // Reusing the first data set keeps its color, fill and curve mode. The notify calls make
        // the set, the data and the chart recompute their ranges for the new values.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set.setValues(values);
            set.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set = new LineDataSet(values, "DataSet 1");
            set.setDrawIcons(false);
            set.setDrawValues(false);
            set.setColor(0xFFE7372F);
            set.setLineWidth(1.5f);
            set.setDrawCircles(false);
            set.setHighLightColor(0xFFE7372F);
            set.setDrawFilled(true);
            set.setFillColor(0xFFE7372F);
            set.setFillAlpha(30);
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            chart.setData(new LineData(dataSets));
        }
        chart.invalidate();
    }

    public void clearData() {
        chart.clear();
    }

    /**
     * x 值（0..count-1）按比例对应到标签下标，如 100 个点、4 个标签时 x=33 对应第 2 个标签
     */
    private static class LabelFormatter implements IAxisValueFormatter {
        private final String[] labels;
        private final int count;

        LabelFormatter(String[] labels, int count) {
            this.labels = labels;
            this.count = count;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if (value < 0) {
                return "";
            }
            // Scales x from 0..count-1 onto 0..labels.length-1 and rounds. A count of 0 or 1
            // always gives the first label, and an index past the end gives an empty string.
            int index = count <= 1 ? 0 : Math.round(value * (labels.length - 1) / (count - 1));
            return index < labels.length ? labels[index] : "";
        }
    }
}
