/*
 * A base for compound views that inflates the subclass's layout into itself and then runs the four
 * setup hooks in a fixed order, all from the constructor.
 */
package com.prinero.yijian.view.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * 组合控件基类：构造时把 getContentViewRsId() 的布局加到自身，
 * 再依次调用 init()、initView()、setViewsValue()、initListener()
 */
public abstract class BaseLinearLayout extends LinearLayout {

    /**
     * 布局里给出的属性，代码创建时为 null
     */
    protected AttributeSet attrs;

    public BaseLinearLayout(Context context) {
        this(context, null);
    }

    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        // Attaches the inflated layout to this view, so initView can find the children straight
        // after.
        LayoutInflater.from(context).inflate(getContentViewRsId(), this, true);
        // These hooks run inside the superclass constructor, before the subclass's field
        // initializers. Values assigned in subclass field declarations are not yet set here.
        init();
        initView();
        setViewsValue();
        initListener();
    }

    public abstract int getContentViewRsId();

    /**
     * 读取属性等准备工作，布局已加载
     */
    public abstract void init();

    /**
     * 查找子控件
     */
    public abstract void initView();

    /**
     * 给控件设置初始值
     */
    public abstract void setViewsValue();

    /**
     * 设置监听
     */
    public abstract void initListener();
}
