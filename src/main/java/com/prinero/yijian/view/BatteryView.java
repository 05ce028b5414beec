/*
 * Draws a battery icon sized to the view: a gray rounded outline, a gray cap taking the last
 * twelfth of the width, and a fill. The fill's width is the stored power as a percentage of the
 * inner body. setPower clamps the value and redraws.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 电池电量图标：外框 + 正极 + 按电量（0..100）填充，20 及以下填红色
 */
public class BatteryView extends View {

    private int mPower = 100;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // One density-independent pixel of stroke; onDraw derives the outline inset, corner radius
        // and fill inset from it.
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * 超出 0..100 的值被截断
     */
    public void setPower(int power) {
        mPower = Math.max(0, Math.min(100, power));
        invalidate();
    }

    public int getPower() {
        return mPower;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mPaint.getStrokeWidth();
        float capWidth = getWidth() / 12f;
        float bodyRight = getWidth() - capWidth;
        // 外框
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFF999999);
        mRect.set(stroke / 2, stroke / 2, bodyRight - stroke / 2, getHeight() - stroke / 2);
        canvas.drawRoundRect(mRect, stroke * 2, stroke * 2, mPaint);
        // 正极
        mPaint.setStyle(Paint.Style.FILL);
        // Drawn in the same gray as the outline, centered on the middle third of the height.
        canvas.drawRect(bodyRight, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, mPaint);
        // 电量
        float inset = stroke * 2;
        float fullWidth = bodyRight - inset * 2;
        mPaint.setColor(mPower <= 20 ? 0xFFE7372F : 0xFF4CAF50);
        // With width 120, density 2 and power 50: the cap is 10, the body's right edge is 110, the
        // inset is 4 and the full width is 102, so the fill runs from x 4 to 55.
        canvas.drawRect(inset, inset, inset + fullWidth * mPower / 100f, getHeight() - inset, mPaint);
    }
}
