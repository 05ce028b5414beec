/*
 * Wraps a dialog's root view in ViewHolderWrap so dialog code gets its by-id view setters.
 */
package com.lib.baseui.dialog;

import android.content.Context;
import android.view.View;

import com.lib.baseui.ui.view.ViewHolderWrap;

/**
 * 弹框根布局的控件操作；T 为所属弹框的类型，链式调用由弹框自己返回
 */
public class BaseDialogViewHodler<T> extends ViewHolderWrap {

    public BaseDialogViewHodler(Context context, View rootView, T dialog) {
        super(context, rootView);
    }
}
