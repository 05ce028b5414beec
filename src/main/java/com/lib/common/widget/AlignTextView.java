/*
 * TextView that turns on inter-word justification from Android 8.0 in its constructor; on older
 * versions the call is skipped and text aligns as usual.
 */
package com.lib.common.widget;

import android.content.Context;
import android.text.Layout;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 两端对齐的 TextView(系统 8.0 起支持，更早的版本按普通左对齐显示)
 */
public class AlignTextView extends TextView {

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
