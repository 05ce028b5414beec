// Stand-in for MPAndroidChart 3.0.3 BarEntry: one bar (x, height y).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
