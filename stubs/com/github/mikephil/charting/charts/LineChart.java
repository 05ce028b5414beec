// Stand-in for MPAndroidChart 3.0.3 LineChart: draws each line data set as a polyline or smoothed curve, with
// fill, circles, values and cross lines through the selected value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

/**
 * Unlike MPAndroidChart, where a LineChartRenderer draws the lines, this stub has each LineDataSet
 * draw itself and then draws the selected entry's cross lines.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) mData.getDataSetByIndex(i);
            set.draw(canvas, mPaint, mDensity, mToPixels, mContent, this, getAxisLeft().getAxisMinimum(), mPhaseX, mPhaseY);
        }
        Entry e = entryFor(mHighlight);
        if (e != null) {
            PointF at = markerPosition(e);
            ((LineDataSet) mData.getDataSetByIndex(mHighlight.getDataSetIndex()))
                    .drawHighlight(canvas, mPaint, mDensity, mContent, at.x, at.y);
        }
    }
}
