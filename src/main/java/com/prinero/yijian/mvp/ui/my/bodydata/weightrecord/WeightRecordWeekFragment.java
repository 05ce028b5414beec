/*
 * Draws one week of weight records. show() fills in the date range, the week's lowest and highest
 * weight, and two line charts, one for the chosen week and one for the week before. Records are
 * kept newest first in mRecords and grow one server page at a time. loadMoreIfNeeded and
 * getWeightListDone call each other until the records reach past the start of the comparison week
 * or the server runs out, and only then is show() called. The week arrows change mWeekOffset and
 * restart that check.
 */
package com.prinero.yijian.mvp.ui.my.bodydata.weightrecord;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.prinero.yijian.R;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.base.BaseFragment;
import com.prinero.yijian.bean.home.AddWeightRecordBean;
import com.prinero.yijian.bean.home.GetWeightListBean;
import com.prinero.yijian.mvp.ui.home.device.weight.logic.WeightDriveContract;
import com.prinero.yijian.mvp.ui.home.device.weight.logic.WeightDrivePresenter;
import com.prinero.yijian.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 身体数据的周视图：左右切换周，上图本周每天的体重(当天最后一次)，下图上一周的同样数据作对比，
 * 另有本周最低、最高体重。记录按页取，直到取到所看那周之前的记录或取完。
 */
public class WeightRecordWeekFragment extends BaseFragment<WeightDriveContract.View, WeightDrivePresenter<WeightDriveContract.View>>
        implements WeightDriveContract.View {

    /**
     * One day in milliseconds; every week and day range below is built from multiples of it.
     */
    private static final long DAY = 24L * 3600 * 1000;

    RelativeLayout weightRecLeft;
    TextView weightRecDate;
    RelativeLayout weightRecRight;
    LineChart weightRecChart1;
    LineChart weightRecChart2;
    TextView weightRecLow;
    TextView weightRecHigh;

    /**
     * 0 为本周，-1 为上周……
     */
    private int mWeekOffset = 0;
    /**
     * The last page requested. It is increased before each request and rolled back on failure, so
     * the first request asks for page 1.
     */
    private int mPage = 0;
    /**
     * Set once a page comes back empty or adds nothing older. It is never cleared, so moving to
     * older weeks afterwards fetches nothing more.
     */
    private boolean mLoadedAll = false;
    /**
     * Expected to be newest first: the oldest record is read from the end, and draw relies on the
     * first match in a day being that day's latest.
     */
    private final List<GetWeightListBean.WeightListBean> mRecords = new ArrayList<>();

    @Override
    protected WeightDrivePresenter<WeightDriveContract.View> createPresenter() {
        return new WeightDrivePresenter<>(getActivity());
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_weight_record_week;
    }

    @Override
    protected void setUpView() {
    }

    @Override
    protected void setUpData() {
        loadMoreIfNeeded();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weight_rec_left:
                // There is no lower bound, so the user can browse to weeks older than any record
                // and see empty charts.
                mWeekOffset--;
                break;
            case R.id.weight_rec_right:
                // 不看将来的周
                if (mWeekOffset == 0) {
                    return;
                }
                mWeekOffset++;
                break;
        }
        loadMoreIfNeeded();
    }

    /**
     * 本地记录还没到所看那周(的上一周)之前时再取一页，否则直接画
     */
    private void loadMoreIfNeeded() {
        // An empty list counts as infinitely new, which forces the first request.
        long oldest = mRecords.isEmpty() ? Long.MAX_VALUE : time(mRecords.get(mRecords.size() - 1));
        // The limit is the start of the week before the viewed one, because the second chart needs
        // that week too. Example: when viewing offset 0, an oldest record from last Tuesday is
        // still >= weekStart(-1), so another page is fetched. Once a record from before last
        // Monday arrives, the charts are drawn.
        if (!mLoadedAll && oldest >= weekStart(mWeekOffset - 1)) {
            presenter.getWeightList(SPUtils.getUserId(mContext), ++mPage);
        } else {
            show();
        }
    }

    private void show() {
        long start = weekStart(mWeekOffset);
        SimpleDateFormat format = new SimpleDateFormat("MM.dd", Locale.getDefault());
        // The label runs from Monday to Sunday of the viewed week, each day written as month.day.
        weightRecDate.setText(format.format(start) + "-" + format.format(start + 6 * DAY));
        float low = Float.MAX_VALUE;
        float high = 0;
        for (GetWeightListBean.WeightListBean record : mRecords) {
            long t = time(record);
            // The range is half-open, so a record at exactly the next Monday's midnight belongs to
            // the next week.
            if (t >= start && t < start + 7 * DAY) {
                // Every record in the range counts here, not only the last one of each day.
                float w = Float.parseFloat(record.getWeight());
                low = Math.min(low, w);
                high = Math.max(high, w);
            }
        }
        // If high is still 0, no record fell in the week, and both labels show "--".
        weightRecLow.setText(high == 0 ? "--" : String.valueOf(low));
        weightRecHigh.setText(high == 0 ? "--" : String.valueOf(high));
        draw(weightRecChart1, start);
        // The second chart uses the week before the viewed one, so offset 0 compares this week
        // with last week.
        draw(weightRecChart2, start - 7 * DAY);
    }

    /**
     * 一周每天一个点：当天最后一次称重，没称的天不画
     */
    private void draw(LineChart chart, long start) {
        List<Entry> entries = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            // 记录新的在前，第一条落在当天的就是当天最后一次
            for (GetWeightListBean.WeightListBean record : mRecords) {
                long t = time(record);
                if (t >= start + day * DAY && t < start + (day + 1) * DAY) {
                    // x is the day index, 0 to 6 from Monday, so a day with no record leaves a gap
                    // instead of shifting later points.
                    entries.add(new Entry(day, Float.parseFloat(record.getWeight())));
                    break;
                }
            }
        }
        // clear() removes the old data, so an empty week does not keep showing the previous week's
        // line.
        if (entries.isEmpty()) {
            chart.clear();
        } else {
            chart.setData(new LineData(new LineDataSet(entries, "")));
        }
        chart.invalidate();
    }

    /**
     * 第 offset 周(周一起)0 点的时间
     */
    private static long weekStart(int offset) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // With Monday as the first day of the week, setting DAY_OF_WEEK to MONDAY moves to this
        // week's Monday; on a Sunday that is six days back.
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // An offset of -1 then gives the previous Monday at 0:00.
        c.add(Calendar.WEEK_OF_YEAR, offset);
        return c.getTimeInMillis();
    }

    /**
     * add_time 是秒或毫秒的时间戳；没有时算作现在
     */
    private static long time(GetWeightListBean.WeightListBean record) {
        if (TextUtils.isEmpty(record.getAdd_time())) {
            return System.currentTimeMillis();
        }
        long t = Long.parseLong(record.getAdd_time());
        // Values below the cutoff are read as seconds: 1,500,000,000 becomes 1,500,000,000,000 ms,
        // while a value already that large is kept as it is.
        return t < 100000000000L ? t * 1000 : t;
    }

    @Override
    public void getWeightListDone(GetWeightListBean bean) {
        List<GetWeightListBean.WeightListBean> page = bean == null ? null : bean.getList();
        // 空页，或这页不比已有的更早(没有更多)，就是取完了
        if (page == null || page.isEmpty() || (!mRecords.isEmpty()
                && time(page.get(page.size() - 1)) >= time(mRecords.get(mRecords.size() - 1)))) {
            // Example: if the stored oldest record is from Monday and the new page's last entry is
            // also from Monday or later, the page adds nothing older and is not appended.
            mLoadedAll = true;
        } else {
            // Appended at the end, which keeps the list newest first as long as each page is also
            // newest first and older than the last.
            mRecords.addAll(page);
        }
        // When weightRecDate is null, the records are kept but no further page is requested and
        // nothing is drawn.
        if (weightRecDate != null) {
            loadMoreIfNeeded();
        }
    }

    @Override
    public void getWeightListFail() {
        // Rolls the page number back so the next loadMoreIfNeeded asks for the same page again.
        // The charts are drawn from whatever has been loaded so far.
        mPage--;
        if (weightRecDate != null) {
            show();
        }
    }

    @Override
    public void addWeightRecordDone(AddWeightRecordBean bean) {
    }

    @Override
    public void updateWeightGoalDone(HttpResult result) {
    }
}
