/*
 * Dialog fragment that shows a caller-supplied view docked at the bottom of the screen, full width
 * and as tall as its content.
 */
package com.prinero.yijian.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 从屏幕底部弹出、铺满宽度的菜单
 */
public class BottomMenu extends YJDialogFragment {

    public static BottomMenu newInstance(View view) {
        BottomMenu menu = new BottomMenu();
        menu.setView(view);
        return menu;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only after super.onStart, and getDialog is null when the fragment is
        // not shown as a dialog.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
