/*
 * Line chart preset for plotting integer readings against whole-number x values, drawn as a
 * smoothed, filled red curve with touch input turned off. The constructor styles the axes, legend
 * and description once. setData then turns an ordered map of x to y into a single data set, hands
 * it to the base chart and asks for a redraw. The x-axis formatter turns each whole x value into a
 * time label through TimeUtil.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.prinero.yijian.R;
import com.prinero.yijian.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RopeLineChart extends LineChart {

    public RopeLineChart(Context context) {
        this(context, null);
    }

    public RopeLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RopeLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute();
    }

    private void initAttribute() {
        setTouchEnabled(false);
        YAxis rightYAxis = getAxisRight();
        // The right axis stays enabled, but its line is hidden and its label text is transparent,
        // so its labels cannot be seen.
        rightYAxis.setEnabled(true);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setTextColor(Color.TRANSPARENT);

        YAxis yAxis = getAxisLeft();
        yAxis.setEnabled(true);
        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(Color.parseColor("#969696"));
        yAxis.setTextSize(10f);

        XAxis xAxis = getXAxis();
        xAxis.setTextColor(Color.parseColor("#969696"));
        xAxis.setTextSize(9f);
        xAxis.setAxisLineColor(Color.parseColor("#d4d4d4"));
        xAxis.setGridColor(Color.parseColor("#d4d4d4"));
        // The axis starts at 1 and label steps are never finer than 1, so labels land on whole x
        // values.
        xAxis.setAxisMinimum(1);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // only whole values get a time label
        xAxis.setValueFormatter((value, axis) -> {
            // Example: 5.0 casts to 5 and compares equal, so it gets a time label; 5.5 casts to 5,
            // fails the check and gets an empty string.
            int seconds = (int) value;
            boolean isWhole = seconds == value;
            return isWhole ? TimeUtil.formalHMS(seconds) : "";
        });

        Legend legend = getLegend();
        // With no form symbol, the legend shows only the data-set name, in white.
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);

        Description description = new Description();
        description.setEnabled(false);
        setDescription(description);
    }

    public void setData(TreeMap<Integer, Integer> map) {
        List<Entry> entries = new ArrayList<>();
        // A TreeMap iterates in ascending key order, so entries are added sorted by x, as the
        // chart needs for line data.
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            // Map keys become x values and map values become y values; e.g. {1=80, 2=95} plots the
            // points (1, 80) and (2, 95).
            entries.add(new Entry(entry.getKey(), entry.getValue()));
        }
        LineDataSet dataSet = new LineDataSet(entries, "Label");
        dataSet.setColor(Color.parseColor("#FF4B4B"));
        dataSet.setDrawValues(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setCircleColor(Color.parseColor("#FF4B4B"));
        dataSet.setCircleSize(1f);
        dataSet.setHighLightColor(Color.parseColor("#FF4B4B"));
        dataSet.setLineWidth(2f);
        dataSet.setDrawFilled(true);
        // The area under the curve is filled from a drawable resource rather than a solid color.
        dataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_line_chat_fill));
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        LineData data = new LineData(dataSet);
        // Calls the base chart's setData(LineData) overload, replacing any earlier data; the
        // invalidate that follows triggers the redraw.
        setData(data);
        invalidate();

    }
}
