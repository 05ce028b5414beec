/*
 * Shows one period's fascia gun statistics, with the period fixed by the type passed to
 * getInstance. On first load the presenter is asked for per-period totals. The callback turns them
 * into bars, selects the last bar and requests page 1 of that bar's records; tapping another bar
 * requests page 1 for that bar instead. Record responses update the summary text views and either
 * replace the list (page 1) or append to it. currentPage is shared by the bar-selection, load-more
 * and failure paths, so it decides both which page is requested and whether a reply replaces or
 * extends the list.
 */
package com.prinero.yijian.mvp.ui.fasciagun.statistics;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.baseui.ui.fragment.BaseLazyFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.BarChartBean;
import com.prinero.yijian.data.resp.fasciagun.FasciaGunStatisticsResp;
import com.prinero.yijian.data.resp.fasciagun.FasciaGunTotalStatisticsResp;
import com.prinero.yijian.mvp.ui.fasciagun.statistics.adapter.FasciaGunRecordAdapter;
import com.prinero.yijian.mvp.ui.fasciagun.statistics.logic.FasciaGunStatisticsDayFragmentPresenter;
import com.prinero.yijian.mvp.ui.fasciagun.statistics.logic.IFasciaGunStatisticsDayFragmentContract;
import com.prinero.yijian.util.DisplayUtils;
import com.prinero.yijian.util.TimeUtil;
import com.prinero.yijian.view.BarChartColor3View;

import java.util.ArrayList;
import java.util.List;

@Presenter(value = FasciaGunStatisticsDayFragmentPresenter.class)
public class FasciaGunStatisticsDayFragment extends BaseLazyFragment<IFasciaGunStatisticsDayFragmentContract.IPresenter> implements IFasciaGunStatisticsDayFragmentContract.IView, OnLoadMoreListener {


    @BindView(R.id.total_action_barchart)
    BarChartColor3View mTotalActionBarchart;
    @BindView(R.id.tv_rope_total_num)
    TextView mTvRopeTotalNum;
    @BindView(R.id.tv_rope_total_count)
    TextView mTvRopeTotalCount;
    @BindView(R.id.tv_rope_total_count_desc)
    TextView mTvRopeTotalCountDesc;
    @BindView(R.id.tv_rope_total_time)
    TextView mTvRopeTotalTime;
    @BindView(R.id.tv_rope_total_time_desc)
    TextView mTvRopeTotalTimeDesc;
    @BindView(R.id.tv_rope_total_consume)
    TextView mTvRopeTotalConsume;
    @BindView(R.id.tv_rope_total_consume_desc)
    TextView mTvRopeTotalConsumeDesc;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rclv)
    RecyclerView mRclv;


    /**
     * Starts at 1. It is reset by lazyLoad and by each bar selection, raised by load-more and
     * lowered on failure.
     */
    private int currentPage;
    private FasciaGunRecordAdapter recordAdapter;
    /**
     * The search_date of the selected bar, sent with every record page request; it stays empty
     * until the first chart response arrives.
     */
    private String mCurrentSearchData = "";
    /**
     * Period type read from the arguments: 1 day, 2 week or 3 month as set by the hosting
     * activity, or 0 if the argument is missing.
     */
    private int mTimeType;

    public static FasciaGunStatisticsDayFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_int", type);
        FasciaGunStatisticsDayFragment fragment = new FasciaGunStatisticsDayFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void initListener() {
        smartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void setViewsValue() {
        currentPage = 1;
        mTimeType = getArguments().getInt("key_int", 0);
        initRList();
    }

    @Override
    protected void lazyLoad() {
        currentPage = 1;
        getPresenter().getFasciaGunData(mTimeType);
    }

    @Override
    public void onFasciaGunStatisticsCallback(List<FasciaGunTotalStatisticsResp> list) {
        // A null or empty response leaves the chart and list untouched, which matters because
        // initBarChart reads the first and last entries.
        if (list == null || list.size() == 0)
            return;
        initBarChart(list);
    }

    private void initBarChart(List<FasciaGunTotalStatisticsResp> datas) {

        List<BarChartBean> barChartBeans = new ArrayList<>();
        for (FasciaGunTotalStatisticsResp rsTotalActionsBean : datas) {
            // Each entry becomes one bar labelled with show_date and sized by times, converted to
            // int and then to float.
            barChartBeans.add(new BarChartBean(rsTotalActionsBean.getShow_date(), (float) rsTotalActionsBean.getTimes().intValue()));
        }
        String xLabel = barChartBeans.get(0).getxLabel();
        // Bar spacing follows the first label's length. A 7-character label is longer than 5, so
        // bars sit 80dp apart; a 3-character label gives 50dp.
        mTotalActionBarchart.setBarGap(DisplayUtils.dp2px(mContext, xLabel.length() > 5 ? 80f : 50f));
        mTotalActionBarchart.setData(barChartBeans);
        // The last bar is preselected and its records loaded; with 12 entries that is index 11.
        mTotalActionBarchart.setFirstBar(barChartBeans.size() - 1);
        initFirstPageRecordList(datas.get(barChartBeans.size() - 1).getSearch_date());
        // The index matches the response list because the bars were built from that list in order.
        mTotalActionBarchart.setOnSelectBarListener(index -> {
            initFirstPageRecordList(datas.get(index).getSearch_date());
        });
    }

    /**
     * Every change of selection restarts paging at 1, so the reply replaces the list instead of
     * appending to another bar's records.
     */
    private void initFirstPageRecordList(String yearData) {
        this.mCurrentSearchData = yearData;
        currentPage = 1;
        getStatisticsRecordList();
    }


    private void initRList() {
        recordAdapter = new FasciaGunRecordAdapter();
        smartRefresh.setEnableLoadMore(true);
        // Only load-more is enabled. With pull-to-refresh off, pages after 1 are reached only
        // through onLoadMore.
        smartRefresh.setEnableRefresh(false);
        mRclv.setAdapter(recordAdapter);
        mRclv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void getStatisticsRecordList() {
        getPresenter().getFasciaGunStatisticsRecordList(mTimeType, mCurrentSearchData, currentPage);
    }

    @Override
    public void onFasciaGunStatisticsRecordListCallback(FasciaGunStatisticsResp rs) {
        // The load-more indicator is finished before the null check, so it stops even when the
        // reply is empty.
        closeSmart();
        if (rs == null || smartRefresh == null)
            return;
        //底部统计
        FasciaGunStatisticsResp.TotalDataBean total_data = rs.getTotal_data();
        if (total_data != null) {
            // The consume view gets the average duration and the count view the total duration,
            // both passed through TimeUtil.formalHMS; total_times goes to the num view.
            mTvRopeTotalConsume.setText(TimeUtil.formalHMS(Integer.valueOf(total_data.getAvg_duration())));
            mTvRopeTotalCount.setText(TimeUtil.formalHMS(Integer.valueOf(total_data.getTotal_duration())));
            mTvRopeTotalNum.setText(String.valueOf(total_data.getTotal_times()));
        }
        // Replacing the list on page 1 is how a new bar selection clears the previous bar's
        // records; later pages are appended.
        if (currentPage == 1) {
            recordAdapter.setNewData(getPresenter().assembleData(rs));
        } else {
            recordAdapter.addData(getPresenter().assembleData(rs));
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request. A failed request steps it back, so the next
        // load-more asks for the same page again.
        currentPage++;
        getStatisticsRecordList();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_fascia_gun_statistics;
    }


    private void closeSmart() {
        if (smartRefresh == null)
            return;
        // Only the load-more indicator is ended, since refresh is disabled in initRList.
        smartRefresh.finishLoadMore();
    }

    @Override
    public void onFasciaGunStatisticsFailCallback(Throwable e) {
        // Page 1 is not stepped back, so the counter never drops below 1.
        if (currentPage > 1)
            currentPage--;
        // Once the views are unbound, smartRefresh is null and there is no indicator to stop.
        if (smartRefresh == null)
            return;
        closeSmart();
    }

}
