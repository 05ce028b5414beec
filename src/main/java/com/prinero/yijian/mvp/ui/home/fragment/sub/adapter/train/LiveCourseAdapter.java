/*
 * A live course list whose constructor pre-fills seven empty LiveBean items. Its convert binds
 * nothing, so each row shows the layout's default content. getLiveStatus maps a live status code
 * to a display string.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.LiveBean;

public class LiveCourseAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {
    public LiveCourseAdapter() {
        super(R.layout.item_home_yellow_live_course);
        // Items go straight into mData in the constructor, so the list shows seven placeholder
        // rows before any data is set.
        for (int i = 0; i < 7; i ++) {
            mData.add(new LiveBean());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveBean bean) {
    }

    /**
     * liveStatus     0 未开始  1直播中   2已结束
     */

    private String getLiveStatus(int liveStatus) {
        // Code 2 and any unknown code share the ended string; for example 5 yields the same text
        // as 2.
        switch (liveStatus) {
            case 0: // 未开始
                return mContext.getString(R.string.live_status_unstart);
            case 1: // 直播中
                return mContext.getString(R.string.live_status_started);
            case 2:
            default:
                return mContext.getString(R.string.live_course_status_end);
        }
    }
}
