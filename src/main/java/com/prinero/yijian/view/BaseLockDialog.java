/*
 * Full-screen lock dialog that back presses and outside taps cannot cancel. Closing it is left to
 * the caller's SlideDoneListener, which showDialog attaches to the layout's slide_lock_view.
 */
package com.prinero.yijian.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import com.prinero.yijian.R;

/**
 * 运动中锁屏：盖住整个页面且不能用返回键关闭，只有滑动解锁成功才交给调用方处理（通常是关闭本弹窗）
 */
public class BaseLockDialog extends Dialog {

    public BaseLockDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_base_lock);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The transparent background and MATCH_PARENT size let the layout cover the whole
            // screen instead of the default dialog box.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void showDialog(SlideLockView.SlideDoneListener listener) {
        // The view can be found here because the constructor already set the content. Each call
        // replaces the previous listener.
        SlideLockView slideLockView = findViewById(R.id.slide_lock_view);
        slideLockView.setSlideDoneListener(listener);
        show();
    }
}
