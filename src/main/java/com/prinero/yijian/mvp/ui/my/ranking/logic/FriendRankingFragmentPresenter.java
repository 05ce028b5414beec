/*
 * Loads one tab of the friends' exercise ranking for a user and passes the list to the attached
 * view. Each call sends user_id and type as query parameters. A success reaches the view only if
 * one is attached, while an error is shown as a toast without involving the view.
 */
package com.prinero.yijian.mvp.ui.my.ranking.logic;

import android.content.Context;

import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.my.FriendRankingBean;
import com.prinero.yijian.util.NToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class FriendRankingFragmentPresenter<T extends FriendRankingFragmentContract.View> extends BasePresenter<T> {

    public FriendRankingFragmentPresenter(Context context) {
    }

    /**
     * 好友排行，type 为标签的类型(0、1、2、3、10)；失败只提示
     */
    public void friendSportRanking(long userId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("type", type);
        HttpLoader.getInstance().get("friendSportRanking", params, new HttpCallback<List<FriendRankingBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(List<FriendRankingBean> list, int code, String msg) {
                if (mViewRef.get() != null) {
                    // The list is forwarded exactly as received, whether empty or null.
                    mViewRef.get().friendSportRankingDone(list);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // The toast is shown even if the view is gone, because it needs no view.
                NToast.shortToast(e.getMessage());
            }
        });
    }
}
