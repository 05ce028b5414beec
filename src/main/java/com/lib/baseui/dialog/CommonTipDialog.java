/*
 * Builds a tip dialog from the dialog_common_tip layout and finds its title and message views
 * once, in the constructor. Each setter writes text and returns the dialog so calls can be
 * chained.
 */
package com.lib.baseui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lib.baseui.R;

/**
 * 提示弹框：标题(不设置时隐藏) + 内容，按钮用法同 CommonDialog
 */
public class CommonTipDialog extends CommonDialog {

    private final TextView mTitleTv;
    private final TextView mMessageTv;

    protected CommonTipDialog(Context context, View contentView) {
        super(context, contentView);
        mTitleTv = contentView.findViewById(R.id.tip_title_tv);
        mMessageTv = contentView.findViewById(R.id.tip_message_tv);
    }

    public static CommonTipDialog create(Context context) {
        return new CommonTipDialog(context, LayoutInflater.from(context).inflate(R.layout.dialog_common_tip, null));
    }

    /**
     * Visibility is switched on only here, so the title keeps the layout's own state until this is
     * called.
     */
    public CommonTipDialog setTitle(String title) {
        mTitleTv.setText(title);
        mTitleTv.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The resource id is resolved through the view's context and then handled like the String
     * form.
     */
    public CommonTipDialog setTitle(int title) {
        return setTitle(mTitleTv.getContext().getString(title));
    }

    public CommonTipDialog setMessage(String message) {
        mMessageTv.setText(message);
        return this;
    }

    public CommonTipDialog setMessage(int message) {
        return setMessage(mMessageTv.getContext().getString(message));
    }
}
