/*
 * Presenter for the rope day statistics screen that runs two requests, totals by type and a page
 * of records, and passes each result or error to the view, with a loading dialog around both.
 * assembleData flattens a record response into one list for display. For any type other than 1, it
 * puts a header row built from each day's totals before that day's records.
 */
package com.prinero.yijian.mvp.ui.rope.statistics.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.data.req.rope.RopeStatisticsRecordReq;
import com.prinero.yijian.data.req.rope.RopeTotalStatisticsReq;
import com.prinero.yijian.data.resp.rope.RopeStatisticsLogListResp;
import com.prinero.yijian.data.resp.rope.RopeStatisticsRecordResp;
import com.prinero.yijian.data.resp.rope.RopeStatisticsResp;
import com.prinero.yijian.data.resp.rope.RopeTotalStatisticsResp;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RopeStatisticsDayFragmentPresenter extends AbsBasePresenter<IRopeStatisticsDayFragmentContract.IView> implements IRopeStatisticsDayFragmentContract.IPresenter {

    /**
     * Working fields that assembleData fills for the day it is processing; after a call returns
     * they still hold the last day's values.
     */
    private RopeStatisticsRecordResp ropeStatisticsRecordResp;
    private RopeStatisticsLogListResp headerModel;

    @Override
    public void getRopeStatistics(int type) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // The totals arrive wrapped in a list envelope, and only its lists are passed to the view.
        HttpLoader.getInstance().get(new RopeTotalStatisticsReq(type), new HttpCallback<ApiListResp<RopeTotalStatisticsResp>>() {

            @Override
            public void onError(int status, Throwable error) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().showToast(error.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(ApiListResp<RopeTotalStatisticsResp> results, int status, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().onRopeStatisticsCallback(results.getLists());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    @Override
    public void getStatisticsRecordList(int type, String date, int page) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // Records are requested twenty to a page; page and date are passed through unchanged.
        HttpLoader.getInstance().get(new RopeStatisticsRecordReq(page, 20, type, date), new HttpCallback<RopeStatisticsResp>() {

            @Override
            public void onError(int status, Throwable error) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // Unlike the totals request, a failed record request also reaches the view
                    // through onRopeStatisticsFailCallback, before the toast is shown.
                    getView().onRopeStatisticsFailCallback(error);
                    getView().showToast(error.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(RopeStatisticsResp result, int status, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().onRopeStatisticsRecordListCallback(result);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * 按天统计时，每天的记录前插入一条天标头；type 为 1 时只返回第一天的记录
     *
     * @param type
     * @param ropeStatisticRes
     */
    @Override
    public List<RopeStatisticsLogListResp> assembleData(int type, RopeStatisticsResp ropeStatisticRes) {
        List<RopeStatisticsRecordResp> list = null;
        // A null response, a null list or an empty list all return null rather than an empty list,
        // so callers must check for null.
        if (ropeStatisticRes == null) {
            return null;
        }
        list = ropeStatisticRes.getList();
        if (list == null || list.size() == 0) {
            return null;
        }
        // For type 1, only the first day's log list is returned, with no header row, whatever the
        // other days hold.
        if (1 == type) {
            return list.get(0).getLog_list();
        }
        List<RopeStatisticsLogListResp> result = new ArrayList<>();
        // Example: two days with 3 and 2 logs give 7 rows: the header for day one, its 3 logs, the
        // header for day two, then its 2 logs.
        for (int i = 0; i < list.size(); i++) {
            ropeStatisticsRecordResp = list.get(i);

            //天标头
            headerModel = new RopeStatisticsLogListResp();
            headerModel.setKcal(ropeStatisticsRecordResp.getTotal_kcal());
            headerModel.setNum(ropeStatisticsRecordResp.getTotal_num());
            headerModel.setDuration(ropeStatisticsRecordResp.getTotal_duration());
            headerModel.setTime(ropeStatisticsRecordResp.getDay());
            // The head flag marks this row as a day header; its kcal, count and duration are the
            // day's totals, and its time is the day value.
            headerModel.setHead(true);
            result.add(headerModel);
            result.addAll(ropeStatisticsRecordResp.getLog_list());
        }
        return result;
    }
}
