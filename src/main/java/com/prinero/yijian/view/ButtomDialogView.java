/*
 * Plain dialog that shows a caller-supplied view at the bottom of the screen, full width and
 * wrapped to its height. One flag controls both back-key and outside-touch dismissal.
 */
package com.prinero.yijian.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 从屏幕底部弹出、铺满宽度的弹窗，内容为调用方给的 View
 */
public class ButtomDialogView extends Dialog {

    /**
     * @param isCancelable 能否用返回键或点外部关闭
     */
    public ButtomDialogView(Context context, View view, boolean isCancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCancelable);
        Window window = getWindow();
        if (window != null) {
            // The transparent background removes the default dialog frame, so only the view's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
