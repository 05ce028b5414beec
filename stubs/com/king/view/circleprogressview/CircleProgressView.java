// Stand-in for jenly1314 CircleProgressView: a ring filled clockwise from the top by progress (0-100), with the
// percentage in the middle.
package com.king.view.circleprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        mOval.set(left, top, left + size - stroke, top + size - stroke);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(0xFFE7372F);
        canvas.drawArc(mOval, -90, mProgress * 3.6f, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(size / 4);
        canvas.drawText(mProgress + "%", getWidth() / 2f, getHeight() / 2f - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
    }
}
