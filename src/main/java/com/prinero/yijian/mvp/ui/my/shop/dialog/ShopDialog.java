/*
 * Shows a bottom sheet with up to two labelled actions and a cancel row. Each action cancels the
 * sheet and then reports its position to the listener.
 */
package com.prinero.yijian.mvp.ui.my.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prinero.yijian.R;

import java.util.ArrayList;
import java.util.List;

public class ShopDialog {
    /**
     * The first alert labels the record row and the second labels the rule row. An empty, null or
     * absent entry hides its row; for example, alerts ("A") shows only the record row with "A".
     * The listener may be null.
     */
    public static void showBottomDialog(Context context, ShopDialogListener listener, String... alerts) {
        // 加载布局
        View view = View.inflate(context, R.layout.dialog_shopping_mall, null);
        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);

        // 设置dialog在底部显示
        Window window = dialog.getWindow();
        // Gravity is set to bottom and the width to MATCH_PARENT before show, so the sheet spans
        // the screen edge to edge at the bottom.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView dialog_tv_record = (TextView) dialog.findViewById(R.id.dialog_tv_record);
        TextView dialog_tv_rule = (TextView) dialog.findViewById(R.id.dialog_tv_rule);
        TextView dialog_tv_cancel = (TextView) dialog.findViewById(R.id.dialog_tv_cancel);

        List<TextView> textViews = new ArrayList<>();
        textViews.add(dialog_tv_record);
        textViews.add(dialog_tv_rule);
        // textViews order matches alerts order, so index i of alerts always labels row i.
        for (int i = 0; i < textViews.size(); i++) {
            if (i < alerts.length && !TextUtils.isEmpty(alerts[i])) {
                textViews.get(i).setVisibility(View.VISIBLE);
                textViews.get(i).setText(alerts[i]);
            } else {
                textViews.get(i).setVisibility(View.GONE);
            }
        }

        dialog_tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the listener runs, so the listener receives an
                // already-cancelled dialog and must not expect to reuse it.
                dialog.cancel();
                if (null != listener) {
                    listener.click(0, dialog);
                }
            }
        });

        dialog_tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (null != listener) {
                    listener.click(1, dialog);
                }
            }
        });

        // Cancel only closes the sheet and never reaches the listener.
        dialog_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }
}
