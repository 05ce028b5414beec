/*
 * Sends two statistics requests, a summary and a page of records, for a user, a sport type and a
 * time type, and forwards each result to the view held in mViewRef. Subscriptions are not kept, so
 * requests run to completion. Results are delivered only if the view reference is still set, while
 * errors from either call always become a short toast, with or without a view.
 */
package com.prinero.yijian.mvp.ui.my.totalsport.logic;

import android.content.Context;

import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.home.SportsAllDataInfo;
import com.prinero.yijian.bean.my.statistics.SportsStatisticsBean;
import com.prinero.yijian.util.NToast;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * 运动统计的请求。sportType 0 为全部运动，timeType 为统计时段；页面关闭后到达的结果丢弃
 */
public class TotalActionDayPresenter<T extends TotalActionDayContract.View> extends BasePresenter<T> {

    /**
     * The context argument is not used.
     */
    public TotalActionDayPresenter(Context context) {
    }

    /**
     * Sends user_id, sport_type and type; e.g. (42, 0, 0) asks for the cumulative summary across
     * all sports for user 42.
     */
    public void sportsAllStatistics(long userId, int sportType, int timeType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("sport_type", sportType);
        map.put("type", timeType);
        HttpLoader.getInstance().get("sportsAllStatistics", map, new HttpCallback<List<SportsAllDataInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(List<SportsAllDataInfo> data, int code, String msg) {
                // Unlike sportsStatistics, a null list is still passed on to the view.
                if (mViewRef.get() != null) {
                    mViewRef.get().sportsAllStatisticsResult(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // NToast needs no view, so the message shows even after the page has closed.
                NToast.shortToast(e.getMessage());
            }
        });
    }

    /**
     * Same keys as the summary plus date and page, selecting one page of records for that period.
     */
    public void sportsStatistics(long userId, int sportType, int timeType, String date, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("sport_type", sportType);
        map.put("type", timeType);
        map.put("date", date);
        map.put("page", page);
        HttpLoader.getInstance().get("sportsStatistics", map, new HttpCallback<SportsStatisticsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(SportsStatisticsBean data, int code, String msg) {
                // A null body is dropped without any callback, so the view keeps its previous
                // page.
                if (data != null && mViewRef.get() != null) {
                    mViewRef.get().sportsStatisticsDone(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                NToast.shortToast(e.getMessage());
            }
        });
    }
}
