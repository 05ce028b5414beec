/*
 * Finds views by id under a fixed root view and applies one change per call, returning itself for
 * chaining. Every setter goes through find, which looks only in mRootView. A missing id is
 * silently skipped, so one helper serves layouts that lack some views. Setters treat the found
 * view as a TextView or ImageView, so the id must name a view of that kind.
 */
package com.lib.baseui.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.utils.glide.ImageLoader;

/**
 * IViewHolderWrap 的实现：在 mRootView 里按 id 找控件
 */
public class ViewHolderWrap implements IViewHolderWrap<ViewHolderWrap> {

    protected final Context mContext;
    protected final View mRootView;

    public ViewHolderWrap(Context context, View rootView) {
        this.mContext = context;
        this.mRootView = rootView;
    }

    /**
     * rootView 为 null 时在 mRootView 里找
     */
    @Override
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(View rootView, int viewId) {
        // Handles both nulls: a null argument falls back to mRootView, and a null mRootView
        // returns null.
        View root = rootView != null ? rootView : mRootView;
        return root == null ? null : (V) root.findViewById(viewId);
    }

    private <V extends View> V find(int viewId) {
        return findViewById(mRootView, viewId);
    }

    @Override
    public ViewHolderWrap setText(int viewId, int stringResId) {
        // The found view is cast to TextView at this assignment; an id naming another kind of view
        // throws ClassCastException.
        TextView tv = find(viewId);
        if (tv != null) {
            tv.setText(stringResId);
        }
        return this;
    }

    @Override
    public ViewHolderWrap setText(int viewId, String text) {
        TextView tv = find(viewId);
        if (tv != null) {
            tv.setText(text);
        }
        return this;
    }

    @Override
    public ViewHolderWrap setOnClickListener(int viewId, View.OnClickListener onClickListener) {
        View view = find(viewId);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
        return this;
    }

    @Override
    public ViewHolderWrap setBackground(int viewId, int drawableResId) {
        View view = find(viewId);
        if (view != null) {
            // Resource id 0 removes the background.
            view.setBackgroundResource(drawableResId);
        }
        return this;
    }

    @Override
    @SuppressWarnings("deprecation")
    public ViewHolderWrap setBackground(int viewId, Drawable drawable) {
        View view = find(viewId);
        if (view != null) {
            view.setBackgroundDrawable(drawable);
        }
        return this;
    }

    @Override
    public ViewHolderWrap setImageResource(int viewId, int imgResId) {
        ImageView iv = find(viewId);
        if (iv != null) {
            iv.setImageResource(imgResId);
        }
        return this;
    }

    @Override
    public ViewHolderWrap setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView iv = find(viewId);
        if (iv != null) {
            iv.setImageBitmap(bitmap);
        }
        return this;
    }

    @Override
    public ViewHolderWrap setImageDrawable(int viewId, Drawable drawable) {
        ImageView iv = find(viewId);
        if (iv != null) {
            iv.setImageDrawable(drawable);
        }
        return this;
    }

    @Override
    public ViewHolderWrap setImageWithUrl(int viewId, String url) {
        ImageView iv = find(viewId);
        if (iv != null) {
            ImageLoader.loadImage(iv, url);
        }
        return this;
    }

    @Override
    public ViewHolderWrap setViewVisible(int viewId, int visible) {
        View view = find(viewId);
        if (view != null) {
            // visible is View.VISIBLE, INVISIBLE or GONE, passed straight to setVisibility.
            view.setVisibility(visible);
        }
        return this;
    }
}
