// Stand-in for MPAndroidChart 3.0.3 Chart: a plain renderer view holding the data, legend, marker and the
// selection; a touch selects the nearest value (reported to the listener, marked by the marker).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet>> extends View {
    protected T mData;
    protected Highlight mHighlight;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private boolean mTouchEnabled = true;
    private String mNoDataText = "No chart data available.";
    private IMarker mMarker;
    private OnChartValueSelectedListener mSelectionListener;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    /** Redraws from the data as it now is. */
    public void notifyDataSetChanged() {
        // Only invalidates here; in the library this call recomputes ranges, offsets and the
        // legend and does not redraw by itself, so callers there follow it with invalidate().
        invalidate();
    }

    /** null or empty clears the selection. */
    public void highlightValues(Highlight[] highs) {
        // Only the first highlight is kept and marked here, unlike the library, which keeps and
        // draws all of them.
        mHighlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /** The line or bars grow from left to right. */
    public void animateX(int durationMillis) {
        animate(true, durationMillis, null);
    }

    /** The values grow from zero. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animate(false, durationMillis, easing);
    }

    private void animate(final boolean x, int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        // Any other easing, and animateX, gets the ValueAnimator default accelerate-decelerate
        // curve here, whereas the library runs animateX linearly and applies whatever easing it is
        // given.
        if (easing == Easing.EasingOption.EaseInOutQuad) {
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (x) {
                    mPhaseX = (float) animation.getAnimatedValue();
                } else {
                    mPhaseY = (float) animation.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    /** The entry a highlight points at, or null. */
    protected Entry entryFor(Highlight h) {
        if (mData == null || h == null || h.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        IDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    /** The value under a touch, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the marker of a selected value goes, or null for none. */
    protected PointF markerPosition(Entry e) {
        return null;
    }

    protected abstract void drawChart(Canvas canvas);

    /** Legend rows: one per data set (label and first colour). */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            labels.add(mData.getDataSetByIndex(i).getLabel());
            colors.add(mData.getDataSetByIndex(i).getColor());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFF999999);
            mPaint.setTextSize(12 * mDensity);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawChart(canvas);
        Entry e = entryFor(mHighlight);
        PointF at = e == null ? null : markerPosition(e);
        if (mMarker != null && at != null) {
            mMarker.refreshContent(e, mHighlight);
            mMarker.draw(canvas, at.x, at.y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            select(getHighlightByTouchPoint(event.getX(), event.getY()));
            return true;
        }
        return action == MotionEvent.ACTION_UP;
    }

    /**
     * Touching the value that is already selected keeps it selected here, unlike the library,
     * where a tap on the selected value clears the selection.
     */
    private void select(Highlight h) {
        Entry e = entryFor(h);
        if (e == null) {
            if (mHighlight != null && mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
            mHighlight = null;
        } else if (mHighlight == null || mHighlight.getX() != h.getX() || mHighlight.getY() != h.getY()
                || mHighlight.getDataSetIndex() != h.getDataSetIndex()) {
            mHighlight = h;
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }
}
