/*
 * Declares an empty View type that TreadmillListPresenter uses as its type bound.
 */
package com.prinero.yijian.mvp.ui.home.device.list.logic;

/**
 * 连接方式列表：列表由页面自己生成，不经过网络
 */
public interface TreadmillListContract {

    interface View {
    }
}
