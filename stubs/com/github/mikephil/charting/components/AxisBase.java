// Stand-in for MPAndroidChart 3.0.3 AxisBase: an axis's range, labels, grid and axis line settings.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    int mGridColor = 0xFFA0A0A0;
    float mGridLineWidth = 1f;
    int mAxisLineColor = 0xFF808080;
    float mAxisLineWidth = 1f;
    boolean mDrawGridLines = true;
    boolean mDrawAxisLine = true;
    boolean mDrawLabels = true;
    boolean mDrawLimitLinesBehindData;
    DashPathEffect mGridDash;
    final List<LimitLine> mLimitLines = new ArrayList<>();
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mGranularity;
    private boolean mCustomMin;
    private boolean mCustomMax;
    float mAxisMinimum;
    float mAxisMaximum;
    private IAxisValueFormatter mFormatter;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    /** In dp. */
    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    /** In dp. */
    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    /** About this many labels, at round steps. */
    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** force: exactly count labels, evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    /** Smallest step between labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mFormatter = formatter;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    /** Sets the shown range from the data's (a set minimum or maximum wins); space is the share added to free ends. */
    void calculate(float dataMin, float dataMax, float space) {
        float range = Math.abs(dataMax - dataMin);
        float min = mCustomMin ? mAxisMinimum : dataMin - range * space;
        float max = mCustomMax ? mAxisMaximum : dataMax + range * space;
        // A zero range becomes [min, min + 1] here, or [max - 1, max] with a set maximum, whereas
        // the library widens a zero range by 1 at each end.
        if (max <= min) {
            if (mCustomMax) {
                min = max - 1;
            } else {
                max = min + 1;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    float[] labelValues() {
        float range = mAxisMaximum - mAxisMinimum;
        if (mForceLabels) {
            float[] values = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) {
                values[i] = mAxisMinimum + range * i / (mLabelCount - 1);
            }
            return values;
        }
        // The step here comes from range / (count - 1), snapped to 1, 2, 5 or 10 times a power of
        // ten; the library divides by count, rounds to one significant digit and only lifts a
        // leading digit above 5 to 10, so steps such as 3 or 4 stay.
        double raw = range / (mLabelCount - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw / magnitude > 5 ? 10 * magnitude : raw / magnitude > 2 ? 5 * magnitude
                : raw / magnitude > 1 ? 2 * magnitude : magnitude;
        step = Math.max(step, mGranularity);
        List<Float> values = new ArrayList<>();
        for (double v = Math.ceil(mAxisMinimum / step) * step; v <= mAxisMaximum + step * 1e-4 && values.size() < 100; v += step) {
            values.add((float) v);
        }
        float[] out = new float[values.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = values.get(i);
        }
        return out;
    }

    String format(float value) {
        return mFormatter != null ? mFormatter.getFormattedValue(value, this) : new DecimalFormat("#.##").format(value);
    }

    /** Widest label in px (0 when labels are off). */
    float labelWidth(Paint p, float density) {
        if (!mEnabled || !mDrawLabels) {
            return 0;
        }
        applyText(p, density);
        float width = 0;
        for (float v : labelValues()) {
            width = Math.max(width, p.measureText(format(v)));
        }
        return width;
    }
}
