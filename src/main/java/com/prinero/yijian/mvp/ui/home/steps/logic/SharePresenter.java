/*
 * Fetches the share card's background templates and a random slogan for one user id, and forwards
 * each result to the attached view. Each callback first checks the weak view reference, so results
 * for a closed page are dropped. A template failure is silent and a null list is ignored, so the
 * view only ever receives a non-null list. A slogan failure is passed on as the exception message.
 */
package com.prinero.yijian.mvp.ui.home.steps.logic;

import android.content.Context;

import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.home.TemplateBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享卡片页的数据：模板列表、随机标语。页面关闭后到达的结果丢弃
 */
public class SharePresenter<T extends ShareContract.View> extends BasePresenter<T> {

    public SharePresenter(Context context) {
    }

    /**
     * 分享图片模板列表，失败时列表保持为空（页面提示没有模板）
     */
    public void getImageTemplateList(long userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        HttpLoader.getInstance().get("imageTemplateList", map, new HttpCallback<List<TemplateBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(List<TemplateBean> data, int code, String msg) {
                // A null body is treated like a failure: the view is not called at all.
                if (data != null && mViewRef.get() != null) {
                    mViewRef.get().getImageSuccess(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
            }
        });
    }

    /**
     * 随机一条分享标语
     */
    public void watermarkRand(long userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        HttpLoader.getInstance().get("watermarkRand", map, new HttpCallback<Map<String, String>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Map<String, String> data, int code, String msg) {
                if (mViewRef.get() != null) {
                    // The map is passed on as received, including null; reading the slogan key is
                    // left to the view.
                    mViewRef.get().watermarkRandDone(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (mViewRef.get() != null) {
                    mViewRef.get().watermarkRandError(e.getMessage());
                }
            }
        });
    }
}
