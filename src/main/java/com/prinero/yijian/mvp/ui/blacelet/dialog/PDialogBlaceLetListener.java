/*
 * Callback for dialog clicks that passes a click type, the dialog and a device name.
 */
package com.prinero.yijian.mvp.ui.blacelet.dialog;

import android.app.Dialog;

public interface PDialogBlaceLetListener {
	
	void click( int clickType, Dialog dialog, String deviceName);
}
