/*
 * Pairs the rope home view with its presenter: the view calls getHomeInfo and later receives a
 * single RopeHomeInfoResp through homeInfoCallback.
 */
package com.prinero.yijian.mvp.ui.rope.home.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.resp.rope.RopeHomeInfoResp;

/**
 * 跳绳首页：上次跳绳的数据和上报的最少个数
 */
public interface IRopeHomeContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void homeInfoCallback(RopeHomeInfoResp data);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getHomeInfo();
    }
}
