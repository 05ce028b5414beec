/*
 * Holds four sleep comparison values (fall asleep, early rising, total and deep sleep) as strings;
 * BLastSleepResp carries one as its contrast field.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

public class BLastSleepContrastResp extends BaseBean {

    /**
     * Values are kept as the strings given, with no format or number check, and read null when
     * unset.
     */
    private String fall_asleep;
    private String early_rising;
    private String total_sleep;
    private String deep_sleep;

    public String getFall_asleep() {
        return fall_asleep;
    }

    public void setFall_asleep(String fall_asleep) {
        this.fall_asleep = fall_asleep;
    }

    public String getEarly_rising() {
        return early_rising;
    }

    public void setEarly_rising(String early_rising) {
        this.early_rising = early_rising;
    }

    public String getTotal_sleep() {
        return total_sleep;
    }

    public void setTotal_sleep(String total_sleep) {
        this.total_sleep = total_sleep;
    }

    public String getDeep_sleep() {
        return deep_sleep;
    }

    public void setDeep_sleep(String deep_sleep) {
        this.deep_sleep = deep_sleep;
    }
}
