/*
 * Loads the message list and single messages through apiUtil and adapts each
 * ObserverOnNextListener result to the contract's OnDataLoadListener. Each request builds a new
 * listener and stores it in the inherited getResultOnNext field. It then wraps that listener in a
 * ProgressSubscriber together with the stored Context. Both requests send the user id read from
 * SPUtils.
 */
package com.prinero.yijian.mvp.ui.message.logic;

import android.content.Context;

import com.prinero.yijian.api.ProgressSubscriber;
import com.prinero.yijian.api.inter.ObserverOnNextListener;
import com.prinero.yijian.base.BaseModel;
import com.prinero.yijian.bean.message.MessageBean;
import com.prinero.yijian.bean.message.MessageSetBean;
import com.prinero.yijian.util.SPUtils;

public class MessageCenterPresenterImpl extends BaseModel implements MessageCenterContract.Model {
    private final Context mContext;

    public MessageCenterPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void requestMessageList(int page, int pageSize, final OnDataLoadListener<MessageSetBean> listener) {
        getResultOnNext = new ObserverOnNextListener<MessageSetBean>() {
            @Override
            public void onNext(MessageSetBean o) {
                listener.onComplete(o);
            }

            @Override
            public void onError(int type, String msg) {
                // The error type and text are joined with a colon, so type 2 with the text
                // "timeout" reaches the caller as "2:timeout".
                listener.onError(type + ":" + msg);
            }
        };
        // The page number is sent as its decimal string, so page 3 becomes "3", while pageSize is
        // passed as an int.
        apiUtil.getMessageList(
                new ProgressSubscriber<>(getResultOnNext, mContext, false),
                SPUtils.getUserIdString(mContext),
                String.valueOf(page),
                pageSize
        );
    }

    @Override
    public void requestMessageContent(long msgId, final OnDataLoadListener<MessageBean> listener) {
        getResultOnNext = new ObserverOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                listener.onComplete(messageBean);
            }

            @Override
            public void onError(int type, String msg) {
                listener.onError(type + ":" + msg);
            }
        };

        apiUtil.getMessageContent(
                new ProgressSubscriber<>(getResultOnNext, mContext, true),
                SPUtils.getUserIdString(mContext),
                String.valueOf(msgId)
        );
    }
}
