// Stand-in for haibin CalendarView 3.7.1: a one-month grid (weeks from Sunday) that pages by month, marks the
// multi-selected days and today, greys the days its intercept listener rejects and reports taps on them.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends View {
    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mYear;
    private int mMonth;
    private final List<Calendar> mSelected = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private OnCalendarInterceptListener mInterceptListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnYearChangeListener mYearChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        mYear = mCurYear;
        mMonth = mCurMonth;
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * mDensity);
        mMarkPaint.setColor(0xFFE7372F);
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    public void scrollToPre() {
        showMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1);
    }

    public void scrollToNext() {
        showMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1);
    }

    /** The year listener hears first, so the month listener's call is the last word on the shown month. */
    private void showMonth(int year, int month) {
        boolean yearChanged = year != mYear;
        mYear = year;
        mMonth = month;
        requestLayout();
        invalidate();
        if (yearChanged && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    public void clearMultiSelect() {
        mSelected.clear();
        invalidate();
    }

    public void putMultiSelect(Calendar... calendars) {
        for (Calendar calendar : calendars) {
            if (calendar != null) {
                mSelected.add(calendar);
            }
        }
        invalidate();
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
        invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    /** Column (0 = Sunday) of the month's first day, and the number of days. */
    private int[] monthShape() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        return new int[]{c.get(java.util.Calendar.DAY_OF_WEEK) - 1, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)};
    }

    private int rows() {
        int[] shape = monthShape();
        return (shape[0] + shape[1] + 6) / 7;
    }

    private float cellHeight() {
        return 44 * mDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rows() * cellHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private Calendar day(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(mYear);
        calendar.setMonth(mMonth);
        calendar.setDay(day);
        return calendar;
    }

    private boolean isSelected(int day) {
        for (Calendar c : mSelected) {
            if (c.isSameDay(mYear, mMonth, day)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] shape = monthShape();
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float cellHeight = cellHeight();
        for (int d = 1; d <= shape[1]; d++) {
            int cell = shape[0] + d - 1;
            float cx = getPaddingLeft() + (cell % 7 + 0.5f) * cellWidth;
            float cy = getPaddingTop() + (cell / 7 + 0.5f) * cellHeight;
            boolean selected = isSelected(d);
            if (selected) {
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.4f, mMarkPaint);
            }
            boolean intercepted = mInterceptListener != null && mInterceptListener.onCalendarIntercept(day(d));
            boolean today = mYear == mCurYear && mMonth == mCurMonth && d == mCurDay;
            mTextPaint.setColor(selected ? 0xFFFFFFFF : intercepted ? 0xFFBBBBBB : today ? 0xFFE7372F : 0xFF333333);
            mTextPaint.setFakeBoldText(today);
            canvas.drawText(String.valueOf(d), cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        int[] shape = monthShape();
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        int column = (int) ((event.getX() - getPaddingLeft()) / cellWidth);
        int row = (int) ((event.getY() - getPaddingTop()) / cellHeight());
        int d = row * 7 + column - shape[0] + 1;
        if (column < 0 || column > 6 || d < 1 || d > shape[1]) {
            return false;
        }
        // A tap on a day that is not intercepted only performs a click here, so it is neither
        // selected nor reported, unlike the library, which selects the tapped day and tells its
        // select listeners.
        Calendar calendar = day(d);
        if (mInterceptListener != null && mInterceptListener.onCalendarIntercept(calendar)) {
            mInterceptListener.onCalendarInterceptClick(calendar, true);
        }
        performClick();
        return true;
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
