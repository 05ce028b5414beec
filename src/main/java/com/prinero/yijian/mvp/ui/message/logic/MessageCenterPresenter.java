/*
 * Passes message list and message content requests to a MessageCenterPresenterImpl and turns each
 * listener result into one call on the attached view. On success the view gets isOk true, the
 * fixed text "success" and the loaded data. On failure it gets isOk false, the model's error text
 * and null data. The presenter owns its model, which it builds from the Context given at
 * construction.
 */
package com.prinero.yijian.mvp.ui.message.logic;

import android.content.Context;

import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.message.MessageBean;
import com.prinero.yijian.bean.message.MessageSetBean;

public class MessageCenterPresenter<T extends MessageCenterContract.View> extends BasePresenter<T> {
    private final MessageCenterPresenterImpl mImpl;

    public MessageCenterPresenter(Context context) {
        mImpl = new MessageCenterPresenterImpl(context);
    }

    public void requestMessageList(int page, int pageSize) {
        mImpl.requestMessageList(page, pageSize, new MessageCenterContract.Model.OnDataLoadListener<MessageSetBean>() {
            @Override
            public void onComplete(MessageSetBean messageSetBean) {
                // The view reference is read when the result arrives, and if no view is attached
                // by then the result is dropped.
                if (mViewRef.get() != null) {
                    mViewRef.get().onGetMessageList(true, "success", messageSetBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (mViewRef.get() != null) {
                    mViewRef.get().onGetMessageList(false, msg, null);
                }
            }
        });
    }

    public void requestMessageContent(long msgId) {
        mImpl.requestMessageContent(msgId, new MessageCenterContract.Model.OnDataLoadListener<MessageBean>() {

            @Override
            public void onComplete(MessageBean messageBean) {
                if (mViewRef.get() != null) {
                    mViewRef.get().onGetMessageContent(true, "success", messageBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (mViewRef.get() != null) {
                    mViewRef.get().onGetMessageContent(false, msg, null);
                }
            }
        });
    }
}
