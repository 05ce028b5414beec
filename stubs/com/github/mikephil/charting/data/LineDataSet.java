// Stand-in for MPAndroidChart 3.0.3 LineDataSet: a line's entries and look (straight or smoothed, circles, fill,
// dashes, highlight colour); the line chart has it draw itself.
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode {
        /**
         * This stub has only LINEAR and CUBIC_BEZIER; MPAndroidChart also has STEPPED and
         * HORIZONTAL_BEZIER.
         */
        LINEAR, CUBIC_BEZIER
    }

    private Mode mMode = Mode.LINEAR;
    private float mCubicIntensity = 0.2f;
    private float mLineWidth = 1f;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private int mCircleColor = 0xFF8CEAFF;
    private int mCircleHoleColor = 0xFFFFFFFF;
    private float mCircleRadius = 4f;
    private float mCircleHoleRadius = 2f;
    private boolean mDrawFilled;
    private int mFillColor = 0xFF8CEAFF;
    private int mFillAlpha = 85;
    private Drawable mFillDrawable;
    private IFillFormatter mFillFormatter;
    private int mHighLightColor = 0xFFFFBB73;
    private DashPathEffect mDash;
    private DashPathEffect mHighlightDash;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setCubicIntensity(float intensity) {
        mCubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }

    /** In dp. */
    public void setLineWidth(float width) {
        // The width is stored unclamped in this stub; MPAndroidChart limits it to between 0 and 10
        // dp.
        mLineWidth = width;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setCircleColorHole(int color) {
        mCircleHoleColor = color;
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        // This stub accepts any radius; MPAndroidChart ignores radii below 1 dp and logs an error.
        mCircleRadius = radius;
    }

    public void setCircleHoleRadius(float radius) {
        mCircleHoleRadius = radius;
    }

    /** Older name of setCircleRadius. */
    public void setCircleSize(float size) {
        setCircleRadius(size);
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        mFillFormatter = formatter;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mHighlightDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /**
     * Drawn by the line chart: the first phaseX share of the points, y scaled by phaseY, mapped to px by toPixels.
     * The fill reaches down to the fill formatter's value, or to defaultFillBase.
     */
    public void draw(Canvas c, Paint p, float density, Matrix toPixels, RectF content, LineDataProvider provider,
                     float defaultFillBase, float phaseX, float phaseY) {
        int count = (int) Math.ceil(getEntryCount() * phaseX);
        if (count == 0) {
            return;
        }
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            pts[2 * i] = getEntryForIndex(i).getX();
            pts[2 * i + 1] = getEntryForIndex(i).getY() * phaseY;
        }
        toPixels.mapPoints(pts);
        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        for (int i = 1; i < count; i++) {
            if (mMode == Mode.CUBIC_BEZIER) {
                int before = Math.max(i - 2, 0);
                int after = Math.min(i + 1, count - 1);
                float k = mCubicIntensity;
                line.cubicTo(pts[2 * i - 2] + (pts[2 * i] - pts[2 * before]) * k,
                        pts[2 * i - 1] + (pts[2 * i + 1] - pts[2 * before + 1]) * k,
                        pts[2 * i] - (pts[2 * after] - pts[2 * i - 2]) * k,
                        pts[2 * i + 1] - (pts[2 * after + 1] - pts[2 * i - 1]) * k,
                        pts[2 * i], pts[2 * i + 1]);
            } else {
                line.lineTo(pts[2 * i], pts[2 * i + 1]);
            }
        }
        if (mDrawFilled) {
            float base = mFillFormatter != null ? mFillFormatter.getFillLinePosition(this, provider) : defaultFillBase;
            float[] basePx = {0, base};
            toPixels.mapPoints(basePx);
            Path fill = new Path(line);
            fill.lineTo(pts[2 * count - 2], basePx[1]);
            fill.lineTo(pts[0], basePx[1]);
            fill.close();
            if (mFillDrawable != null) {
                int save = c.save();
                c.clipPath(fill);
                mFillDrawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                mFillDrawable.draw(c);
                c.restoreToCount(save);
            } else {
                p.setStyle(Paint.Style.FILL);
                p.setPathEffect(null);
                p.setColor((mFillAlpha << 24) | (mFillColor & 0xFFFFFF));
                c.drawPath(fill, p);
            }
        }
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(mLineWidth * density);
        p.setPathEffect(mDash);
        p.setColor(getColor());
        c.drawPath(line, p);
        p.setPathEffect(null);
        p.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            if (mDrawCircles) {
                p.setColor(mCircleColor);
                c.drawCircle(pts[2 * i], pts[2 * i + 1], mCircleRadius * density, p);
                if (mDrawCircleHole && mCircleHoleRadius < mCircleRadius) {
                    p.setColor(mCircleHoleColor);
                    c.drawCircle(pts[2 * i], pts[2 * i + 1], mCircleHoleRadius * density, p);
                }
            }
            if (mDrawValues) {
                Entry e = getEntryForIndex(i);
                // The value is always 6 dp above the point in this stub; MPAndroidChart sets the
                // gap at 1.75 times the circle radius, halved when circles are off.
                drawValue(c, p, density, e, e.getY(), pts[2 * i], pts[2 * i + 1] - 6 * density);
            }
        }
    }

    /** Drawn by the line chart: cross lines through the selected point at (x, y) px. */
    public void drawHighlight(Canvas c, Paint p, float density, RectF content, float x, float y) {
        p.setStyle(Paint.Style.STROKE);
        // The highlight lines are always 1 dp wide in this stub; in MPAndroidChart the width
        // defaults to 0.5 dp and can be set.
        p.setStrokeWidth(density);
        p.setPathEffect(mHighlightDash);
        p.setColor(mHighLightColor);
        c.drawLine(x, content.top, x, content.bottom, p);
        c.drawLine(content.left, y, content.right, y, p);
        p.setPathEffect(null);
    }
}
