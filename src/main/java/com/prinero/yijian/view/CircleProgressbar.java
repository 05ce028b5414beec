/*
 * Ring progress indicator: onDraw paints a faint full circle and a red arc from 12 o'clock whose
 * sweep is mProgress out of mMaxProgress. Every change, direct or animated, goes through
 * updateProgress, which clamps, skips repeats, redraws and reports to the listener.
 * setProgressWithAnimation runs a linear ValueAnimator from the current value and reports start
 * and stop through onStartTracking and onStopTracking. Only one animation runs at a time, and it
 * is cancelled when the view leaves the window.
 */
package com.prinero.yijian.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 圆环进度条：长按结束按钮时在按钮外圈走满一圈（setProgressWithAnimation），走满即进度等于最大值
 */
public class CircleProgressbar extends View {

    public interface OnProgressbarChangeListener {
        /**
         * @param isAnimator 进度是否来自动画
         */
        void onProgressChanged(CircleProgressbar progressbar, float progress, boolean isAnimator);

        void onStartTracking(CircleProgressbar progressbar);

        void onStopTracking(CircleProgressbar progressbar);
    }

    /**
     * Protected so subclasses can change the range. onDraw divides by it, so it must stay
     * non-zero.
     */
    protected float mMaxProgress = 100;
    private float mProgress = 0;
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private ValueAnimator mAnimator;
    private OnProgressbarChangeListener mListener;

    public CircleProgressbar(Context context) {
        this(context, null);
    }

    public CircleProgressbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(strokeWidth);
        mBgPaint.setColor(0x33FFFFFF);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(0xFFE7372F);
    }

    public void setOnProgressbarChangeListener(OnProgressbarChangeListener listener) {
        mListener = listener;
    }

    /**
     * 超出 0..最大值 的进度被截断；进度未变化时不回调
     */
    public void setProgress(float progress) {
        updateProgress(progress, false);
    }

    private void updateProgress(float progress, boolean isAnimator) {
        // Clamping happens before the equality check, so repeated out-of-range values are reported
        // only once. With max 100, passing 150 twice reports 100 once.
        progress = Math.max(0, Math.min(progress, mMaxProgress));
        if (progress == mProgress) {
            return;
        }
        mProgress = progress;
        invalidate();
        if (mListener != null) {
            mListener.onProgressChanged(this, progress, isAnimator);
        }
    }

    /**
     * 从当前进度匀速走到 progress，用时 duration 毫秒；走完时回调的进度正好等于 progress
     */
    public void setProgressWithAnimation(final float progress, int duration) {
        cancelProgressWithAnimation();
        // Starts from the current value, so a second call during a running animation continues
        // from where the first one stopped.
        mAnimator = ValueAnimator.ofFloat(mProgress, progress);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 最后一帧直接取目标值，避免浮点误差让“走满”判断落空
                float value = animation.getAnimatedFraction() >= 1f ? progress : (float) animation.getAnimatedValue();
                updateProgress(value, true);
            }
        });
        // Animator.cancel also calls onAnimationEnd, so onStopTracking fires both when the ring
        // fills and when it is cancelled. Listeners must check the progress to tell the two apart.
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mListener != null) {
                    mListener.onStartTracking(CircleProgressbar.this);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mListener != null) {
                    mListener.onStopTracking(CircleProgressbar.this);
                }
            }
        });
        mAnimator.start();
    }

    /**
     * 停在当前进度，不再继续走
     */
    public void cancelProgressWithAnimation() {
        if (mAnimator != null) {
            // The field is cleared before cancel, which fires onAnimationEnd synchronously. A
            // listener that calls back into this view from onStopTracking therefore finds no
            // running animator.
            ValueAnimator animator = mAnimator;
            mAnimator = null;
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it does not keep updating a detached view and holding it through
        // its listeners.
        cancelProgressWithAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mBgPaint.getStrokeWidth() / 2;
        // The ring uses the largest square that fits inside the padding, centered along the longer
        // side.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // Insetting by half the stroke width keeps the stroke from being clipped at the square's
        // edges.
        mOval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mOval, 0, 360, false, mBgPaint);
        // 从12点方向顺时针画
        canvas.drawArc(mOval, -90, 360 * mProgress / mMaxProgress, false, mProgressPaint);
    }
}
