/*
 * Shows a line chart of one measure kind over a chosen period, with tabs to pick the kind and day,
 * week and month radio buttons that set mTimeType to 1, 2 or 3. onStart asks the presenter for the
 * kinds, and loadKindListCallback rebuilds the tabs, selects the first kind and requests its
 * points. loadTrendAnalysisCallback stores the points, fills the average and change labels and
 * rebuilds the chart. A tab or radio change updates mKindId or mTimeType and requests points for
 * the new pair. The fragment also sets the height of the ViewPager given to setViewPager to its
 * own measured content height.
 */
package com.prinero.yijian.mvp.ui.fat.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bean.fat.KindBean;
import com.prinero.yijian.data.bean.fat.TrendAnalysisBean;
import com.prinero.yijian.mvp.ui.fat.fragment.logic.FatScaleResultChartPresenter;
import com.prinero.yijian.mvp.ui.fat.fragment.logic.IFatScaleResultChartConstract;
import com.prinero.yijian.view.BaseSportDetailLineView;
import com.prinero.yijian.view.MyMarkerView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

@Presenter(FatScaleResultChartPresenter.class)
public class FatScaleHomeResultChartFragment extends BaseFragment<IFatScaleResultChartConstract.IPresenter> implements IFatScaleResultChartConstract.IView {


    @BindView(R.id.chart_tab_layout)
    TabLayout mChartTabLayout;
    @BindView(R.id.day_chart_rb)
    RadioButton mDayChartRb;
    @BindView(R.id.week_chart_rb)
    RadioButton mWeekChartRb;
    @BindView(R.id.month_chart_rb)
    RadioButton mMonthChartRb;
    @BindView(R.id.chart_ll)
    LinearLayout mChartLl;
    @BindView(R.id.average_weight_tv)
    TextView mAverageWeightTv;
    @BindView(R.id.change_weight_tv)
    TextView mChangeWeightTv;
    // ============================================折线图
    SoftReference<LineChart> mSpddPschart;


    /**
     * The ViewPager hosting this fragment; until setViewPager is called it is null and no resizing
     * happens.
     */
    private View mParentView;
    /**
     * Kinds in tab order; each tab's tag holds the matching kind id.
     */
    private List<KindBean> mKindList = new ArrayList<>();
    /**
     * Points of the current chart; each Entry's data value is an index into this list, so a tapped
     * point can find its row.
     */
    private List<TrendAnalysisBean> mTrendAnalysisList = new ArrayList<>();
    //趋势类型
    private int mTimeType = 1;
    //体征类型
    private int mKindId = 1;
    //是否是第一次获取数据
    private boolean mIsFirst = true;

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_fat_scale_home_result_chart;
    }

    @Override
    protected void lazyLoad() {
        resetParentSize();
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mChartTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab must carry an Integer tag, as initTabLayout sets.
                int kindId = (int) tab.getTag();
                // Selecting the kind already shown sends no request. This also covers the first
                // tab selected while loadKindListCallback rebuilds the tabs, because mKindId
                // already holds that kind and the callback makes its own request.
                if (mKindId == kindId) {
                    return;
                }
                mKindId = kindId;
                loadTrendAnalysis(mTimeType, mKindId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mDayChartRb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked events and re-checking the current period are ignored, so each switch
                // sends one request.
                if (mTimeType != 1 && isChecked) {
                    mTimeType = 1;
                    loadTrendAnalysis(mTimeType, mKindId);
                }
            }
        });

        mWeekChartRb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mTimeType != 2 && isChecked) {
                    mTimeType = 2;
                    loadTrendAnalysis(mTimeType, mKindId);
                }
            }
        });

        mMonthChartRb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mTimeType != 3 && isChecked) {
                    mTimeType = 3;
                    loadTrendAnalysis(mTimeType, mKindId);
                }
            }
        });

    }

    @Override
    public void setViewsValue() {
        initTabLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes true only on the first start of this fragment instance, then false on every later
        // start.
        getPresenter().loadKindList(mIsFirst);
        mIsFirst = false;
    }

    public void setViewPager(ViewPager viewPager) {
        mParentView = viewPager;
    }


    // Resizes the parent ViewPager to the measured height of this fragment's content
    private void resetParentSize() {
        // Posted to run later on the UI thread instead of inside lazyLoad.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                if (mParentView == null) {
                    return;
                }
                ViewGroup.LayoutParams vl = mParentView.getLayoutParams();
                // Measuring with an unspecified spec lets the content take its full natural height
                // rather than the pager's current height.
                mRootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                vl.height = mRootView.getMeasuredHeight();
                mParentView.setLayoutParams(vl);
            }
        });
    }


    private void initTabLayout() {
        // An indicator height of 0 hides the bar under the selected tab.
        mChartTabLayout.setSelectedTabIndicatorHeight(0);
        // Tabs are rebuilt from scratch, so a repeated kind list does not duplicate them.
        mChartTabLayout.removeAllTabs();
        for (KindBean kindBean : mKindList) {
            TabLayout.Tab tab = mChartTabLayout.newTab();
            tab.setText(kindBean.getKind_name());
            tab.setTag(kindBean.getKind_id());
            mChartTabLayout.addTab(tab);
        }


    }


    private void initChart() {
        try {
            List<String> xAxis = new ArrayList<>();
            List<String> chart = new ArrayList<>();
            // Falls back to the application context so the chart can still be built without the
            // fragment's context.
            if (mContext == null) {
                mContext = HostHelper.getInstance().getAppContext();
            }
            // The old chart is dropped and a fresh LineChart is created for each data set.
            mChartLl.removeAllViews();
            mSpddPschart = null;
            mSpddPschart = new SoftReference<LineChart>(new LineChart(mContext));

            //设置监听
            mSpddPschart.get().setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    Log.i("Entry selected", e.toString());
                    Log.i("LOW HIGH",
                            "===============low: " + mSpddPschart.get().getLowestVisibleX() + ", high: "
                                    + mSpddPschart.get().getHighestVisibleX());

                    Log.i("MIN MAX",
                            "=================xMin: " + mSpddPschart.get().getXChartMin() + ", xMax: " + mSpddPschart.get().getXChartMax() + ", yMin: "
                                    + mSpddPschart.get().getYChartMin()
                                    + ", yMax: " + mSpddPschart.get().getYChartMax());
                }

                @Override
                public void onNothingSelected() {
                    Log.e("Nothing selected", "===============Nothing selected.");
                }
            });
            // 设置marker
            MyMarkerView mv = new MyMarkerView(mContext);
            // The marker is tied to this chart so it can draw at a selected value.
            mv.setChartView(mSpddPschart.get());
            mSpddPschart.get().setMarker(mv);

            mChartLl.addView(mSpddPschart.get(), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            // Selecting a point shows that point's average and change, and the bounds check skips
            // any data index that is missing or out of range.
            mSpddPschart.get().setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    LogUtils.e("=================" + "  x:" + e.getX() + " y:" + e.getY() + " data:" + e.getData());
                    // The data value is the point index set in the loop below.
                    Integer positon = (Integer) e.getData();
                    if (positon != null && positon >= 0 && positon < mTrendAnalysisList.size()) {
                        mAverageWeightTv.setText(mTrendAnalysisList.get(positon).getAverage());
                        mChangeWeightTv.setText(mTrendAnalysisList.get(positon).getChange());
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });


            // Each point adds its x label and its change value as strings, in list order.
            for (TrendAnalysisBean trendAnalysisBean : mTrendAnalysisList) {
                xAxis.add(trendAnalysisBean.getX());
                chart.add(trendAnalysisBean.getChange());
            }


            BaseSportDetailLineView baseSportDetailLineView = new BaseSportDetailLineView(mSpddPschart.get(), mContext,
                    xAxis.toArray(new String[xAxis.size()]), chart.toArray(new String[chart.size()]));
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            for (int i = 0; i < chart.size(); i++) {
                // x and the data tag are both the index; e.g. point 3 with change "-0.4" becomes
                // Entry(3, -0.4f, 3). A change that is not a number throws NumberFormatException,
                // which the catch below logs.
                yVals1.add(new Entry(i, Float.parseFloat(chart.get(i)), i));
            }
            baseSportDetailLineView.setData(yVals1, mContext);
            // Moves the viewport's left edge to the point count so that the latest points are in
            // view.
            mSpddPschart.get().moveViewToX(chart.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadKindListCallback(List<KindBean> list) {
        // A null list only dismisses the loading dialog, and the tabs and chart keep their old
        // content.
        if (list == null) {
            hideLoadingDialog();
            return;
        }
        mKindList.clear();
        mKindList.addAll(list);
        // An empty list keeps the previous kind id but still clears the tabs and requests points
        // for that id.
        if (mKindList.size() > 0) {
            mKindId = mKindList.get(0).getKind_id();
        }
        initTabLayout();
        loadTrendAnalysis(mTimeType, mKindId);

    }

    @Override
    public void loadTrendAnalysisCallback(List<TrendAnalysisBean> list) {
        // The list must be non-null, because addAll throws on null.
        mTrendAnalysisList.clear();
        mTrendAnalysisList.addAll(list);
        // The labels start at the first point, and an empty result leaves the previous texts.
        if (mTrendAnalysisList.size()>0){
            mAverageWeightTv.setText(mTrendAnalysisList.get(0).getAverage());
            mChangeWeightTv.setText(mTrendAnalysisList.get(0).getChange());
        }
        // The chart is rebuilt even for an empty result, leaving a chart with no points.
        initChart();
    }

    private void loadTrendAnalysis(int type, int kindId) {
        // Every change of period or kind sends its request through here.
        getPresenter().loadTrendAnalysis(type, kindId);
    }

    @Override
    public void onClickDispatch(View view) {

    }
}
