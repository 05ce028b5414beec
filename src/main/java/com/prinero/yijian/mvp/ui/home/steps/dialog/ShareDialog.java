/*
 * A bottom sheet of share targets. Each target row maps to one SHARE_MEDIA constant, which is
 * posted on the default EventBus after the dialog closes; the cancel row only closes it. The
 * dialog keeps no state and returns nothing to its caller directly, so whoever opened it must be
 * registered with EventBus to act on the choice.
 */
package com.prinero.yijian.mvp.ui.home.steps.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.prinero.yijian.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享平台选择弹窗：选中的平台以 EventBus 发出 SHARE_MEDIA，由打开弹窗的页面订阅后完成分享
 */
public class ShareDialog extends DialogFragment implements View.OnClickListener {

    public static ShareDialog newInstance() {
        return new ShareDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Removing the title bar has to happen before the content view is attached, which is
            // why it is done here rather than in onStart.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.tv_share_wechat_circle).setOnClickListener(this);
        view.findViewById(R.id.tv_share_qq).setOnClickListener(this);
        view.findViewById(R.id.tv_share_qzone).setOnClickListener(this);
        view.findViewById(R.id.tv_share_sina).setOnClickListener(this);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 底部弹出，铺满宽度
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            // WRAP_CONTENT height keeps the sheet only as tall as its rows.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // Stays null for the cancel row and for any unlisted id, which then only closes the
        // dialog.
        SHARE_MEDIA media = null;
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.tv_share_wechat_circle:
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.tv_share_qq:
                media = SHARE_MEDIA.QQ;
                break;
            case R.id.tv_share_qzone:
                media = SHARE_MEDIA.QZONE;
                break;
            case R.id.tv_share_sina:
                media = SHARE_MEDIA.SINA;
                break;
            default:
                break;
        }
        // Dismissed before posting, so a subscriber that opens another screen or dialog does so
        // after this one is already closing.
        dismiss();
        if (media != null) {
            EventBus.getDefault().post(media);
        }
    }
}
