// Stand-in for MPAndroidChart 3.0.3 ComponentBase: on/off, offsets (dp) and text look shared by the chart's parts.
package com.github.mikephil.charting.components;

import android.graphics.Paint;
import android.graphics.Typeface;

public abstract class ComponentBase {
    boolean mEnabled = true;
    float mXOffset = 5f;
    float mYOffset = 5f;
    float mTextSize = 10f;
    int mTextColor = 0xFF000000;
    private Typeface mTypeface;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    /** In dp. */
    public void setTextSize(float size) {
        // No clamping here; the library holds the text size between 6 and 24 dp.
        mTextSize = size;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    void applyText(Paint p, float density) {
        p.setStyle(Paint.Style.FILL);
        p.setPathEffect(null);
        p.setTextSize(mTextSize * density);
        p.setColor(mTextColor);
        p.setTypeface(mTypeface);
    }
}
