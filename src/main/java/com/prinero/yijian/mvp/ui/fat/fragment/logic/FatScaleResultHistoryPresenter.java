/*
 * Loads body-fat measurement history one page at a time for a list view. The view sets the page
 * number through setDataPage before calling loadData. Results and errors go through
 * AbsListPresenter's helpers together with the isLoadMore flag.
 */
package com.prinero.yijian.mvp.ui.fat.fragment.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.common.util.EventBusUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.bean.fat.FatScaleMeasureBean;
import com.prinero.yijian.data.req.fat.LoadFatScaleMeasureListReq;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FatScaleResultHistoryPresenter extends AbsListPresenter<IFatScaleResultHistoryContract.IView> implements IFatScaleResultHistoryContract.IPresenter {

    /**
     * Page number sent with the request; it is 0 until setDataPage is called.
     */
    private int dataPage;


    @Override
    public void loadData(final boolean isLoadMore) {

        // loadData never changes dataPage, so the caller must set the next page before loading
        // more.
        HttpLoader.getInstance().post(new LoadFatScaleMeasureListReq(dataPage), new HttpCallback<List<FatScaleMeasureBean>>() {
            @Override
            public void onError(int code, Throwable e) {
                loadListError(isLoadMore, e);
            }

            @Override
            public void onSuccess(List<FatScaleMeasureBean> data, int errno, String msg) {
                //刷新图表
                EventBus.getDefault().post(new EventBusUtils.Events<>(231));
                loadListsuccess(isLoadMore, data);

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void setDataPage(int dataPage) {
        this.dataPage = dataPage;
    }
}
