// Stand-in for MPAndroidChart 3.0.3 XAxis: the horizontal axis, with labels above or below the chart.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        /**
         * This stub has only TOP and BOTTOM; MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and
         * BOTTOM_INSIDE.
         */
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    /** Computes the range from the data's x range; used by the chart before it draws. */
    public void calculate(float dataMin, float dataMax) {
        calculate(dataMin, dataMax, 0f);
    }

    /** Height in px the labels need above or below the chart: {top, bottom}. */
    public float[] labelSpace(Paint p, float density) {
        float[] space = new float[2];
        if (mEnabled && mDrawLabels) {
            applyText(p, density);
            space[mPosition == XAxisPosition.TOP ? 0 : 1] = p.getFontSpacing() + mYOffset * density;
        }
        return space;
    }

    /** Drawn by the chart: grid lines (and limit lines) behind the data when behind, else axis line and labels. */
    public void draw(Canvas c, Paint p, float density, RectF content, Matrix toPixels, boolean behind) {
        if (!mEnabled) {
            return;
        }
        float[] values = labelValues();
        float[] pts = new float[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            pts[2 * i] = values[i];
        }
        toPixels.mapPoints(pts);
        // Limit lines added to the x axis are never drawn in this stub, unlike MPAndroidChart,
        // whose x-axis renderer draws them.
        if (behind) {
            if (mDrawGridLines) {
                p.setStyle(Paint.Style.STROKE);
                p.setColor(mGridColor);
                p.setStrokeWidth(mGridLineWidth * density);
                p.setPathEffect(mGridDash);
                for (int i = 0; i < values.length; i++) {
                    c.drawLine(pts[2 * i], content.top, pts[2 * i], content.bottom, p);
                }
                p.setPathEffect(null);
            }
            return;
        }
        float edge = mPosition == XAxisPosition.TOP ? content.top : content.bottom;
        if (mDrawAxisLine) {
            p.setStyle(Paint.Style.STROKE);
            p.setColor(mAxisLineColor);
            p.setStrokeWidth(mAxisLineWidth * density);
            c.drawLine(content.left, edge, content.right, edge, p);
        }
        if (mDrawLabels) {
            applyText(p, density);
            p.setTextAlign(Paint.Align.CENTER);
            float y = mPosition == XAxisPosition.TOP ? edge - mYOffset * density - p.descent()
                    : edge + mYOffset * density - p.ascent();
            for (int i = 0; i < values.length; i++) {
                c.drawText(format(values[i]), pts[2 * i], y, p);
            }
        }
    }
}
