// Stand-in for MPAndroidChart 3.0.3 PieChart: draws the data set's slices around a circle with entry labels,
// an optional hole and translucent ring; a tap (if enabled) selects the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private final RectF mCircle = new RectF();
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = 0xFFFFFFFF;
    private float mHoleRadius = 50f;
    private int mTransparentCircleColor = 0xFFFFFFFF;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadius = 55f;
    private boolean mDrawCenterText = true;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTap = true;
    private int mEntryLabelColor = 0xFFFFFFFF;
    private float mEntryLabelTextSize = 13f;

    /**
     * Only the constructor that takes attributes exists here, unlike the library's PieChart, which
     * also offers (Context) and (Context, AttributeSet, int).
     */
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Values shown as percent of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /** Kept for the callers: no centre text is ever set, so none is drawn. */
    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /** Kept for the callers: this pie is never turned by touch. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        float[] legend = getLegend().neededSpace(mPaint, mDensity, labels.size());
        float top = legend[0];
        float height = getHeight() - legend[0] - legend[1];
        float radius = Math.max(0, Math.min(getWidth(), height) / 2f - 8 * mDensity);
        float cx = getWidth() / 2f;
        float cy = top + height / 2f;
        mCircle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float labelRadius = mDrawHole ? radius * (1 + mHoleRadius / 100f) / 2 : radius * 0.7f;
        mData.getDataSetByIndex(0).draw(canvas, mPaint, mDensity, mCircle, mRotationAngle, mPhaseY, mUsePercentValues,
                labelRadius, mEntryLabelColor, mEntryLabelTextSize);
        if (mDrawHole) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor((mTransparentCircleAlpha << 24) | (mTransparentCircleColor & 0xFFFFFF));
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }
        getLegend().draw(canvas, mPaint, mDensity, getWidth(), getHeight(), labels, colors);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - mCircle.centerX();
        float dy = y - mCircle.centerY();
        if (!mHighlightPerTap || Math.hypot(dx, dy) > mCircle.width() / 2) {
            return null;
        }
        int slice = mData.sliceAt((float) Math.toDegrees(Math.atan2(dy, dx)), mRotationAngle);
        if (slice < 0) {
            return null;
        }
        PieEntry e = mData.getDataSetByIndex(0).getEntryForIndex(slice);
        return new Highlight(e.getX(), e.getY(), 0);
    }
}
