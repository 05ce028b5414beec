/*
 * A centred LinearLayout that inflates its own child layout and exposes two TextViews from it as
 * public fields, so callers set their text directly. Every constructor passes through the
 * three-argument one, so inflation happens once per instance.
 */
package com.prinero.yijian.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinero.yijian.R;

public class LiveTabTopLayout extends LinearLayout {
    public TextView tv_tab_item_week;
    public TextView tv_tab_item_date;
    public LiveTabTopLayout(Context context) {
        this(context, null);
    }

    public LiveTabTopLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTabTopLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        // Inflating with this view as root attaches the layout's views as children, which is why
        // the findViewById calls below find them.
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.view_live_tab_top_layout, this);
        //绑定view
        tv_tab_item_week = findViewById(R.id.tv_tab_item_week);
        tv_tab_item_date = findViewById(R.id.tv_tab_item_date);
    }
}
