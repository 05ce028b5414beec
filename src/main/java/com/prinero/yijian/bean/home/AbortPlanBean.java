/*
 * Wraps one private planId set only by the constructor, with no getter.
 */
package com.prinero.yijian.bean.home;

public class AbortPlanBean {
    private int planId;

    public AbortPlanBean(int planId) {
        this.planId = planId;
    }
}
