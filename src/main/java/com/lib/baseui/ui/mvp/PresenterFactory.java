/*
 * Builds a page's presenter by reflection from the @Presenter annotation on the page class. bind
 * stores the class once, and each create call returns a new instance.
 */
package com.lib.baseui.ui.mvp;

/**
 * 按页面类上的 @Presenter 反射创建 presenter
 */
public class PresenterFactory<P extends IBaseMvpContract.IBaseMvpPresenter> {

    private final Class<P> mPresenterClass;

    private PresenterFactory(Class<P> presenterClass) {
        this.mPresenterClass = presenterClass;
    }

    @SuppressWarnings("unchecked")
    public static <P extends IBaseMvpContract.IBaseMvpPresenter> PresenterFactory<P> bind(Class<?> viewClass) {
        Presenter annotation = viewClass.getAnnotation(Presenter.class);
        // Only the first class in the array is used. A missing annotation or an empty array stores
        // null, so create returns null.
        return new PresenterFactory<>(annotation == null || annotation.value().length == 0 ? null : (Class<P>) annotation.value()[0]);
    }

    /**
     * 没有 @Presenter 时返回 null；presenter 需要有 public 无参构造
     */
    public P create() {
        if (mPresenterClass == null) {
            return null;
        }
        try {
            return mPresenterClass.newInstance();
        } catch (Exception e) {
            // Any newInstance failure, such as no public no-argument constructor, is rethrown
            // unchecked with the class name.
            throw new RuntimeException("can not create presenter " + mPresenterClass.getName(), e);
        }
    }
}
