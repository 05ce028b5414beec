/*
 * Builds a dialog from layout id 1 with the alpha animation style and shows it over the given
 * activity.
 */
package com.prinero.yijian.mvp.ui.main.dialog;

import android.app.Activity;

import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonListDialog;
import com.prinero.yijian.R;

public class QuestionDialog {
    public static void show(Activity act, CommonListDialog.OnItemClickListener onClick) {
        BaseDialog dialog = BaseDialog.createDialog(act, 1);
        dialog.setAnimationResId(R.style.alpha);
        dialog.show(act);
    }
}
