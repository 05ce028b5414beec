/*
 * Shows sleep statistics for one time range as a bar chart plus a detail panel for the selected
 * bar. setViewsValue reads the time type that getInstance stored and asks the presenter for data.
 * The response comes back through getSleepStatisticsCallback, which converts it into
 * SportsAllDataInfo entries for sportsAllStatisticsResult. That method builds the bars, preselects
 * the last one and fills the panel through showRestData, and a tapped bar does the same. The
 * fields selectInfo, isVisiable, mSporttype and mTimetype are shared by every method that posts a
 * ShareDataEvent, and a post happens only while the page is visible.
 */
package com.prinero.yijian.mvp.ui.blacelet.sleep.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.toast.ToastUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.ShareDataEvent;
import com.prinero.yijian.bean.home.SportsAllDataInfo;
import com.prinero.yijian.bean.my.BarChartBean;
import com.prinero.yijian.data.bracelet.resp.BSleepStatisticsBotResp;
import com.prinero.yijian.mvp.ui.blacelet.common.BUtils;
import com.prinero.yijian.mvp.ui.blacelet.sleep.logic.BSleepStatisticsFragmentPresenter;
import com.prinero.yijian.mvp.ui.blacelet.sleep.logic.ISleepStatisticsFragmentContract;
import com.prinero.yijian.mvp.ui.home.device.run.done.SportDoneDetailActivity;
import com.prinero.yijian.util.DisplayUtils;
import com.prinero.yijian.view.BarChartColor3View;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：睡眠统计
 */

@Presenter(BSleepStatisticsFragmentPresenter.class)
public class SleepStatisticsFragment extends BaseFragment<ISleepStatisticsFragmentContract.IPresenter> implements ISleepStatisticsFragmentContract.IView {

    private String TAG = "SleepStatisticsFragment";
    @BindView(R.id.total_action_barchart)
    BarChartColor3View mTotalActionBarchart;
    @BindView(R.id.tv_day_sleep)
    TextView tv_day_sleep;
    @BindView(R.id.tv_deep_sleep)
    TextView tv_deep_sleep;
    @BindView(R.id.tv_shallow_sleep)
    TextView tv_shallow_sleep;
    @BindView(R.id.tv_last_night)
    TextView tv_last_night;
    @BindView(R.id.tv_today_wake)
    TextView tv_today_wake;
    @BindView(R.id.tv_wake_times)
    TextView tv_wake_times;

    @BindView(R.id.tv_day_sleep_desc)
    TextView tv_day_sleep_desc;
    @BindView(R.id.tv_deep_sleep_desc)
    TextView tv_deep_sleep_desc;
    @BindView(R.id.tv_shallow_sleep_desc)
    TextView tv_shallow_sleep_desc;
    @BindView(R.id.tv_last_night_desc)
    TextView tv_last_night_desc;
    @BindView(R.id.tv_today_wake_desc)
    TextView tv_today_wake_desc;
    @BindView(R.id.tv_wake_times_desc)
    TextView tv_wake_times_desc;


    /**
     * Read from the arguments in setViewsValue. A value of 1 selects the first label set in
     * showRestData; any other value selects the "_desc" strings. It is also sent with every
     * ShareDataEvent.
     */
    private int mTimetype;
    /**
     * Entry whose details the panel shows. It stays null until data first arrives, and while it is
     * null neither setUserVisibleHint nor getNetData posts an event.
     */
    private SportsAllDataInfo selectInfo;
    /**
     * Set once a non-empty list reaches sportsAllStatisticsResult and cleared again by
     * reFreshData.
     */
    private boolean isHaveGetNetData = false;
    /**
     * Last value passed to setUserVisibleHint. It starts false, so no event is posted before the
     * page is first reported visible.
     */
    private boolean isVisiable;
    /**
     * Stays 0 until reFreshData supplies a type; sent as the first value of each ShareDataEvent.
     */
    private int mSporttype = 0;

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_sleep_statistics;
    }

    @Override
    public void initView() {

    }

    /**
     * Stores the type under "timeType". setViewsValue reads that argument without a null check, so
     * the fragment has to be created here.
     */
    public static SleepStatisticsFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("timeType", type);
        SleepStatisticsFragment fragment = new SleepStatisticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setViewsValue() {
        mTimetype = getArguments().getInt("timeType");
        // The time type is assigned before the request because the callback's labels depend on it.
        getPresenter().getSleepStatistics( mTimetype);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void init() {

    }

    @Override
    public void onClickDispatch(View view) {

    }

    /**
     * Clears the loaded flag and records the new type before getNetData, so the repost carries the
     * new type.
     */
    public void reFreshData(int type) {
        isHaveGetNetData = false;
        mSporttype = type;
        getNetData();
    }





    /**
     * Starts SportDoneDetailActivity with the given value as the "intent_ok" extra.
     */
    private void toSportActivity(int inttent_ok) {
        Intent intent = new Intent(mContext, SportDoneDetailActivity.class);
        intent.putExtra("intent_ok", inttent_ok);
        startActivity(intent);
    }


    /**
     * Remembers visibility so that nothing is posted while the page is hidden; a page that becomes
     * visible re-posts its selection for sharing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        isVisiable = isVisible;
        if (isVisible && selectInfo != null) {
            EventBus.getDefault().post(new ShareDataEvent(mSporttype, mTimetype, selectInfo.getShow_sport_date(), "0", "0", "0"));
        }
    }


    @Override
    protected void lazyLoad() {

    }

    /**
     * While visible, posts the selected entry's real total time, kcal and kilometre values. This
     * differs from the other two posting paths, which send "0" for them.
     */
    private void getNetData() {
        if (isVisiable) {
            if (selectInfo != null)
                EventBus.getDefault().post(new ShareDataEvent(mSporttype, mTimetype, selectInfo.getShow_sport_date(), selectInfo.getTotal_time(),
                        selectInfo.getTotal_kcal(), selectInfo.getTotal_kilometer()));
            if (!isHaveGetNetData) {
            }
        }
    }


    @Override
    public void getSleepStatisticsCallback(List<BSleepStatisticsBotResp> bSleepStatisticsBotResps) {
        // A null or empty response does nothing here, so this path shows no empty-data toast.
        if (bSleepStatisticsBotResps!=null&&bSleepStatisticsBotResps.size()>0){
            List<SportsAllDataInfo> infos = new ArrayList<>();
            // Copies each response's date and sleep fields into a new entry, keeping the response
            // order, which is also the bar order.
            for (BSleepStatisticsBotResp bSleepStatisticsBotResp : bSleepStatisticsBotResps) {
                SportsAllDataInfo info = new SportsAllDataInfo();
                info.setShow_sport_date(bSleepStatisticsBotResp.getShow_date());
                info.setDeep(bSleepStatisticsBotResp.getDeep());
                info.setLight(bSleepStatisticsBotResp.getLight());
                info.setTotal(bSleepStatisticsBotResp.getTotal());
                info.setAwake(bSleepStatisticsBotResp.getAwake());
                info.setFall_asleep(bSleepStatisticsBotResp.getFall_asleep());
                info.setGet_up(bSleepStatisticsBotResp.getGet_up());
                infos.add(info);
            }
            sportsAllStatisticsResult(infos);
        }
    }

    @Override
    public void sportsAllStatisticsResult(List<SportsAllDataInfo> sportsAllDataInfoList) {

        // A null or empty list shows a toast saying the sleep statistics data is empty, and it
        // leaves the chart and panel unchanged.
        if (sportsAllDataInfoList != null && sportsAllDataInfoList.size() > 0) {
            isHaveGetNetData = true;
            List<BarChartBean> mBarChartBeanList;

            if (sportsAllDataInfoList != null) {
                mBarChartBeanList = new ArrayList<>();
                for (SportsAllDataInfo info : sportsAllDataInfoList) {
                    // A bar's segments are deep, light, awake and then total, but only when the
                    // total is positive. Otherwise the segment list stays empty and the bar value
                    // is the raw total.
                    List<Float> tempList = new ArrayList<>();
                    if (info.getTotal() > 0) {
                        tempList.add((float) info.getDeep());
                        tempList.add((float) info.getLight());
                        tempList.add((float) info.getAwake());
                        // keep the total consistent with the sum of its parts
                        if ((info.getDeep() + info.getLight() + info.getAwake()) != info.getTotal()) {
                            // This rewrites the entry itself, so showRestData later displays the
                            // corrected total. Example: deep 120, light 200, awake 10 and total
                            // 300 become total 330, segments [120, 200, 10, 330] and bar height
                            // 330.
                            info.setTotal(info.getDeep() + info.getLight() + info.getAwake());
                        }
                        tempList.add((float) info.getTotal());
                    }
                    BarChartBean barChartBean = new BarChartBean(info.getShow_sport_date(), (float) (info.getTotal()), tempList);
                    mBarChartBeanList.add(barChartBean);
                }

                // Only the first bar's label sets the spacing. A label longer than five
                // characters, for example seven, gives an 80 dp gap; five or fewer gives 50 dp.
                String xLable = mBarChartBeanList.get(0).getxLabel();
                mTotalActionBarchart.setBarGap(DisplayUtils.dp2px(SleepStatisticsFragment.this.mContext, xLable.length() > 5 ? 80 : 50));
                mTotalActionBarchart.setData(mBarChartBeanList);
                // There is one bar per entry, so size - 1 is the last index of both lists.
                mTotalActionBarchart.setFirstBar(mBarChartBeanList.size() - 1);
                mTotalActionBarchart.setOnSelectBarListener(new BarChartColor3View.OnSelectBarListener() {
                    @Override
                    public void onClicked(int position) {
                        // A tap position indexes the entry list directly, because bars were added
                        // in the same order as the entries.
                        SportsAllDataInfo data = sportsAllDataInfoList.get(position);
                        showRestData(data);
                    }
                });

                // Fills the panel for the preselected last bar so that the panel matches the chart
                // on first load.
                showRestData(sportsAllDataInfoList.get(mBarChartBeanList.size() - 1));
            }


        } else {
            ToastUtils.show("睡眠统计数据为空");
        }
    }




    /**
     * Records the entry as selectInfo, so later getNetData calls repost its totals. The event sent
     * here, only while this page is visible, carries "0" for the last three values.
     */
    private void showRestData(SportsAllDataInfo info) {
        if (info != null) {
            this.selectInfo = info;
            if (isVisiable) {
                EventBus.getDefault().post(new ShareDataEvent(mSporttype, mTimetype, info.getShow_sport_date(), "0", "0", "0"));
            }
                // Total, deep and light values are formatted through BUtils.getHourMinute.
                // Fall-asleep and get-up times are shown as given, and the awake value is shown as
                // a plain number.
                ViewSetDataUtil.setTextViewData(tv_day_sleep, BUtils.getHourMinute(info.getTotal()));
                ViewSetDataUtil.setTextViewData(tv_deep_sleep, BUtils.getHourMinute(info.getDeep()));
                ViewSetDataUtil.setTextViewData(tv_shallow_sleep, BUtils.getHourMinute(info.getLight()));
                ViewSetDataUtil.setTextViewData(tv_last_night, info.getFall_asleep());
                ViewSetDataUtil.setTextViewData(tv_today_wake, info.getGet_up());
                ViewSetDataUtil.setTextViewData(tv_wake_times, info.getAwake() + "");

                // Each label picks its string by time type: 1 takes the short resource and
                // anything else takes its "_desc" counterpart.
                tv_day_sleep_desc.setText(getString(mTimetype == 1?R.string.bracelet_sleep_all_day_total:R.string.bracelet_sleep_all_day_total_desc));
                tv_deep_sleep_desc.setText(getString(mTimetype == 1?R.string.bracelet_sleep_all_day_deep:R.string.bracelet_sleep_all_day_deep_desc));
                tv_shallow_sleep_desc.setText(getString(mTimetype == 1?R.string.bracelet_sleep_all_day_shallow:R.string.bracelet_sleep_all_day_shallow_desc));
                tv_last_night_desc.setText(getString(mTimetype == 1?R.string.bracelet_sleep_last_night_sleeped:R.string.bracelet_sleep_last_night_sleeped_desc));
                tv_today_wake_desc.setText(getString(mTimetype == 1?R.string.bracelet_sleep_today_wake:R.string.bracelet_sleep_today_wake_desc));
                tv_wake_times_desc.setText(getString(mTimetype == 1?R.string.bracelet_sleep_wake_times:R.string.bracelet_sleep_wake_times_desc));

        }

    }
}
