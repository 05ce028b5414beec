/*
 * Adds no bindings of its own; both constructors pass through to BaseActivity_ViewBinding, which
 * fills the toolbar fields.
 */
package com.prinero.yijian.base;

import android.support.annotation.UiThread;
import android.view.View;

/**
 * 绑定BaseActivityNoPresenter的标题栏（与BaseActivity相同）
 */
public class BaseActivityNoPresenter_ViewBinding extends BaseActivity_ViewBinding {

    @UiThread
    public BaseActivityNoPresenter_ViewBinding(BaseActivityNoPresenter target) {
        // With no explicit source, the whole window decor view is searched, so the content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivityNoPresenter_ViewBinding(BaseActivityNoPresenter target, View source) {
        super(target, source);
    }
}
