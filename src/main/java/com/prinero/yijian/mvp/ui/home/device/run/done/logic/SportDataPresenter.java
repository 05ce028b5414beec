/*
 * Issues three independent GET requests through HttpLoader and hands each successful result to the
 * page's view. It reads mViewRef before every callback, so the page gets nothing once that
 * reference is empty. No request depends on another, so callers may fire them in any order. Each
 * success maps one-to-one onto a SportDoneDetailContract.View method.
 */
package com.prinero.yijian.mvp.ui.home.device.run.done.logic;

import android.content.Context;

import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.home.SportDataBean;
import com.prinero.yijian.bean.home.UserMedalResult;
import com.prinero.yijian.data.bean.alisport.AliSportActiveBean;
import com.prinero.yijian.data.req.alipay.AliSportActiveReq;
import com.prinero.yijian.data.req.user.MedalGetReq;
import com.prinero.yijian.util.NToast;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 运动完成详情页的数据。页面关闭后到达的结果丢弃
 */
public class SportDataPresenter<T extends SportDoneDetailContract.View> extends BasePresenter<T> {

    /**
     * The Context is not stored; the only state is the view reference from BasePresenter.
     */
    public SportDataPresenter(Context context) {
    }

    /**
     * 一次运动的记录
     *
     * @param sportId 上传运动数据时服务端返回的 id
     */
    public void getSportData(long userId, int sportId) {
        // Sent as the user_id and id parameters of the sportData request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("id", sportId);
        HttpLoader.getInstance().get("sportData", map, new HttpCallback<SportDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(SportDataBean data, int code, String msg) {
                if (mViewRef.get() != null) {
                    mViewRef.get().getDataSportResult(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Only this request surfaces errors, showing the throwable's message as a short
                // toast.
                NToast.shortToast(e.getMessage());
            }
        });
    }

    /**
     * 本次运动后获得的运动、卡路里勋章
     */
    public void getUserMedal(long userId) {
        // Asks for the sport and kcal medal types in one request. Errors are ignored, so on
        // failure the page simply never receives getUserMedal.
        HttpLoader.getInstance().get(new MedalGetReq(MedalGetReq.TYPE_SPORT, MedalGetReq.TYPE_KCAL), new HttpCallback<UserMedalResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(UserMedalResult data, int code, String msg) {
                if (mViewRef.get() != null) {
                    mViewRef.get().getUserMedal(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
            }
        });
    }

    /**
     * 支付宝运动活动，没有活动时不回调
     */
    public void loadAliSportActive() {
        // Takes no parameters. On error the view is not called, so the page must treat the
        // activity section as absent until a callback arrives.
        HttpLoader.getInstance().get(new AliSportActiveReq(), new HttpCallback<AliSportActiveBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(AliSportActiveBean data, int code, String msg) {
                if (mViewRef.get() != null) {
                    mViewRef.get().loadAliSportActiveCallback(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
            }
        });
    }
}
