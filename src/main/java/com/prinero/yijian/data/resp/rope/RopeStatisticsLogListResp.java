/*
 * One row in the jump-rope record list that can serve as either a date title or a record. The
 * setters let callers build title rows themselves and fill time, duration, calories and count on
 * them.
 */
package com.prinero.yijian.data.resp.rope;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lib.entity.BaseBean;

/**
 * 跳绳记录列表的一项, head 为日期标题
 */
public class RopeStatisticsLogListResp extends BaseBean implements MultiItemEntity {
    private boolean head;
    private int log_id;
    private int type; // 跳绳模式
    private String time;
    private int duration;
    private int kcal;
    /**
     * num has a setter but no getter, so it can be written but is never read back through this
     * class.
     */
    private int num;

    public void setHead(boolean head) {
        this.head = head;
    }

    public int getLog_id() {
        return log_id;
    }

    public int getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int getItemType() {
        // Title rows give item type 0 and record rows give 1; the adapter must register layouts
        // for exactly these values.
        return head ? 0 : 1;
    }
}
