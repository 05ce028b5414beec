/*
 * Read-only figures for one day of a training plan. Distance, time and calories are all kept as
 * strings, so any arithmetic on them needs parsing first.
 */
package com.prinero.yijian.bean.my;

/**
 * 我的训练计划的当日训练
 */
public class MyTrainPlanChildResp {
    private String train_name;
    private String total_kilometre;
    private String total_time;
    private String total_kcal;

    public String getTrain_name() {
        return train_name;
    }

    public String getTotal_kilometre() {
        return total_kilometre;
    }

    public String getTotal_time() {
        return total_time;
    }

    public String getTotal_kcal() {
        return total_kcal;
    }
}
