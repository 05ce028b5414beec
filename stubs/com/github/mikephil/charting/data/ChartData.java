// Stand-in for MPAndroidChart 3.0.3 ChartData: the data sets of a chart and their value range.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MPAndroidChart's ChartData, which keeps x and y minimum and maximum in fields that
 * notifyDataChanged recalculates, this stub stores only the list of data sets.
 */
public abstract class ChartData<T extends IDataSet> {
    private final List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /** Nothing is cached: the range is read from the entries at each draw. */
    public void notifyDataChanged() {
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** {xMin, xMax, yMin, yMax} over all entries ({0, 0, 0, 0} with none). */
    public float[] getRange() {
        float[] r = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (T set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                r[0] = Math.min(r[0], e.getX());
                r[1] = Math.max(r[1], e.getX());
                r[2] = Math.min(r[2], e.getY());
                r[3] = Math.max(r[3], e.getY());
            }
        }
        return getEntryCount() == 0 ? new float[4] : r;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (T set : mDataSets) {
            ((DataSet<?>) set).setValueFormatter(formatter);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) {
            ((DataSet<?>) set).setValueTextColor(color);
        }
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            ((DataSet<?>) set).setValueTextSize(size);
        }
    }
}
