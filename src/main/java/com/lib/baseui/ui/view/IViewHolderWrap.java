/*
 * Generic chainable setters for views under a root layout. T is the type each setter returns, so
 * an implementation can keep chaining on its own type.
 */
package com.lib.baseui.ui.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 按 id 设置根布局内控件的链式操作，T 为链式返回的类型；找不到控件时不做处理
 */
public interface IViewHolderWrap<T> {

    <V extends View> V findViewById(View rootView, int viewId);

    T setText(int viewId, int stringResId);

    T setText(int viewId, String text);

    T setOnClickListener(int viewId, View.OnClickListener onClickListener);

    T setBackground(int viewId, int drawableResId);

    T setBackground(int viewId, Drawable drawable);

    T setImageResource(int viewId, int imgResId);

    T setImageBitmap(int viewId, Bitmap bitmap);

    T setImageDrawable(int viewId, Drawable drawable);

    T setImageWithUrl(int viewId, String url);

    T setViewVisible(int viewId, int visible);
}
