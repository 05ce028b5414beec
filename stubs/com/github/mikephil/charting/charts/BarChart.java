// Stand-in for MPAndroidChart 3.0.3 BarChart: draws each bar data set as bars from zero.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A light full-height shadow behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /**
     * Always adds half a bar at each end of the x range, whereas the library does so only after
     * setFitBars(true).
     */
    @Override
    protected float xSpace() {
        return mData.getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ((BarDataSet) mData.getDataSetByIndex(i)).draw(canvas, mPaint, mDensity, mToPixels, mContent,
                    mData.getBarWidth(), mDrawBarShadow, mPhaseY);
        }
    }
}
