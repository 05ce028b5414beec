/*
 * Contract for the rope day statistics screen: the view asks the presenter for totals by type and
 * for a paged record list, and gets the results back through its view callbacks.
 */
package com.prinero.yijian.mvp.ui.rope.statistics.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.resp.rope.RopeStatisticsLogListResp;
import com.prinero.yijian.data.resp.rope.RopeStatisticsResp;
import com.prinero.yijian.data.resp.rope.RopeTotalStatisticsResp;

import java.util.List;

public interface IRopeStatisticsDayFragmentContract {


    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {


        void onRopeStatisticsCallback(List<RopeTotalStatisticsResp> list);

        void onRopeStatisticsRecordListCallback(RopeStatisticsResp lists);

        void onRopeStatisticsFailCallback(Throwable error);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {

        void getRopeStatistics(int type);

        void getStatisticsRecordList(int type, String date, int page);

        /**
         * Turns a record response into one flat list for display, with the layout chosen by type.
         */
        List<RopeStatisticsLogListResp> assembleData(int type, RopeStatisticsResp lists);
    }
}
