/*
 * Callbacks from the "My" page presenter to its view: page state, the loaded profile, or an error
 * message.
 */
package com.prinero.yijian.mvp.ui.my.logic;

import com.prinero.yijian.bean.my.OwnMessageBean;

/**
 * "我的"页：拉取个人信息
 */
public interface MyFragmentContract {

    interface View {
        void setPageState(boolean isRefresh);

        void ownMessageDone(OwnMessageBean bean);

        void ownMessageError(String error);
    }
}
