// Stand-in for MPAndroidChart 3.0.3 DataSet: a labelled list of entries with colours and value-text settings.
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<E extends Entry> implements IDataSet {
    private List<E> mValues;
    private final String mLabel;
    private List<Integer> mColors = Collections.singletonList(0xFF8CEAFF);
    protected boolean mDrawValues = true;
    private boolean mDrawIcons = true;
    private int mValueTextColor = 0xFF000000;
    private float mValueTextSize = 10f;
    private IValueFormatter mValueFormatter;

    public DataSet(List<E> values, String label) {
        mValues = values == null ? new ArrayList<E>() : values;
        mLabel = label;
    }

    public void setValues(List<E> values) {
        mValues = values == null ? new ArrayList<E>() : values;
    }

    /** Nothing is cached: minimum and maximum are read from the entries at each draw. */
    public void notifyDataSetChanged() {
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public E getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setColor(int color) {
        mColors = Collections.singletonList(color);
    }

    public void setColors(List<Integer> colors) {
        // A null or empty list falls back to the default colour in this stub; MPAndroidChart
        // stores the list as given.
        mColors = colors == null || colors.isEmpty() ? Collections.singletonList(0xFF8CEAFF) : colors;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    /** Kept for the callers: no icons are drawn. */
    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** Draws the value's text centred at (x, y). */
    protected void drawValue(Canvas c, Paint p, float density, Entry e, float value, float x, float y) {
        // Without a formatter, this stub shows at most one decimal and no grouping; MPAndroidChart
        // uses a default formatter whose number of decimals follows the data's range.
        String text = mValueFormatter != null ? mValueFormatter.getFormattedValue(value, e) : new DecimalFormat("#.#").format(value);
        p.setStyle(Paint.Style.FILL);
        p.setPathEffect(null);
        p.setColor(mValueTextColor);
        p.setTextSize(mValueTextSize * density);
        p.setTextAlign(Paint.Align.CENTER);
        c.drawText(text, x, y, p);
    }
}
