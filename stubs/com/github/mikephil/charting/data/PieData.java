// Stand-in for MPAndroidChart 3.0.3 PieData: the one data set of a pie.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(new ArrayList<>(Collections.singletonList(dataSet)));
    }

    /** Slice under angle (degrees clockwise from startAngle), or -1. */
    public int sliceAt(float angle, float startAngle) {
        return getDataSetCount() == 0 ? -1 : getDataSetByIndex(0).sliceAt(angle, startAngle);
    }
}
