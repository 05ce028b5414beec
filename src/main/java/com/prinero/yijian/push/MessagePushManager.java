/*
 * Singleton holding the last known unread count. getUnReadMessageNum returns it without waiting
 * for the reply it triggers, so a fresh instance reports 0 until a reply lands. A failed request
 * leaves the stored count as it is.
 */
package com.prinero.yijian.push;

import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

/**
 * 未读消息数("我的"页消息红点)。每次取数时向服务器(unReadMsgCnt)要最新的数，先交回记下的数；
 * 答复到了就记下，数变了时发 ChangedEvent，显示红点的页面再取一次
 */
public class MessagePushManager {

    private static MessagePushManager sInstance;

    private int mUnReadMessageNum;

    public static class ChangedEvent {
    }

    public static synchronized MessagePushManager getInstance() {
        if (sInstance == null) {
            sInstance = new MessagePushManager();
        }
        return sInstance;
    }

    public int getUnReadMessageNum() {
        HttpLoader.getInstance().get("unReadMsgCnt", null, new HttpCallback<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Integer num, int code, String msg) {
                // A null body counts as 0. An event goes out only on a change, so a page that
                // re-reads on ChangedEvent triggers one more request but no second event. Example:
                // with 0 stored, a reply of 3 stores 3 and posts; the next call returns 3, and its
                // reply of 3 posts nothing.
                int unRead = num == null ? 0 : num;
                if (unRead != mUnReadMessageNum) {
                    mUnReadMessageNum = unRead;
                    EventBus.getDefault().post(new ChangedEvent());
                }
            }

            @Override
            public void onError(int code, Throwable e) {
            }
        });
        return mUnReadMessageNum;
    }
}
