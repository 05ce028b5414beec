/*
 * Styles a caller-supplied LineChart as a static, non-touchable single-series chart on a
 * transparent background. The X axis is hidden and the left axis is fixed at 50–200 in an asset
 * font. setData builds one white, faintly filled smooth curve the first time and afterwards only
 * swaps its points, keeping the style. clearData empties the chart, so the next setData builds
 * again.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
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

public class BraceletHeartRateLineView {
    private final LineChart chart;

    /**
     * Creates a new Typeface from the assets on each call; the two axes each call it once, and the
     * file must exist at this path.
     */
    public Typeface getTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/DINCond-Bold_1.ttf");
    }

    public BraceletHeartRateLineView(LineChart lineChart, Context context, final String[] xlabels, int countX, int countY) {
        chart = lineChart;
        // 背景色
        chart.setBackgroundColor(Color.TRANSPARENT);
        // 不显示数据描述
        chart.getDescription().setEnabled(false);
        // 不可触摸
        chart.setTouchEnabled(false);
        // 设置缩放
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);

        chart.setBorderWidth(1f);
        chart.setBorderColor(ContextCompat.getColor(context, R.color.grey_f5f5f5));
        chart.setDrawBorders(true);


        // Coming after the border setup above, these calls leave the chart with no border drawn.
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(8f);
        xAxis.setTypeface(getTypeface(context));
        xAxis.setLabelCount(countX, true);
        if (xlabels != null) {
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Only whole in-range positions are labelled: with 12 labels, 4.9 maps to
                    // index 4, while 12 or a negative value yields an empty string.
                    if (value >= 0 && ((int) value) < xlabels.length) {
                        return xlabels[((int) value) % xlabels.length];
                    }
                    return "";
                }
            });
        }
        xAxis.setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.white));
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.transparent_white_30));
        // The forced count spreads labels evenly over the fixed 50–200 range; a countY of 7 gives
        // steps of 25, from 50 up to 200.
        leftAxis.setLabelCount(countY, true);
        leftAxis.setTextSize(8f);
        leftAxis.setTypeface(getTypeface(context));
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setAxisMinimum(50f);
        leftAxis.setAxisMaximum(200f);
        leftAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);

        // 图例样式
        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setEnabled(false);
    }

    public void setData(ArrayList<Entry> values, Context context) {
        // Later calls keep the existing set and its styling and replace only its points.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            // Bounds are refreshed from the set up to the data and then the chart, so the axes
            // match the new points.
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setColor(ContextCompat.getColor(context, R.color.white));
            set1.setLineWidth(1f);
            set1.setCircleRadius(1f);
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The fill extends down to the left axis minimum of 50, so the shading starts
                    // at the bottom of the fixed range rather than at zero.
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            set1.setFillColor(ContextCompat.getColor(context, R.color.white));
            // An alpha of 20 out of 255 makes the white fill about 8% opaque, a faint wash under
            // the line.
            set1.setFillAlpha(20);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            LineData lineData = new LineData(dataSets);
            chart.setData(lineData);
        }
    }

    /**
     * Clears the data, so the next setData builds a fresh styled set.
     */
    public void clearData() {
        chart.clear();
    }
}
