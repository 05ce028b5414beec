/*
 * A step-goal ruler built on RulerView, ranging from 1000 to 30000 in steps of 1000, with every
 * tick drawn as a big tick and an initial value of 8000. The selected value reaches the single
 * listener by three routes: an explicit setCurrentValue call, registering a listener, and the base
 * ruler's onValueChanged while dragging.
 */
package com.prinero.yijian.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.prinero.yijian.view.RulerView;

/**
 * 步数目标刻度：1000..30000 步，每格 1000 步，拖动时实时回调选中的步数
 */
public class ScaleChartView extends RulerView {

    public interface OnValueChangeListener {
        void onValueChange(Object value);
    }

    private OnValueChangeListener mOnValueChangeListener;

    public ScaleChartView(Context context) {
        this(context, null);
    }

    public ScaleChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mMinValue = 1000;
        mMaxValue = 30000;
        mUnit = 1000;
        mBigEvery = 1;
        // The tick gap is 48 scaled by display density to get pixels, so on a density-3 screen
        // ticks are 144 px apart.
        mGap = 48 * getResources().getDisplayMetrics().density;
        setValue(8000);
    }

    /**
     * The listener gets currentValue() after setValue, not the raw argument, so it sees the value
     * the ruler actually holds after setValue has handled it.
     */
    public void setCurrentValue(int value) {
        setValue(value);
        if (mOnValueChangeListener != null) {
            mOnValueChangeListener.onValueChange(currentValue());
        }
    }

    /**
     * 设置后立即回调一次当前值
     */
    public void setOnValueChangeListener(OnValueChangeListener listener) {
        mOnValueChangeListener = listener;
        if (listener != null) {
            listener.onValueChange(currentValue());
        }
    }

    @Override
    protected void onValueChanged(int value, boolean isEnd) {
        if (mOnValueChangeListener != null) {
            mOnValueChangeListener.onValueChange(value);
        }
    }
}
