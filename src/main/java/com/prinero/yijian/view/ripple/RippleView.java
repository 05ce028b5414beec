/*
 * WaveView subclass whose only change is calling setColor with opaque white after construction;
 * both constructors go through the two-argument one.
 */
package com.prinero.yijian.view.ripple;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.prinero.yijian.widget.WaveView;

/**
 * 体脂秤测量中的白色扩散波纹
 */
public class RippleView extends WaveView {

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setColor(0xFFFFFFFF);
    }
}
