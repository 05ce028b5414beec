/*
 * Shows one period of step statistics as a bar chart, with step, distance and calorie totals for
 * the selected bar. setViewsValue reads the period type from the arguments and asks the presenter
 * for that period's rows. The callback turns each row into a record, builds one bar per record
 * from its step count, selects the last bar and shows its totals. Tapping another bar shows that
 * record instead. While the page is visible and a record is selected, it posts a share event on
 * the default EventBus with sport type, period, date label, a derived time figure, calories and
 * distance; the hosting activity keeps this for its share button.
 */
package com.prinero.yijian.mvp.ui.blacelet.stepstatistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.ShareDataEvent;
import com.prinero.yijian.bean.home.SportsAllDataInfo;
import com.prinero.yijian.bean.my.BarChartBean;
import com.prinero.yijian.data.bracelet.resp.BStepStatisticsBotResp;
import com.prinero.yijian.mvp.ui.blacelet.stepstatistics.logic.BStepStaDayFragmentPresenter;
import com.prinero.yijian.mvp.ui.blacelet.stepstatistics.logic.IBraceletStepStaDayFragmentContract;
import com.prinero.yijian.mvp.ui.home.device.run.done.SportDoneDetailActivity;
import com.prinero.yijian.util.DisplayUtils;
import com.prinero.yijian.view.BarChartView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Presenter(value = BStepStaDayFragmentPresenter.class)
public class BraceletStepStaDayFragment extends BaseFragment<IBraceletStepStaDayFragmentContract.IPresenter> implements IBraceletStepStaDayFragmentContract.IView {
    private String TAG = "BraceletStepStaDayFragment";

    @BindView(R.id.total_action_barchart)
    BarChartView mTotalActionBarchart;
    @BindView(R.id.tv_steps)
    TextView tv_steps;
    @BindView(R.id.tv_kilometer)
    TextView tv_kilometer;
    @BindView(R.id.tv_kilocalorie)
    TextView tv_kilocalorie;
    /**
     * Set once a result has been handled; reFreshData clears it.
     */
    private boolean isHaveGetNetData = false;
    /**
     * Sport type sent in share events; it stays 0 unless reFreshData sets it.
     */
    private int mSporttype = 0;
    private int mTimetype;
    /**
     * Mirrors the pager's visibility hint for this page; share events are posted only while it is
     * true.
     */
    private boolean isVisiable;

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_bracelet_step_sta_day;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        // The period type comes from the bundle set by getInstance; without arguments this call
        // fails.
        mTimetype = getArguments().getInt("timeType");
        // The request is sent as soon as the views are set, whether or not the page is visible;
        // the reply arrives in getStepStatisticsBotCallback.
        getPresenter().getStepStatisticsBot(mTimetype);
    }

    @Override
    public void onClickDispatch(View v) {

    }

    /**
     * Stores the new sport type and, if the page is visible, re-posts the current selection with
     * it.
     */
    public void reFreshData(int sporttype) {
        isHaveGetNetData = false;
        mSporttype = sporttype;
        getNetData();
    }

    @Override
    protected void lazyLoad() {
    }

    private void toSportActivity(int ok) {
        Intent intent = new Intent(mContext, SportDoneDetailActivity.class);
        intent.putExtra("intent_ok", ok);
        startActivity(intent);
    }

    /**
     * 是否显示的状态
     *
     * @param isVisiable
     */
    @Override
    public void setUserVisibleHint(boolean isVisiable) {
        super.setUserVisibleHint(isVisiable);
        this.isVisiable = isVisiable;
        // Becoming visible re-posts the current selection, so the activity's share target follows
        // the shown tab; with nothing selected yet, no event is sent.
        if (isVisiable && selectInfo != null) {
            EventBus.getDefault().post(new ShareDataEvent(mSporttype, mTimetype, selectInfo.getShow_sport_date(), selectTime
                    , selectInfo.getTotal_kcal(), selectInfo.getTotal_kilometer()));
        }
    }


    /**
     * The record behind the selected bar, with its derived time figure.
     */
    private SportsAllDataInfo selectInfo;
    private String selectTime = "";

    private void getNetData() {
        if (isVisiable) {
            if (selectInfo != null) {
                // This path sends the record's own total-time field, not selectTime.
                EventBus.getDefault().post(new ShareDataEvent(mSporttype, mTimetype, selectInfo.getShow_sport_date(), selectInfo.getTotal_time()
                        , selectInfo.getTotal_kcal(), selectInfo.getTotal_kilometer()));
            }
            if (!isHaveGetNetData) {
            }
        }

    }


    @Override
    public void sportsAllStatisticsResult(final List<SportsAllDataInfo> sportsAllDataInfoList) {
        // The page counts as loaded even when the list is null.
        isHaveGetNetData = true;
        if (null != sportsAllDataInfoList) {
            List<BarChartBean> barchartlist = new ArrayList<>();
            for (SportsAllDataInfo sportsdatainfo : sportsAllDataInfoList) {
                // The step text is parsed to a float for the bar height; the callback builds it
                // from an int.
                BarChartBean barChartBean = new BarChartBean(sportsdatainfo.getShow_sport_date(), Float.valueOf(sportsdatainfo.getTotal_step()));
                barchartlist.add(barChartBean);
            }

            // The first label sets the bar gap for all bars: a label longer than 5 characters
            // gives 80dp, otherwise 50dp, so a 7-character label gets 80dp. An empty list would
            // fail here, but the callback passes only non-empty lists.
            String label = barchartlist.get(0).getxLabel();
            mTotalActionBarchart.setBarGap(DisplayUtils.dp2px(mContext, label.length() > 5 ? 80.0F : 50.0F));
            mTotalActionBarchart.setData(barchartlist);
            // The last bar is preselected; with 7 bars that is index 6.
            mTotalActionBarchart.setFirstBar(barchartlist.size() - 1);

            mTotalActionBarchart.setOnSelectBarListener(new BarChartView.OnSelectBarListener() {
                @Override
                public void onClicked(int position) {
                    // Bars were built one per record in the same order, so a bar position indexes
                    // the record list directly.
                    SportsAllDataInfo info = sportsAllDataInfoList.get(position);
                    showRestData(info);
                }
            });
            // Shows the totals for the same last record the chart preselected.
            showRestData(sportsAllDataInfoList.get(barchartlist.size() - 1));
        }
    }

    @Override
    public void getStepStatisticsBotCallback(List<BStepStatisticsBotResp> listData) {
        // A null or empty reply is ignored, and the chart keeps whatever it showed before.
        if (null != listData && listData.size() > 0) {
            ArrayList<SportsAllDataInfo> sportsAllDataInfos = new ArrayList<>();
            for (BStepStatisticsBotResp data : listData) {
                SportsAllDataInfo info = new SportsAllDataInfo();
                info.setShow_sport_date(data.getShow_date());
                // The step int is stored as text because the record holds text fields.
                info.setTotal_step("" + data.getStep());
                info.setTotal_kilometer(data.getDistance());
                info.setTotal_kcal(data.getCalorie());
                sportsAllDataInfos.add(info);
            }
            sportsAllStatisticsResult(sportsAllDataInfos);
        }
    }

    private void showRestData(SportsAllDataInfo info) {
        if (info == null) {
            return;
        }
        this.selectInfo = info;
        String time = "";
        try {
            // The time figure is steps divided by 90 and truncated, so 1000 steps gives 11.
            // Non-numeric step text leaves it empty.
            double a = Integer.parseInt(info.getTotal_step());
            int b = (int) (a / 90);
            time = b + "";
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        this.selectTime = time;
        // The three totals always follow the selected record.
        ViewSetDataUtil.setTextViewData(tv_steps, info.getTotal_step());
        ViewSetDataUtil.setTextViewData(tv_kilometer, info.getTotal_kilometer());
        ViewSetDataUtil.setTextViewData(tv_kilocalorie, info.getTotal_kcal());
        // Posted on every selection while this page is visible so the activity's share button uses
        // the bar shown on the visible page.
        if (isVisiable) {
            EventBus.getDefault().post(new ShareDataEvent(mSporttype, mTimetype, info.getShow_sport_date(), time
                    , info.getTotal_kcal(), info.getTotal_kilometer()));
        }
    }


    /**
     * The factory stores the period type in the arguments, where setViewsValue reads it back.
     */
    public static BraceletStepStaDayFragment getInstance(int timeType) {
        Bundle bundle = new Bundle();
        bundle.putInt("timeType", timeType);
        BraceletStepStaDayFragment fragment = new BraceletStepStaDayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
