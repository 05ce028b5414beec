// Stand-in for MPAndroidChart 3.0.3 IMarker: what a chart draws at the selected value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    void refreshContent(Entry e, Highlight highlight);

    MPPointF getOffset();

    void draw(Canvas canvas, float posX, float posY);
}
