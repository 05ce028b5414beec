/*
 * A rounded horizontal bar that fills by mProgress/mMax and draws a vertical mark where each
 * section ends. setDegree turns section lengths into fractions of the bar, and setProgressMax and
 * setProgress set the fill. onDraw paints the background, the fill and the marks in that order, so
 * the marks stay visible over the filled part. Each setter only stores state and requests a
 * redraw, so they may be called in any order.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练小节进度条：横向进度，并在每个小节结束处画一道刻度
 */
public class SetDegreeProgressbar extends View {

    private int mMax = 100;
    private int mProgress = 0;
    /**
     * 各刻度在整条上的位置（0..1）
     */
    private final List<Float> mDegrees = new ArrayList<>();
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDegreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by onDraw for the track and then for the fill, so drawing allocates no rectangle.
     */
    private final RectF mRect = new RectF();

    public SetDegreeProgressbar(Context context) {
        this(context, null);
    }

    public SetDegreeProgressbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SetDegreeProgressbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgPaint.setColor(0x33FFFFFF);
        mProgressPaint.setColor(0xFFE7372F);
        mDegreePaint.setColor(0xFFFFFFFF);
        mDegreePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * @param times 各小节时长（分钟），按顺序累加后在 累计时长/total 处画刻度，最后一节的终点不画
     * @param total 总时长（分钟）
     */
    public void setDegree(List<Integer> times, int total) {
        mDegrees.clear();
        if (times != null && total > 0) {
            int sum = 0;
            // The last entry is skipped because its end is the bar's end. An empty list makes the
            // bound -1 and adds nothing.
            for (int i = 0; i < times.size() - 1; i++) {
                // A null length counts as 0.
                sum += times.get(i) == null ? 0 : times.get(i);
                // Only marks strictly inside the bar are kept. Example: lengths 10, 20 and 30 with
                // total 60 give sums 10 and 30, so marks at 1/6 and 1/2.
                if (sum > 0 && sum < total) {
                    mDegrees.add((float) sum / total);
                }
            }
        }
        invalidate();
    }

    /**
     * @param max 最大进度（秒）
     */
    public void setProgressMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Half the inner height gives fully rounded ends.
        float radius = (bottom - top) / 2;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        // The fill fraction is clamped to 0..1 and is 0 when mMax is not positive, so negative or
        // excess progress stays within the track. For example, 45 of 90 fills half the width.
        float rate = mMax <= 0 ? 0 : Math.max(0, Math.min(1f, (float) mProgress / mMax));
        if (rate > 0) {
            mRect.set(left, top, left + (right - left) * rate, bottom);
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
        for (float degree : mDegrees) {
            float x = left + (right - left) * degree;
            canvas.drawLine(x, top, x, bottom, mDegreePaint);
        }
    }
}
