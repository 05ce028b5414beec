/*
 * Loads pages of messages for the list type in mType, posts notice setting changes, and reports
 * both to the attached view. Page handling and list display go through AbsListPresenter's
 * loadListsuccess and loadListError. Every request's Disposable is handed to addDisposable.
 */
package com.prinero.yijian.mvp.ui.message.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.req.message.ChangeNoticeTypeReq;
import com.prinero.yijian.data.req.message.LoadMessageListReq;
import com.prinero.yijian.data.resp.message.LoadMessageListResp;

import io.reactivex.disposables.Disposable;

public class MessagePresenter extends AbsListPresenter<MessageContract.IView> implements
        MessageContract.IPresenter {

    /**
     * This list type is sent with each load. It stays 1 unless setType is called, and a change
     * applies only to loads started after it.
     */
    private int mType = 1;

    @Override
    public void setType(int type) {
        mType = type;
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        HttpLoader.getInstance().post(new LoadMessageListReq(page, mType), new HttpCallback<LoadMessageListResp>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(LoadMessageListResp loadMessageListResp, int code, String msg) {
                // The same info list goes first to the base list handling and then to
                // getDataCallback, together with the page number current when the reply arrives.
                loadListsuccess(isLoadMore, loadMessageListResp.getInfo());
                if (getView() != null) {
                    getView().getDataCallback(loadMessageListResp.getInfo(), page);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                loadListError(isLoadMore, throwable);
            }
        });
    }

    @Override
    public void updateNotifyState(final int type, final int state) {
        // The response body is not read; the view only gets back the type and state it asked for,
        // plus a success flag.
        HttpLoader.getInstance().post(new ChangeNoticeTypeReq(type, state), new HttpCallback<LoadMessageListResp>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(LoadMessageListResp loadMessageListResp, int code, String msg) {
                if (getView() != null) {
                    getView().onUpdateNotifyStateCallback(type, state, true);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null) {
                    getView().onUpdateNotifyStateCallback(type, state, false);
                }
            }
        });
    }
}
