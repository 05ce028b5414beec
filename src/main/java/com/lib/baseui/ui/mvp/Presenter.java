package com.lib.baseui.ui.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在页面类上，指定页面的 presenter，由 PresenterFactory 创建
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Presenter {
    /** 一个页面一个 presenter；也写作 {X.class} */
    Class<? extends IBaseMvpContract.IBaseMvpPresenter>[] value();
}
