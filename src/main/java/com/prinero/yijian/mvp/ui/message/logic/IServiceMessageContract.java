/*
 * Defines the presenter and view roles for a list screen that uploads a ServiceMessageReq, then
 * tells the view when the upload is done and when to scroll to the list's end.
 */
package com.prinero.yijian.mvp.ui.message.logic;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;
import com.prinero.yijian.data.req.message.ServiceMessageReq;

public interface IServiceMessageContract {

    interface IPresenter extends IListContract.IListPresenter {

        void uploadData(ServiceMessageReq req);

    }

    interface IView extends IListContract.IListView<BaseBean> {

        void uploadDataCallback();

        void scrollToEndPosition();
    }

}
