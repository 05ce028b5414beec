/*
 * Static builders for the rope-related dialogs. Each one inflates its own layout and puts it in a
 * no-title dialog that is centred on screen at full width with a shared animation. It lets a touch
 * outside the dialog dismiss it, shows the dialog, and then wires its buttons. Button handlers
 * cancel the dialog before calling the listener, passing the dialog and an empty string as
 * payload. Type codes depend on the dialog: disconnect reports 1 on confirm, while upload reports
 * 0 on confirm and 1 on cancel, so callers must read the type per dialog.
 */
package com.prinero.yijian.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prinero.yijian.R;

/**
 * 跳绳相关的dialog
 */
public class PublicDialogsRope {

    /**
     * 断开链接&连接设备
     */
    public static void showRopeBreakConnectedDialog(Context context, PDialogListener dialogListener) {
        View view = View.inflate(context, R.layout.dialog_rope_bread_bluetooth, null);

        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        // Width is set through the window attributes after the content is attached, so the dialog
        // spans the full screen width instead of wrapping its content.
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attr);
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        // A touch outside closes the dialog without any listener call, the same as the cancel
        // button here, so only confirm reaches the listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView cView = (TextView) dialog.findViewById(R.id.tv_dialog_confirm);
        TextView xiaoView = (TextView) dialog.findViewById(R.id.tv_dialog_cancel);
        // The dialog is cancelled first, so the listener receives an already-closed dialog with
        // type 1 and an empty payload.
        cView.setOnClickListener(view12 -> {
            dialog.cancel();
            if (dialogListener != null) {
                dialogListener.click(1, dialog, "");
            }
        });
        // Cancel only closes the dialog; nothing is reported to the caller.
        xiaoView.setOnClickListener(view1 -> dialog.cancel());
    }

    /**
     * 上传弹窗
     */
    public static void showRopeUploadDialog(Context context, PDialogListener dialogListener) {
        View view = View.inflate(context, R.layout.dialog_rope_upload, null);

        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attr);
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView cView = (TextView) dialog.findViewById(R.id.tv_dialog_confirm);
        TextView xiaoView = (TextView) dialog.findViewById(R.id.tv_dialog_cancel);
        // Confirm reports type 0 here, unlike the disconnect dialog, where confirm reports 1.
        cView.setOnClickListener(view12 -> {
            dialog.cancel();
            if (dialogListener != null) {
                dialogListener.click(0, dialog, "");
            }
        });
        // Cancel reports type 1; an outside touch still closes the dialog silently, so it cannot
        // be told apart from never answering.
        xiaoView.setOnClickListener(view1 -> {
            dialog.cancel();
            if (dialogListener != null) {
                dialogListener.click(1, dialog, "");
            }
        });
    }

    /**
     * 连接失败提示
     */
    public static void showRopeLinkFail(Context context, String desc, PDialogListener dialogListener) {
        View view = View.inflate(context, R.layout.dialog_rope_link_fail, null);
        // The description is set on the inflated view before that view becomes the dialog content,
        // and the text is shown exactly as given.
        TextView descView = (TextView)view.findViewById(R.id.tv_dialog_desc);
        descView.setText(desc);

        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attr);
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Only the cancel button is wired, and it closes the dialog without calling the listener
        // that was passed in.
        TextView cView = (TextView) dialog.findViewById(R.id.tv_dialog_cancel);
        cView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

}
