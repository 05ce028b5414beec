/*
 * Loads data for the body-fat chart page: the list of chart kinds from a config request, then
 * trend records for a chosen kind and cycle. Each HTTP callback reaches the view only while one is
 * still attached. Each subscription is passed to addDisposable so it can be disposed with the
 * presenter.
 */
package com.prinero.yijian.mvp.ui.fat.fragment.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.req.fat.TrendAnalysisReq;
import com.prinero.yijian.data.req.system.ConfigReq;
import com.prinero.yijian.data.resp.fat.LoadKindListResp;
import com.prinero.yijian.data.resp.fat.LoadTrendAnalysisResp;

import io.reactivex.disposables.Disposable;

/**
 * @类的功能拉取体脂称测量图表页面数据
 */
public class FatScaleResultChartPresenter extends AbsBasePresenter<IFatScaleResultChartConstract.IView> implements IFatScaleResultChartConstract.IPresenter {


    @Override
    public void loadKindList(boolean showLoading) {
        // The loading dialog is shown only when the caller asks for it and a view is attached.
        if (getView() != null && showLoading) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().get(new ConfigReq(), new HttpCallback<LoadKindListResp>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(LoadKindListResp data, int errno, String msg) {
                // Unlike onError, success leaves the loading dialog showing; the trend-analysis
                // callbacks are what hide it.
                if (getView() != null) {
                    // Only the fat_scale part of the config response is handed to the view.
                    getView().loadKindListCallback(data.getFat_scale());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void loadTrendAnalysis(int kindId, int cycle) {
        // Shows no loading dialog itself, but both outcomes hide it, which closes one opened by
        // loadKindList.
        HttpLoader.getInstance().post(new TrendAnalysisReq(kindId, cycle), new HttpCallback<LoadTrendAnalysisResp>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(LoadTrendAnalysisResp data, int errno, String msg) {
                if (getView() != null) {
                    // The dialog is hidden before the list is delivered, so the view draws the
                    // chart with the dialog already gone.
                    getView().hideLoadingDialog();
                    getView().loadTrendAnalysisCallback(data.getLists());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
