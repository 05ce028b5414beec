/*
 * Static helpers that build bottom-anchored dialogs filling the whole window and using the custom
 * bottom animation style. One shows a spinning loading image while searching, and the other asks
 * the user to confirm adding a bracelet. Each helper inflates its own layout, sizes the window to
 * MATCH_PARENT with no padding, and shows it before looking up child views.
 */
package com.prinero.yijian.mvp.ui.blacelet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.utils.device.DeviceUtils;
import com.prinero.yijian.R;

public class PublicBlaceletDialogs {
	
	/**
	 * 添加手环搜索中的提示
	 */
	public static void showBraceletAddSearchDialog(final Context context) {
		View view = View.inflate(context, R.layout.dialog_bracelet_add_toast, null);
		
		final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		// Removing the decor view's default padding lets the content really span the MATCH_PARENT
		// width set below.
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(layoutParams);
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.custom_dialog_bottom_animstyle);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		
		// The lookup runs after show(); the content view is already set, so the ImageView is found
		// inside it.
		ImageView iv_dialog_loading = (ImageView) dialog.findViewById(R.id.iv_dialog_loading);
		Animation loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.bracelet_add_loading);
		// A linear interpolator keeps the loading animation at a constant speed instead of the
		// default easing.
		loadingAnimation.setInterpolator(new LinearInterpolator());
		iv_dialog_loading.startAnimation(loadingAnimation);
	}
	
	/**
	 * 添加手环的确认提示，确认时回调 listener
	 */
	public static void showBraceletAddTipDialog(final Context context, final PDialogBlaceLetListener listener) {
		// Returns early when the context's activity is destroyed, because showing a dialog on a
		// destroyed window fails.
		if( DeviceUtils.isActivityDestroy( context))
			return;
		View view = View.inflate(context, R.layout.dialog_bracelet_add_tip, null);
		
		final Dialog dialog = new Dialog( context, R.style.DialogTheme_NoTitle);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(layoutParams);
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.custom_dialog_bottom_animstyle);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		
		TextView tv_dialog_cancel = (TextView) dialog.findViewById(R.id.tv_dialog_cancel);
		TextView tv_dialog_confirm = (TextView) dialog.findViewById(R.id.tv_dialog_confirm);
		
		tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel only closes the dialog; the listener is not called.
				dialog.cancel();
			}
		});
		
		tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is cancelled before the listener runs, yet the listener still
				// receives it. Confirmation is reported as click type 1, and the device name is
				// always an empty string here.
				dialog.cancel();
				if( null != listener)
					listener.click( 1, dialog, "");
			}
		});
	}
}
