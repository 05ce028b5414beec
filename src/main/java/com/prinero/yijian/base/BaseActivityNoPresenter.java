/*
 * Presenter-less variant: createPresenter returns null, so BaseActivity skips attach and detach.
 */
package com.prinero.yijian.base;

/**
 * 没有presenter的旧版页面，其余同BaseActivity
 */
public abstract class BaseActivityNoPresenter extends BaseActivity<Object, BasePresenter<Object>> {

    @Override
    protected BasePresenter<Object> createPresenter() {
        return null;
    }
}
