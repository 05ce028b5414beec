/*
 * Page setup steps called in a fixed order: init, layout and binding, initView, initListener, then
 * setViewsValue.
 */
package com.lib.baseui.ui.view;

/**
 * 页面初始化步骤，按 init -> (布局、绑定) -> initView -> initListener -> setViewsValue 的顺序调用
 */
public interface IViewInit {

    /**
     * 读取参数等，在布局加载之前
     */
    void init();

    /**
     * 页面布局 id，小于等于 0 时不加载布局
     */
    int getContentViewRsId();

    void initView();

    void initListener();

    void setViewsValue();
}
