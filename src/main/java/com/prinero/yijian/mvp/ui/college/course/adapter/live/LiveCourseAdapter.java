/*
 * Fills each live-course row with an appointment label and decides whether its status button
 * shows. Clicks on that button go to the adapter's item-child click listener, so the host handles
 * appointment taps.
 */
package com.prinero.yijian.mvp.ui.college.course.adapter.live;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.LiveCourseDataBean;

/**
 * 学院版直播课程列表：每行一个预约按钮(item_live_course_status_ll)，状态 0 可约、3 已约
 */
public class LiveCourseAdapter extends BaseQuickAdapter<LiveCourseDataBean.ListsBean, BaseViewHolder> {

    private final boolean mShowStatus;

    /**
     * @param showStatus 每行都显示状态按钮；false 时只有可约(0)、已约(3)的行显示
     */
    public LiveCourseAdapter(boolean showStatus) {
        super(R.layout.item_college_live_course);
        mShowStatus = showStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourseDataBean.ListsBean item) {
        // Status 3 gets the appointmented label and every other status gets the appointment label.
        // For example, with showStatus false a status-1 row hides its button, while rows with
        // status 0 or 3 keep theirs.
        helper.setText(R.id.item_live_course_status_tv, item.getStatus() == 3
                ? R.string.yellow_tab_live_appointmented : R.string.yellow_tab_live_appointment)
                .setVisible(R.id.item_live_course_status_ll, mShowStatus || item.getStatus() == 0 || item.getStatus() == 3)
                .addOnClickListener(R.id.item_live_course_status_ll);
    }
}
