/*
 * Wraps one inflated layout in a DialogFragment and lets callers fill it through chained setters
 * before showing it. createDialog inflates the layout at once and builds the view holder over that
 * root, so texts, images and listeners can be set before the fragment is attached. onCreateView
 * hands that same root view to the system and applies the bottom, fill-width and animation
 * options, so those options must be set before show. Showing and dismissing go through overrides
 * that return quietly when there is no host, and commit with state loss allowed.
 */
package com.lib.baseui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lib.baseui.R;
import com.lib.baseui.ui.view.IViewHolderWrap;
import com.lib.common.host.HostHelper;
import com.lib.utils.device.DeviceUtils;

import java.lang.reflect.Field;

public class BaseDialog extends DialogFragment implements IViewHolderWrap<BaseDialog> {
    private static final String TAG = BaseDialog.class.getSimpleName();
    private View mRootView = null;

    /**
     * The int is a button index: CommonDialog passes 0 for its left button and for setOnClick
     * targets, and 1 for its right button.
     */
    public interface OnDialogClickListener {
        void onDialogClick(Dialog dialog, View view, int i);
    }

    private BaseDialogViewHodler<BaseDialog> mViewHolder = null;
    /**
     * These three options are read only in onCreateView, so a change made after the dialog is on
     * screen has no effect; an animation id of 0 keeps the theme's window animation.
     */
    private boolean mIsBottom = false;
    private boolean mIsFillHorizontal = false;
    private int mAnimationResId = 0;

    public static BaseDialog createDialog(Context context, int layoutId) {
        return createDialog(context, layoutId, R.style.DialogTheme_NoTitle);
    }

    public static BaseDialog createDialog(Context context, int layoutId, int style) {
        // Ids of zero or below are rejected before anything is inflated.
        if (layoutId <= 0) {
            throw new RuntimeException("the layoutId must be not null");
        }
        BaseDialog dialog = new BaseDialog();
        dialog.initDialogView(context, layoutId);
        // The same value is passed as both the style and the theme argument.
        dialog.setStyle(style, style);
        return dialog;
    }

    private void initDialogView(Context context, int layoutId) {
        if (context == null) {
            // A null context falls back to the host application context, so inflation still works
            // without an Activity.
            context = HostHelper.getInstance().getAppContext();
        }
        this.mRootView = LayoutInflater.from(context).inflate(layoutId, null);
        this.mViewHolder = new BaseDialogViewHodler<>(context.getApplicationContext(), this.mRootView, this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // An instance the system recreated (e.g. after a rotation) has no layout and none of its
        // caller's texts or listeners, so it closes instead of showing empty.
        if (this.mRootView == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return null;
        }
        Window dialogWind = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWind.getAttributes();
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        dialogWind.setBackgroundDrawable(new ColorDrawable(0));
        params.width = -2;
        params.height = -2;
        dialogWind.setLayout(-1, -2);
        if (this.mIsBottom) {
            // 80 is Gravity.BOTTOM; it replaces whatever gravity the window had.
            params.gravity = 80;
        }
        if (this.mIsFillHorizontal) {
            // 7 is Gravity.FILL_HORIZONTAL, OR-ed in so bottom placement is kept; the very large
            // minimum width stops the root from measuring narrower than the window.
            params.gravity |= 7;
            this.mRootView.setMinimumWidth(100000);
            params.width = -1;
        }
        int i = this.mAnimationResId;
        if (i != 0) {
            params.windowAnimations = i;
        }
        // All changes to params take effect only through this call.
        dialogWind.setAttributes(params);
        return this.mRootView;
    }

    public View getRootView() {
        return this.mRootView;
    }

    public void show(Activity activity) {
        if (activity == null || DeviceUtils.isActivityDestroy(activity)) {
            return;
        }
        try {
            // Any exception from the transaction is printed rather than thrown to the caller.
            show(activity.getFragmentManager(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public <V extends View> V findViewById(View rootView, int resId) {
        return this.mViewHolder.findViewById(rootView, resId);
    }

    /**
     * Each delegate needs mViewHolder, which only initDialogView sets, so these work only on
     * instances from createDialog; all return this for chaining.
     */
    @Override
    public BaseDialog setText(int res, int id) {
        this.mViewHolder.setText(res, id);
        return this;
    }

    @Override
    public BaseDialog setText(int res, String str) {
        this.mViewHolder.setText(res, str);
        return this;
    }

    @Override
    public BaseDialog setOnClickListener(int res, View.OnClickListener listener) {
        this.mViewHolder.setOnClickListener(res, listener);
        return this;
    }

    @Override
    public BaseDialog setBackground(int res, int id) {
        this.mViewHolder.setBackground(res, id);
        return this;
    }

    @Override
    public BaseDialog setBackground(int res, Drawable drawable) {
        this.mViewHolder.setBackground(res, drawable);
        return this;
    }

    @Override
    public BaseDialog setImageResource(int res, int id) {
        this.mViewHolder.setImageResource(res, id);
        return this;
    }

    @Override
    public BaseDialog setImageBitmap(int res, Bitmap bitmap) {
        this.mViewHolder.setImageBitmap(res, bitmap);
        return this;
    }

    @Override
    public BaseDialog setImageDrawable(int res, Drawable drawable) {
        this.mViewHolder.setImageDrawable(res, drawable);
        return this;
    }

    @Override
    public BaseDialog setImageWithUrl(int res, String imgurl) {
        this.mViewHolder.setImageWithUrl(res, imgurl);
        return this;
    }

    @Override
    public BaseDialog setViewVisible(int res, int visible) {
        this.mViewHolder.setViewVisible(res, visible);
        return this;
    }

    public BaseDialog setBottom(boolean isBottom) {
        this.mIsBottom = isBottom;
        return this;
    }

    public BaseDialog setFillHorizontal(boolean isFillHorizontal) {
        this.mIsFillHorizontal = isFillHorizontal;
        return this;
    }

    public void setAnimationResId(int animationResId) {
        this.mAnimationResId = animationResId;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager == null) {
            return;
        }
        // These two flags are the ones DialogFragment.show sets itself; setting them here keeps
        // its later dismiss logic consistent with a dialog shown by this fragment.
        setShowField(false, true);
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Committing with state loss allowed avoids the IllegalStateException a plain commit
        // throws once the Activity has saved its state.
        ft.commitAllowingStateLoss();
    }

    // Sets DialogFragment's private show-state flags via reflection
    public void setShowField(boolean isDismiss, boolean isShowByMe) {
        // The fields are looked up on the direct superclass of the runtime class, which is
        // DialogFragment only when the instance is exactly a BaseDialog; a failed lookup is
        // printed and the flags stay unchanged.
        Class<?> cls = getClass().getSuperclass();
        try {
            Field mDismiss = cls.getDeclaredField("mDismissed");
            Field mShowByMe = cls.getDeclaredField("mShownByMe");
            mDismiss.setAccessible(true);
            mShowByMe.setAccessible(true);
            mDismiss.set(this, isDismiss);
            mShowByMe.set(this, isShowByMe);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Returning early when the fragment is not attached to a manager avoids using a manager
        // the fragment does not have.
        if (getFragmentManager() == null || getFragmentManager().beginTransaction() == null) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        try {
            if (getFragmentManager() == null || getFragmentManager().beginTransaction() == null) {
                return;
            }
            // Unlike dismissAllowingStateLoss, this plain dismiss is wrapped so any exception it
            // raises is printed, not thrown.
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
