package com.prinero.yijian.widget.slideswaphelper;

import android.view.View;

/**
 * 可左滑露出操作按钮的列表项（由 ViewHolder 实现）
 */
public interface SlideSwapAction {
    /**
     * 最多能左滑的距离（px），即露出的操作区宽度
     */
    float getActionWidth();

    /**
     * 跟手滑动的那部分视图
     */
    View ItemView();
}
