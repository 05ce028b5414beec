// Stand-in for MPAndroidChart 3.0.3 YAxis: a vertical axis (left or right) with grid, zero line and limit lines.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public class YAxis extends AxisBase {
    private boolean mDrawZeroLine;
    private float mZeroLineWidth = 1f;

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    /** In dp. */
    public void setZeroLineWidth(float width) {
        mZeroLineWidth = width;
    }

    /** Computes the range from the data's y range, with 10% space above and below; used by the chart. */
    public void calculate(float dataMin, float dataMax) {
        calculate(dataMin, dataMax, 0.1f);
    }

    /** Width in px the labels need beside the chart. */
    public float labelSpace(Paint p, float density) {
        float width = labelWidth(p, density);
        return width == 0 ? 0 : width + mXOffset * density;
    }

    /**
     * Drawn by the chart: grid and zero lines (and limit lines set behind the data) when behind, else the rest of
     * the limit lines and, if enabled, the axis line and labels on the right or left edge.
     */
    public void draw(Canvas c, Paint p, float density, RectF content, Matrix toPixels, boolean right, boolean behind) {
        float[] values = labelValues();
        float[] pts = new float[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            pts[2 * i + 1] = values[i];
        }
        toPixels.mapPoints(pts);
        if (behind == mDrawLimitLinesBehindData) {
            for (LimitLine line : mLimitLines) {
                drawLimitLine(c, p, density, content, toPixels, line);
            }
        }
        if (!mEnabled) {
            return;
        }
        p.setStyle(Paint.Style.STROKE);
        if (behind) {
            if (mDrawGridLines) {
                p.setColor(mGridColor);
                p.setStrokeWidth(mGridLineWidth * density);
                p.setPathEffect(mGridDash);
                for (int i = 0; i < values.length; i++) {
                    c.drawLine(content.left, pts[2 * i + 1], content.right, pts[2 * i + 1], p);
                }
                p.setPathEffect(null);
            }
            if (mDrawZeroLine && mAxisMinimum <= 0 && mAxisMaximum >= 0) {
                float[] zero = {0, 0};
                toPixels.mapPoints(zero);
                // This stub draws the zero line in the grid colour; MPAndroidChart gives the zero
                // line its own colour, set with setZeroLineColor.
                p.setColor(mGridColor);
                p.setStrokeWidth(mZeroLineWidth * density);
                c.drawLine(content.left, zero[1], content.right, zero[1], p);
            }
            return;
        }
        float edge = right ? content.right : content.left;
        if (mDrawAxisLine) {
            p.setColor(mAxisLineColor);
            p.setStrokeWidth(mAxisLineWidth * density);
            c.drawLine(edge, content.top, edge, content.bottom, p);
        }
        if (mDrawLabels) {
            applyText(p, density);
            p.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
            float x = right ? edge + mXOffset * density : edge - mXOffset * density;
            float center = -(p.ascent() + p.descent()) / 2;
            for (int i = 0; i < values.length; i++) {
                c.drawText(format(values[i]), x, pts[2 * i + 1] + center, p);
            }
        }
    }

    private void drawLimitLine(Canvas c, Paint p, float density, RectF content, Matrix toPixels, LimitLine line) {
        float[] pt = {0, line.mLimit};
        toPixels.mapPoints(pt);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(line.mLineColor);
        p.setStrokeWidth(line.mLineWidth * density);
        p.setPathEffect(line.mDash);
        c.drawLine(content.left, pt[1], content.right, pt[1], p);
        p.setPathEffect(null);
        if (line.mLabel != null && !line.mLabel.isEmpty()) {
            line.applyText(p, density);
            // The label always goes right-aligned above the line, and the LimitLine's label
            // position is never read here; MPAndroidChart places the label by that position.
            p.setTextAlign(Paint.Align.RIGHT);
            c.drawText(line.mLabel, content.right - line.mXOffset * density, pt[1] - line.mYOffset * density, p);
        }
    }
}
