package com.prinero.yijian.mvp.ui.rope.statistics;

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
import com.prinero.yijian.data.resp.rope.RopeStatisticsResp;
import com.prinero.yijian.data.resp.rope.RopeStatisticsSummaryResp;
import com.prinero.yijian.data.resp.rope.RopeTotalStatisticsResp;
import com.prinero.yijian.mvp.ui.rope.statistics.adapter.RopeRecordAdapter;
import com.prinero.yijian.mvp.ui.rope.statistics.logic.IRopeStatisticsDayFragmentContract;
import com.prinero.yijian.mvp.ui.rope.statistics.logic.RopeStatisticsDayFragmentPresenter;
import com.prinero.yijian.util.DisplayUtils;
import com.prinero.yijian.util.TimeUtil;
import com.prinero.yijian.view.BarChartColor3View;
import com.prinero.yijian.widget.CustomDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 跳绳-数据统计
 */

@Presenter(RopeStatisticsDayFragmentPresenter.class)
public class RopeStatisticsDayFragment extends
        BaseLazyFragment<IRopeStatisticsDayFragmentContract.IPresenter> implements
        IRopeStatisticsDayFragmentContract.IView, OnLoadMoreListener {


    /**
     * Builds the fragment with timeType in its arguments. setViewsValue reads the same "timeType"
     * key back, so both places must keep that key.
     */
    public static RopeStatisticsDayFragment getInstance(int timeType) {
        Bundle bundle = new Bundle();
        bundle.putInt("timeType", timeType);
        RopeStatisticsDayFragment fragment = new RopeStatisticsDayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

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

    private int currentPage;
    private CustomDividerItemDecoration decoration;
    private int mTimeType;
    private RopeTotalStatisticsResp currentRopeTotal = null;
    private RopeRecordAdapter recordAdapter;
    /**
     * The totals last shown. The pages stay alive, so a page that comes back to the front reports
     * them again for the share.
     */
    private RopeStatisticsSummaryResp currentTotalData;

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_rope_statistics;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        smartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void setViewsValue() {
        currentPage = 1;
        // Read from the arguments so the value is still there when the fragment is re-created. A
        // missing key gives 0.
        mTimeType = getArguments().getInt("timeType", 0);
        initRList();
    }


    private void initRList() {
        recordAdapter = new RopeRecordAdapter(mContext);
        smartRefresh.setEnableLoadMore(true);
        // Pull-to-refresh is off. Only load-more paging is used, and a new bar selection resets
        // the page itself.
        smartRefresh.setEnableRefresh(false);
        mRclv.setAdapter(recordAdapter);
        decoration = new CustomDividerItemDecoration(mContext, 1, true, false);
        mRclv.addItemDecoration(decoration);
        mRclv.setLayoutManager(new LinearLayoutManager(mContext));
    }


    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        RopeStatisticsActivity activity = (RopeStatisticsActivity) getActivity();
        if (isVisibleToUser && currentTotalData != null && activity != null)
            activity.onShare(currentRopeTotal.getShow_date(), currentTotalData.getTotal_num(), currentTotalData.getTotal_duration(), currentTotalData.getTotal_kcal());
    }

    @Override
    protected void lazyLoad() {
        // The chart request loads the records only indirectly: its callback picks the last bar,
        // which requests page 1.
        currentPage = 1;
        getPresenter().getRopeStatistics(mTimeType);
    }

    /**
     * 数据统计
     */
    @Override
    public void onRopeStatisticsCallback(List<RopeTotalStatisticsResp> lists) {
        // An empty or null list leaves the chart and records as they were. It also keeps the
        // get(0) in initBarChart from failing.
        if (lists == null || lists.size() == 0)
            return;
        initBarChart(lists);
    }


    private void initBarChart(List<RopeTotalStatisticsResp> lists) {
        List<BarChartBean> barChartList = new ArrayList<>();
        // 设置条数据
        for (RopeTotalStatisticsResp dto : lists) {
            barChartList.add(new BarChartBean(dto.getShow_date(), (float) dto.getNum().intValue(), null));
        }
        // The first label's length sets the gap for every bar. A 5-character label gives 50dp and
        // a 7-character label gives 80dp.
        String xLabel = barChartList.get(0).getxLabel();
        float barWidth = xLabel.length() > 5 ? 80.0F : 50.0F;
        mTotalActionBarchart.setBarGap(DisplayUtils.dp2px(mContext, barWidth));
        mTotalActionBarchart.setData(barChartList);
        // The last bar is preselected and its records are loaded right away.
        int position = barChartList.size() - 1;
        mTotalActionBarchart.setFirstBar(position);
        initFirstPageRecordList(lists.get(position));
        // The listener keeps this lists instance, so a bar index always refers to the data the
        // chart was built from.
        mTotalActionBarchart.setOnSelectBarListener(index -> initFirstPageRecordList(lists.get(index)));
    }

    private void initFirstPageRecordList(RopeTotalStatisticsResp ropeTotalStatistics) {
        // This must be set before the request, because the search date comes from it. Later pages
        // and the share date also use it.
        this.currentRopeTotal = ropeTotalStatistics;
        currentPage = 1;
        getStatisticsRecordList();
    }

    private void getStatisticsRecordList() {
        getPresenter().getStatisticsRecordList(mTimeType, currentRopeTotal.getSearch_date(), currentPage);
    }

    /**
     * 跳绳记录数据
     */
    @Override
    public void onRopeStatisticsRecordListCallback(RopeStatisticsResp resp) {
        // The load-more indicator is stopped before the null check, so it stops even when the
        // response is empty.
        closeSmart();
        if (resp == null || smartRefresh == null)
            return;
        RopeStatisticsSummaryResp total_data = resp.getTotal_data();

        if (total_data != null) {
            currentTotalData = total_data;
            // Assumes the host is RopeStatisticsActivity. Any other host throws ClassCastException
            // here.
            RopeStatisticsActivity activity = (RopeStatisticsActivity) getActivity();
            if (activity != null)
                activity.onShare(currentRopeTotal.getShow_date(), total_data.getTotal_num(), total_data.getTotal_duration(), total_data.getTotal_kcal());
            mTvRopeTotalConsume.setText(String.valueOf(total_data.getTotal_kcal())); // 卡路里
            mTvRopeTotalCount.setText(String.valueOf(total_data.getTotal_times())); // 总次数
            mTvRopeTotalTime.setText(TimeUtil.formalHMS(total_data.getTotal_duration()));  // 总时长
            mTvRopeTotalNum.setText(String.valueOf(total_data.getTotal_num())); // 总个数
        }

        // Page 1 replaces the list, so switching bars drops the old records. Later pages append.
        if (currentPage == 1) {
            recordAdapter.setNewData(getPresenter().assembleData(mTimeType, resp));
        } else {
            recordAdapter.addData(getPresenter().assembleData(mTimeType, resp));
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // no statistics loaded yet, nothing to page
        if (currentRopeTotal == null) {
            closeSmart();
            return;
        }
        // The page advances before the request. The callback sees currentPage != 1 and appends; a
        // failed request steps it back.
        currentPage++;
        getStatisticsRecordList();
    }


    private void closeSmart() {
        // smartRefresh is null once the bindings are cleared. This guard covers callbacks that
        // arrive after the view is gone.
        if (smartRefresh == null) return;
        smartRefresh.finishLoadMore();
    }

    /**
     * 获取数据失败
     */
    @Override
    public void onRopeStatisticsFailCallback(Throwable e) {
        if (currentPage > 1) {
            currentPage--;
        }
        if (smartRefresh == null) {
            return;
        }
        closeSmart();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only added in initRList. The null check covers a view that was destroyed before
        // setViewsValue ran.
        if (decoration != null) {
            mRclv.removeItemDecoration(decoration);
        }
    }


}
