/*
 * Base for compound views built on LinearLayout. Every constructor stores attrs, inflates resid()
 * as this view's children, then calls fitDatas so the subclass can find those children and apply
 * attributes. This runs inside the superclass constructor, so subclass fields with initializers
 * are not yet set when resid and fitDatas run.
 */
package com.lib.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * 组合控件基类：构造时把 resid() 的布局加到自身，再由 fitDatas() 取控件、读 attrs 里的属性
 */
public abstract class BaseLinearViewGroup extends LinearLayout {

    /**
     * 布局里给出的属性，代码创建时为 null
     */
    protected AttributeSet attrs;

    public BaseLinearViewGroup(Context context) {
        this(context, null);
    }

    public BaseLinearViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseLinearViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public BaseLinearViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        this.attrs = attrs;
        LayoutInflater.from(getContext()).inflate(resid(), this, true);
        fitDatas();
    }

    /**
     * 子布局 id
     */
    public abstract int resid();

    /**
     * 取控件并按属性设置
     */
    public abstract void fitDatas();
}
