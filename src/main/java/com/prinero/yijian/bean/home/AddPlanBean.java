/*
 * Wraps one private planId set only by the constructor, with no getter.
 */
package com.prinero.yijian.bean.home;

public class AddPlanBean {
    private int planId;

    public AddPlanBean(int planId) {
        this.planId = planId;
    }
}
