// Stand-in for MPAndroidChart 3.0.3 CandleEntry (only its high is read; the app draws no candles).
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private final float mHigh;

    /**
     * This stub takes only x and high; MPAndroidChart's constructor also takes low, open and
     * close.
     */
    public CandleEntry(float x, float high) {
        super(x, high);
        mHigh = high;
    }

    public float getHigh() {
        return mHigh;
    }
}
