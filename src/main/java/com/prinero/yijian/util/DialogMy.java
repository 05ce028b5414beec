/*
 * Shows the health-app dialog for SettingActivity in one of three states: app not installed (a
 * single acknowledge button), not authorized, or authorized. In both installed states the confirm
 * button closes the dialog and then calls activity.toShouQuan(). The cancel button only closes it,
 * and the dialog stays cancelable by back or an outside tap.
 */
package com.prinero.yijian.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.prinero.yijian.mvp.ui.my.set.SettingActivity;

/**
 * 设置页"华为运动健康"的授权弹窗
 */
public class DialogMy {

    /**
     * @param isHuaweiHealth 是否安装了华为运动健康
     * @param isShouQuan     是否已授权；已授权时确认即取消授权
     */
    public static void showDialog(final SettingActivity activity, boolean isHuaweiHealth, boolean isShouQuan) {
        // Nothing is shown for a missing or finishing Activity, which can no longer host the
        // dialog window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("华为运动健康");
        if (!isHuaweiHealth) {
            builder.setMessage("请先安装华为运动健康App").setPositiveButton("知道了", null);
        } else {
            builder.setMessage(isShouQuan ? "确定取消华为运动健康授权？" : "授权后可同步华为手环的心率数据")
                    .setNegativeButton("取消", null)
                    .setPositiveButton(isShouQuan ? "取消授权" : "去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            activity.toShouQuan();
                        }
                    });
        }
        builder.show();
    }
}
