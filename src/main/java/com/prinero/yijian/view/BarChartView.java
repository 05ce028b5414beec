/*
 * Adds no drawing or selection behavior to BarChartColor3View; it only forwards the three standard
 * view constructors so the chart can be used under this name. Its OnSelectBarListener only extends
 * the parent's interface, so it fits wherever the parent expects one.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * 可横向滑动的单色条形图（步数、运动统计），绘制与选中逻辑同 BarChartColor3View，数据不带睡眠分段
 */
public class BarChartView extends BarChartColor3View {

    /**
     * 选中某个bar（滑动停止或点击后居中）时回调其下标
     */
    public interface OnSelectBarListener extends BarChartColor3View.OnSelectBarListener {
    }

    public BarChartView(Context context) {
        super(context);
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
