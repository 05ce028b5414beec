package com.prinero.yijian.mvp.ui.blacelet.add.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;

/**
 * 扫描列表：扫描结果来自BraceletLinkHelper，本presenter只绑定页面
 */
public class BAddListPresenter extends AbsBasePresenter<IBAddListContract.IView>
        implements IBAddListContract.IPresenter {
}
