// Stand-in for MPAndroidChart 3.0.3 LimitLine: a marked value drawn across the chart with an optional label.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public class LimitLine extends ComponentBase {
    public enum LimitLabelPosition {
        RIGHT_TOP
    }

    final float mLimit;
    final String mLabel;
    float mLineWidth = 2f;
    int mLineColor = 0xFFED5B5B;
    DashPathEffect mDash;
    private LimitLabelPosition mLabelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        // The width is stored as given in this stub, while MPAndroidChart clamps it to between 0.2
        // and 12 dp.
        mLineWidth = width;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** The label sits above the right end of the line (the only position there is). */
    public void setLabelPosition(LimitLabelPosition position) {
        mLabelPosition = position;
    }
}
