/*
 * Builds a standard tip dialog: a BaseDialog from a common layout with a body slot for caller
 * content and up to two buttons below it. Button setters fill the left slot first and count how
 * many slots are in use. show then uses that count to pick the button layout, applies any
 * cancelable choice and attaches the dialog. Everything except the text colors, padding and hiding
 * of the button row is settled at show time, so setters should come before show.
 */
package com.lib.baseui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.baseui.R;
import com.lib.utils.res.ResHelper;

public class CommonDialog {
    protected BaseDialog mDialog;
    /**
     * Null means setCancelable was never called, and the dialog keeps its default cancelable
     * state.
     */
    protected Boolean mIsCancelable = null;
    protected boolean mIsShowLeftBtn = false;
    protected boolean mIsShowRightBtn = false;
    /**
     * Counts distinct button slots filled, from 0 to 2; setting the same slot again does not raise
     * it.
     */
    protected int mShowButtonCount = 0;

    public CommonDialog(Context context, int viewId) {
        // The caller's layout is inflated without a parent and appended to body_ll, below anything
        // the common layout already holds there.
        this.mDialog = BaseDialog.createDialog(context, R.layout.dialog_common);
        ((LinearLayout) this.mDialog.getRootView().findViewById(R.id.body_ll)).addView(LayoutInflater.from(context).inflate(viewId, null));
    }

    protected CommonDialog(Context context, View contextView) {
        this.mDialog = BaseDialog.createDialog(context, R.layout.dialog_common);
        ((LinearLayout) this.mDialog.getRootView().findViewById(R.id.body_ll)).addView(contextView);
    }

    public static CommonDialog create(Context context, int viewId) {
        return new CommonDialog(context, viewId);
    }

    public static CommonDialog create(Context context, View contextView) {
        return new CommonDialog(context, contextView);
    }

    /**
     * Unlike the button setters, the listener here receives the view that was clicked and always
     * index 0; an id not found in the root is ignored silently.
     */
    public CommonDialog setOnClick(int viewId, final BaseDialog.OnDialogClickListener listener) {
        if (this.mDialog.getRootView().findViewById(viewId) != null) {
            this.mDialog.getRootView().findViewById(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDialogClick(CommonDialog.this.mDialog.getDialog(), view, 0);
                    }
                }
            });
        }
        return this;
    }

    public CommonDialog setText(int viewId, int key) {
        if (this.mDialog.getRootView().findViewById(viewId) != null) {
            ((TextView) this.mDialog.getRootView().findViewById(viewId)).setText(key);
        }
        return this;
    }

    public CommonDialog setText(int viewId, String value) {
        if (this.mDialog.getRootView().findViewById(viewId) != null) {
            ((TextView) this.mDialog.getRootView().findViewById(viewId)).setText(value);
        }
        return this;
    }

    public CommonDialog setLeftButton(String txt, final BaseDialog.OnDialogClickListener listener) {
        // A second call only replaces the text and listener, since the slot is already counted.
        if (!this.mIsShowLeftBtn) {
            this.mIsShowLeftBtn = true;
            this.mShowButtonCount++;
        }
        this.mDialog.setText(R.id.left_btn, txt);
        this.mDialog.setOnClickListener(R.id.left_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener receives the dialog's root view, not the button, with index 0.
                    listener.onDialogClick(CommonDialog.this.mDialog.getDialog(), CommonDialog.this.mDialog.getRootView(), 0);
                }
            }
        });
        return this;
    }

    public CommonDialog setLeftButton(int txt, final BaseDialog.OnDialogClickListener listener) {
        if (!this.mIsShowLeftBtn) {
            this.mIsShowLeftBtn = true;
            this.mShowButtonCount++;
        }
        this.mDialog.setText(R.id.left_btn, txt);
        this.mDialog.setOnClickListener(R.id.left_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDialogClick(CommonDialog.this.mDialog.getDialog(), CommonDialog.this.mDialog.getRootView(), 0);
                }
            }
        });
        return this;
    }

    public CommonDialog setRightButton(String txt, final BaseDialog.OnDialogClickListener listener) {
        // With no left button yet, the text and listener go to the left slot instead, so a lone
        // right button shows on the left with index 0. For example, calling only setRightButton
        // with "OK" leaves the count at 1, so show hides the right button and "OK" appears on the
        // left.
        if (!this.mIsShowLeftBtn) {
            setLeftButton(txt, listener);
        } else {
            if (!this.mIsShowRightBtn) {
                this.mIsShowRightBtn = true;
                this.mShowButtonCount++;
            }
            this.mDialog.setText(R.id.right_btn, txt);
            this.mDialog.setOnClickListener(R.id.right_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDialogClick(CommonDialog.this.mDialog.getDialog(), CommonDialog.this.mDialog.getRootView(), 1);
                    }
                }
            });
        }
        return this;
    }

    public CommonDialog setRightButton(int txt, final BaseDialog.OnDialogClickListener listener) {
        if (!this.mIsShowLeftBtn) {
            setLeftButton(txt, listener);
        } else {
            if (!this.mIsShowRightBtn) {
                this.mIsShowRightBtn = true;
                this.mShowButtonCount++;
            }
            this.mDialog.setText(R.id.right_btn, txt);
            this.mDialog.setOnClickListener(R.id.right_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDialogClick(CommonDialog.this.mDialog.getDialog(), CommonDialog.this.mDialog.getRootView(), 1);
                    }
                }
            });
        }
        return this;
    }

    public CommonDialog setLeftButtonTextColor(int color) {
        BaseDialog baseDialog = this.mDialog;
        Button leftBtn = (Button) baseDialog.findViewById(baseDialog.getRootView(), R.id.left_btn);
        if (leftBtn != null) {
            // The value is passed through ResHelper's getColor rather than set directly, so
            // callers pass what that helper expects.
            leftBtn.setTextColor(ResHelper.getInstance().getColor(color));
        }
        return this;
    }

    public CommonDialog setRightButtonTextColor(int color) {
        BaseDialog baseDialog = this.mDialog;
        Button rightBtn = (Button) baseDialog.findViewById(baseDialog.getRootView(), R.id.right_btn);
        if (rightBtn != null) {
            rightBtn.setTextColor(ResHelper.getInstance().getColor(color));
        }
        return this;
    }

    public CommonDialog show(Activity context) {
        int i = this.mShowButtonCount;
        // With no buttons set, both buttons keep the layout's own look and simply dismiss the
        // dialog when tapped.
        if (i == 0) {
            this.mDialog.setOnClickListener(R.id.right_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialog.this.mDialog.dismiss();
                }
            });
            this.mDialog.setOnClickListener(R.id.left_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialog.this.mDialog.dismiss();
                }
            });
        } else if (i == 1) {
            // 8 is View.GONE: one button hides the divider and the right button and gives the left
            // one the single-button bottom background.
            this.mDialog.setViewVisible(R.id.btn_line_iv, 8);
            this.mDialog.setViewVisible(R.id.right_btn, 8);
            this.mDialog.setBackground(R.id.left_btn, R.drawable.common_tip_dialog_bottom_btn_selector);
        } else {
            // 0 is View.VISIBLE: two buttons show the divider and give each button its own side
            // background.
            this.mDialog.setViewVisible(R.id.btn_line_iv, 0);
            this.mDialog.setViewVisible(R.id.right_btn, 0);
            this.mDialog.setBackground(R.id.left_btn, R.drawable.common_tip_dialog_left_btn_selector);
            this.mDialog.setBackground(R.id.right_btn, R.drawable.common_tip_dialog_right_btn_selector);
        }
        Boolean bool = this.mIsCancelable;
        if (bool != null) {
            // The cancelable choice is applied only here, so setCancelable must come before show
            // to take effect.
            this.mDialog.setCancelable(bool);
        }
        this.mDialog.show(context);
        return this;
    }

    public BaseDialog getDialog() {
        return this.mDialog;
    }

    public CommonDialog setCancelable(Boolean isCancel) {
        this.mIsCancelable = isCancel;
        return this;
    }

    public CommonDialog setPaddingTop(int top) {
        // The layout must contain dialog_root_view, as there is no null check; the value is in
        // pixels and only the top padding changes.
        View dialogRootView = this.mDialog.getRootView().findViewById(R.id.dialog_root_view);
        dialogRootView.setPadding(dialogRootView.getPaddingLeft(), top, dialogRootView.getPaddingRight(), dialogRootView.getPaddingBottom());
        return this;
    }

    public CommonDialog hideButton() {
        BaseDialog baseDialog = this.mDialog;
        View view = baseDialog.findViewById(baseDialog.getRootView(), R.id.button_ll);
        if (view != null) {
            // Hiding the whole button row leaves the count logic in show unchanged; it still sets
            // the children's visibility inside the hidden row.
            view.setVisibility(8);
        }
        return this;
    }
}
