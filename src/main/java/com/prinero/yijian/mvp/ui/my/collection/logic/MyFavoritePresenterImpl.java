/*
 * Performs the favorites request through the inherited apiUtil, sending the stored user id and the
 * collect type, both as strings. It adapts the ObserverOnNextListener callbacks to the contract's
 * OnLoadListener.
 */
package com.prinero.yijian.mvp.ui.my.collection.logic;

import android.content.Context;

import com.prinero.yijian.api.ProgressSubscriber;
import com.prinero.yijian.api.inter.ObserverOnNextListener;
import com.prinero.yijian.base.BaseModel;
import com.prinero.yijian.bean.college.EncyclopediasListBean;
import com.prinero.yijian.util.SPUtils;

public class MyFavoritePresenterImpl extends BaseModel implements MyFavoriteContract.Model {
    private final Context mContext;

    public MyFavoritePresenterImpl(Context mContext) {
        super();
        this.mContext = mContext;
    }

    @Override
    public void getMyFavorite(int collect_type, final MyFavoriteContract.Model.OnLoadListener<EncyclopediasListBean> listener) {
        // The listener is stored in the inherited getResultOnNext field, so each call replaces the
        // one set by the previous call.
        this.getResultOnNext = new ObserverOnNextListener<EncyclopediasListBean>() {
            @Override
            public void onNext(EncyclopediasListBean result) {
                listener.onComplete(result);
            }

            @Override
            public void onError(int code, String error) {
                // The code and the text reach the listener joined into one string; for example,
                // 404 and "Not Found" become "404:Not Found".
                listener.onError(code + ":" + error);
            }
        };
        apiUtil.getMyFavorite(new ProgressSubscriber<EncyclopediasListBean>(getResultOnNext, mContext, false),
                SPUtils.getUserIdString(mContext), String.valueOf(collect_type));
    }
}
