/*
 * Read-only training plan summary, with the day's training wrapped in train_info.
 */
package com.prinero.yijian.bean.my;

/**
 * 我的训练计划
 */
public class MyTrainPlanResp {
    private int plan_id;
    private String plan_name;
    private String type; // 计划类型名称
    private String types; // 1 跑步 2 划船
    private String status; // "1" 进行中, 其他为已完成
    private MyTrainPlanChildResp train_info;

    public int getPlan_id() {
        return plan_id;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public String getType() {
        return type;
    }

    public String getTypes() {
        return types;
    }

    public String getStatus() {
        return status;
    }

    public MyTrainPlanChildResp getTrain_info() {
        return train_info;
    }

    /**
     * Calling "1".equals(status) means a null status gives 已完成 instead of throwing. Any other
     * value, such as "2", also reads as finished.
     */
    public String getStatusName() {
        return "1".equals(status) ? "进行中" : "已完成";
    }
}
