// Stand-in for MPAndroidChart 3.0.3 Legend: a colour mark and label per data set (per slice for a pie), in a
// row or a column at the chosen corner.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class Legend extends ComponentBase {
    /**
     * Only NONE, SQUARE and LINE exist here; the library also has DEFAULT, EMPTY and CIRCLE.
     */
    public enum LegendForm {
        NONE, SQUARE, LINE
    }

    /**
     * There is no CENTER here, unlike the library.
     */
    public enum LegendHorizontalAlignment {
        LEFT, RIGHT
    }

    /**
     * There is no CENTER here, unlike the library.
     */
    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    private LegendForm mForm = LegendForm.SQUARE;
    private float mFormSize = 8f;
    private LegendHorizontalAlignment mHorizontal = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVertical = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    /** In dp. */
    public void setFormSize(float size) {
        mFormSize = size;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontal = alignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVertical = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    /** Inside: drawn over the chart; outside: the chart leaves room for it at the top or bottom. */
    public void setDrawInside(boolean inside) {
        mDrawInside = inside;
    }

    /** Room in px the chart leaves at the top {0} or bottom {1}. */
    public float[] neededSpace(Paint p, float density, int entries) {
        float[] space = new float[2];
        if (mEnabled && !mDrawInside && entries > 0) {
            applyText(p, density);
            int lines = mOrientation == LegendOrientation.VERTICAL ? entries : 1;
            space[mVertical == LegendVerticalAlignment.TOP ? 0 : 1] = lines * p.getFontSpacing() + mYOffset * density;
        }
        return space;
    }

    /** Drawn by the chart into a view of width x height px. */
    public void draw(Canvas c, Paint p, float density, int width, int height, List<String> labels, List<Integer> colors) {
        if (!mEnabled || labels.isEmpty()) {
            return;
        }
        applyText(p, density);
        p.setTextAlign(Paint.Align.LEFT);
        float form = mForm == LegendForm.NONE ? 0 : mFormSize * density;
        float gap = 4 * density;
        float lineHeight = p.getFontSpacing();
        boolean vertical = mOrientation == LegendOrientation.VERTICAL;
        float rowWidth = 0;
        for (String label : labels) {
            rowWidth += form + gap + p.measureText(label == null ? "" : label) + 2 * gap;
        }
        int lines = vertical ? labels.size() : 1;
        float y = mVertical == LegendVerticalAlignment.TOP ? mYOffset * density
                : height - mYOffset * density - lines * lineHeight;
        float x = mHorizontal == LegendHorizontalAlignment.LEFT ? mXOffset * density
                : width - mXOffset * density - rowWidth;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            float entryWidth = form + gap + p.measureText(label);
            if (vertical) {
                x = mHorizontal == LegendHorizontalAlignment.LEFT ? mXOffset * density : width - mXOffset * density - entryWidth;
            }
            float mid = y + lineHeight / 2;
            p.setStyle(Paint.Style.FILL);
            p.setColor(colors.get(i));
            if (mForm == LegendForm.SQUARE) {
                c.drawRect(x, mid - form / 2, x + form, mid + form / 2, p);
            } else if (mForm == LegendForm.LINE) {
                p.setStrokeWidth(3 * density);
                c.drawLine(x, mid, x + form, mid, p);
            }
            p.setColor(mTextColor);
            c.drawText(label, x + form + gap, mid - (p.ascent() + p.descent()) / 2, p);
            if (vertical) {
                y += lineHeight;
            } else {
                x += entryWidth + 2 * gap;
            }
        }
    }
}
