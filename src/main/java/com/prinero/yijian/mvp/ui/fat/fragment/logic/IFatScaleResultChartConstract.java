/*
 * Contract between the chart presenter and its view. The presenter loads chart kinds and trend
 * records, and the view receives each list through its matching callback.
 */
package com.prinero.yijian.mvp.ui.fat.fragment.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.bean.fat.KindBean;
import com.prinero.yijian.data.bean.fat.TrendAnalysisBean;

import java.util.List;

public interface IFatScaleResultChartConstract {

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        /**
         * 加载类型列表
         */
        void loadKindList(boolean showLoading);

        /**
         * 加载体测趋势记录
         */
        void loadTrendAnalysis(int kindId, int cycle);
    }

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        /**
         * 类型列表回调
         */
        void loadKindListCallback(List<KindBean> kindBeans);

        /**
         * 体测趋势记录回调
         */
        void loadTrendAnalysisCallback(List<TrendAnalysisBean> trendAnalysisBeanList);

    }

}
