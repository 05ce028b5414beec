/*
 * Shows one period's sport statistics for the bracelet: a bar chart of distance per period, the
 * totals of the selected bar and a paged list of that period's records. setViewsValue picks the
 * list adapter from the time type (1 uses the day adapter, any other value the grouped one) and
 * requests the chart data. getSprotStatisticsDataCallback converts the response and hands it to
 * sportsAllStatisticsResult, which draws the chart and selects the last bar. Selecting a bar goes
 * through showRestData, which stores selectInfo, resets pageIndex and requests page one of the
 * list, and sportsStatisticsDone appends each page and sets total_page for load-more. While the
 * page is visible, the selected totals are also posted as a ShareDataEvent for the hosting
 * activity.
 */
package com.prinero.yijian.mvp.ui.blacelet.sportstatistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.ShareDataEvent;
import com.prinero.yijian.bean.home.SportsAllDataInfo;
import com.prinero.yijian.bean.my.BarChartBean;
import com.prinero.yijian.bean.my.statistics.SportStaticsAllBean;
import com.prinero.yijian.bean.my.statistics.SportsStatisticsBean;
import com.prinero.yijian.data.bracelet.resp.BSportStatisticsResp;
import com.prinero.yijian.mvp.ui.blacelet.sportstatistics.adapter.BSportAllAdapter;
import com.prinero.yijian.mvp.ui.blacelet.sportstatistics.adapter.BSportDayAdapter;
import com.prinero.yijian.mvp.ui.blacelet.sportstatistics.logic.BSportStatisticsPresenter;
import com.prinero.yijian.mvp.ui.blacelet.sportstatistics.logic.IBSprortStatisticsContract;
import com.prinero.yijian.mvp.ui.home.device.run.done.SportDoneDetailActivity;
import com.prinero.yijian.util.DisplayUtils;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.view.BarChartView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Presenter(BSportStatisticsPresenter.class)
public class BraceletSportStaDayFragment extends BaseFragment<IBSprortStatisticsContract.IPresenter> implements IBSprortStatisticsContract.IView {

    private String TAG = "BraceletStepStaDayFragment";

    @BindView(R.id.total_action_barchart)
    BarChartView mTotalActionBarchart;
    @BindView(R.id.total_kilometer)
    TextView totalKilometer;
    @BindView(R.id.total_ac_cal)
    TextView totalAcCal;
    @BindView(R.id.total_ac_min)
    TextView totalAcMin;
    @BindView(R.id.rclv)
    RecyclerView rclv;

    /**
     * Time type read from the arguments: 1 is the day page, and the activity also creates pages
     * with 2, 3 and 4, all of which take the non-day path.
     */
    private int mTimetype;
    private boolean isHaveGetNetData = false;

    /**
     * Sport type index sent with every request; it stays 0 until reFreshData passes the index
     * chosen in the activity's dialog.
     */
    private int mSporttype = 0;

    private BSportDayAdapter totalActionDayAdapter;

    // 按日以上的适配器
    private BSportAllAdapter totalActionAllAdapter;

    //当前页
    private int pageIndex = 1;
    //总页数
    private int total_page;


    /**
     * Stores the time type in the fragment arguments, which the framework keeps when it recreates
     * the fragment, so setViewsValue can read it back.
     */
    public static BraceletSportStaDayFragment getInstance(int timeType) {
        Bundle bundle = new Bundle();
        bundle.putInt("timeType", timeType);
        BraceletSportStaDayFragment fragment = new BraceletSportStaDayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_bracelet_sport_sta_day;
    }


    @Override
    public void setViewsValue() {

        mTimetype = getArguments().getInt("timeType");

        rclv.setLayoutManager(new LinearLayoutManager(mContext));

        // Only one of the two adapters is created and the other field stays null, so every later
        // branch on mTimetype == 1 must pick the same adapter as this one.
        if (mTimetype == 1) {
            totalActionDayAdapter = new BSportDayAdapter(new ArrayList<>());
            rclv.setAdapter(totalActionDayAdapter);
            totalActionDayAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // total_page comes from the last sportsStatisticsDone; with total_page 3,
                    // loads fetch pages 2 and 3 and the next request ends loading. Before any page
                    // arrives total_page is 0, so load-more ends at once.
                    if (pageIndex >= total_page) {
                        totalActionDayAdapter.loadMoreEnd();
                        NToast.shortToast(R.string.nomoredata);
                    } else {
                        pageIndex++;
                        getRecyclerViewData();
                    }
                }
            }, rclv);
            // Keeps load-more off while the first page does not fill the list.
            totalActionDayAdapter.disableLoadMoreIfNotFullPage();

        } else {
            totalActionAllAdapter = new BSportAllAdapter(new ArrayList<>());
            rclv.setAdapter(totalActionAllAdapter);

            totalActionAllAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (pageIndex >= total_page) {
                        totalActionAllAdapter.loadMoreEnd();
                        NToast.shortToast(R.string.nomoredata);
                    } else {
                        pageIndex++;
                        getRecyclerViewData();
                    }
                }
            }, rclv);
            totalActionAllAdapter.disableLoadMoreIfNotFullPage();
        }

        // First request for the chart data; the result arrives in getSprotStatisticsDataCallback.
        getPresenter().getSprotStatisticsData(mTimetype, mSporttype);

    }

    /**
     * The activity calls this on every page when a new sport type is chosen; the new chart
     * response reselects a bar, which in turn reloads the list.
     */
    public void reFreshData(int mSporttype) {

        isHaveGetNetData = false;
        this.mSporttype = mSporttype;

        getPresenter().getSprotStatisticsData(mTimetype, mSporttype);

    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void initListener() {

    }

    private void toSportActivity(int intentOk) {
        Intent intent = new Intent(mContext, SportDoneDetailActivity.class);
        intent.putExtra("intent_ok", intentOk);
        startActivity(intent);
    }

    /**
     * Updated from setUserVisibleHint. Only the visible page posts a share event, from
     * showRestData or, when it becomes visible, from getNetData.
     */
    private boolean isVisiable;

    /**
     * The pager calls this on page switches; getNetData only needs selectInfo, so nothing is
     * posted until a bar has been selected.
     */
    @Override
    public void setUserVisibleHint(boolean isVisiable) {
        super.setUserVisibleHint(isVisiable);
        this.isVisiable = isVisiable;
        getNetData();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * On becoming visible, re-posts the totals of this page's selected bar so the activity's share
     * button matches the page on screen.
     */
    private void getNetData() {
        if (isVisiable) {
            if (selectInfo != null) {
                EventBus.getDefault().post(new ShareDataEvent(mSporttype, mTimetype, selectInfo.getShow_sport_date(), selectInfo.getTotal_time(),
                        selectInfo.getTotal_kcal(), selectInfo.getTotal_kilometer()));
            }
        }
    }


    /*
        总的 （和日的）
     */
    @Override
    public void sportsAllStatisticsResult(final List<SportsAllDataInfo> sportsAllDataInfoList) {

        isHaveGetNetData = true;
        if (sportsAllDataInfoList == null) {
            return;
        }
        // One bar per entry in list order, so a bar position is also an index into
        // sportsAllDataInfoList; each total_kilometer must parse as a float.
        List<BarChartBean> barChartBeans = new ArrayList<BarChartBean>();
        for (SportsAllDataInfo sportsAllDataInfo : sportsAllDataInfoList) {
            barChartBeans.add(new BarChartBean(sportsAllDataInfo.getShow_sport_date(), Float.valueOf(sportsAllDataInfo.getTotal_kilometer())
            ));
        }
        // Reads the first label, so the list must not be empty; the callback only calls this after
        // ruling out an empty response. A 3-character label gives a 50 dp gap, a 7-character one
        // gives 80 dp.
        String labStr = barChartBeans.get(0).getxLabel();
        /**
         * 获取x轴的title，{@link String} 长度大于5需要分配更大的空间
         */
        mTotalActionBarchart.setBarGap(DisplayUtils.dp2px(mContext, labStr.length() > 5 ? 80f : 50f));

        mTotalActionBarchart.setData(barChartBeans);
        // Starts with the last bar selected, and the call at the end of this method shows that
        // same entry's totals.
        mTotalActionBarchart.setFirstBar(barChartBeans.size() - 1);
        mTotalActionBarchart.setOnSelectBarListener(new BarChartView
                .OnSelectBarListener() {
            @Override
            public void onClicked(int position) {
                // position indexes the original list, which runs parallel to the bars.
                SportsAllDataInfo sportsAllDataInfo = sportsAllDataInfoList.get(position);
                showRestData(sportsAllDataInfo);
            }
        });
        showRestData(sportsAllDataInfoList.get(barChartBeans.size() - 1));
    }


    @Override
    public void getSprotStatisticsDataCallback(List<BSportStatisticsResp> datas) {
        Log.e("tag", "44444444     " + datas);
        // A null or empty response (a sport type with nothing in this period) empties the chart,
        // the totals and the list, and the share button shares zero totals.
        if (datas == null || datas.size() <= 0) {
            mTotalActionBarchart.setData(null);
            mTotalActionBarchart.invalidate();
            totalAcMin.setText("0");
            totalKilometer.setText("0");
            totalAcCal.setText("0");
            // Clearing selectInfo stops getNetData from posting old totals when the page is shown
            // again.
            selectInfo = null;
            if (mTimetype == 1) {
                totalActionDayAdapter.getData().clear();
                totalActionDayAdapter.notifyDataSetChanged();
            } else {
                totalActionAllAdapter.getData().clear();
                totalActionAllAdapter.notifyDataSetChanged();
            }
            if (isVisiable) {
                EventBus.getDefault().post(new ShareDataEvent(mSporttype, mTimetype, "", "0", "0", "0"));
            }
            return;
        }
        // Copies the response fields into SportsAllDataInfo, the type the chart and showRestData
        // work with; the date is kept for the list request.
        ArrayList<SportsAllDataInfo> sportsAllDataInfos = new ArrayList<>();
        for (BSportStatisticsResp data : datas) {
            SportsAllDataInfo allDataInfo = new SportsAllDataInfo();
            allDataInfo.setShow_sport_date(data.getShow_date());
            allDataInfo.setTotal_kilometer(data.getTotal_kilometer());
            allDataInfo.setTotal_kcal(data.getTotal_kcal());
            allDataInfo.setTotal_time(data.getTotal_time());
            allDataInfo.setDate(data.getDate());
            sportsAllDataInfos.add(allDataInfo);
        }
        sportsAllStatisticsResult(sportsAllDataInfos);
    }


    private SportsAllDataInfo selectInfo;

    //赋值
    private void showRestData(SportsAllDataInfo sportsAllDataInfo) {
        if (sportsAllDataInfo == null) {
            return;
        }

        String time = sportsAllDataInfo.getTotal_time();
        // selectInfo is the shared selection: getRecyclerViewData reads its date and getNetData
        // its totals, so it must be set before the list request below.
        selectInfo = sportsAllDataInfo;

        ViewSetDataUtil.setTextViewData(totalAcMin, sportsAllDataInfo.getTotal_time());
        ViewSetDataUtil.setTextViewData(totalKilometer, sportsAllDataInfo.getTotal_kilometer());
        ViewSetDataUtil.setTextViewData(totalAcCal, sportsAllDataInfo.getTotal_kcal());

        // A new selection restarts paging from page one, which clears the list first.
        pageIndex = 1;
        getRecyclerViewData();

        // Tells the activity which period the share button should share, while this page is
        // the visible one.
        if (isVisiable) {
            EventBus.getDefault().post(new ShareDataEvent(mSporttype, mTimetype, sportsAllDataInfo.getShow_sport_date(), time, sportsAllDataInfo.getTotal_kcal(),
                    sportsAllDataInfo.getTotal_kilometer()));
        }
    }


    /**
     * Needs selectInfo to be set, which showRestData does first. Page one empties the current
     * adapter and later pages append to it.
     */
    private void getRecyclerViewData() {

        if (pageIndex == 1) {
            if (mTimetype == 1) {
                totalActionDayAdapter.getData().clear();
                totalActionDayAdapter.notifyDataSetChanged();
            } else {
                totalActionAllAdapter.getData().clear();
                totalActionAllAdapter.notifyDataSetChanged();
            }
        }
        getPresenter().sportsStatistics(mTimetype, selectInfo.getDate(), mSporttype);
    }

    @Override
    public void sportsStatisticsDone(SportsStatisticsBean data) {
        // A null response leaves total_page and the load-more state unchanged.
        if (data == null) {
            return;
        }
        // loadMoreComplete runs before the empty check, so a page with no records still ends the
        // loading indicator.
        total_page = data.getTotal_page();
        if (mTimetype == 1) {
            totalActionDayAdapter.loadMoreComplete();
        } else {
            totalActionAllAdapter.loadMoreComplete();
        }
        List<SportsStatisticsBean.StatisticDataBean> statisticDataBeen = data.getStatistic_data();
        if (statisticDataBeen == null || statisticDataBeen.size() == 0) {
            return;
        }
        if (mTimetype == 1) {
            // The day page shows only the first group's records; any further groups are left out.
            if (statisticDataBeen.get(0).getData() != null) {
                totalActionDayAdapter.addData(statisticDataBeen.get(0).getData());
            }

        } else {
            // Other pages flatten the groups into one title row (flag true, date, time, kcal) per
            // group followed by its record rows; groups with 2 and 0 records give title, record,
            // record, title.
            List<SportStaticsAllBean> sportstaticsallbeans = new ArrayList<SportStaticsAllBean>();
            SportStaticsAllBean sportsTitleBean;
            SportStaticsAllBean sportsDataBean;
            for (SportsStatisticsBean.StatisticDataBean statisticDataBean : statisticDataBeen) {
                sportsTitleBean = new SportStaticsAllBean(true, statisticDataBean.getSport_date(), statisticDataBean.getTotal_time(),
                        statisticDataBean.getTotal_kcal());
                sportstaticsallbeans.add(sportsTitleBean);
                List<SportsStatisticsBean.DataBean> datasTwo = statisticDataBean.getData();

                if (datasTwo == null || datasTwo.size() == 0) {
                    continue;
                } else {
                    for (SportsStatisticsBean.DataBean dataBean : datasTwo) {
                        sportsDataBean = new SportStaticsAllBean(dataBean);
                        sportstaticsallbeans.add(sportsDataBean);

                    }
                }
            }

            totalActionAllAdapter.addData(sportstaticsallbeans);
        }

    }

}
