/*
 * A TextView that draws a strike line across its text after normal drawing. The line takes the
 * current text color and is one density-independent pixel thick.
 */
package com.prinero.yijian.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 原价文字：在文字中间画一条与文字同色的横线
 */
public class DrawLineTextView extends AppCompatTextView {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawLineTextView(Context context) {
        this(context, null);
    }

    public DrawLineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 1 dp, for example 3 px on a density-3 screen.
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout, or with no text lines, there is nothing to measure against.
        if (getLayout() == null || getLineCount() == 0) {
            return;
        }
        // The color is read on every draw, so state-dependent text colors are followed.
        mLinePaint.setColor(getCurrentTextColor());
        // 横线只盖住第一行文字本身
        float start = getCompoundPaddingLeft() + getLayout().getLineLeft(0);
        float end = getCompoundPaddingLeft() + getLayout().getLineRight(0);
        // The line sits at the view's vertical middle, not at a text line's own center.
        float y = getHeight() / 2f;
        canvas.drawLine(start, y, end, y, mLinePaint);
    }
}
