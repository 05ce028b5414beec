/*
 * Declares the model and view sides of the favorites flow. The model loads by collect_type and
 * reports through OnLoadListener, and the view receives a success flag, a message and the bean.
 */
package com.prinero.yijian.mvp.ui.my.collection.logic;

import com.prinero.yijian.bean.college.EncyclopediasListBean;

/**
 * 类描述：我的收藏
 */
public interface MyFavoriteContract {
    interface Model {
        interface OnLoadListener<T> {
            void onComplete(T bean);

            void onError(String error);
        }

        void getMyFavorite(int collect_type, MyFavoriteContract.Model.OnLoadListener<EncyclopediasListBean> listener);
    }

    interface View {
        void onGetFavoriteResult(boolean isSuccess, String message, EncyclopediasListBean bean);
    }
}
