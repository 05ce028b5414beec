// Stand-in for MPAndroidChart 3.0.3 BarLineChartBase: a chart with an x axis and left/right y axes; it sizes the
// plot area, maps values to px and draws grid, axes, limit lines, borders and legend around the data.
// There is no zoom or drag: the whole x range is always shown.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * With no viewport to move, the visible-x getters return the full axis range, whereas in the
 * library they follow zoom and scroll.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private int mBorderColor = 0xFF000000;
    private float mBorderWidth = 1f;
    private boolean mScaleEnabled = true;
    private float[] mViewPortOffsets;
    protected final RectF mContent = new RectF();
    protected final Matrix mToPixels = new Matrix();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    /** In dp. */
    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    /** Kept for the callers: this chart never zooms. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Fixed space in px around the plot area, in place of the space the labels would take. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mViewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    /** The whole range is always shown, so nothing moves. */
    public void moveViewToX(float xValue) {
        invalidate();
    }

    public float getLowestVisibleX() {
        return mXAxis.getAxisMinimum();
    }

    public float getHighestVisibleX() {
        return mXAxis.getAxisMaximum();
    }

    public float getXChartMin() {
        return mXAxis.getAxisMinimum();
    }

    public float getXChartMax() {
        return mXAxis.getAxisMaximum();
    }

    public float getYChartMin() {
        return mAxisLeft.getAxisMinimum();
    }

    public float getYChartMax() {
        return mAxisLeft.getAxisMaximum();
    }

    /** Extra x room at both ends (bars need half a bar). */
    protected float xSpace() {
        return 0f;
    }

    protected abstract void drawData(Canvas canvas);

    /** Values are mapped on the left axis. */
    private void prepare() {
        float[] range = mData.getRange();
        mXAxis.calculate(range[0] - xSpace(), range[1] + xSpace());
        mAxisLeft.calculate(range[2], range[3]);
        // The right axis always gets the left axis's range, whereas the library scales each axis
        // from the data sets bound to it.
        mAxisRight.calculate(range[2], range[3]);
        List<String> labels = new ArrayList<>();
        collectLegend(labels, new ArrayList<Integer>());
        if (mViewPortOffsets != null) {
            mContent.set(mViewPortOffsets[0], mViewPortOffsets[1], getWidth() - mViewPortOffsets[2], getHeight() - mViewPortOffsets[3]);
        } else {
            float margin = 8 * mDensity;
            float[] x = mXAxis.labelSpace(mPaint, mDensity);
            float[] legend = getLegend().neededSpace(mPaint, mDensity, labels.size());
            float left = mAxisLeft.isEnabled() ? mAxisLeft.labelSpace(mPaint, mDensity) : 0;
            float right = mAxisRight.isEnabled() ? mAxisRight.labelSpace(mPaint, mDensity) : 0;
            mContent.set(margin + left, margin + x[0] + legend[0], getWidth() - margin - right,
                    getHeight() - margin - x[1] - legend[1]);
        }
        float spanX = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        float spanY = mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum();
        mToPixels.setTranslate(-mXAxis.getAxisMinimum(), -mAxisLeft.getAxisMinimum());
        mToPixels.postScale(mContent.width() / spanX, -mContent.height() / spanY);
        mToPixels.postTranslate(mContent.left, mContent.bottom);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepare();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mContent, mPaint);
        }
        mXAxis.draw(canvas, mPaint, mDensity, mContent, mToPixels, true);
        mAxisLeft.draw(canvas, mPaint, mDensity, mContent, mToPixels, false, true);
        int save = canvas.save();
        canvas.clipRect(mContent.left, mContent.top - mDensity * 10, mContent.right, mContent.bottom);
        drawData(canvas);
        canvas.restoreToCount(save);
        mAxisLeft.draw(canvas, mPaint, mDensity, mContent, mToPixels, false, false);
        mAxisRight.draw(canvas, mPaint, mDensity, mContent, mToPixels, true, false);
        mXAxis.draw(canvas, mPaint, mDensity, mContent, mToPixels, false);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mBorderColor);
            mPaint.setStrokeWidth(mBorderWidth * mDensity);
            canvas.drawRect(mContent, mPaint);
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        getLegend().draw(canvas, mPaint, mDensity, getWidth(), getHeight(), labels, colors);
    }

    /** The entry nearest the touch along x (then along y), across all data sets. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Matrix toValues = new Matrix();
        mToPixels.invert(toValues);
        float[] value = {x, y};
        toValues.mapPoints(value);
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(e.getX() - value[0]);
                float dy = Math.abs(e.getY() - value[1]);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected PointF markerPosition(Entry e) {
        float[] pt = {e.getX(), e.getY() * mPhaseY};
        mToPixels.mapPoints(pt);
        return new PointF(pt[0], pt[1]);
    }
}
