/*
 * Styles a caller-supplied LineChart as a white, touchable single-series chart whose left axis
 * starts at 0, and fills it with a smooth, shaded curve. The two constructors differ. The shorter
 * one steps the X axis by whole units and bounds-checks its labels. The longer one also sets an
 * X-axis minimum, draws a dashed horizontal limit line and wraps label indices around the label
 * array. A constructor must run before setData, which builds one data set on first use and
 * afterwards only replaces its points. clearData resets the chart, so the next setData builds
 * again.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.prinero.yijian.R;

import java.util.ArrayList;

public class BraceletHeartChangeStaLineView {
    private final LineChart chart;

    public BraceletHeartChangeStaLineView(LineChart lineChart, Context context, final String[] xlabels, int countX, int countY, float limit) {
        chart = lineChart;
        // 背景色
        chart.setBackgroundColor(Color.WHITE);
        // 不显示数据描述
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        // 设置缩放
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);

        chart.setBorderWidth(1f);
        chart.setBorderColor(ContextCompat.getColor(context, R.color.grey_f5f5f5));
        chart.setDrawBorders(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(countX);
        // A granularity of 1 keeps axis steps at whole numbers, so labels fall on integer
        // positions that map directly into xlabels.
        xAxis.setGranularity(1f);
        if (xlabels != null) {
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Positions outside 0 to length-1 get an empty label instead of an
                    // out-of-range index; with 24 labels, position 24 shows nothing.
                    if (value >= 0 && ((int) value) < xlabels.length) {
                        return xlabels[((int) value) % xlabels.length];
                    }
                    return "";
                }
            });
        }
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.grey_f5f5f5));
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGridLineWidth(1f);
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.grey_f5f5f5));
        leftAxis.setLabelCount(countY, true);
        leftAxis.setLabelCount(5, true);

        // 最左边从0开始
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);

        // 动画
        chart.animateX(300);

        // 图例样式
        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setEnabled(false);
    }

    public BraceletHeartChangeStaLineView(LineChart lineChart, Context context, final String[] xlabels, int countX, int countY, float limit, float minX) {
        chart = lineChart;
        // 背景色
        chart.setBackgroundColor(Color.WHITE);
        // 不显示数据描述
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        // 设置缩放
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);

        chart.setBorderWidth(1f);
        chart.setBorderColor(ContextCompat.getColor(context, R.color.grey_f5f5f5));
        chart.setDrawBorders(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(countX);
        if (xlabels != null) {
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Wraps positions around the label array: with 24 labels, position 25 shows
                    // label 1. The array must not be empty and positions must not be negative,
                    // because a zero length or a negative remainder gives no valid index.
                    return "" + xlabels[((int) value) % xlabels.length];
                }
            });
        }
        // Starts the X range at minX instead of at the first data point.
        xAxis.setAxisMinimum(minX);
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.grey_f5f5f5));
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGridLineWidth(1f);
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.grey_f5f5f5));
        leftAxis.setLabelCount(countY);
        leftAxis.setAxisMinimum(0);

        // A horizontal line at y = limit with empty label text, dashed 10 on and 10 off, and drawn
        // behind the curve because of the settings below.
        LimitLine line1 = new LimitLine(limit, "");
        line1.setLineWidth(0.5f);
        line1.enableDashedLine(10f, 10f, 0f);
        line1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        line1.setTextSize(10f);

        leftAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);

        leftAxis.addLimitLine(line1);

        // 动画
        chart.animateX(1500);

        // 图例样式
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * lineColor and fillColor are color resource ids resolved through ContextCompat, not ARGB
     * values; they apply only when the set is first built, so later calls change points but not
     * colors.
     */
    public void setData(ArrayList<Entry> values, Context context, int lineColor, int fillColor) {
        if (chart.getData() != null && chart.getData()
                .getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData()
                    .getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart.getData()
                    .notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setColor(ContextCompat.getColor(context, lineColor));
            set1.setLineWidth(3f);
            set1.setCircleRadius(1f);
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            // The shading reaches down to the left axis minimum, which both constructors pin at 0,
            // so the area under the curve is filled to the bottom.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            set1.setFillColor(ContextCompat.getColor(context, fillColor));
            // Draws the line as a smoothed curve; the 0.2 intensity below sets how strongly it
            // bends between neighbouring points.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            set1.setCubicIntensity(0.2f);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            LineData lineData = new LineData(dataSets);
            chart.setData(lineData);
        }
    }

    /**
     * Drops the data, so the next setData creates a new set using the colors passed to it.
     */
    public void clearData() {
        chart.clear();
    }
}
