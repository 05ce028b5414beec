/*
 * Reshapes a TabLayout's tabs to equal widths with side margins.
 */
package com.prinero.yijian.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

/**
 * TabLayout样式
 */
public class ViewTools {

    /**
     * 给每个tab左右留出边距（dp），指示器随tab变窄。需在TabLayout布局完成后调用（post）
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // The tab views sit inside a LinearLayout that is the TabLayout's first child. If that
        // structure is not found, the call does nothing.
        if (tabs == null || tabs.getChildCount() == 0 || !(tabs.getChildAt(0) instanceof LinearLayout)) {
            return;
        }
        LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
        int left = DisplayUtils.dp2px(tabs.getContext(), leftDip);
        int right = DisplayUtils.dp2px(tabs.getContext(), rightDip);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip. Clearing padding
            // and adding margins makes each tab, and the indicator drawn under it, narrower by
            // left plus right pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
