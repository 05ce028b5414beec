// Stand-in for MPAndroidChart 3.0.3 PieDataSet: slices' entries, colours and the gap between slices; the pie
// chart has it draw itself.
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float mSliceSpace;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** Gap between slices in dp. */
    public void setSliceSpace(float space) {
        // The gap is stored unclamped in this stub; MPAndroidChart limits it to between 0 and 20
        // dp.
        mSliceSpace = space;
    }

    float total() {
        float total = 0;
        for (int i = 0; i < getEntryCount(); i++) {
            total += Math.abs(getEntryForIndex(i).getValue());
        }
        return total;
    }

    /**
     * Drawn by the pie chart: slices clockwise from startAngle, each sweep scaled by phase; labels (and values,
     * as percent if usePercent) at labelRadius from the centre.
     */
    public void draw(Canvas c, Paint p, float density, RectF circle, float startAngle, float phase, boolean usePercent,
                     float labelRadius, int labelColor, float labelTextSize) {
        float total = total();
        if (total == 0) {
            return;
        }
        float radius = circle.width() / 2;
        float gap = (float) Math.toDegrees(mSliceSpace * density / radius);
        float angle = startAngle;
        for (int i = 0; i < getEntryCount(); i++) {
            PieEntry e = getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * phase;
            p.setStyle(Paint.Style.FILL);
            p.setColor(getColor(i));
            c.drawArc(circle, angle + gap / 2, Math.max(0, sweep - gap), true, p);
            double mid = Math.toRadians(angle + sweep / 2);
            float x = circle.centerX() + (float) Math.cos(mid) * labelRadius;
            float y = circle.centerY() + (float) Math.sin(mid) * labelRadius;
            if (e.getLabel() != null && labelTextSize > 0) {
                p.setColor(labelColor);
                p.setTextSize(labelTextSize * density);
                p.setTextAlign(Paint.Align.CENTER);
                c.drawText(e.getLabel(), x, y, p);
                y += labelTextSize * density * 1.2f;
            }
            if (mDrawValues) {
                drawValue(c, p, density, e, usePercent ? Math.abs(e.getValue()) / total * 100f : e.getValue(), x, y);
            }
            angle += sweep;
        }
    }

    /** Index of the slice at angle degrees (clockwise from startAngle), or -1. */
    int sliceAt(float angle, float startAngle) {
        float total = total();
        float a = ((angle - startAngle) % 360 + 360) % 360;
        float end = 0;
        for (int i = 0; i < getEntryCount() && total > 0; i++) {
            end += Math.abs(getEntryForIndex(i).getValue()) / total * 360f;
            if (a < end) {
                return i;
            }
        }
        return -1;
    }
}
