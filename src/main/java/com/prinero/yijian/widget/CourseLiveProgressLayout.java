/*
 * LinearLayout that inflates its own child layout and exposes four views as public fields. The
 * fields are assigned once in the constructor, and callers fill the views in directly.
 */
package com.prinero.yijian.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinero.yijian.R;

/**
 * 直播课的一个训练阶段：序号（进行中为可用态）、音乐名、动作和阶段进度（0..100）
 */
public class CourseLiveProgressLayout extends LinearLayout {
    /**
     * 公开给页面直接设置
     */
    public TextView tv_index;
    public TextView tv_top_content;
    public TextView tv_bottom_content;
    public ProgressBar pb_bar_live_phase;

    public CourseLiveProgressLayout(Context context) {
        this(context, null);
    }

    public CourseLiveProgressLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's views as children, which is what
        // lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_course_live_progress, this);
        tv_index = findViewById(R.id.tv_index);
        tv_top_content = findViewById(R.id.tv_top_content);
        tv_bottom_content = findViewById(R.id.tv_bottom_content);
        pb_bar_live_phase = findViewById(R.id.pb_bar_live_phase);
    }
}
