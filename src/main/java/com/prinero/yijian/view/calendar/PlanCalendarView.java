/*
 * Builds a month-style training calendar out of plain views. setData clears the layout, adds a
 * header row of week titles, then lays out one fixed-height row of seven equal-width cells per
 * week. Each day cell keeps its PlanDate and is styled by the date's type. Except for type 1, a
 * tapped cell posts a CalendarChangedEvent carrying the cell on the default EventBus. If a scroll
 * container was given through addScrollView and today's date is among the cells, the container is
 * scrolled to today's row once layout has run.
 */
package com.prinero.yijian.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinero.yijian.view.MyScrollView;
import com.prinero.yijian.view.calendar.event.CalendarChangedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 训练计划日历：顶部一行星期（日..六），下面每行7天，按 PlanDate 的类型上色；
 * 点某一天发出 CalendarChangedEvent
 */
public class PlanCalendarView extends LinearLayout {

    private static final String[] WEEK_TITLES = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * 日历中的一格
     */
    public static class DayItem extends TextView {
        /**
         * The PlanDate this cell was built for, handed back to event receivers through getDate.
         */
        private final PlanDate date;

        public DayItem(Context context, PlanDate date) {
            super(context);
            this.date = date;
        }

        public PlanDate getDate() {
            return date;
        }
    }

    private MyScrollView mScrollView;
    private final float mDensity;

    public PlanCalendarView(Context context) {
        this(context, null);
    }

    public PlanCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDensity = getResources().getDisplayMetrics().density;
    }

    /**
     * 设置数据后把这个滚动容器滚到今天所在的行
     */
    public void addScrollView(MyScrollView scrollView) {
        mScrollView = scrollView;
    }

    /**
     * dates 从星期日那一格开始连续排列
     */
    public void setData(List<PlanDate> dates) {
        removeAllViews();
        // The header row is the first child; every row is added to this layout as soon as it is
        // created.
        LinearLayout row = newRow();
        for (String title : WEEK_TITLES) {
            TextView tv = newCell(new TextView(getContext()), title);
            tv.setTextColor(0xFF999999);
            row.addView(tv);
        }
        View todayRow = null;
        String today = CalendarUtil.getToday();
        for (int i = 0; i < dates.size(); i++) {
            // A new row starts every seven dates. The first date always opens one, so the header
            // row never receives days.
            if (i % 7 == 0) {
                row = newRow();
            }
            final PlanDate date = dates.get(i);
            // Takes the text after the last '-', the day part of a yyyy-MM-dd date. The day is
            // shown without its leading zero, so 05 shows as 5; on the 1st, the month digits at
            // index 5..6 are parsed instead, so 03 gives 3 before 月.
            String day = date.getDate().substring(date.getDate().lastIndexOf('-') + 1);
            // 每月1号显示月份，跨月时能看出是哪个月
            String text = "01".equals(day) ? Integer.parseInt(date.getDate().substring(5, 7)) + "月"
                    : String.valueOf(Integer.parseInt(day));
            final DayItem item = newCell(new DayItem(getContext(), date), text);
            styleDay(item, date.getType());
            // Type 1 cells get no click listener, so tapping them posts nothing.
            if (date.getType() != 1) {
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new CalendarChangedEvent(item));
                    }
                });
            }
            row.addView(item);
            // Remembers the row that holds today; if today is not in the list, no scroll happens.
            if (today.equals(date.getDate())) {
                todayRow = row;
            }
        }
        // 最后一行不满7格时补空白，保持每格等宽
        while (row.getChildCount() < 7) {
            // Padding cells carry no date and no listener. With no dates the header row is still
            // current and already full, so nothing is added.
            row.addView(newCell(new TextView(getContext()), ""));
        }
        if (mScrollView != null && todayRow != null) {
            final View target = todayRow;
            // Posted so the positions are read after the new rows have been laid out; getTop is 0
            // before layout.
            post(new Runnable() {
                @Override
                public void run() {
                    int y = 0;
                    // Adds each view's top, from the row up to the scroll container, giving the
                    // row's distance from the top of the scrolled content.
                    for (View v = target; v != null && v != mScrollView; v = (View) v.getParent()) {
                        y += v.getTop();
                    }
                    mScrollView.smoothScrollTo(0, y);
                }
            });
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        // Each row is 44dp tall, for example 132px at density 3.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * mDensity)));
        return row;
    }

    /**
     * Generic, so a DayItem comes back as a DayItem after it is set up.
     */
    private <T extends TextView> T newCell(T cell, String text) {
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        // setTextSize(float) uses sp units, so this is 14sp.
        cell.setTextSize(14);
        // Zero width with weight 1 makes the seven cells of a row share its width equally.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        int margin = (int) (4 * mDensity);
        params.setMargins(margin, margin, margin, margin);
        cell.setLayoutParams(params);
        return cell;
    }

    /**
     * 已完成实心绿，今天待练红圈，今天已练实心红，错过灰底，休息浅灰字，未到的训练日深色字
     */
    private void styleDay(TextView cell, int type) {
        int textColor = Color.BLACK;
        int fill = Color.TRANSPARENT;
        int stroke = Color.TRANSPARENT;
        switch (type) {
            case 1:
                textColor = 0xFFCCCCCC;
                break;
            case 2:
                textColor = Color.WHITE;
                fill = 0xFF4CAF50;
                break;
            case 3:
                textColor = 0xFF666666;
                fill = 0xFFE0E0E0;
                break;
            case 4:
                textColor = 0xFFE7372F;
                stroke = 0xFFE7372F;
                break;
            case 5:
                textColor = Color.WHITE;
                fill = 0xFFE7372F;
                break;
            case 6:
                textColor = 0xFF999999;
                stroke = 0xFF999999;
                break;
            case 7:
                textColor = 0xFF999999;
                break;
            // Unknown types fall back to black text with no background colour.
            default:
                break;
        }
        cell.setTextColor(textColor);
        GradientDrawable bg = new GradientDrawable();
        // Each cell gets its own oval drawable. For types that set no colour, the transparent fill
        // and stroke leave only the text visible.
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(fill);
        bg.setStroke((int) (1.5f * mDensity), stroke);
        cell.setBackground(bg);
    }
}
