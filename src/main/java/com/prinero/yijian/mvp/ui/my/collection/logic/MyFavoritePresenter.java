/*
 * Connects the favorites model to a view held in the inherited mViewRef. getMyFavorite delegates
 * to MyFavoritePresenterImpl and turns its two listener callbacks into a single
 * onGetFavoriteResult call.
 */
package com.prinero.yijian.mvp.ui.my.collection.logic;

import android.content.Context;

import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.college.EncyclopediasListBean;

public class MyFavoritePresenter<T extends MyFavoriteContract.View> extends BasePresenter<T> {
    private final MyFavoritePresenterImpl mImpl;

    public MyFavoritePresenter(Context context) {
        this.mImpl = new MyFavoritePresenterImpl(context);
    }

    public void getMyFavorite(int id) {
        mImpl.getMyFavorite(id, new MyFavoriteContract.Model.OnLoadListener<EncyclopediasListBean>() {
            @Override
            public void onComplete(EncyclopediasListBean encyclopediasListBean) {
                // Delivery is skipped when mViewRef holds no view. On success the view gets the
                // literal message "success" and the bean.
                if (mViewRef.get() != null) {
                    mViewRef.get().onGetFavoriteResult(true, "success", encyclopediasListBean);
                }
            }

            @Override
            public void onError(String error) {
                if (mViewRef.get() != null) {
                    // On failure the bean is null and the message is the combined code and text
                    // built by the model.
                    mViewRef.get().onGetFavoriteResult(false, error, null);
                }
            }
        });
    }
}
