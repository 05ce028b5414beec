/*
 * Shows cumulative sport statistics for one time type: a block of summary figures above a paged
 * list grouped by date. Data is fetched only while the fragment is visible and not yet loaded. The
 * summary response fills the figures, broadcasts a ShareDataEvent, resets to page 1 and requests
 * the list. Each list response appends a header row per date followed by that date's records.
 * Sport type 0 shows the all-sports block and any other type shows the run block.
 */
package com.prinero.yijian.mvp.ui.my.totalsport.totalAction;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseFragment;
import com.prinero.yijian.bean.event.ShareDataEvent;
import com.prinero.yijian.bean.home.SportsAllDataInfo;
import com.prinero.yijian.bean.my.statistics.SportStaticsAllBean;
import com.prinero.yijian.bean.my.statistics.SportsStatisticsBean;
import com.prinero.yijian.mvp.ui.home.device.run.done.SportDoneDetailActivity;
import com.prinero.yijian.mvp.ui.my.totalsport.adapter.TotalActionAllAdapter;
import com.prinero.yijian.mvp.ui.my.totalsport.logic.TotalActionDayContract;
import com.prinero.yijian.mvp.ui.my.totalsport.logic.TotalActionDayPresenter;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class TotalActionTotalFragment extends BaseFragment<TotalActionDayContract.View, TotalActionDayPresenter<TotalActionDayContract.View>> implements TotalActionDayContract.View {
	@BindView(R.id.total_total_days)TextView totalTotalDays;
	@BindView(R.id.total_total_all_ll)LinearLayout totalTotalAllLl;
	@BindView(R.id.total_total_k)TextView totalTotalK;
	@BindView(R.id.total_total_time)TextView totalTotalTime;
	@BindView(R.id.total_total_speed)TextView totalTotalSpeed;
	@BindView(R.id.total_total_run_ll)LinearLayout totalTotalRunLl;
	@BindView(R.id.total_kilometer)TextView totalKilometer;
	@BindView(R.id.total_total_min)TextView totalTotalMin;
	@BindView(R.id.total_total_cal)TextView totalTotalCal;
	@BindView(R.id.rclv)RecyclerView rclv;
	private TotalActionAllAdapter totalActionAllAdapter;
	/**
	 * 0 selects the all-sports layout and the days figure; any other value selects the run layout
	 * with the fastest figures. The value is also sent with both presenter requests.
	 */
	private int mSporttype = 0;
	/**
	 * One-based page of the list; load-more compares it with total_page, which holds the page
	 * count from the latest list response.
	 */
	private int pageIndex = 1;
	private int total_page;
	private boolean isVisiable;
	private int mTimetype;
	private SportsAllDataInfo mSportsAllDataInfo;
	/**
	 * Set when a summary response arrives, even an empty one, so visibility changes do not fetch
	 * again; only reFreshData clears it.
	 */
	private boolean isHaveGetNetData = false;

	/**
	 * The new type is fetched at once only if the fragment is visible; otherwise the fetch waits
	 * for the next setUserVisibleHint(true).
	 */
	public void reFreshData(int type){
		isHaveGetNetData = false;
		mSporttype = type;
		getNetData();
	}

	@Override
	protected int setLayoutResourceID() {
		return R.layout.fragment_total_action_total;
	}

	@Override
	protected TotalActionDayPresenter<TotalActionDayContract.View> createPresenter() {
		return new TotalActionDayPresenter<TotalActionDayContract.View>(mContext);
	}

	@Override
	protected void setUpData() {

	}

	@Override
	protected void setUpView() {
		// Reads the value stored by getInstance; a fragment created without arguments gets null
		// here and throws.
		mTimetype = getArguments().getInt("timeType");
		AppUtil.setFont(getMContext(),totalTotalK);
		AppUtil.setFont(getMContext(),totalTotalTime);
		AppUtil.setFont(getMContext(),totalTotalSpeed);
		AppUtil.setFont(getMContext(),totalTotalDays);
		AppUtil.setFont(getMContext(),totalKilometer);
		AppUtil.setFont(getMContext(),totalTotalMin);
		AppUtil.setFont(getMContext(),totalTotalCal);
		rclv.setLayoutManager(new LinearLayoutManager(mContext));
		totalActionAllAdapter = new TotalActionAllAdapter(new ArrayList<>());
		rclv.setAdapter(totalActionAllAdapter);
		totalActionAllAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// With total_page 3, pages 2 and 3 load on scroll and the next request ends
				// paging; if no list response has arrived yet, total_page is 0 and paging ends at
				// once.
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
		totalActionAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				SportStaticsAllBean item = (SportStaticsAllBean) adapter.getData().get(position);
				// Date header rows are built with isHeader true and carry no record, so only
				// record rows open the detail screen.
				if (item.isHeader == false){
					toSportActivity(item.t.getId());
				}
			}
		});
		getNetData();
	}

	private void toSportActivity(int sport_id) {
		Intent intent = new Intent(mContext,SportDoneDetailActivity.class);
		// The detail screen receives the record id under the key "intent_ok".
		intent.putExtra("intent_ok", sport_id);
		startActivity(intent);
	}
	@Override
	public void sportsStatisticsDone(SportsStatisticsBean result) {
		total_page = result.getTotal_page();
		// Resets the load-more state before the data check, so an empty page still clears the
		// loading indicator.
		totalActionAllAdapter.loadMoreComplete();
		List<SportsStatisticsBean.StatisticDataBean> statisticDataBeans = result.getStatistic_data();
		if (statisticDataBeans != null && statisticDataBeans.size() != 0){
			List<SportStaticsAllBean> datas = new ArrayList<>();
			for (SportsStatisticsBean.StatisticDataBean beanstatisticDataBeans:statisticDataBeans){
				// Two dates with 3 and 0 records give five rows: a header, three records, then a
				// header alone.
				datas.add(new SportStaticsAllBean(true,beanstatisticDataBeans.getSport_date(),beanstatisticDataBeans.getTotal_time(),
						beanstatisticDataBeans.getTotal_kcal()));
				List<SportsStatisticsBean.DataBean> beans = beanstatisticDataBeans.getData();
				if (beans != null && beans.size() != 0){
					for (SportsStatisticsBean.DataBean bean:beans){
						datas.add(new SportStaticsAllBean(bean));
					}
				}
			}
			// Appends; the list is emptied only when page 1 is requested.
			totalActionAllAdapter.addData(datas);
		}
	}

	@Override
	public void sportsAllStatisticsResult(List<SportsAllDataInfo> result) {
		isHaveGetNetData = true;
		if (result != null && result.size() != 0){
			// Only the first element of the list is used.
			mSportsAllDataInfo = result.get(0);
			if (mSporttype == 0){
				totalTotalDays.setText(mSportsAllDataInfo.getTotal_days());
			}else {
				totalTotalK.setText(mSportsAllDataInfo.getFast_kilometer());
				totalTotalTime.setText(mSportsAllDataInfo.getFast_time());
				totalTotalSpeed.setText(mSportsAllDataInfo.getFast_pace());
			}
			totalKilometer.setText(mSportsAllDataInfo.getTotal_kilometer());
			totalTotalMin.setText(mSportsAllDataInfo.getTotal_time());
			totalTotalCal.setText(mSportsAllDataInfo.getTotal_kcal());
			EventBus.getDefault().post(new ShareDataEvent(mSporttype,mTimetype,"",mSportsAllDataInfo.getTotal_time(),mSportsAllDataInfo.getTotal_kcal(),
					mSportsAllDataInfo.getTotal_kilometer()));
		}
		// The list reloads from page 1 after every summary response, including an empty one.
		pageIndex = 1;
		getRecyclerViewData();
	}

	@Override
	public void setUserVisibleHint(boolean isVisible) {
		super.setUserVisibleHint(isVisible);
		isVisiable = isVisible;
		// Every visibility change re-runs the fetch check.
		getNetData();
	}

	private void getNetData() {
		if (isVisiable){
			if (!isHaveGetNetData && mContext != null){
				// Switches the layout to match the type before the response fills it.
				changeShow();
				presenter.sportsAllStatistics(SPUtils.getUserId(mContext),mSporttype,mTimetype);
			}
			// While visible, cached totals are re-posted even without a new fetch, so listeners
			// always receive this tab's figures.
			if (mSportsAllDataInfo != null){
				EventBus.getDefault().post(new ShareDataEvent(mSporttype,mTimetype,"",mSportsAllDataInfo.getTotal_time(),mSportsAllDataInfo.getTotal_kcal(),
						mSportsAllDataInfo.getTotal_kilometer()));
			}

		}
	}

	private void changeShow() {
		if (mSporttype == 0){
			totalTotalAllLl.setVisibility(View.VISIBLE);
			totalTotalRunLl.setVisibility(View.GONE);
		}else {
			totalTotalAllLl.setVisibility(View.GONE);
			totalTotalRunLl.setVisibility(View.VISIBLE);
		}
	}

	private void getRecyclerViewData(){
		// Page 1 empties the adapter and redraws before the request, so its response is appended
		// to an empty list.
		if (pageIndex == 1){
			totalActionAllAdapter.getData().clear();
			totalActionAllAdapter.notifyDataSetChanged();
		}
		presenter.sportsStatistics(SPUtils.getUserId(mContext),mSporttype,mTimetype,"",pageIndex);
	}

	public static TotalActionTotalFragment getInstance(int t_timetpe) {
		Bundle bundle = new Bundle();
		bundle.putInt("timeType", t_timetpe);
		TotalActionTotalFragment tFragment = new TotalActionTotalFragment();
		tFragment.setArguments(bundle);
		return tFragment;
	}
}
