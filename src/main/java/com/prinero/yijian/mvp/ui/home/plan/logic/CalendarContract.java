/*
 * Callbacks a calendar screen implements to receive one plan's schedule, a load failure message,
 * and the outcome of ending a plan.
 */
package com.prinero.yijian.mvp.ui.home.plan.logic;

import com.prinero.yijian.bean.home.UserPlanBean;

/**
 * 训练计划日历契约：加载一个计划的日程，终止计划
 */
public interface CalendarContract {

    interface View {
        void getUserPlanDone(UserPlanBean userPlanBean);

        void getUserPlanError(String info);

        void abortPlanResult(boolean success, String info);
    }
}
