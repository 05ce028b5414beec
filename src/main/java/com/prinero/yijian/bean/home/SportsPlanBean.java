/*
 * Holds one selectable sports plan. The id, name and introduction are read-only. The checked flag
 * is the only field with a setter, and it records whether the user has picked this plan.
 */
package com.prinero.yijian.bean.home;

/**
 * 可选的运动计划
 */
public class SportsPlanBean {
    private int id;
    private String plan_name;
    private String plan_introduction;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public String getPlan_introduction() {
        return plan_introduction;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
