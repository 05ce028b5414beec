/*
 * Null-checked wrappers for showing or hiding a view. INVISIBLE keeps the view's layout space.
 */
package com.prinero.yijian.util;

import android.view.View;

/**
 * 设置控件显示状态
 */
public class ViewUtil {

    public static void VISIBLE(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void INVISIBLE(View view) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
