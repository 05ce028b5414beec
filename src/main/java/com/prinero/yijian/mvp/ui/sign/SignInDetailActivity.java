/*
 * Sign-in calendar screen: it shows the current month, asks the presenter for that month's sign
 * records, marks the signed days as multi-selected dates and lets the user sign in. Changing the
 * month with the arrow buttons or the calendar calls updateDate. updateDate stores the year and
 * month, clears the marks and reloads. loadDataCallback then marks days using that stored month.
 * Dates before today are intercepted by the calendar.
 */
package com.prinero.yijian.mvp.ui.sign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.log.LogUtils;
import com.lib.utils.string.StringUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.home.sign.LoadSignRecordListResp;
import com.prinero.yijian.mvp.ui.sign.logic.ISignDetailContract;
import com.prinero.yijian.mvp.ui.sign.logic.SignDetailPresenter;

/**
 * The annotation names the presenter class that the base activity pairs with this view.
 */
@Presenter(SignDetailPresenter.class)
public class SignInDetailActivity extends BaseActivity<ISignDetailContract.IPresenter>
        implements
        CalendarView.OnCalendarInterceptListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnYearChangeListener,
        ISignDetailContract.IView {

    @BindView(R.id.left_btn)
    ImageButton mLeftBtn;
    @BindView(R.id.calendar_year_and_month_tv)
    TextView mCalendarYearAndMonthTv;
    @BindView(R.id.right_btn)
    ImageButton mRightBtn;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.sign_in_day_tv)
    TextView mSignInDayTv;
    @BindView(R.id.sign_in_btn)
    Button mSignInBtn;

    /**
     * Year and month of the last request, set only by updateDate; both are zero until
     * setViewsValue runs.
     */
    private int mYear = 0;
    private int mMonth = 0;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_home_sign_in_detail;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);

        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        mSignInBtn.setOnClickListener(this);
        setOnClickListener(R.id.click_cover_iv, this);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, R.string.sign_in_detail_title);
        // The first load uses the calendar's current year and month.
        updateDate(mCalendarView.getCurYear(), mCalendarView.getCurMonth());
    }

    /**
     * Builds a bare calendar date from its three parts, for use as a multi-select mark.
     */
    private Calendar getCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * 日历拦截事件
     *
     * @param calendar
     * @return true 拦截
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Intercepts every date before the current day, comparing year, month and day as a whole date.
        if (calendar.getYear() != mCalendarView.getCurYear()) {
            return calendar.getYear() < mCalendarView.getCurYear();
        }
        if (calendar.getMonth() != mCalendarView.getCurMonth()) {
            return calendar.getMonth() < mCalendarView.getCurMonth();
        }
        // Example: if today is the 10th of the current month, the 9th returns true and the 10th
        // returns false, so today stays selectable.
        return calendar.getDay() < mCalendarView.getCurDay();
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onYearChange(int year) {
        LogUtils.e("=============> year=" + year);
        // A year change reloads with the month last requested, not today's month.
        updateDate(year, mMonth);
    }

    @Override
    public void onMonthChange(int year, int month) {
        LogUtils.e("=============> year=" + year + "     month=" + month);
        updateDate(year, month);
    }
    
    /**
     * The arrows page the calendar one month back or forward; other ids, such as click_cover_iv,
     * match no case and do nothing here.
     */
    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                mCalendarView.scrollToPre();
                break;
            case R.id.right_btn:
                mCalendarView.scrollToNext();
                break;
            case R.id.sign_in_btn:
                getPresenter().setSign();
                break;
        }
    }

    @Override
    public void loadDataCallback(LoadSignRecordListResp resp) {
        // The day count is shown as plain text, and the sign button is hidden once the user has
        // signed in.
        setText(R.id.sign_in_day_tv, String.valueOf(resp.getDays()));
        if (resp.isSigned()) {
            setViewVisible(R.id.sign_in_btn, View.INVISIBLE);
        } else {
            setViewVisible(R.id.sign_in_btn, View.VISIBLE);
        }
        // Marks are cleared first, so signed days from another month do not stay marked.
        mCalendarView.clearMultiSelect();
        for (LoadSignRecordListResp.ListBean listBean : resp.getList()) {
            if (listBean.isSigned()) {
                // Each record carries only a day number, so its date is built from the stored year
                // and month.
                mCalendarView.putMultiSelect(getCalendar(mYear, mMonth, listBean.getDay()));
            }
        }
    }

    @Override
    public void setSignSuccess() {
        setViewVisible(R.id.sign_in_btn, View.INVISIBLE);
    }

    private void updateDate(int year, int month) {
        mYear = year;
        mMonth = month;
        // Marks are cleared before the request, so the previous month's days disappear while the
        // new ones load.
        mCalendarView.clearMultiSelect();
        setText(R.id.calendar_year_and_month_tv, getString(R.string.sign_date_y_m, String.valueOf(year), StringUtils.formatDateMonthOrDay2Unit(month)));
        // The same formatted year-month string shown in the header is sent to the presenter as the
        // month to load.
        getPresenter().loadData(getString(R.string.sign_date_y_m, String.valueOf(year), StringUtils.formatDateMonthOrDay2Unit(month)));
    }
}
