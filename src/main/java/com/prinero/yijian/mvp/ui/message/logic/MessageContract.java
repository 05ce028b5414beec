/*
 * Defines a list presenter that loads messages of a chosen list type and changes a notice setting.
 * Its view gets each loaded page with its page number, and the result of each setting change.
 */
package com.prinero.yijian.mvp.ui.message.logic;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;
import com.prinero.yijian.data.bean.message.MessageBean;

import java.util.List;

public interface MessageContract {
    interface IPresenter extends IListContract.IListPresenter {
        void updateNotifyState(int type, int state);

        // 设置列表类型
        void setType(int type);

    }

    interface IView extends IListContract.IListView<BaseBean> {

        void onUpdateNotifyStateCallback(int type, int state, boolean success);

        void getDataCallback(List<MessageBean> lists, int page);
    }

}
