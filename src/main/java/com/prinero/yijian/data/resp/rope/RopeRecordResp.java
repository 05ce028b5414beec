/*
 * Holds one jump-rope session's detail in private fields with no accessors. The boxed fields can
 * be null, while the primitive doubles default to 0.
 */
package com.prinero.yijian.data.resp.rope;

import com.lib.entity.BaseBean;

/**
 * 跳绳记录详情
 */
public class RopeRecordResp extends BaseBean {

    private Double speed_max;
    private Double speed_avg;
    private Integer total_duration;
    private double total_kcal;
    private double max_combo;
    private double break_num;
    private Integer total_num;
    private Integer set_duration;
    private Integer set_num;
    private Integer type;
    private String speed_detail;

}
