/*
 * Presenter bound to the empty TreadmillListContract.View; the constructor ignores the Context and
 * makes no requests.
 */
package com.prinero.yijian.mvp.ui.home.device.list.logic;

import android.content.Context;

import com.prinero.yijian.base.BasePresenter;

/**
 * 连接方式列表没有要加载的数据，只关联页面
 */
public class TreadmillListPresenter<T extends TreadmillListContract.View> extends BasePresenter<T> {

    public TreadmillListPresenter(Context context) {
    }
}
