/*
 * Pairs a data model, which loads a page of messages or one message's content through an
 * OnDataLoadListener, with a view that gets each result as a success flag, a message and the data.
 */
package com.prinero.yijian.mvp.ui.message.logic;

import com.prinero.yijian.bean.message.MessageBean;
import com.prinero.yijian.bean.message.MessageSetBean;

public interface MessageCenterContract {

    interface Model {
        void requestMessageList(int page, int pageSize, OnDataLoadListener<MessageSetBean> listener);

        void requestMessageContent(long msgId, OnDataLoadListener<MessageBean> listener);

        interface OnDataLoadListener<T> {
            void onComplete(T t);

            void onError(String msg);
        }
    }

    interface View {
        void onGetMessageList(boolean isOk, String msg, MessageSetBean data);

        void onGetMessageContent(boolean isOk, String msg, MessageBean data);
    }
}
