/*
 * Configures a caller-supplied MPAndroidChart LineChart as a static, non-touchable two-line chart
 * on a transparent background, and feeds it point lists. The constructor sets the styling once:
 * the X axis is hidden, the right axis is off, and the left axis is pinned to 50–200 with dashed
 * grid lines and an asset font. setData builds two styled data sets on the first call. Once the
 * chart holds data, setData only swaps in new points and keeps that styling. clearData empties the
 * chart, so the next setData builds the sets again.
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

public class BraceletBloodPressureLineView {
    /**
     * The chart passed in, kept so that setData and clearData act on the same view the constructor
     * styled.
     */
    private final LineChart chart;

    /**
     * Loads the font from the app assets on every call, so each axis gets its own Typeface
     * instance; the asset must exist at this path or font creation fails.
     */
    public Typeface getTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/DINCond-Bold_1.ttf");
    }

    public BraceletBloodPressureLineView(LineChart lineChart, Context context, final String[] xlabels, int countX, int countY) {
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


        // These calls run after the border setup above, so the chart ends up with no border drawn
        // even though a width and color are set.
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(8f);
        xAxis.setTypeface(getTypeface(context));
        // With force set to true, exactly countX labels are spread evenly across the axis range
        // instead of at rounded steps.
        xAxis.setLabelCount(countX, true);
        if (xlabels != null) {
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Only whole positions inside the array get a label: with seven labels, 3.6
                    // truncates to index 3, while 7 or -0.5 return an empty string.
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
        // The forced count combined with the fixed 50–200 range below puts labels at even steps; a
        // countY of 4 gives 50, 100, 150 and 200.
        leftAxis.setLabelCount(countY, true);
        leftAxis.setTextSize(8f);
        leftAxis.setTypeface(getTypeface(context));
        leftAxis.setTextColor(Color.WHITE);
        // A fixed range keeps the scale the same across data updates instead of fitting it to the
        // values.
        leftAxis.setAxisMinimum(50f);
        leftAxis.setAxisMaximum(200f);
        leftAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);

        // 图例样式
        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setEnabled(false);
    }

    public void setData(ArrayList<Entry> yValues0, ArrayList<Entry> yValues1, Context context) {
        // Reuses the existing sets when the chart already holds data, so the styling from the
        // build branch survives later updates.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            // The set at index 0 is the diastolic line and the set at index 1 the systolic line,
            // matching the build branch.
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            // yValues1 feeds the first set and yValues0 the second, the same crossing as the build
            // branch, so yValues0 carries the systolic points.
            set1.setValues(yValues1);
            LineDataSet set2 = (LineDataSet) chart.getData().getDataSetByIndex(1);
            set2.setValues(yValues0);
            // Each set recomputes its own bounds first, then the LineData recomputes its totals,
            // then the chart recomputes its axes; skipping a step leaves stale ranges for the new
            // points.
            set1.notifyDataSetChanged();
            set2.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // 舒张压，第一条线
            LineDataSet lineDataSet0 = new LineDataSet(yValues1, "舒张压");
            lineDataSet0.setDrawIcons(false);
            lineDataSet0.setDrawValues(false);
            lineDataSet0.setColor(ContextCompat.getColor(context, R.color.white));
            lineDataSet0.setCircleRadius(2f);
            lineDataSet0.setDrawCircleHole(false);
            lineDataSet0.setCircleColor(Color.WHITE);
            lineDataSet0.setLineWidth(1f);
            lineDataSet0.setDrawCircles(true);
            lineDataSet0.setValueTextSize(9f);
            lineDataSet0.enableDashedHighlightLine(10f, 5f, 0f);
            lineDataSet0.setDrawFilled(false);
            lineDataSet0.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            lineDataSet0.setFillColor(ContextCompat.getColor(context, R.color.red_F86152));

            LineDataSet lineDataSet1 = new LineDataSet(yValues0, "收缩压");
            lineDataSet1.setDrawIcons(false);
            lineDataSet1.setDrawValues(false);
            // The second line differs from the first through a dashed stroke, a different color
            // resource and hollow circles with a colored 1-unit hole, so the two series stay
            // distinct without a legend.
            lineDataSet1.enableDashedLine(10f, 5f, 0f);
            lineDataSet1.setColor(ContextCompat.getColor(context, R.color.transparent_white_70));
            lineDataSet1.setCircleRadius(2f);
            lineDataSet1.setDrawCircleHole(true);
            lineDataSet1.setCircleHoleRadius(1f);
            lineDataSet1.setCircleColorHole(ContextCompat.getColor(context, R.color.color_FEA769));
            lineDataSet1.setCircleColor(Color.WHITE);
            lineDataSet1.setLineWidth(1f);
            lineDataSet1.setDrawCircles(true);
            lineDataSet1.setValueTextSize(9f);
            lineDataSet1.enableDashedHighlightLine(10f, 5f, 0f);
            lineDataSet1.setDrawFilled(false);
            lineDataSet1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            lineDataSet1.setFillColor(ContextCompat.getColor(context, R.color.red_F86152));

            // The order of this list fixes data set indices 0 and 1, which the update branch above
            // depends on.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet0);
            dataSets.add(lineDataSet1);

            LineData lineData = new LineData(dataSets);
            chart.setData(lineData);
        }
    }

    /**
     * Removes the chart data, so the next setData takes the build branch and creates fresh data
     * sets.
     */
    public void clearData() {
        chart.clear();
    }
}
