/*
 * Loads massage-gun statistics for a day view and reshapes them for a grouped list.
 * getFasciaGunData fetches totals for a type and passes their lists to the view.
 * getFasciaGunStatisticsRecordList fetches one page of records for a type and date and passes the
 * raw response to the view. assembleData turns such a response into list rows: a synthetic header
 * bean for each day, followed by that day's log beans. Each request callback checks getView() for
 * null before touching the view, and each subscription is handed to addDisposable.
 */
package com.prinero.yijian.mvp.ui.fasciagun.statistics.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.data.req.fasciagun.FasciaGunStatisticsRecordReq;
import com.prinero.yijian.data.req.fasciagun.FasciaGunTotalStatisticsReq;
import com.prinero.yijian.data.resp.fasciagun.FasciaGunStatisticsListResp;
import com.prinero.yijian.data.resp.fasciagun.FasciaGunStatisticsResp;
import com.prinero.yijian.data.resp.fasciagun.FasciaGunTotalStatisticsResp;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FasciaGunStatisticsDayFragmentPresenter extends AbsBasePresenter<IFasciaGunStatisticsDayFragmentContract.IView> implements IFasciaGunStatisticsDayFragmentContract.IPresenter {

    /**
     * Scratch fields reused on every pass of assembleData's loop. After a call they hold the last
     * day's group and its header.
     */
    private FasciaGunStatisticsListResp fasciaGunStatisticsListResp;
    private FasciaGunStatisticsListResp.LogListBean headerModel;

    @Override
    public void getFasciaGunData(int type) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // The totals request is built from the type alone. On error the loading dialog is hidden
        // and the exception message is shown as a toast.
        HttpLoader.getInstance().get(new FasciaGunTotalStatisticsReq(type), new HttpCallback<ApiListResp<FasciaGunTotalStatisticsResp>>() {
            @Override
            public void onSuccess(ApiListResp<FasciaGunTotalStatisticsResp> objResp, int code, String requestApi) {
                if (getView() != null) {
                    getView().onFasciaGunStatisticsCallback(objResp.getLists());
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                FasciaGunStatisticsDayFragmentPresenter.this.addDisposable(d);
            }
        });
    }

    @Override
    public void getFasciaGunStatisticsRecordList(int type, String date, int page) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // The page size is fixed at 20; page, type and date are passed through as given. On error
        // the view gets the failure callback and a toast, after the dialog is hidden.
        HttpLoader.getInstance().get(new FasciaGunStatisticsRecordReq(page, 20, type, date), new HttpCallback<FasciaGunStatisticsResp>() {
            @Override
            public void onSuccess(FasciaGunStatisticsResp objResp, int code, String requestApi) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().onFasciaGunStatisticsRecordListCallback(objResp);
                }


            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().onFasciaGunStatisticsFailCallback(e);
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                FasciaGunStatisticsDayFragmentPresenter.this.addDisposable(d);
            }
        });
    }

    /**
     * Returns null, not an empty list, when the response is null or its day list is null or empty,
     * so callers must check for null.
     */
    @Override
    public List<FasciaGunStatisticsListResp.LogListBean> assembleData(FasciaGunStatisticsResp resp) {
        if (resp == null) {
            return null;
        }
        List<FasciaGunStatisticsListResp> lists = resp.getList();
        if (lists == null || lists.size() == 0) {
            return null;
        }

        // Example: two days holding 3 and 2 logs give [header, 3 logs, header, 2 logs], which is 7
        // items. Each header carries the day's total_duration as its duration, total_times
        // converted to text as its time, and the day. It is marked with setHead(true).
        List<FasciaGunStatisticsListResp.LogListBean> logListBeans = new ArrayList<>();
        for (int j = 0; j < lists.size(); j++) {
            fasciaGunStatisticsListResp = lists.get(j);
            headerModel = new FasciaGunStatisticsListResp.LogListBean();
            headerModel.setDuration(fasciaGunStatisticsListResp.getTotal_duration());
            headerModel.setTime("" + fasciaGunStatisticsListResp.getTotal_times());
            headerModel.setDay(fasciaGunStatisticsListResp.getDay());
            headerModel.setHead(true);
            logListBeans.add(headerModel);
            logListBeans.addAll(fasciaGunStatisticsListResp.getLog_list());
        }
        return logListBeans;
    }

}
