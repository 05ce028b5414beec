/*
 * Sends two POST requests for sport statistics and passes each decoded reply to the attached view.
 * getSprotStatisticsData sends a period type and sport type and gets back a list of summary items.
 * sportsStatistics also sends a date and gets back a single statistics bean. Both report failures
 * to the view as a toast, and both drop the reply if no view is attached when it arrives.
 */
package com.prinero.yijian.mvp.ui.blacelet.sportstatistics.logic;

import android.util.Log;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.my.statistics.SportsStatisticsBean;
import com.prinero.yijian.data.bracelet.resp.BSportStatisticsResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class BSportStatisticsPresenter extends AbsBasePresenter<IBSprortStatisticsContract.IView> implements IBSprortStatisticsContract.IPresenter {
    @Override
    public void getSprotStatisticsData(int date, int sportType) {
        // The request body carries the period under "type" and the sport kind under "sport_type";
        // the parameter named date holds the period, not a calendar date.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", date);
        map.put("sport_type", sportType);
        HttpLoader
                .getInstance()
                .post("bracelet/sportsStatistics", map, new HttpCallback<List<BSportStatisticsResp>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<BSportStatisticsResp> data, int code, String msg) {
                        // The reply is asynchronous and the view may have detached meanwhile, so
                        // the result is delivered only while a view is attached.
                        if (getView() != null) {
                            getView().getSprotStatisticsDataCallback(data);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (getView() != null) {
                            // Failures reach the user only as a toast showing the exception
                            // message.
                            getView().showToast(e.getMessage(), true);
                        }
                    }
                });
    }

    @Override
    public void sportsStatistics(int type, String date, int sport_type) {
        // Uses the same keys as the summary request plus "date", so the reply covers one chosen
        // period.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("date", date);
        map.put("sport_type", sport_type);
        HttpLoader
                .getInstance()
                .post("bracelet/sportsStatisticsInfo", map, new HttpCallback<SportsStatisticsBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SportsStatisticsBean data, int code, String msg) {
                        Log.e("tag", "uuuuuuuuuuuuu    0    " + data.toString());
                        if (getView() != null) {
                            // The whole bean is handed over as it is; the view decides what to
                            // display.
                            getView().sportsStatisticsDone(data);
                        }
                    }
                    @Override
                    public void onError(int code, Throwable e) {
                        Log.e("tag", "uuuuuuuuuuuuu    " + e.getMessage());
                        if (getView() != null) {
                            getView().showToast(e.getMessage(), true);
                        }
                    }
                });

    }


}
