// Stand-in for MPAndroidChart 3.0.3 BarDataSet: bars' entries and colours; the bar chart has it draw itself.
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** Drawn by the bar chart: each bar barWidth wide (in x units) from 0 up to y * phaseY, mapped by toPixels. */
    public void draw(Canvas c, Paint p, float density, Matrix toPixels, RectF content, float barWidth,
                     boolean drawShadow, float phaseY) {
        RectF bar = new RectF();
        for (int i = 0; i < getEntryCount(); i++) {
            BarEntry e = getEntryForIndex(i);
            bar.set(e.getX() - barWidth / 2, e.getY() * phaseY, e.getX() + barWidth / 2, 0);
            toPixels.mapRect(bar);
            p.setStyle(Paint.Style.FILL);
            if (drawShadow) {
                p.setColor(0xFFD7D7D7);
                c.drawRect(bar.left, content.top, bar.right, content.bottom, p);
            }
            p.setColor(getColor(i));
            c.drawRect(bar, p);
            if (mDrawValues) {
                // Here a negative bar's value also goes 4 dp above the bar's top edge, which is
                // the zero line; MPAndroidChart places it below the bar's end.
                drawValue(c, p, density, e, e.getY(), bar.centerX(), bar.top - 4 * density);
            }
        }
    }
}
